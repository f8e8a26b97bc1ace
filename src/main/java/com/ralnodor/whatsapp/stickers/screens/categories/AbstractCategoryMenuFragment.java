/*
 * A base fragment for category menu screens. It looks up the shared header, favorites row and
 * recycler views, and hands the recycler the subclass's adapter. It routes every navigation
 * callback to the router. Subclasses supply the adapter, screen title and retry behavior. The
 * favorite-button flag is set and then reset around navigation to favorites; in this class that
 * flag setter does nothing.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;

import java.util.List;

import app.model.Category;

import permissions.PermissionResultHandler;

public abstract class AbstractCategoryMenuFragment extends BaseFragment implements CategoryMenuCallback, StateLayout.RetryRequest, BaseCategoriesMenuView {
    DialogManager dialogManager;
    ConstraintLayout barlayout;
    RecyclerView categoriesRecycler;
    TextView categoriesHeader;
    ConstraintLayout favoriteLayout;
    TextView favoriteTitle;

    /**
     * Sets the flag to true, then goToFavorite resets it to false before routing. Only an
     * overriding setFavoriteBtnClicked sees the true value.
     */
    private void goToFavoritePage(){
        setFavoriteBtnClicked(true);
        goToFavorite();
    }

    protected abstract CategoriesAdapter getAdapter();

    @Override
    public String getFullSlug() {
        // Menu screens have no slug of their own, so they report an empty one.
        return "";
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "openCategoryMenu";
    }

    protected abstract String getScreenTitle();

    /**
     * Re-declared abstract so that each concrete menu must define what retrying means for
     * StateLayout.
     */
    @Override
    public abstract void retryRequest();

    @Override
    public void goToAnniversaryCategories() {
        this.router.goToAnniversaryCategories();
    }

    @Override
    public void goToCategoryPostcardList(Category category) {
        this.router.goToCategoryPostcardList(category);
    }

    @Override
    public void goToNamesCategories(Category category) {
        this.router.goToNamesCategories(category);
    }

    @Override
    public void goToSubcategory(List<Category> list, String str) {
        this.router.goToSubcategories(list, str);
    }

    /**
     * A no-op here; subclasses that track the favorite button override it.
     */
    @Override
    public void setFavoriteBtnClicked(boolean value) {

    }

    public void goToFavorite() {
        setFavoriteBtnClicked(false);
        this.router.goToFavorite();
    }

    /**
     * Uses requireView, so it must run after the fragment's view exists; otherwise requireView
     * throws IllegalStateException.
     */
    @Override
    protected void initViewComponents() {
        this.categoriesHeader = (TextView) requireView().findViewById(R.id.categories_header);
        this.favoriteTitle = (TextView) requireView().findViewById(R.id.favorite_title);
        this.categoriesRecycler = (RecyclerView) requireView().findViewById(R.id.categories_recycler);
        this.favoriteLayout = (ConstraintLayout) requireView().findViewById(R.id.favorite_item);
        this.barlayout = (ConstraintLayout) requireView().findViewById(R.id.barlayout);

        // The recycler is wired first, so getAdapter must already return the subclass's adapter at
        // this point.
        setupRecycler();
        TextView textView = this.categoriesHeader;
        if (textView != null) {
            textView.setText(getScreenTitle());
        }
        View view = this.favoriteLayout;
        if (view != null) {
            // Tapping the favorites row goes through goToFavoritePage, which toggles the flag
            // before navigating.
            view.setOnClickListener(view1-> this.goToFavoritePage());
        }
        setTranslates();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Forwards results to PermissionResultHandler after the framework's handling, with this
        // fragment as the target.
        PermissionResultHandler.handle(i, strArr, iArr, this);
    }

    public void setTranslates() {
        // Unlike initViewComponents, this sets the header without a null check, so the layout must
        // contain the header view.
        this.categoriesHeader.setText(getScreenTitle());
        // Text is looked up by translation key and applied through StringUtil rather than taken
        // from string resources.
        StringUtil.setText(TranslatesUtil.translate("favorite_text", getContext()), this.favoriteTitle);
    }

    protected void setupRecycler() {
        RecyclerView recyclerView = this.categoriesRecycler;
        if (recyclerView != null) {
            // Uses getAdapter(), so the list shows whatever the subclass supplies, with a vertical
            // LinearLayoutManager.
            recyclerView.setAdapter(getAdapter());
            this.categoriesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    @Override
    public void showDataLayout() {
        // fragmentLayout is inherited from BaseFragment; a null value leaves visibility unchanged.
        View view = this.fragmentLayout;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
