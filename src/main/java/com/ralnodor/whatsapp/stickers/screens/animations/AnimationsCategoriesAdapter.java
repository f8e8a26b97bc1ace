/*
 * Shows a horizontal slider of categories with one extra "all categories" cell in front, so every
 * adapter position is one more than the list index. The view type picks the holder class, and
 * onBindViewHolder sets up each holder by that class. Every tap first asks
 * executorService.waitForExecutor() and is dropped when it returns false. Category taps go to
 * CategoryMenuCallback and the front cell's tap goes to HeaderCallback. setCategories swaps the
 * whole list and rebinds every cell.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoryMenuCallback;
import com.ralnodor.whatsapp.stickers.screens.home.CategoryViewHolder;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.Category;

/**
 * Adapter of the home category slider. Position 0 is the "all categories" button and positions
 * 1..n show categories 0..n-1. Taps pass only when the executor throttle lets them.
 */
public class AnimationsCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType. onCreateViewHolder treats any value other than
     * TYPE_ITEM as the "all categories" cell.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ALL_CATEGORY = 1;

    /**
     * setCategories can replace this with any list, including null. Every read wraps it in
     * ListUtil.safe rather than touching the field directly.
     */
    private List<Category> categories = new ArrayList<>();
    private final CategoryMenuCallback categoryMenuCallback;
    private final HeaderCallback headerCallback;
    private final ImageLoader imageLoader;
    private final Context context;
    private final ScheduleExecutorService executorService;

    public AnimationsCategoriesAdapter(CategoryMenuCallback categoryMenuCallback, HeaderCallback headerCallback,
                                       ImageLoader imageLoader, Context context, ScheduleExecutorService executorService) {
        this.categoryMenuCallback = categoryMenuCallback;
        this.headerCallback = headerCallback;
        this.imageLoader = imageLoader;
        this.context = context;
        this.executorService = executorService;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_ITEM gets the category layout. Every other type, which getItemViewType only
        // gives to position 0, gets the all-category layout.
        if (viewType == TYPE_ITEM) {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_category_item, parent, false));
        }
        return new AllCategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            // The list index is one less than the position because the front cell takes position
            // 0. For example, position 3 shows categories.get(2). getItemCount's +1 keeps the last
            // position inside the list.
            setupSliderItem((CategoryViewHolder) holder, ListUtil.safe(categories).get(position - 1));
        } else if (holder instanceof AllCategoryViewHolder) {
            StringUtil.setText(TranslatesUtil.translate("all_category_text", context),
                    ((AllCategoryViewHolder) holder).allCategoryTitle);
            // The listener is set on every bind, so a recycled view drops the one from its earlier
            // binding.
            holder.itemView.setOnClickListener(v -> {
                if (executorService.waitForExecutor()) {
                    // Hands on a new ArrayList of the current categories rather than the adapter's
                    // own list object.
                    headerCallback.goToCategoryList(new ArrayList<>(ListUtil.safe(categories)));
                }
            });
        }
    }

    private void setupSliderItem(CategoryViewHolder holder, Category category) {
        String shortTitle = category.getShortTitleSpaced();
        // Falls back to the full spaced title when the short title is null or empty.
        holder.categoryTitle.setText(StringUtil.isNotNullOrEmpty(shortTitle) ? shortTitle : category.getTitleSpaced());
        imageLoader.loadItemIcon(holder.categoryImage, category.getIcon());
        // The listener captures this bind's category, and rebinding a recycled holder replaces it.
        holder.itemView.setOnClickListener(v -> {
            // Taps the throttle rejects do nothing, so none of the branches below run.
            if (!executorService.waitForExecutor()) {
                return;
            }
            String link = category.getLink();
            List<Category> subCategories = category.getChildren();
            // Subcategories win over the link checks.
            if (subCategories != null && !subCategories.isEmpty()) {
                categoryMenuCallback.goToSubcategory(subCategories, category.getIcon());
            } else if ((File.separator + "yubiley").equals(link)) {
                categoryMenuCallback.goToAnniversaryCategories();
            } else if ((File.separator + "den-rozhdeniya/imena").equals(link) || (File.separator + "imena").equals(link)) {
                categoryMenuCallback.goToNamesCategories(category);
            } else {
                // A category with no children and an unmatched link, including a null link, opens
                // its postcard list.
                categoryMenuCallback.goToCategoryPostcardList(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The +1 is the "all categories" cell, so an empty or null list still shows one item.
        return ListUtil.safe(categories).size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the all-category type, which matches the index shift in
        // onBindViewHolder.
        return position == 0 ? TYPE_ALL_CATEGORY : TYPE_ITEM;
    }

    public void setCategories(List<Category> data) {
        // Stores the caller's list reference itself, not a copy. Later changes the caller makes to
        // that list show up after the next rebind.
        categories = data;
        // Refreshes every cell, including the front one, whose tap reads the new list.
        notifyDataSetChanged();
    }
}
