/*
 * Shows a list of subcategories that arrives through the fragment arguments, with an injected
 * presenter loading the menu and pushing it into an injected adapter. newInstance packs the list
 * and an icon string into the arguments. Both injected fields must be set before
 * initViewComponents runs, because it attaches the presenter to this view and looks up the title
 * bar, back icon and favorite row. Each onStart and each retry asks the presenter for a fresh
 * load, and setCategoriesMenu hands the result to the adapter along with the banner position read
 * from RC.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.categories.AbstractCategoryMenuFragment;
import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuPresenter;
import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuView;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.Category;

public class SubcategoryListFragment extends AbstractCategoryMenuFragment implements SubcategoriesMenuView {

    private static final String SUBCATEGORY_LIST_KEY = "subcategory_list_key";
    private static final String ADAPTER_ICON_KEY = "adapter_icon_key";

    /**
     * The list is copied into a new ArrayList because Bundle stores parcelable lists only as
     * ArrayList, so a null list throws here. The two keys must match the literal keys the module
     * reads back.
     */
    public static SubcategoryListFragment newInstance(List<Category> categories, String adapterIcon) {
        SubcategoryListFragment fragment = new SubcategoryListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(SUBCATEGORY_LIST_KEY, new ArrayList<>(categories));
        args.putString(ADAPTER_ICON_KEY, adapterIcon);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Package-private so the members injector in this package can assign it directly.
     */
    SubcategoriesMenuPresenter presenter;

    protected SubcategoriesAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_categories;
    }

    ConstraintLayout favoriteLayout;
    ImageView ivBack;
    ConstraintLayout titleLayout;

    @Override
    protected void initViewComponents() {
        super.initViewComponents();
        // Depends on the presenter having been injected already; a null presenter throws at this
        // call.
        presenter.attach(this);
        //GONE BUTTONS
        favoriteLayout = requireView().findViewById(R.id.favorite_item);
        //BACK BTN
        ivBack = requireView().findViewById(R.id.iv_back);
        titleLayout = requireView().findViewById(R.id.barlayout);
        // The bar may be missing from the layout, so the click handler is set only when it is
        // found; a tap goes back through the router.
        if (titleLayout != null)
            titleLayout.setOnClickListener(v -> router.goBack());

        // Called after favoriteLayout is looked up, because the method does nothing while that
        // field is still null.
        hideFavoriteInSubCategory();

    }

    @Override
    public Integer getBannerAdPosition() {
        return RC.getIntValue("subcategories_banner_position");
    }


    @Override
    protected String getScreenTitle() {
        String title = TranslatesUtil.translate("title_categories_sub", getContext());
        title = StringUtil.getStrWithSpace(title);
        return title;
    }

    @Override
    protected SubcategoriesAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads the menu rather than keeping
        // the earlier data.
        presenter.freshLoad(getContext());
    }

    @Override
    public SubcategoriesMenuPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void retryRequest() {
        presenter.freshLoad(getContext());
    }

    @Override
    public void showButtonBack() {
        // ivBack is found in initViewComponents but keeps the visibility the layout gives it until
        // the presenter calls this.
        if (ivBack != null){
            ivBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideFavoriteInSubCategory() {
        if (favoriteLayout != null){
            favoriteLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCategoriesMenu(List<Category> menu) {
        // The banner position is read from RC on every call, so a changed value takes effect the
        // next time data is set.
        getAdapter().setData(menu, getBannerAdPosition());
    }

}
