/*
 * The top-level category menu fragment. It receives its categories through the argument bundle,
 * attaches its presenter once the base class has built the views, and reloads through the
 * presenter on every start and retry. When the presenter delivers categories, they go to the
 * adapter along with a banner ad position read by key through RC. A tap on the back bar returns
 * through the router.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import android.content.Context;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.categories.mvp.CategoriesMenuPresenter;
import com.ralnodor.whatsapp.stickers.screens.categories.mvp.CategoriesMenuView;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.Category;

public final class CategoriesMenuFragment extends AbstractCategoryMenuFragment implements CategoriesMenuView {
    /**
     * The bundle key shared by newInstance and onAttach.
     */
    private static final String CATEGORIES_ITEMS = "categoriesItems";
    protected CategoriesAdapter adapter;
    /**
     * This field hides the parent's barlayout: the parent's initViewComponents fills its own copy,
     * and initComponents fills this one.
     */
    ConstraintLayout barlayout;
    CategoriesMenuPresenter presenter;
    ShareService shareService;
    private List<Category> categories = new ArrayList<>();

    /**
     * The categories travel as a Parcelable ArrayList in the argument bundle, so they come back
     * when the system recreates the fragment.
     */
    public static CategoriesMenuFragment newInstance(ArrayList<Category> categories) {
        CategoriesMenuFragment fragment = new CategoriesMenuFragment();
        // A freshly constructed fragment is never added yet, so the arguments are always set here.
        if (!fragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(CATEGORIES_ITEMS, categories);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private void initComponents() {
        this.barlayout = requireView().findViewById(R.id.barlayout);

        // The back bar is optional in the layout; without it no back listener is set.
        if (this.barlayout != null) {
            barlayout.setOnClickListener((v) -> {
                router.goBack();
            });

        }
    }

    @Override
    protected void initViewComponents() {
        // The base class must find the views and set up the recycler before the presenter is
        // attached and can call back into the view.
        super.initViewComponents();
        presenter.attach(this);
    }

    @Override
    public void showFavoriteCategory() {

    }

    @Override
    public CategoriesAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public Integer getBannerAdPosition() {
        // An integer read from RC under this key. A null value means no ad, and out-of-range
        // values append the ad, as configureAdInList does.
        return RC.getIntValue("categories_banner_position");
    }

    @Override
    public List<Category> getCategories() {
        return this.categories;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_categories;
    }

    @Override
    protected CategoriesMenuPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected String getScreenTitle() {
        return StringUtil.getStrWithSpace(TranslatesUtil.translate("title_categories", getContext()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // The list from the bundle replaces the default empty list only when arguments exist.
            this.categories = getArguments().getParcelableArrayList(CATEGORIES_ITEMS);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, not just the first, so returning to the screen refetches. The
        // back listener is also re-registered each time.
        presenter.freshLoad();
        initComponents();
    }

    @Override
    public void retryRequest() {
        // A retry triggers the same fresh load as a start.
        presenter.freshLoad();
    }

    @Override
    public void setCategoriesMenu(List<Category> categoryList) {
        // The banner position is read again on each update, so the ad placement follows the
        // current RC value.
        this.adapter.setData(categoryList, getBannerAdPosition());
    }
}
