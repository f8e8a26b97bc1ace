/*
 * Checks the content API client built from NetModule's generated provider factories against the
 * content server that AppRun starts in the same JVM. Answers are mapped to NetworkState as the app
 * maps them: success, not found, or, for refused connections, failure or no network depending on
 * the shadowed connectivity. PostcardsModel and StickersModel are paged forward until their own
 * totals say all is loaded. The paging loops hand results over through callbacks and wait on
 * AppRun.waitFor, while the first two tests call execute() and get their answers at once.
 */
package com.ralnodor.whatsapp.stickers.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.common.constants.ApiConfigs;
import com.ralnodor.whatsapp.stickers.common.di.NetModule;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvideBaseUrlRetrofitFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvideHttpCacheFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvideOkhttpClientFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvidesApiFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvidesBaseUrlFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvidesNetworkHelperFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvidesRequestInterceptorFactory;
import com.ralnodor.whatsapp.stickers.common.postcard.mvp.PostcardsModel;
import com.ralnodor.whatsapp.stickers.net.response.PostcardResponse;
import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersModel;
import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersPresenter;
import com.ralnodor.whatsapp.stickers.server.ContentServer;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceServiceImpl;
import com.ralnodor.whatsapp.stickers.services.appPerformance.helpers.AppTraceHelperImpl;
import com.ralnodor.whatsapp.stickers.util.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.network.NetworkUtil;
import com.ralnodor.whatsapp.stickers.util.network.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.model.PostcardPage;
import app.sticker.model.StickerPack2;
import app.sticker.model.StickerPackList;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The content API through the client the app's NetModule builds, against the stand-in server:
 * the success test and the states the screens read, and the paging the lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PostcardApiTest {

    /**
     * The Robolectric application, shared by the HTTP cache, the base URL provider and the models
     * under test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One NetModule instance is passed to every generated factory method, as the app's component
     * would pass it.
     */
    private final NetModule module = new NetModule();

    /** The PostcardApi as NetModule's providers build it, on the base URL of the setting. */
    private PostcardApi api() {
        // The client takes the cache and the request interceptor from their own providers, in the
        // order provideOkhttpClient declares them: module, cache, context, interceptor.
        OkHttpClient client = NetModule_ProvideOkhttpClientFactory.provideOkhttpClient(module,
                NetModule_ProvideHttpCacheFactory.provideHttpCache(module, context), context,
                NetModule_ProvidesRequestInterceptorFactory.providesRequestInterceptor(module));
        // The whole client chain is built anew on each api() call, so the failure test calls api()
        // only after it has changed ApiConfigs.BASE_URL_PROPERTY.
        Retrofit retrofit = NetModule_ProvideBaseUrlRetrofitFactory.provideBaseUrlRetrofit(module, client,
                NetModule_ProvidesBaseUrlFactory.providesBaseUrl(module, context));
        return NetModule_ProvidesApiFactory.providesApi(module, retrofit);
    }

    /**
     * Runs the call on the test thread and expects an IOException, wrapping it with the request
     * URL the way the app builds a NetworkState for a failed request.
     */
    private static NetworkState failure(Call<?> call) {
        try {
            call.execute();
            // An AssertionError is not an IOException, so it passes the catch below and fails the
            // test when the server answers with any code at all.
            throw new AssertionError("the call got an answer");
        } catch (IOException e) {
            return new NetworkState(call.request().url().toString(), e, false);
        }
    }

    @Test
    public void answersGiveSuccessOrNotFound() throws Exception {
        AppRun.startServer();
        // execute() is synchronous, so unlike the model tests below there is nothing to wait for.
        Response<PostcardResponse> found = api().getPostcardInfo("lyubov/lyubov-1").execute();
        assertTrue(NetworkUtil.isSuccessful(found));
        assertEquals("lyubov/lyubov-1", found.body().getData().getPostcard().getFullSlug());
        // Built from a 200 answer, the state reports SUCCESS and keeps the code.
        NetworkState ok = new NetworkState(found);
        assertEquals(State.SUCCESS, ok.getState());
        assertEquals(Integer.valueOf(200), ok.getCode());

        // An unknown slug is answered 404, and the state keeps the request URL, so getUri names
        // the missing postcard.
        Response<PostcardResponse> unknown = api().getPostcardInfo("lyubov/no-such-postcard").execute();
        assertFalse(NetworkUtil.isSuccessful(unknown));
        NetworkState notFound = new NetworkState(unknown);
        assertTrue(notFound.isNotFound());
        assertEquals(Integer.valueOf(404), notFound.getCode());
        assertTrue(notFound.getUri().contains("no-such-postcard"));
    }

    @Test
    public void failedConnectionsGiveFailureOrNoNetwork() throws Exception {
        ContentServer stopped = new ContentServer();
        // Port 0 picks a free port; stopping the server at once leaves a port that refuses
        // connections.
        stopped.start(0);
        stopped.stop();
        // The earlier base URL is kept so that the finally block can put it back.
        String setting = System.getProperty(ApiConfigs.BASE_URL_PROPERTY);
        System.setProperty(ApiConfigs.BASE_URL_PROPERTY, "http://127.0.0.1:" + stopped.getPort() + "/v0/");
        try {
            // With Robolectric's default connectivity left in place, a refused home-page request
            // counts as a failure of the home page, for which the screens show no error state.
            NetworkState refused = failure(api().getHomePostcards(1, 24, "2024-01-01", "12:00"));
            assertTrue(refused.isFailure());
            assertTrue(refused.isHomePageError());
            assertFalse(refused.needToShowErrState());

            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The active network is marked disconnected, so the next refused request is classified
            // as no network, which does show the error state.
            shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
            NetworkState offline = failure(api().getStickers(1, 8));
            assertTrue(offline.isNoNetwork());
            assertTrue(offline.needToShowErrState());
        } finally {
            // Restored even when an assertion fails, so later tests in the same JVM reach the
            // content server again.
            System.setProperty(ApiConfigs.BASE_URL_PROPERTY, setting);
        }
    }

    /** Loads pages as the lists do until the model says all are loaded; the pages in order. */
    private static List<PostcardPage> loadAll(PostcardsModel model, String slug) {
        List<PostcardPage> pages = new ArrayList<>();
        // The first round asks for a fresh load because nothing is loaded yet, and later rounds
        // ask for the next page.
        do {
            int before = pages.size();
            model.getPostcards(pages.isEmpty(), new LoadDataInterface<PostcardPage>() {
                @Override
                public void onSuccess(PostcardPage data) {
                    pages.add(data);
                }

                @Override
                public void onFails(NetworkState state) {
                    throw new AssertionError(state.getState() + " " + state.getUri());
                }
            }, null, slug);
            // Waits up to 5 s for exactly one new page per round.
            assertTrue(AppRun.waitFor(() -> pages.size() > before, 5000));
            // After n pages the model points at page n + 1. With 3 total pages, the third page
            // leaves the current page at 4, which is above 3, so the loop stops.
            assertEquals(pages.size() + 1, model.getCurrentPage());
        } while (model.getCurrentPage() <= model.getTotalPage());
        return pages;
    }

    @Test
    public void postcardPagesAdvanceToTheLastAndCountOwnBeforeOther() throws Exception {
        AppRun.startServer();
        // 24 postcards per page; the 4 + 24 count below rests on it.
        PostcardsModel model = new PostcardsModel(api(), context, 24,
                new AppPerformanceServiceImpl(new AppTraceHelperImpl(), context, null));

        List<PostcardPage> home = loadAll(model, null);
        int loaded = 0;
        for (PostcardPage page : home) {
            // loadPostcards takes a zero-based index, hence getPage() - 1. On home pages no
            // category postcards are counted first, so the primary count stays -1.
            loaded += page.loadPostcards(page.getPage() - 1).size();
            assertEquals(-1, PostcardPage.getPrimaryCachedCount());
        }
        assertTrue(home.size() > 1);
        assertEquals(home.size(), home.get(0).getTotalPages());
        // Summed over every page, the loaded postcards match the total the first page reports.
        assertEquals(home.get(0).getTotalPostcards(), loaded);

        // "lyubov" has 4 postcards, so the pages go on with other postcards, counted after its own
        List<PostcardPage> few = loadAll(model, "lyubov");
        // A category with only 4 postcards fills its first page with its own 4 followed by 24
        // others.
        assertEquals(4 + 24, few.get(0).loadPostcards(few.get(0).getPage() - 1).size());
        assertEquals(4, PostcardPage.getPrimaryCachedCount());
        assertEquals(4, PostcardPage.getOtherCachedCount());
        assertTrue(few.size() > 1);
        assertEquals(few.size(), few.get(0).getTotalPages());
        // Loading a later page clears the primary count back to -1 but keeps the 4 others already
        // counted.
        few.get(1).loadPostcards(few.get(1).getPage() - 1);
        assertEquals(-1, PostcardPage.getPrimaryCachedCount());
        assertEquals(4, PostcardPage.getOtherCachedCount());
    }

    @Test
    public void stickerPackPagesAdvanceToTheLast() throws Exception {
        AppRun.startServer();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network helper is built from the real shadowed ConnectivityManager, the same
        // provider the app uses.
        StickersModel model = new StickersModel(api(), NetModule_ProvidesNetworkHelperFactory.proxyProvidesNetworkHelper(module, manager));
        // The presenter is used only to ask whether all items are loaded.
        StickersPresenter presenter = new StickersPresenter(model, context);
        List<StickerPackList> pages = new ArrayList<>();
        do {
            int before = pages.size();
            model.freshLoad(pages.isEmpty(), new LoadDataInterface<StickerPackList>() {
                @Override
                public void onSuccess(StickerPackList data) {
                    pages.add(data);
                }

                @Override
                public void onFails(NetworkState state) {
                    throw new AssertionError(state.getState() + " " + state.getUri());
                }
            });
            assertTrue(AppRun.waitFor(() -> pages.size() > before, 5000));
            // Each new page reports a selected position one past the number of pages so far: the
            // first page reports 2.
            assertEquals(pages.size() + 1, pages.get(before).getSelectedPosition());
        } while (!presenter.hasLoadedAllItems());

        assertTrue(pages.size() > 1);
        // The number of loaded pages matches the model's total.
        assertEquals(pages.size(), model.getTotalPage());
        assertEquals(8, pages.get(0).getStickerPacks().size());
        List<StickerPack2> packs = new ArrayList<>();
        pages.forEach(page -> packs.addAll(page.getStickerPacks()));
        for (StickerPack2 pack : packs) {
            assertNotNull(pack.getIdentifier());
            // Every pack on every page must carry an identifier and at least three stickers.
            assertTrue(pack.getStickers().size() >= 3);
        }
    }
}
