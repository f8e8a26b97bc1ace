/*
 * Outcome of one request or UI event, handed to LoadInterface callbacks. It holds a State, the
 * fragment that was current when it was built, and optionally the request URI, HTTP code, message
 * and whether an error should be shown. Constructors map a Throwable (no connectivity or other
 * failure) or a Retrofit Response (usable 2xx, 5xx, anything else) to a State, and the static
 * factories build fixed states with no request. The view is read from MainConfigs during
 * construction, so it records the screen at creation time, not when the state is handled.
 */
package com.ralnodor.whatsapp.stickers.util.network;

import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.net.models.PostcardError;

import retrofit2.Response;

public class NetworkState {

    private final String              view;
    private final State               state;
    private       String              uri;
    private       String              message;
    /**
     * Starts as true; the two-argument constructors and the Throwable constructor overwrite it.
     */
    private       boolean             showErrorState = true;
    private       Integer             code;

    /**
     * Leaves uri, message and code null; setCode has an empty body, so getCode() stays null for
     * these states.
     */
    public NetworkState(State state) {
        this.state = state;
        setCode(state);
        this.view = MainConfigs.getCurrentFragment();
    }

    private NetworkState(State state, boolean needToShowErr) {
        this(state);
        this.showErrorState = needToShowErr;
    }

    /**
     * No-connectivity errors give NO_NETWORK and everything else gives FAILURE. The error is
     * hidden when the message signals cancel, a closed socket, SSL or a bad file number, unless
     * there is no connection.
     */
    public NetworkState(String uri, Throwable throwable) {
        this.uri = uri;
        this.message = throwable.getMessage();
        this.view = MainConfigs.getCurrentFragment();
        this.state =  NetworkUtil.isNoNetworkConnection(throwable) ? State.NO_NETWORK :
                                        State.FAILURE;
        setNeedToShowErrState(throwable);
    }

    /**
     * Replaces the flag set by the two-argument constructor: a no-connection error is always
     * shown, otherwise needToShowErr alone decides, so false hides other failures.
     */
    public NetworkState(String uri, Throwable throwable, boolean needToShowErr) {
        this(uri, throwable);
        this.showErrorState = NetworkUtil.isNoNetworkConnection(throwable) || needToShowErr;
    }

    /**
     * Examples: a 200 with no body data gets code 404 from getCode and state NOT_FOUND; a 503
     * gives FAILURE; a 401 gives NOT_FOUND. The 5xx test reads the raw resp.code().
     */
    public NetworkState(Response resp) {
        this.uri = getReqUrl(resp);
        this.code = getCode(resp);
        this.view = MainConfigs.getCurrentFragment();
        this.state = isSuccessful(getCode(resp)) ? State.SUCCESS :
                        resp.code() >= 500 ? State.FAILURE : State.NOT_FOUND;
    }

    public NetworkState(Response resp, boolean needToShowErr) {
        this(resp);
        this.showErrorState = needToShowErr;
    }

    public static NetworkState createDismissInterstitialState() {
        return new NetworkState(State.DISMISS_INTERSTITIAL);
    }

    /**
     * A failure reported in a response's errors list, or NO_NETWORK for a no-connection error.
     */
    public static NetworkState createFailedState(PostcardError error) {
        NetworkState state = new NetworkState(error.isNoConnection() ? State.NO_NETWORK : State.FAILURE, true);
        state.message = error.getMessage();
        return state;
    }

    public static NetworkState createInterstitialState() {
        return new NetworkState(State.SHOWING_INTERSTITIAL);
    }

    public static NetworkState createLoadingState() {
        return new NetworkState(State.LOADING, true);
    }

    public static NetworkState createMediaFileNotFoundState() {
        // Of the factories, only this one turns off the error display.
        return new NetworkState(State.MEDIA_FILE_NOT_FOUND, false);
    }

    public static NetworkState createNoNetworkState() {
        return new NetworkState(State.NO_NETWORK, true);
    }

    public static NetworkState createSuccessState() {
        return new NetworkState(State.SUCCESS, true);
    }

    // A successful HTTP response without a usable body is treated as not found
    private int getCode(Response resp) {
        // A response that failed at the HTTP level keeps its own status.
        return NetworkUtil.isSuccessful(resp) || !resp.isSuccessful() ? resp.code() : 404;
    }

    private String getReqUrl(Response resp) {
        return resp.raw().request().url().uri().toString();
    }

    private boolean isSuccessful(int code) {
        return code >= 200 && code < 300;
    }

    private void setCode(State state) {
    }

    private void setNeedToShowErrState(Throwable throwable) {
        showErrorState = NetworkUtil.needToShowErr(throwable);
    }

    /**
     * The HTTP status of a response state; null for the others.
     */
    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public State getState() {
        return state;
    }

    public String getUri() {
        return uri;
    }

    public String getView() {
        return view;
    }

    public boolean isFailure() {
        return state.equals(State.FAILURE);
    }

    /**
     * Matches the HOME_API path, so it is true for states built from home page failures, whose uri
     * contains that path.
     */
    public boolean isHomePageError() {
        return getUri() != null && getUri().contains("postcards/categories/page/home");
    }

    public boolean isLoading() {
        return state.equals(State.LOADING);
    }

    public boolean isNoNetwork() {
        return state.equals(State.NO_NETWORK);
    }

    public boolean isNotFound() {
        return state.equals(State.NOT_FOUND);
    }

    public boolean needToShowErrState() {
        return showErrorState;
    }

}
