/*
 * Fetches home postcards page by page and the slider categories through PostcardApi, reporting
 * results to a LoadDataInterface listener. Each public fetch first checks connectivity, then
 * enqueues an asynchronous Retrofit call. The response passes through ResponseUtil, then body
 * checks, before reaching the listener. The page counter is shared state: a fresh load resets it,
 * each successful postcard response advances it, and the presenter reads it together with
 * totalPages to decide when pagination ends.
 */
package com.ralnodor.whatsapp.stickers.screens.home.mvp;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import app.model.Category;
import app.model.Postcard;
import com.ralnodor.whatsapp.stickers.net.models.PostcardError;
import com.ralnodor.whatsapp.stickers.net.models.PostcardsData;
import com.ralnodor.whatsapp.stickers.net.response.SliderCategoriesResponse;
import com.ralnodor.whatsapp.stickers.net.response.PostcardsResponse;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.ResponseUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.date.DateUtils;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;
import com.ralnodor.whatsapp.stickers.util.network.NoConnectivityException;

import java.net.UnknownHostException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeModel {
    /**
     * Only the first server error is passed to the listener, even when the response carries
     * several.
     */
    private static final int FIRST_ERROR = 0;

    private PostcardApi api;
    private NetworkService networkHelper;
    private Context context;
    private ResponseUtil responseUtil;
    private int pageLimit;
    private RemoteConfigService frcService;

    /**
     * Holds the next page to request, not the last one received; it starts at 1 and moves only
     * after a successful postcard response.
     */
    private int page = 1;

    /**
     * Stays 0 until the first postcard response arrives, then mirrors the server's page count.
     */
    private int totalPages = 0;

    public HomeModel(PostcardApi api, NetworkService networkHelper, Context context, ResponseUtil responseUtil, int postsPerPage, RemoteConfigService frcService) {
        this.api = api;
        this.networkHelper = networkHelper;
        this.context = context;
        this.responseUtil = responseUtil;
        this.pageLimit = postsPerPage;
        this.frcService = frcService;
    }

    /**
     * When offline, the listener fails at once with a connectivity error and no request is made. A
     * fresh load rewinds to page 1 before building the request, so later pages continue from
     * wherever the last success left the counter.
     */
    public void getPostcards(Boolean fresh, Activity activity, LoadDataInterface<List<Postcard>> pairLoadInterface) {
        if (!networkHelper.isConnToNetwork()) {
            pairLoadInterface.onFails(new PostcardError(true));
            return;
        }

        if (fresh) {
            page = 1;
        }

        Call<PostcardsResponse> call = getHomePostcardsReq();
        call.enqueue(getCallBack(activity, pairLoadInterface));
    }

    /**
     * A remote config flag picks the endpoint; note the two versions take page and limit in
     * opposite order, and only V2 also sends the current date and time.
     */
    private Call<PostcardsResponse> getHomePostcardsReq(){
        return (frcService.allowAction("enabled_home_v1")) ?
                api.getHomePostcardsV1(pageLimit, page) :
                api.getHomePostcardsV2(page, pageLimit, DateUtils.getDate(), DateUtils.getTime()) ;
    }

    /**
     * Responses of any HTTP status go to setPostcards; only transport failures reach the error
     * handler.
     */
    public Callback<PostcardsResponse> getCallBack(Activity activity,
            LoadDataInterface<List<Postcard>> pairLoadInterface) {
        return new Callback<PostcardsResponse>() {
            @Override
            public void onResponse(Call<PostcardsResponse> call, Response<PostcardsResponse> response) {
                setPostcards(activity,response, pairLoadInterface);
            }

            @Override
            public void onFailure(Call<PostcardsResponse> call, Throwable t) {
                getErrorFreshLoad(t,activity,pairLoadInterface);
            }
        };
    }

    /**
     * Errors that NetworkUtil says need no display are dropped without notifying the listener.
     * Connectivity and DNS failures map to the same offline error as the pre-request check; every
     * other throwable is shown as a 500 page through ResponseUtil, and the listener is not called.
     */
    private void getErrorFreshLoad(Throwable t, Activity activity, LoadDataInterface pairLoadInterface){
        if (!NetworkUtil.needToShowErr(t)) {
            return;
        }

        if (t instanceof NoConnectivityException || t instanceof UnknownHostException) {
            pairLoadInterface.onFails(new PostcardError(true));
        } else {
            if (responseUtil != null) {
                responseUtil.isFailed(500, activity, true);
            }
        }
    }

    private void setPostcards(Activity activity, Response<PostcardsResponse> response, LoadDataInterface<List<Postcard>> postcardLoadInterface){
        if (responseUtil != null)
        {
            // When ResponseUtil takes over by showing an error page, the listener is not called at
            // all.
            if(responseUtil.needToShowErrorPage(response, activity,false))
                return;
        }
        PostcardsResponse postcardsResponse = response.body();

        if (!response.isSuccessful() || (postcardsResponse == null)) {
            // A non-2xx status or an empty body yields a generic translated error message.
            postcardLoadInterface.onFails(new PostcardError(TranslatesUtil.translate("error_message", this.context)));
            return;
        }

        if (postcardsResponse.isFailed()) {
            postcardLoadInterface.onFails(postcardsResponse.getErrors().get(FIRST_ERROR));
            return;
        }

        PostcardsData postcardsData = postcardsResponse.getData();

        // The counter advances before the list is read, so page - 1 is the page just fetched.
        // Example: requesting page 1 succeeds, page becomes 2, postcards for page 1 are read, and
        // the listener receives currentPage 2.
        page += 1;
        totalPages = postcardsData.getTotalPages();

        List<Postcard> postcards = ListUtil.safe(postcardsData.getAllPostcards(page - 1));
        // An empty page produces no listener call, neither success nor failure.
        if (!postcards.isEmpty()) {
            postcardLoadInterface.onSuccess(postcards, postcardsData.getTotalPostcards(), totalPages, page);

        }
    }

    /**
     * Follows the same connectivity, ResponseUtil and body checks as the postcard load, but leaves
     * the page counter untouched.
     */
    public void getSliderCategories(final FragmentActivity activity, final LoadDataInterface<List<Category>> callback) {
        if (!networkHelper.isConnToNetwork()) {
            callback.onFails(new PostcardError(true));
            return;
        }

        Call<SliderCategoriesResponse> allCategoriesCall = api.getSliderCategories();
        allCategoriesCall.enqueue(new Callback<SliderCategoriesResponse>() {
            @Override
            public void onResponse(Call<SliderCategoriesResponse> call, Response<SliderCategoriesResponse> response) {
                if (responseUtil != null) {
                    if (responseUtil.needToShowErrorPage(response, activity, false)) {
                        return;
                    }
                }

                SliderCategoriesResponse postcardsResponse = response.body();

                if (!response.isSuccessful() || (postcardsResponse == null)) {
                    callback.onFails(new PostcardError(TranslatesUtil.translate("error_message", context)));
                    return;
                }

                if (postcardsResponse.isFailed()) {
                    callback.onFails(postcardsResponse.getErrors().get(FIRST_ERROR));
                    return;
                }

                List<Category> categories = postcardsResponse.getData();

                // The item count and page values here are fixed, since categories are not
                // paginated.
                callback.onSuccess(categories, 20, 1, 1);
            }


            @Override
            public void onFailure(Call<SliderCategoriesResponse> call, Throwable t) {
                getErrorFreshLoad(t, activity, callback);
            }
        });
    }

    public int getCurrentPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPages;
    }

}
