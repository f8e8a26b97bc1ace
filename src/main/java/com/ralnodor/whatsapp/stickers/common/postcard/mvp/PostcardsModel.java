/*
 * Requests one page of postcards at a time through PostcardApi with an asynchronous Retrofit call,
 * picking the endpoint from the slug and starting a performance metric for home or category loads.
 * The callback advances page and records totalPages only on success, then hands the page to the
 * caller's LoadDataInterface; any failure goes to onFails instead. Callers can read or restore
 * both counters through the getters and setters.
 */
package com.ralnodor.whatsapp.stickers.common.postcard.mvp;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.net.response.PostcardPageResponse;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.utils.PerformanceKeys;
import com.ralnodor.whatsapp.stickers.util.GlobalConst;
import com.ralnodor.whatsapp.stickers.util.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.UserPreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.date.DateUtils;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;

import app.model.PostcardPage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads postcard pages: the home page when no slug is given, the favourites for "favorites",
 * otherwise the postcards of the category with that slug. Keeps the next page to request.
 */
public class PostcardsModel {
    private final PostcardApi api;
    private final Context context;
    private final int postsPerPage;
    private final AppPerformanceService performanceService;

    /**
     * Next page to request, counted from 1. It advances only after a successful response, so
     * loading page 1 leaves 2, and 2 is what the loaded page reports through getPage().
     */
    private int page = 1;
    /**
     * Zero until the first successful response, then the total that the server reports.
     */
    private int totalPages = 0;

    public PostcardsModel(PostcardApi api, Context context, int postsPerPage, AppPerformanceService performanceService) {
        this.api = api;
        this.context = context;
        this.postsPerPage = postsPerPage;
        this.performanceService = performanceService;
    }

    public PostcardApi getApi() {
        return api;
    }

    public void getPostcards(boolean fresh, LoadDataInterface<PostcardPage> callback, String authorId, String customSlug) {
        // A fresh load restarts at page 1; otherwise the stored next page is sent, for example 3
        // after two successful loads.
        if (fresh) {
            page = 1;
        }
        Call<PostcardPageResponse> call;
        if (customSlug == null) {
            performanceService.startMetric(PerformanceKeys.GET_HOME_POSTCARDS);
            // The home endpoint takes the page before the page size and also sends the date and
            // time from DateUtils.
            call = api.getHomePostcards(page, postsPerPage, DateUtils.getDate(), DateUtils.getTime());
        } else {
            performanceService.startMetric(PerformanceKeys.GET_POSTCARDS_BY_CATEGORY);
            // Favourites send the stored access id in place of a slug; both of these calls pass
            // the page size before the page.
            call = GlobalConst.FAVORITES.equals(customSlug)
                    ? api.getFavoritePostcards(UserPreferenceUtil.getAccessIdForFavoritePostcards(context), postsPerPage, page)
                    : api.getPostcardsByCategory(customSlug, postsPerPage, page);
        }
        call.enqueue(new Callback<PostcardPageResponse>() {
            @Override
            public void onResponse(Call<PostcardPageResponse> call, Response<PostcardPageResponse> response) {
                // On an unsuccessful status, both counters stay as they were, so the next
                // non-fresh call asks for the same page again.
                if (!NetworkUtil.isSuccessful(response)) {
                    callback.onFails(new NetworkState(response, true));
                    return;
                }
                PostcardPage data = response.body().getData();
                page += 1;
                totalPages = data.getTotalPages();
                data.setPage(page);
                callback.onSuccess(data);
            }

            // A transport failure also leaves both counters untouched, just as an error status
            // does.
            @Override
            public void onFailure(Call<PostcardPageResponse> call, Throwable t) {
                // The request URL lets NetworkState tell a home-page error from the others.
                callback.onFails(new NetworkState(call.request().url().toString(), t, true));
            }
        });
    }

    public int getCurrentPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPages;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
