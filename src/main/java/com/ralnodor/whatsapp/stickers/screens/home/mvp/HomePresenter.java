/*
 * Drives the home screen by joining HomeModel's data loads to HomeView and to native ads. It
 * fetches slider categories and postcards on view load, then serves as the Paginate callback for
 * later pages, with isLoadingMore and the model's page counters deciding when more can be fetched.
 * After the first page arrives it starts native ads and turns pagination on or off. The view may
 * be detached at any time, so each callback checks for it.
 */
package com.ralnodor.whatsapp.stickers.screens.home.mvp;

import com.ralnodor.whatsapp.stickers.MainConfigs;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.paginate.Paginate;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import app.model.Category;
import app.model.Postcard;
import com.ralnodor.whatsapp.stickers.net.models.PostcardError;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdNative;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.ads.common.utils.NativeAdUtil;
import com.ralnodor.whatsapp.stickers.util.RecyclerViewUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> implements Paginate.Callbacks {

    private Context mContext;
    private HomeModel model;
    private NetworkService networkHelper;
    private static boolean adsReplacer = true;
    private AdService adService;
    /**
     * Set when a postcard request starts and cleared on success or failure; Paginate reads it
     * through isLoading to avoid overlapping requests.
     */
    private boolean isLoadingMore = false;
    /**
     * True until a successful postcard load delivers at least one item; onViewLoaded uses it to
     * force a reload.
     */
    private boolean homeIsEmpty = true;

    public HomePresenter(HomeModel model, Context mContext, AdService adService, NetworkService networkHelper)
    {
        this.model = model;
        this.mContext=mContext;
        this.adService=adService;
        this.networkHelper = networkHelper;
    }

    /**
     * The progress state is shown only when the caller asks for it; pagination calls pass false so
     * the list stays visible.
     */
    public void loadHomePostcards(final boolean fresh, boolean acceptProgressBar){

        isLoadingMore=true;

        if (view != null && acceptProgressBar) {
            this.view.setState(NetworkState.createLoadingState());
        }

        model.getPostcards(fresh, UIUtil.getActivity(view), new LoadDataInterface<List<Postcard>>() {
            @Override
            public void onSuccess(List<Postcard> data, int items, int totalPages, int currentPage) {
                freshLoadSuccess(data, items, totalPages,currentPage);
            }

            @Override
            public void onFails(PostcardError error) {
                onFailsResponse(error);
            }
        });
    }

    /**
     * The activity stays null when no view is attached, and the request is still made. The view
     * must be a BaseFragment for the cast to succeed.
     */
    public void getSliderCategories(){
        FragmentActivity activity = null;
        if (view != null) {
            view.setState(NetworkState.createLoadingState());
            activity = ((BaseFragment)view).getActivity();
        }
        model.getSliderCategories(activity, new LoadDataInterface<List<Category>>() {
            @Override
            public void onSuccess(List<Category> data, int items, int totalPages, int currentPage) {
                if(view!=null) {
                    ((HomeView)view).setHomeSliderMenu(data);
                }
            }

            @Override
            public void onFails(PostcardError error) {
                if (view != null) {
                    view.setState(NetworkState.createFailedState(error));
                }
            }
        });
    }

    /**
     * Reloads everything when the home list is empty, when a reload is requested while not
     * returning from another screen, or when offline, so the model can report the connectivity
     * error. Otherwise, on return, only native ads are set up again. The returning flag is cleared
     * in both cases.
     */
    public void onViewLoaded(boolean reload){
        if (homeIsEmpty || (reload && !MainConfigs.isReturningBack()) || !networkHelper.isConnToNetwork()) {
            getSliderCategories();
            loadHomePostcards(true, false);
        } else {
            if (MainConfigs.isReturningBack()) {
                setupNativeAds();
            }
        }
        MainConfigs.setReturningBack(false);
    }

    private void loadNativeAds(final List<Postcard> data, final int items, final int totalPages, final int currentPage) {
        // Each emission from the native ad listener pushes the same first page to the view again,
        // so the list can be rebuilt once an ad is ready; the subscription is kept in the shared
        // composite disposable before ad setup starts.
        if(NativeAdUtil.showHomeNativeAds()) {
            NativeAdUtil.setDisposable(
                    NativeAdUtil.getNativeAdListener()
                            .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (view != null) {
                                ((HomeView) view).setPostcards(data, items, totalPages, currentPage);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    })
            );
            NativeAdUtil.addToCompositeDisposable(NativeAdUtil.getDisposable());
            setupNativeAds();
        }
    }

    private void setupNativeAds() {

        // Stays null when no native ad config exists or no context is available, and is still
        // passed to the ad service.
        AdsDetails adsDetails = null;
        AdNative nativeAds = NativeAdUtil.getNativeAds();
        if(nativeAds!=null && mContext!=null) {
            adsDetails = nativeAds.getHomeAd();
        }

        this.adService.setupNativeAds(mContext, adsDetails,(FragmentActivity) view.getActivity());
    }

    private void freshLoadSuccess(List<Postcard> data, int items, int totalPages,int currentPage)
    {
        isLoadingMore=false;

        if(view!=null)
        {
            // An empty page marks the home as empty, so the next onViewLoaded loads everything
            // again.
            homeIsEmpty = (data.size() == 0);
            ((HomeView)view).setPostcards(data, items, totalPages, currentPage);

            view.hideServiceLayout();
            view.showDataLayout();
            // Example: the first request for page 1 returns with currentPage 2, so ads, refresh
            // hiding and pagination setup run once, not on later pages.
            if (currentPage <= 2) { // first page only; the page counter is already advanced
                loadNativeAds(data, items, totalPages, currentPage);
                view.hideRefreshProgressBar();
                managePagination();
            }
        }
    }

    /**
     * Clears the loading flag so Paginate is not stuck, and turns pagination off so a failed page
     * is not retried by scrolling.
     */
    private void onFailsResponse(PostcardError error){
        isLoadingMore=false;
        if (view != null) {
            view.setState(NetworkState.createFailedState(error));
            view.disablePagination();
        }
    }

    @Override
    public void onLoadMore() {
        loadHomePostcards(false,false);
    }

    @Override
    public boolean isLoading() {
        return isLoadingMore;
    }

    /**
     * The model's page is the next one to request. Example: with 3 total pages, after page 3 loads
     * the counter is 4, and 4 > 3 ends pagination.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return model.getCurrentPage() > model.getTotalPage();
    }

    private void managePagination(){
        if (view != null) {
            if (hasLoadedAllItems()) {
                view.disablePagination();
            } else {
                view.enablePagination();
            }
        }
    }

    public void clickGoTopHome(){
        if(view!=null){
            view.hideFAB();
            view.scrollUpMainContent();
        }
    }

    public void toggleBackToTopBtn(RecyclerView recyclerView) {
        if (view != null) {
            // The button appears once the first visible item is past position 1.
            if (RecyclerViewUtil.getVisibleItemPosition(recyclerView, "first") > 1) {
                view.showFAB();
            } else {
                view.hideFAB();
            }
        }
    }
}
