/*
 * Shows the postcards of one category in a grid, with a row of sibling tags and, for categories
 * that have children, a chip list of child categories inside an outer NestedScrollView. Views are
 * looked up in initViewComponents after the presenter is attached, because the setup steps ask the
 * presenter for the slug and the page type. The presenter delivers pages through setPostcardsData,
 * and the adapter fills the grid. A floating button appears once the user scrolls down and returns
 * to the top. The shouldRefreshData flag links page results to the next onStart, where the
 * presenter decides whether to reload.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.postcard.mvp.PostcardsModel;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.common.ui.PostcardsScrollListener;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp.CategoryPostcardListPresenter;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp.CategoryPostcardListView;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailCallback;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.RecyclerViewUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.lists.WrapContentGridLayoutManager;
import com.ralnodor.whatsapp.stickers.util.ui.HomeItemDecoration;
import com.ralnodor.whatsapp.stickers.util.ui.HorizontalScrollItemDecoration;
import com.ralnodor.whatsapp.stickers.util.ui.OOKRecyclerView;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import java.util.List;

import app.model.Category;
import app.model.CategorySummary;
import com.ralnodor.whatsapp.stickers.net.models.CategoryHeaderModel;
import app.model.Tag;
import app.model.Postcard;
import app.model.PostcardPage;
import com.ralnodor.whatsapp.stickers.MainConfigs;

public class CategoryPostcardListFragment extends BaseFragment implements DetailCallback, CategoryPostcardListView,
        CategoryTagAdapter.OnItemClick, CategoryChildTagAdapter.OnItemClick {

    /**
     * Key under which newInstance stores the trimmed category in the fragment arguments.
     */
    public static final String CATEGORY_ITEM_KEY = "category_item_key";
    CoordinatorLayout coordinatorLayout;

    FloatingActionButton fab;

    LinearLayout adViewLayout;

    ConstraintLayout ookGroupAdView;

    LinearLayout linearLayout;

    ConstraintLayout titleLayout;

    TextView listHeader;

    View ivBack;

    RecyclerView categoryTagList;

    ConstraintLayout favoriteStateLayout;

    TextView textAddFavDesc1;

    FrameLayout adView;

    OOKRecyclerView ookRecyclerView;

    /**
     * Grid span count, also used as the full width of header and selected OTHER rows in the span
     * lookup.
     */
    Integer numberOfColumn;
    private RecyclerView list;
    /**
     * Passed to presenter.onViewLoaded on each start. It begins true, is set to whether the last
     * loaded page came back empty, and becomes false in onDestroy.
     */
    private boolean shouldRefreshData = true;

    Category category;

    PostcardAdapter postcardAdapter;

    CategoryChildTagAdapter categoryChildrenTagAdapter;

    /**
     * Looked up on the activity, not the fragment view, and only on pages with category children;
     * it stays null elsewhere.
     */
    private RecyclerView categoryChildrenTagList;
    private NestedScrollView nestedScrollView;

    CategoryTagAdapter tagAdapter;

    CategoryPostcardListPresenter presenter;

    ImageLoader imageLoader;

    DialogManager dialogManager;
    /**
     * One object serves as the grid's scroll, item-touch and child-attach listener.
     */
    private PostcardsScrollListener listener;

    /**
     * Only the id, full slug and link carry over, so the arguments bundle holds a trimmed copy
     * rather than the caller's object.
     */
    private static Category filterCategory(Category category) {
        // copy of the category with an empty second field
        return new Category(
                category.getId(),
                "",
                category.getFullSlug(),
                category.getLink()
        );
    }

    public static CategoryPostcardListFragment newInstance(Category category) {
        CategoryPostcardListFragment fragment = new CategoryPostcardListFragment();
        // A fragment built on the line above is not yet added, so in practice the arguments are
        // always set here.
        if (!fragment.isAdded()) {
            final Bundle bundle = new Bundle();
            bundle.putParcelable(CATEGORY_ITEM_KEY, filterCategory(category));
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    @Override
    public String getFullSlug() {
        return presenter.getFullSlug();
    }

    @Override
    protected void initViewComponents() {
        ookRecyclerView = requireView().findViewById(R.id.postcard_list_recycler);

        listHeader = requireView().findViewById(R.id.text_view_category_header);
        categoryTagList = requireView().findViewById(R.id.category_tag_list);
        ivBack = requireView().findViewById(R.id.iv_back);
        coordinatorLayout = requireView().findViewById(R.id.coordinatorLayout);
        fab = requireView().findViewById(R.id.image_view_go_to_top);
        adViewLayout = requireView().findViewById(R.id.ad_view_layout);
        ookGroupAdView = requireView().findViewById(R.id.custom_banner);
        linearLayout = requireView().findViewById(R.id.fragment_layout);
        titleLayout = requireView().findViewById(R.id.barlayout);
        favoriteStateLayout = (ConstraintLayout) requireView().findViewById(R.id.favorite_state_layout);
        textAddFavDesc1 = (TextView) requireView().findViewById(R.id.text_access_nofavorite_1);
        adView = requireView().findViewById(R.id.ad_view);

        // Attach comes before the setup calls because they query the presenter for the slug and
        // for whether the page has children.
        presenter.attach(this);
        ViewCompat.requestApplyInsets(coordinatorLayout);
        // The list setup must run before the children setup, which turns off nested scrolling on
        // the list field assigned here.
        setupListRecyclerView();
        setupTagRecyclerView();
        setupCategoryChildrenRecyclerView();

        titleLayout.setOnClickListener(__ -> {
            router.goBack();
            // Marks that the user is returning to a previous screen after going back.
            MainConfigs.setReturningBack(true);
        });
        fab.setOnClickListener(__ -> presenter.clickGoTopCategory());

        setupFavoriteDescription();

        // Runs last, once the tag list already has its adapter and layout manager.
        presenter.manageTagSection();
    }

    /**
     * Static accessor the anonymous scroll listener uses to reach the private list field.
     */
    static RecyclerView getListView(CategoryPostcardListFragment instance) {
        return instance.list;
    }

    private void setupFavoriteDescription() {
        // The translated text is set only if the current layout contains that view.
        if (textAddFavDesc1 != null) {
            textAddFavDesc1.setText(TranslatesUtil.translate(
                    "add_to_favorite_description_1",
                    getContext()
            ));
        }
    }

    /**
     * Does anything only on pages with category children and while the fragment is attached to an
     * activity.
     */
    private void setupCategoryChildrenRecyclerView() {
        if (presenter.isPageWithCategoryChildren()) {
            if (getActivity() != null) {
                categoryChildrenTagList = getActivity().findViewById(R.id.categoryChildrenTags);
                nestedScrollView = getActivity().findViewById(R.id.nested_scroll);

                if (getContext() != null) {
                    if (categoryChildrenTagList != null) {
                        ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(getContext())
                                .setOrientation(1)
                                .build();

                        if (manager != null) {
                            categoryChildrenTagList.setLayoutManager(manager);
                        }

                        categoryChildrenTagList.setAdapter(categoryChildrenTagAdapter);
                        if (nestedScrollView != null) {
                            // Passes the outer scroll offset in pixels to toggleFAB. For example,
                            // scrollY 0 or 1 hides the button and any value from 2 shows it.
                            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> toggleFAB(v.getScrollY()));
                        }
                        // Inner lists stop nested scrolling so the outer NestedScrollView scrolls
                        // the whole page as one.
                        ViewCompat.setNestedScrollingEnabled(list, false);
                        ViewCompat.setNestedScrollingEnabled(categoryChildrenTagList, false);
                    }
                }
            }
        }
    }

    private void setupTagRecyclerView() {
        Context context = getActivity();
        if (context != null) {
            // A smallest width of 600dp or more picks tag_space_size. A 360dp phone falls below
            // that and gets _4sdp instead.
            int spaceSize = context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ?
                    R.dimen.tag_space_size : R.dimen._4sdp;

            int space = context.getResources().getDimensionPixelSize(spaceSize);
            // Tags scroll sideways in one row, with the chosen pixel gap added by the item
            // decoration.
            categoryTagList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            categoryTagList.addItemDecoration(new HorizontalScrollItemDecoration(space));
            categoryTagList.setAdapter(tagAdapter);
        }
    }

    private void setupListRecyclerView() {
        list = ookRecyclerView.getRecyclerView();
        // The listener is tagged with "category" and the current full slug, and it reports scrolls
        // back to this fragment.
        listener = new PostcardsScrollListener(
                getActivity(), list,
                postcardAdapter, "category", presenter.getFullSlug(),
                new PostcardsScrollListener.Listener() {
                    @Override
                    public void onScrolled(RecyclerView view) {
                        // The first visible item index drives the FAB: index 2 or more shows it,
                        // and 0 or 1 hides it.
                        toggleFAB(RecyclerViewUtil.getVisibleItemPosition(CategoryPostcardListFragment.getListView(CategoryPostcardListFragment.this), "first"));
                    }

                    @Override
                    public void onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {

                    }
                });
        // requireActivity throws when detached; the lookup returns null if the activity layout has
        // no nested scroll view.
        nestedScrollView = requireActivity().findViewById(R.id.nested_scroll);

        int space = requireActivity().getResources().getDimensionPixelSize(R.dimen.content_padding);
        GridLayoutManager layoutManager = new WrapContentGridLayoutManager(getActivity(), numberOfColumn, GridLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        // Picks how many columns each grid cell takes.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (CategoryPostcardListFragment.this.postcardAdapter.getItemViewType(position) == ViewType.OTHER.ordinal()) {
                    // An OTHER item fills the whole row only at the position equal to
                    // PostcardPage.getOtherCachedCount(), and never at position 0. For example,
                    // with 3 columns and a cached count of 6, OTHER at 6 spans 3 while OTHER at 0
                    // spans 1.
                    return position == PostcardPage.getOtherCachedCount() && position != 0 ?
                            CategoryPostcardListFragment.this.numberOfColumn : 1;
                } else if (CategoryPostcardListFragment.this.postcardAdapter.getItemViewType(position) == ViewType.CATEGORY_HEADER.ordinal()) {
                    // Category headers always take the full row.
                    return CategoryPostcardListFragment.this.numberOfColumn;
                } else {
                    return 1;
                }
            }
        });
        // Goes through getOOkRecView so a missing wrapper cannot cause a null dereference.
        getOOkRecView().setRecyclerView(postcardAdapter, listener, layoutManager, new HomeItemDecoration(space, true), false);
        list.addOnItemTouchListener(listener);
        list.addOnChildAttachStateChangeListener(listener);
    }

    @Override
    public void hideFAB() {
        if (fab != null) {
            fab.hide();
        }
    }

    @Override
    public void refreshData() {
        // Makes the same presenter call as retryRequest.
        presenter.loadPostcards(true, null, presenter.getFullSlug());
    }

    @Override
    public void hideRefreshProgressBar() {

    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "openCategoryAnimationsPage";
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is set again on every start, so a presenter detached in onDetach gets this
        // fragment back before loading.
        presenter.setView(this);
        // On the first start the flag is true; after that it reflects whether the last page was
        // empty.
        presenter.onViewLoaded(shouldRefreshData);
        UIUtil.getMainActivity(this).showNavigationView(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A page that comes back after the screen is gone finds no view (BasePresenter).
        presenter.attach(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A later start of this same instance asks for no refresh, unless a page result resets the
        // flag first.
        shouldRefreshData = false;
    }

    @Override
    public OOKRecyclerView getOOkRecView() {
        // Returns a new, unattached wrapper when the field is null, so callers never receive null.
        return ookRecyclerView == null ? new OOKRecyclerView(getMainActivity()) : ookRecyclerView;
    }

    @Override
    public void showFAB() {
        if (fab != null) {
            fab.show();
        }
    }

    @Override
    public void setTitle() {
        if (listHeader != null) {
            listHeader.setText(presenter.getTitle());
        }
    }

    @Override
    public int getLayoutId() {
        // The layout is chosen from presenter state before any view exists, so the presenter must
        // already know the page type here.
        return presenter.isPageWithCategoryChildren() ? R.layout.category_children_layout : R.layout.fragment_categories_postcard_list;
    }

    @Override
    public CategoryPostcardListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void retryRequest() {
        presenter.loadPostcards(true, null, presenter.getFullSlug());
    }

    @Override
    public void postcardCallback(Postcard postcard, String positionClicked) {
        // The whole loaded list and the paging position go to the detail screen, along with the
        // last category link from MainConfigs.
        List<Postcard> allPostcards = postcardAdapter.getPostcards();
        PostcardsModel model = presenter.getModel();

        router.goToDetail(allPostcards,
                postcard,
                "openAnimationPageFromCategoriesPage",
                positionClicked,
                model.getCurrentPage(),
                model.getTotalPage(),
                MainConfigs.getLastCategoryLink());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the child chips and the title are restored when the user returns
        // to this screen.
        showCategoryChildrenTags();
        setTitle();
    }

    private void showCategoryChildrenTags() {
        if (presenter.isPageWithCategoryChildren()) {
            // All three views must exist; if any one is missing, nothing is hidden or shown.
            if (adViewLayout != null && ookGroupAdView != null && categoryChildrenTagList != null) {
                // On pages with children, both ad containers are hidden and the child chip list is
                // shown in their place.
                adViewLayout.setVisibility(View.GONE);
                ookGroupAdView.setVisibility(View.GONE);
                categoryChildrenTagList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCategoryTagClick(Tag tag) {
        // Opens another category list built from only the tag's title and slug.
        router.goToCategoryPostcardList(new Category(tag.getTitle(), tag.getFullSlug()));
    }

    @Override
    public void showDataLayout() {
        // fragmentLayout comes from the base class and may be null before its view exists.
        if (this.fragmentLayout != null) {
            this.fragmentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void toggleFAB(int firstVisibleIndex) {
        // The threshold is above 1, so the first two positions, or 0 and 1 pixels of outer scroll,
        // keep the button hidden.
        if (firstVisibleIndex > 1) {
            showFAB();
        } else {
            hideFAB();
        }
    }

    @Override
    public void hideTags() {
        if (categoryTagList != null) {
            categoryTagList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTags() {
        // Tags are never shown on pages with category children, even when the presenter asks.
        if (categoryTagList != null && !presenter.isPageWithCategoryChildren()) {
            categoryTagList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTags(List<Tag> tags) {
        tagAdapter.setData(tags);
    }


    @Override
    public void setCategoryChildrenTags(List<CategorySummary> categories) {
        categoryChildrenTagAdapter.setData(categories);
    }

    @Override
    public void setPostcardsData(PostcardPage postcardPages) {
        // The presenter takes the page's category first, so later presenter calls in this method
        // use the new data.
        presenter.setCategory(postcardPages.getCategory());
        DetailFragment.FavoriteUtil.setDataChanged(false);

        Runnable uiRunnable = () -> {
            // The page number is one more than the argument given to loadPostcards. For page 1 it
            // passes 0; a null result becomes empty through ListUtil.safe.
            List<Postcard> pageList = ListUtil.safe(postcardPages.loadPostcards(postcardPages.getPage() - 1));
            // The ad flag is true only when PhUtils reports no active purchase.
            postcardAdapter.setPostcardsData(
                    pageList,
                    postcardPages.getTotalPostcards(),
                    postcardPages.getTotalPages(),
                    postcardPages.getPage(),
                    "category",
                    !PhUtils.hasActivePurchase(),
                    new CategoryHeaderModel(presenter.isFavoritePage(),
                            getFullSlug(),
                            presenter.isPageWithCategoryChildren())
            );
            // An empty page leaves the flag true, so the next onStart asks the presenter to
            // refresh.
            shouldRefreshData = pageList.isEmpty();

            if (presenter.categoryHasTags()) {
                presenter.manageTagSection();
            }
        };

        // Only when the category has tags and children does filling the grid wait for the child
        // tags to load; otherwise the grid fills at once.
        if (presenter.categoryHasTags() && presenter.isPageWithCategoryChildren()) {
            presenter.fetchCategoryChildrenTags(presenter.getLink(), uiRunnable::run);
        } else {
            uiRunnable.run();
        }

        // Runs right away, so in the deferred case the title is set before the grid is filled.
        setTitle();
    }

    @Override
    public void onCategoryChildTagClick(CategorySummary categorySummary) {
        // Works the same way as a sibling tag click, building the category from title and full
        // slug.
        router.goToCategoryPostcardList(new Category(categorySummary.getTitle(), categorySummary.getFullSlug()));
    }

    @Override
    public void clickGoTop() {
        // On pages with children, the outer scroll view moves to the top of the child chip list;
        // other pages smooth-scroll the grid to its first item.
        if (presenter.isPageWithCategoryChildren() && nestedScrollView != null && categoryChildrenTagList != null) {
            // The zero-delay post puts the animation on a later pass of the current thread's
            // looper, after work already queued there.
            new Handler().postDelayed(() -> {
                nestedScrollView.scrollBy(0, 0);

                // Animates the scrollY property over 1200 ms toward the chip list's top edge.
                ObjectAnimator.ofInt(nestedScrollView,
                        "scrollY", categoryChildrenTagList.getTop())
                        .setDuration(1200)
                        .start();
            }, 0);
        } else {
            if (list != null) {
                list.smoothScrollToPosition(0);
            }
        }

    }
}
