/*
 * Renders the home category strip as a fixed button row at position 0 followed by one row per
 * category. Row 0 opens the full category list through HeaderCallback, and every other row shows a
 * category's title and icon and routes its click through CategoryMenuCallback. getItemViewType,
 * getItemCount and getItem share the same offset of one, so adapter position p maps to categories
 * index p - 1. setCategories swaps in new data and forwards DiffUtil updates shifted by one row,
 * so the button row is never touched. Each click is also logged through ActivityLogService.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import app.model.Category;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoryMenuCallback;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ALL_CATEGORY = 1;

    /**
     * setCategories may store whatever list it is given here, including null; counting and lookup
     * go through ListUtil.safe.
     */
    private List<Category> categories = new ArrayList<>();
    private CategoryMenuCallback categoryMenuCallback;
    private HeaderCallback headerCallback;
    protected ActivityLogService logService;

    private ImageLoader imageLoader;
    private Context context;

    public HomeCategoriesAdapter(CategoryMenuCallback categoryMenuCallback, HeaderCallback headerCallback, ImageLoader imageLoader,
                                 Context context, ActivityLogService logService) {
        this.categoryMenuCallback = categoryMenuCallback;
        this.headerCallback = headerCallback;
        this.imageLoader = imageLoader;
        this.context = context;
        this.logService = logService;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns TYPE_ITEM for every position except 0, so only row 0 gets the
        // all-categories layout.
        if (viewType == TYPE_ITEM) {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_category_item, parent, false));
        }

        return new AllCategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class rather than by position, which stays consistent
        // because onCreateViewHolder picks the class from the same view type.
        if (holder instanceof CategoryViewHolder) {
            setupSliderItem((CategoryViewHolder) holder, position);
        } else if (holder instanceof AllCategoryViewHolder) {
            setupAllBtn((AllCategoryViewHolder) holder, position);
        }
    }

    private void setupAllBtn(AllCategoryViewHolder holder, int position) {
        if (holder != null) {
            // The button label comes from the "all_category_text" translation key, not from
            // category data.
            StringUtil.setText(TranslatesUtil.translate("all_category_text", context), holder.allCategoryTitle);
            holder.itemView.setOnClickListener(v -> {
                logService.logToRemoteProviders("openCategoriesMenuByAllBtn");
                // The raw cast requires the list passed to setCategories to be an ArrayList; any
                // other List type makes this click throw ClassCastException.
                headerCallback.goToCategoryList((ArrayList) categories);
            });
        }
    }

    private void setupSliderItem(CategoryViewHolder holder, int position) {
        if (holder != null) {
            // The category is read once at bind time, so the click listener below acts on that
            // object even if the list is replaced before the click.
            Category category = getItem(position);
            String shortTitleWithSpace = category.getShortTitleSpaced();
            // Prefers the spaced short title and falls back to the spaced full title when
            // StringUtil.isNotNullOrEmpty rejects the short one.
            String title = !StringUtil.isNotNullOrEmpty(shortTitleWithSpace) ? category.getTitleSpaced() : shortTitleWithSpace;
            List<Category> subCategories = category.getChildren();

            holder.categoryTitle.setText(title);
            imageLoader.loadItemIcon(holder.categoryImage, category.getIcon());
            holder.itemView.setOnClickListener(v -> {
                String link = category.getLink();
                // The checks run in a fixed order: a non-empty child list wins over the link. For
                // example, a category with children and link "/yubiley" opens its subcategories,
                // not the anniversary screen.
                if (subCategories != null && !subCategories.isEmpty()) {
                    categoryMenuCallback.goToSubcategory(subCategories, category.getIcon());
                } else if (isAnniversaryPath(link)) {
                    categoryMenuCallback.goToAnniversaryCategories();
                } else if (isNamesPath(link)) {
                    categoryMenuCallback.goToNamesCategories(category);
                } else {
                    categoryMenuCallback.goToCategoryPostcardList(category);
                }

                // Logging runs after navigation for every branch, and passes the link as is, even
                // when it is null.
                logService.logMenuClicks(category.getLink(), "homeSliderMenu");
            });
        }
    }

    private boolean isNamesPath(String link) {
        // File.separator is "/" on Android, so only the exact links "/den-rozhdeniya/imena" and
        // "/imena" match; a trailing slash or query does not.
        return link != null && (link.equals(File.separator + "den-rozhdeniya/imena") || link.equals(File.separator + "imena"));
    }

    private boolean isAnniversaryPath(String link) {
        return link != null && link.equals(File.separator + "yubiley");
    }

    // Position 0 holds the "all categories" button, so items are shifted by one
    private Category getItem(int position) {
        // Position 1 reads index 0 and position 3 reads index 2; calling this with position 0
        // would ask for index -1 and throw.
        return ListUtil.safe(categories).get(position - 1);
    }

    @Override
    public int getItemCount() {
        // One extra row for the button, so an empty or null category list still yields a count of
        // 1.
        return ListUtil.safe(categories).size() + 1;
    }

    public void setCategories(List<Category> data) {
        // The diff has to be computed before categories is replaced, because the callback compares
        // the old reference against the new data. A null list is treated as size 0. The diff counts
        // categories, so each of its positions is one row below, past the button at row 0.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new CategoryDiffUtil(categories, data));
        // Replaced only after calculateDiff has finished reading the old list.
        categories = data;
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                // Example: the diff reports an insert at category 0, which is adapter row 1.
                notifyItemRangeInserted(position + 1, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position + 1, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition + 1, toPosition + 1);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyItemRangeChanged(position + 1, count, payload);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ALL_CATEGORY;
        }
        return TYPE_ITEM;
    }


    /**
     * Matches categories by id to detect moves, inserts and removals, then uses equals to decide
     * whether a matched row must be rebound.
     */
    private static class CategoryDiffUtil extends DiffUtil.Callback {
        private List<Category> oldList;
        private List<Category> newList;

        private CategoryDiffUtil(List<Category> oldList, List<Category> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return ListUtil.safe(oldList).size();
        }

        @Override
        public int getNewListSize() {
            return ListUtil.safe(newList).size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Only called for indexes below the sizes reported above, so a null list (size 0)
            // never reaches this get.
            return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Relies on Category.equals; if it compares by identity, every category in a freshly
            // loaded list counts as changed and is rebound.
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }
}
