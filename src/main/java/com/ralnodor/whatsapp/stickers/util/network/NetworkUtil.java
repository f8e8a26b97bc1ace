/*
 * Static checks that classify Retrofit responses and request failures. A response counts as
 * successful only with a 2xx status and a non-null body whose data is non-null. A Throwable is
 * tested for no connectivity, or for a lowercased message that marks it as an error not worth
 * showing. NetworkState calls these checks to pick its State and its show-error flag, and
 * isNetworkAvailable asks ConnectivityManager about the active network.
 */
package com.ralnodor.whatsapp.stickers.util.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.ConnectException;
import java.net.UnknownHostException;

import com.ralnodor.whatsapp.stickers.net.response.BaseResponse;

import retrofit2.Response;

public class NetworkUtil {

    public static final String CANCELED                 = "cancel";
    public static final String SOCKET_IS_CLOSED         = "closed";
    public static final String SSL_HANDSHAKE            = "handshake";
    public static final String BAD_FILE_NUMBER          = "bad file number";
    public static final String SSL_ERROR                = "ssl";


    private static boolean badFileNumber(String errMsg) {
        return errMsg != null && errMsg.contains(BAD_FILE_NUMBER);
    }

    private static boolean bodyIsNotNull(Response resp) {
        // The cast requires every body checked here to be a BaseResponse; any other body type
        // throws ClassCastException.
        BaseResponse body = (BaseResponse) resp.body();
        return resp.body() != null && body != null && body.getData() != null;
    }

    private static String getMsg(Throwable throwable) {
        // Lowercasing here lets the case-sensitive contains checks in badFileNumber, sslError and
        // sslHandshake match a message such as "SSL handshake aborted".
        return throwable.getMessage() != null ? throwable.getMessage().toLowerCase() : "";
    }

    public static boolean isCanceled(String errMsg) {
        return errMsg != null && errMsg.toLowerCase().contains(CANCELED);
    }

    public static boolean isNoNetworkConnection(Throwable throwable) {
        Throwable cause = throwable.getCause();
        String causeMsg = cause != null ? cause.getMessage() : "";
        // && binds tighter than ||, so the "network" and "unreachable" test on the cause's message
        // applies only to ConnectException. NoConnectivityException and UnknownHostException match
        // by type alone.
        return throwable instanceof NoConnectivityException ||
                                            throwable instanceof UnknownHostException ||
                                            throwable instanceof ConnectException && causeMsg != null &&
                                            causeMsg.toLowerCase().contains("network") && causeMsg.toLowerCase().contains("unreachable");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isSuccessful(Response resp) {
        return resp.isSuccessful() && bodyIsNotNull(resp);
    }

    public static boolean needToShowErr(Throwable throwable) {
        String msg = getMsg(throwable);
        // Reads as (no ignored marker) || no connection. A message containing cancel, closed,
        // handshake, bad file number or ssl hides the error, but a no-connection throwable is
        // always shown, and an empty message shows it.
        return !isCanceled(msg) && !socketIsClosed(msg) && !sslHandshake(msg) &&
                !badFileNumber(msg) && !sslError(msg) || isNoNetworkConnection(throwable);
    }

    private static boolean socketIsClosed(String errMsg) {
        return errMsg != null && errMsg.toLowerCase().contains(SOCKET_IS_CLOSED);
    }

    private static boolean sslError(String errMsg) {
        return errMsg != null && errMsg.contains(SSL_ERROR);
    }

    private static boolean sslHandshake(String errMsg) {
        return errMsg != null && errMsg.contains(SSL_HANDSHAKE);
    }

}
