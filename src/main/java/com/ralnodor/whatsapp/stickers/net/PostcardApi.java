/*
 * Declares the Retrofit endpoints the app uses to fetch postcards, stickers, menus, holidays,
 * rules, authors, subscriptions and configs, and to post favorites. Each method only builds a
 * Call, and the caller must execute or enqueue it to send the request. Paths are relative to the
 * Retrofit instance's base URL, except getNameDayList, which takes its URL at call time. Several
 * endpoints are declared more than once with different response types, so one JSON payload can be
 * parsed into different model classes.
 */
package com.ralnodor.whatsapp.stickers.net;

import com.ralnodor.whatsapp.stickers.net.models.FavoritePostcardBody;
import com.ralnodor.whatsapp.stickers.net.response.AnniversaryResponse;
import com.ralnodor.whatsapp.stickers.net.response.AuthorResponse;
import com.ralnodor.whatsapp.stickers.net.response.CategoryChildrenRes;
import com.ralnodor.whatsapp.stickers.net.response.ConfigRes;
import com.ralnodor.whatsapp.stickers.net.response.FavoritePostcardResponse;
import com.ralnodor.whatsapp.stickers.net.response.HolidaysResponse;
import com.ralnodor.whatsapp.stickers.net.response.NameDayResponse;
import com.ralnodor.whatsapp.stickers.net.response.PostcardCategoriesResponse;
import com.ralnodor.whatsapp.stickers.net.response.PostcardPageResponse;
import com.ralnodor.whatsapp.stickers.net.response.PostcardResponse;
import com.ralnodor.whatsapp.stickers.net.response.PostcardsResponse;
import com.ralnodor.whatsapp.stickers.net.response.RulesResponse;
import com.ralnodor.whatsapp.stickers.net.response.SliderCategoriesResponse;
import com.ralnodor.whatsapp.stickers.net.response.StickersRes;
import com.ralnodor.whatsapp.stickers.net.response.StickersSliderResponse;
import com.ralnodor.whatsapp.stickers.net.response.SubscriptionsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PostcardApi {

    /**
     * With encoded = true, Retrofit appends the values without percent-encoding. That has no
     * effect here, because both are ints.
     */
    @GET("postcards/get-stickers")
    Call<StickersRes> getStickers(@Query(value = "page", encoded = true) int page,
                                  @Query(value = "limit", encoded = true) int limit);

    /**
     * Retrofit leaves a query parameter out when its value is null, so passing a null date or time
     * drops that parameter from the request.
     */
    @GET("postcards/menu/mobile-slider/categories")
    Call<StickersSliderResponse> getSliderMenu(@Query("date") String date,
                                               @Query("time") String time);


    /**
     * This is the same path as getSliderCategories; only the type the converter parses the
     * response into differs.
     */
    @GET("postcards/menus/mobile-menu/categories")
    Call<PostcardCategoriesResponse> getCategoriesMenu();

    /**
     * The same menu as getCategoriesMenu, parsed into the app.model categories of the animations
     * screen.
     */
    @GET("postcards/menus/mobile-menu/categories")
    Call<SliderCategoriesResponse> getSliderCategories();

    /**
     * monthParam fills a path segment and is percent-encoded by Retrofit. forSideBar is sent as
     * the text true or false.
     */
    @GET("postcards/categories/get-holidays/{monthParam}")
    Call<HolidaysResponse> getHolidaysByMonthId(@Path("monthParam") String monthParam, @Query("forSideBar") boolean forSideBar);

    /**
     * V1 takes limit before page, while V2 and getHomePostcards take page first. Both are ints, so
     * swapped arguments compile and send the wrong values.
     */
    @GET("postcards/page/mobile-home")
    Call<PostcardsResponse> getHomePostcardsV1(@Query("limit") int limit,
                                               @Query("page") int page);

    @GET("postcards/categories/page/home")
    Call<PostcardsResponse> getHomePostcardsV2(@Query("page") int page,
                                               @Query("limit") int limit,
                                               @Query("date") String date, @Query("time") String time);

    /**
     * The V2 home page parsed into a PostcardPage, for the screens built on app.model.
     */
    @GET("postcards/categories/page/home")
    Call<PostcardPageResponse> getHomePostcards(@Query("page") int page,
                                                @Query("limit") int limit,
                                                @Query("date") String date, @Query("time") String time);

    /**
     * get-by is mapped three times with different query sets. This form sends only the slug.
     */
    @GET("postcards/get-by")
    Call<PostcardResponse> getPostcardInfo(@Query("fullSlug") String fullSlug);


    /**
     * Adds userId and appType to the same get-by request, the same pair of values that
     * FavoritePostcardBody carries.
     */
    @GET("postcards/get-by")
    Call<PostcardResponse> getPostcardInfoWithUserId(@Query("fullSlug") String fullSlug,
                                                     @Query("userId") String userId,
                                                     @Query("appType") String appType);


    /**
     * Reuses get-by with paging, parsed as a PostcardPageResponse rather than a PostcardResponse.
     */
    @GET("postcards/get-by")
    Call<PostcardPageResponse> getPostcardsByCategory(@Query("fullSlug") String fullSlug,
                                                   @Query("limit") int limit,
                                                   @Query("page") int page);

    @GET("postcards/rules")
    Call<RulesResponse> getRulesInfo(@Query("type") String type);

    @GET
    Call<NameDayResponse> getNameDayList(@Url String url);

    @GET("postcards/categories/anniversary")
    Call<AnniversaryResponse> getAnniversaries();

    /**
     * The converter serializes the body object into the request; FavoritePostcardBody's fields map
     * to postcardId, userId and appType.
     */
    @POST("postcards/favorite")
    Call<FavoritePostcardResponse> setFavoritePostcard(@Body FavoritePostcardBody postcardBody);

    /**
     * The Java parameter is named androidDeviceId, but it is sent under the query key userId.
     */
    @GET("postcards/favorite/android")
    Call<PostcardPageResponse> getFavoritePostcards(@Query("userId") String androidDeviceId,
                                                 @Query("limit") int limit,
                                                 @Query("page") int page);

    /**
     * The author id fills the path segment; limit and page page through that author's postcards.
     */
    @GET("author/{id}/postcards")
    Call<AuthorResponse> getAuthor(@Path("id") String authorId,
                                   @Query("limit") int limit,
                                   @Query("page") int page);

    @GET("subscriptions")
    Call<SubscriptionsResponse> getSubscriptions();

    @GET("configs/android/phone")
    Call<ConfigRes> getConfigs();

    @GET("category")
    Call<CategoryChildrenRes> getCategoryChildren(@Query("fullSlug") String fullSlug);

    /**
     * The fixed random=false query is part of the relative URL, so it is sent on every call along
     * with the two int ids filled into the path.
     */
    @GET("postcards/categories/{categoryId}/postcards/{postcardId}/similar?random=false")
    Call<PostcardPageResponse> getSimilarPostcards(@Path("categoryId") int categoryId, @Path("postcardId") int postcardId);

}
