/*
 * Fetches an author's postcards page by page from the API and reports each result or error through
 * a LoadDataInterface callback. Both load methods share one paging cursor: freshLoad rewinds it to
 * the first page, and loadNextPage continues from wherever the last successful response left it,
 * so freshLoad must run first to learn the total page count. Before any request it checks
 * connectivity. After a response, a response helper may take over error display and keep the
 * callback from being called.
 */
package com.ralnodor.whatsapp.stickers.screens.author.mvp;

import android.app.Activity;
import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.net.models.PostcardError;
import com.ralnodor.whatsapp.stickers.net.models.authors.AuthorData;
import com.ralnodor.whatsapp.stickers.net.response.AuthorResponse;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.screens.home.mvp.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.ResponseUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;
import com.ralnodor.whatsapp.stickers.util.network.NoConnectivityException;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthorModel {

    private final PostcardApi api;
    private final NetworkService networkHelper;
    private final Context context;
    private ResponseUtil responseUtil;
    /**
     * Next page number to request, 1-based; it advances only after a successful response.
     */
    private int page = 1;
    /**
     * Total pages reported by the last successful response; it stays 0 until then, which makes
     * loadNextPage do nothing before any load.
     */
    private int totalPages = 0;
    /**
     * Items per request, passed to the API unchanged.
     */
    private int pageLimit;

    public AuthorModel(PostcardApi api,
                       NetworkService networkHelper,
                       Context context,
                       ResponseUtil responseUtil,
                       int pageLimit) {
        this.api = api;
        this.networkHelper = networkHelper;
        this.context = context;
        this.responseUtil = responseUtil;
        this.pageLimit = pageLimit;
    }

    /**
     * Resets paging and loads the first page of the author's postcards.
     */
    public void freshLoad(Activity activity, String authorId, final LoadDataInterface<AuthorData> callback){
        // Rewinds the cursor before checking connectivity, so even an offline attempt leaves the
        // next page at 1.
        page = 1;

        if (!networkHelper.isConnToNetwork()) {
            // Offline: report a connectivity-flagged error without issuing a request.
            callback.onFails(new PostcardError(true));
        } else {
            api.getAuthor(authorId, pageLimit, page).enqueue(new Callback<AuthorResponse>() {
                @Override
                public void onResponse(Call<AuthorResponse> call, Response<AuthorResponse> response) {
                    // When the helper decides to show an error page, it handles the response
                    // itself and the callback gets nothing.
                    if (responseUtil != null)
                        if (responseUtil.needToShowErrorPage(response, activity, false))
                            return;
                    AuthorResponse postcardsResult = response.body();
                    if (response.isSuccessful() && postcardsResult != null) {
                        if (postcardsResult.isFailed()) {
                            // Only the first reported error reaches the callback.
                            PostcardError error = postcardsResult.getErrors().get(0);
                            callback.onFails(error);
                        } else {
                            AuthorData result = postcardsResult.getData();
                            // The cursor moves past the page just received before the callback
                            // runs, so after page 1 succeeds the callback sees 2 as its last
                            // argument, along with the new total.
                            page++;
                            totalPages = result.getTotalPages();
                            callback.onSuccess(result, result.getTotalPostcards(), totalPages, page);
                        }
                    } else {
                        callback.onFails(new PostcardError(TranslatesUtil.translate("error_message", activity)));
                    }
                }

                @Override
                public void onFailure(Call<AuthorResponse> call, Throwable e) {
                    // Failures the utility filters out are dropped. Network-unreachable errors
                    // become a connectivity error, and any other throwable goes to the response
                    // helper as a 500 without calling the callback.
                    if (NetworkUtil.needToShowErr(e)) {
                        if (e instanceof NoConnectivityException || e instanceof UnknownHostException) {
                            callback.onFails(new PostcardError(true));
                        } else {
                            if (responseUtil != null)
                                responseUtil.isFailed(500, activity, true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the next page of the author's postcards, if any remain.
     */
    public void loadNextPage(final Activity activity, final LoadDataInterface<AuthorData> callback, String authorId) {
        // Stops once the cursor passes the total: with 3 pages, page becomes 4 after the third
        // load, and further calls return without any callback.
        if (page > totalPages) return;

        if (!networkHelper.isConnToNetwork()) {
            callback.onFails(new PostcardError(true));
        } else {
            api.getAuthor(authorId, pageLimit, page).enqueue(new Callback<AuthorResponse>() {
                @Override
                public void onResponse(Call<AuthorResponse> call, Response<AuthorResponse> response) {
                    if (responseUtil != null)
                        if (responseUtil.needToShowErrorPage(response, activity, false))
                            return;
                    AuthorResponse postcardsResult = response.body();
                    if (response.isSuccessful() && postcardsResult != null) {
                        if (postcardsResult.isFailed()) {
                            callback.onFails(postcardsResult.getErrors().get(0));
                        } else {
                            AuthorData result = postcardsResult.getData();
                            page++;
                            totalPages = result.getTotalPages();
                            callback.onSuccess(result, result.getTotalPostcards(), totalPages, page);
                        }
                    } else {
                        callback.onFails(new PostcardError(TranslatesUtil.translate("error_message", context)));
                    }
                }

                @Override
                public void onFailure(Call<AuthorResponse> call, Throwable e) {
                    if (NetworkUtil.needToShowErr(e)) {
                        if (e instanceof NoConnectivityException || e instanceof UnknownHostException) {
                            callback.onFails(new PostcardError(true));
                        } else {
                            if (responseUtil != null)
                                responseUtil.isFailed(500, activity, true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Read by the presenter to decide whether pagination is finished.
     */
    int getCurrentPage(){
        return page;
    }

    int getTotalPage(){
        return totalPages;
    }
}
