/*
 * Renders one category row and wires its tap. bind unwraps the CategoryItem, and setupCategoryVH
 * sets the spaced title, loads the icon through loadItemIcon and shows or hides the subcategory
 * marker. It also picks the click target by whether the category has children, then reports the
 * category to Firebase App Indexing and starts a view action for it. The click listener calls back
 * into CategoryMenuCallback, which does the actual navigation.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.categories.items.CategoryItem;
import com.ralnodor.whatsapp.stickers.util.StorageUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.List;

import app.model.Category;
import com.ralnodor.whatsapp.stickers.MainConfigs;

public class CategoriesViewHolder extends BaseViewHolder<CategoryItem> {

    public ConstraintLayout categoryItem;
    public ImageView categoryImage;
    public ImageView subCategory;
    public TextView categoryTitle;

    private final CategoryMenuCallback categoryMenuCallback;
    private final FragmentActivity activity;

    CategoriesViewHolder(View itemView, FragmentActivity activity, CategoryMenuCallback categoryMenuCallback) {
        super(itemView);
        categoryImage = itemView.findViewById(R.id.category_image);
        categoryTitle = itemView.findViewById(R.id.category_title);
        subCategory = itemView.findViewById(R.id.category_subcategory);
        categoryItem = itemView.findViewById(R.id.category_item);
        this.categoryMenuCallback = categoryMenuCallback;
        this.activity = activity;
    }

    /**
     * Registers the category in the app index under its title and a URL made of '#' plus its link,
     * so link 'birthday' becomes '#birthday'. This runs on every bind.
     */
    private void firebaseIndexing(Category category){
        Indexable categoriesPage = new Indexable.Builder()
                .setName(category.getTitle())
                .setUrl("#" + category.getLink())
                .build();

        FirebaseAppIndex.getInstance(activity).update(categoriesPage);
    }

    /**
     * Builds a view action with the same title and '#'+link URL as firebaseIndexing, so the action
     * names the same indexed entry.
     */
    private Action getCategoriesAction(Category category) {
        return Actions.newView(category.getTitle(), "#" + category.getLink());
    }

    private void setupCategoryVH(final Category category) {
        final List<Category> children = category.getChildren();
        categoryTitle.setText(category.getTitleSpaced());
        loadItemIcon(categoryImage, category.getIcon());

        // Both branches set visibility and the listener because a recycled holder keeps whatever
        // the previous bind left. A null children list and an empty one both count as a leaf. A
        // parent row passes its children and its own icon on, and a leaf opens its postcard list.
        if (children != null && !children.isEmpty()) {
            subCategory.setVisibility(View.VISIBLE);
            categoryItem.setOnClickListener(view -> categoryMenuCallback.goToSubcategory(children, category.getIcon()));
        } else {
            subCategory.setVisibility(View.GONE);
            categoryItem.setOnClickListener(v -> categoryMenuCallback.goToCategoryPostcardList(category));
        }

        FirebaseUserActions appIndex = FirebaseUserActions.getInstance(activity);
        Action categoriesAction = getCategoriesAction(category);

        firebaseIndexing(category);
        appIndex.start(categoriesAction);
    }

    @Override
    public void bind(CategoryItem categoryItem) {
        setupCategoryVH(categoryItem.getData());
    }

    /**
     * Picks the icon in three cases. On the subcategory list the icon is hidden. A null or empty
     * url gets the placeholder drawable. Any other url loads the remote image: String.format fills
     * url into the StorageUtil category-menu URI template, and the placeholder shows while loading
     * and on failure.
     */
    protected void loadItemIcon(ImageView imageView, String url) {
        String currentScreen = MainConfigs.getCurrentFragment();

        // the subcategory list shows no category icons
        if (currentScreen.equals("com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment")) {
            // A width of 1 with INVISIBLE keeps the view in the layout but almost zero-width.
            // requestLayout makes the changed params take effect.
            categoryImage.getLayoutParams().width = 1;
            categoryImage.requestLayout();
            categoryImage.setVisibility(View.INVISIBLE);
        } else {
            RequestManager requestManager = Glide.with(imageView.getContext());

            if (!StringUtil.isNotNullOrEmpty(url)) {
                requestManager
                        .load(R.drawable.category_icon_placeholder)
                        .into(imageView);
            } else {
                requestManager
                        .load(String.format(StorageUtil.getCategoryMenuImgUri(), url))
                        .placeholder(R.drawable.category_icon_placeholder)
                        .error(R.drawable.category_icon_placeholder)
                        .into(imageView);
            }
        }

    }
}
