/*
 * Shows one author's page: a header with avatar, name and postcard count above a paged grid of
 * postcards, plus a category banner ad. The author id arrives in the arguments bundle, is read in
 * onAttach and handed to the presenter in onStart; the presenter then calls back through
 * AuthorView methods such as setupPage, setPostcards and addPostcards. initViewComponents attaches
 * the presenter before building the header, grid and ads, and Paginate asks the presenter for
 * further pages as the grid nears its end. Retry taps and forceReloadData clear the adapter and
 * start a fresh load.
 */
package com.ralnodor.whatsapp.stickers.screens.author;

import java.util.ArrayList;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.paginate.Paginate;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import app.model.Postcard;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.BannerAdType;
import com.ralnodor.whatsapp.stickers.net.models.authors.Author;
import com.ralnodor.whatsapp.stickers.screens.author.mvp.AuthorPresenter;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailCallback;
import com.ralnodor.whatsapp.stickers.screens.home.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdCallBack;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.GridItemDecoration;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

public class AuthorFragment extends BaseFragment implements View.OnClickListener, DetailCallback, AuthorView, StateLayout.RetryRequest, BannerAdCallBack {

    /**
     * Bundle key shared by newInstance and onAttach; both must use the same key or authorId stays
     * null.
     */
    public static final String AUTHOR_ID_KEY = "AUTHOR_ID_KEY";

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.fragment_layout)
    View fragmentLayout;
    @BindView(R.id.author_header_title)
    TextView authorheader;
    @BindView(R.id.ad_view_layout)
    LinearLayout adViewLayout;
    @BindView(R.id.barlayout)
    ConstraintLayout headerBar;
    @BindView(R.id.rec_author)
    RecyclerView recyclerView;
    @BindView(R.id.author_img)
    ImageView authorImg;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.author_postcards)
    TextView authorPostcardsNum;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @Inject PostcardAdapter postcardAdapter;
    @Inject AdService adService;
    @Inject ImageLoader imageLoader;
    /**
     * Column count of the grid, injected under the name number_of_column and used by
     * GridLayoutManager in setRecyclerView.
     */
    @Inject @Named("number_of_column") Integer numberOfColumn;
    @BindView(R.id.ad_view) FrameLayout adView;
    @Inject AuthorPresenter presenter;
    @Inject SubscriptionService subscriptionService;
    private String authorId;
    private Paginate paginate;

    /**
     * The id travels in the arguments bundle, which the framework restores when it recreates
     * the fragment.
     */
    public static AuthorFragment newInstance(String authorId) {
        AuthorFragment fragment = new AuthorFragment();
        // A freshly constructed fragment is not yet added, so this branch runs and the id is
        // stored.
        if (!fragment.isAdded()) {
            Bundle args = new Bundle();
            args.putString(AUTHOR_ID_KEY, authorId);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the back stack, so the presenter is called
        // again each time; authorId is null if no arguments were given.
        presenter.onViewLoaded(this.authorId);

        if (adService.categoryBannerAdsDisabled()) {
            hideAdViewLayout();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach, which precedes onStart, so the id is ready when onStart hands it to
        // the presenter.
        if (getArguments() != null) {
            authorId = getArguments().getString(AUTHOR_ID_KEY);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_author;
    }

    @Override
    protected void initViewComponents() {
        // Attached first because setupPage, the scroll listener and Paginate all query the
        // presenter.
        presenter.attach(this);

        if (this.stateLayout != null) {
            stateLayout.setRetryRequestListener(this);
        }
        headerBar.setOnClickListener(this);

        setTranslates();
        setupPage();
        setRecyclerView();
        initBannerAds();

    }

    @Override
    public void setupPage() {
        // Does nothing until the presenter holds author data; e.g. with 12 total postcards and a
        // translated label L, the count line reads "12 L".
        if (presenter.getAuthorData() != null) {
            String postcardsLabel = TranslatesUtil.translate("postcard_title", getContext());
            Author author = presenter.getAuthorData().getAuthor();
            imageLoader.loadRoundImage(authorImg, author.getAvatar(), 180);
            StringUtil.setText(author.getName(), authorName);
            StringUtil.setText(presenter.getAuthorData().getTotalPostcards() + " " + postcardsLabel, authorPostcardsNum);
        }
    }

    public void setRecyclerView() {
        // Vertical, non-reversed grid with numberOfColumn columns; with 2 columns, items 0 and 1
        // share the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), numberOfColumn, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(postcardAdapter);

        FragmentActivity activity = getActivity();
        // Fails fast with NullPointerException if the fragment has no activity, since the spacing
        // comes from its resources.
        Objects.requireNonNull(activity);
        int gridSpacingPixels = activity.getResources().getDimensionPixelSize(R.dimen.content_padding);
        recyclerView.addItemDecoration(new GridItemDecoration(gridSpacingPixels));
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // On every scroll event, hands the service the current item count and whether the
                // presenter reports all pages loaded.
                subscriptionService.toggleDisableAds(getActivity(), recyclerView, postcardAdapter.getItemCount(), presenter.hasLoadedAllItems());
            }
        });

        header.attachTo(recyclerView);
        // Pagination is bound last, once the layout manager and adapter are set on the
        // RecyclerView it attaches to.
        enablePagination();
    }


    private void setTranslates() {
        StringUtil.setText(TranslatesUtil.translate("back", getContext()), authorheader);
    }


    @Override
    public void retryRequest() {
        forceReloadData();
    }

    @Override
    public void initBannerAds() {
        // Old ad views are removed from adViewLayout before the first attempt, tryNr 0, loads into
        // adView.
        clearAds();
        initBannerAd(0);
    }

    @Override
    public void initBannerAd(int tryNr) {
        // Nothing is requested when no banner config is loaded or the fragment has no activity.
        adService.setupBannerAd("bannerAds", getActivity(), this.adView, tryNr, this, BannerAdType.CATEGORY_BANNER);
    }

    @Override
    public void onNativeBannerSuccess(int tryNr) {

    }

    @Override
    public void initSimpleBannerAdAfterNativeAdFailed() {

    }

    @Override
    public void clearAds() {
        if(this.adViewLayout != null) {
            this.adViewLayout.removeAllViews();
        }
    }


    @Override
    public void forceReloadData() {
        // Only runs when the adapter is injected; clearing first empties the grid before the
        // presenter reloads from the start.
        if (postcardAdapter != null) {
            postcardAdapter.clearData();
            presenter.freshLoad(this.authorId);
        }
    }

    @Override
    protected AuthorPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setState(NetworkState state) {
        // Guarded because the view binding nulls stateLayout on unbind, so a state update after
        // unbind is ignored.
        if(this.stateLayout != null) {
            stateLayout.setState(state);
        }
    }

    @Override
    public void showDataLayout() {
        fragmentLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideServiceLayout() {
        if (stateLayout != null) {
            stateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header bar is registered with this listener, so this branch is the one path
        // back from the page.
        if (v.getId() == R.id.barlayout) {
            router.goBack();
        }
    }

    @Override
    public void postcardCallback(Postcard postcard, String prevPage) {
        // The interstitial is requested before navigating; the detail screen gets an empty list,
        // this page's event name as the source and nulls for the remaining arguments.
        adService.openCommInterstOnClick("interstitial_from_category", this, new DialogManager());
        router.goToDetail(new ArrayList<>(), postcard, "openAuthorPage", prevPage, null, null, null);
    }

    @Override
    public void setPostcards(List<Postcard> postcards, int currentPage, int totalCount, int totalPages){
        // Replaces the adapter's list, while addPostcards appends a page; both pass false and the
        // "author" tag.
        postcardAdapter.setPostcards(postcards, currentPage, totalCount, totalPages, false, "author");
    }

    @Override
    public void addPostcards(List<Postcard> postcards, int currentPage, int totalCount, int totalPages){
        postcardAdapter.addPostCards(postcards, currentPage, totalCount, totalPages, false, "author");
    }

    @Override
    public void enablePagination() {
        // Unbinding any earlier binding first keeps two paginators from both firing loads on the
        // same list.
        if (paginate != null) paginate.unbind();
        // Asks the presenter for more once the user scrolls within two items of the end, without
        // adding a loading row.
        paginate = Paginate.with(recyclerView, presenter)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(false)
                .build();
    }

    @Override
    public void disablePagination() {
        if (paginate != null) paginate.unbind();
    }

    @Override
    public String getAuthorId(){
        return this.authorId;
    }

    @Override
    public void hideAdViewLayout() {
        // Hides the banner frame adView; adViewLayout, which clearAds empties, stays visible.
        if(adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getFullSlug() {
        return "author";
    }

    @Override
    protected String getOnLoadScreenEventName() {
        // Same event name passed as the source in postcardCallback.
        return "openAuthorPage";
    }
}
