/*
 * Feeds a RecyclerView from a flat list of ViewItem rows (slider header, category header, postcard
 * content, an "other" header and native-ad rows) and keeps a second list that holds only the
 * postcards. setPostcardsData drives each load. On a first page it empties both lists and puts a
 * slider row (for the "home" page type) or a category header (for "category") at the top. It then
 * passes items to NativeAdsGenerateUtils.managePostcardsAds, adds the postcards that call returns
 * to allData, and notifies the view. A row's ViewType ordinal is its view type, and
 * onCreateViewHolder maps that ordinal back to a layout and holder class.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.common.ui.PostcardAdapterInterface;
import com.ralnodor.whatsapp.stickers.common.ui.ViewItem;
import com.ralnodor.whatsapp.stickers.common.ui.ViewType;
import com.ralnodor.whatsapp.stickers.net.models.CategoryHeaderModel;
import com.ralnodor.whatsapp.stickers.screens.animations.items.ContentItem;
import com.ralnodor.whatsapp.stickers.screens.animations.items.HeaderItem;
import com.ralnodor.whatsapp.stickers.screens.animations.items.OtherItem;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.OtherHeaderVH;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailCallback;
import com.ralnodor.whatsapp.stickers.screens.home.items.CategoryHeaderItem;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.NativeAdsGenerateUtils;
import com.ralnodor.whatsapp.stickers.util.SizingUtility;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.model.Category;
import app.model.Postcard;
import app.model.PostcardPage;

public class PostcardAdapter extends RecyclerView.Adapter<BaseViewHolder> implements PostcardAdapterInterface {
  private final DetailCallback detailCallback;
  private final ImageLoader imageLoader;
  /**
   * Handed to SizingUtility when content rows are created, so each postcard view's height follows
   * the grid's column count.
   */
  private final int columnNumber;
  private final HeaderCallback headerCallback;
  private final AnimationsCategoriesAdapter adapter;
  private final FragmentActivity activity;
  private final Context context;
  /**
   * Rows in display order; adapter positions index this list, so header, "other" and ad rows shift
   * positions relative to allData.
   */
  private final List<ViewItem> items = new ArrayList<>();
  /**
   * Postcards only, in load order; getPostcard and getPostcards read this list rather than items,
   * so an adapter position is not a valid index here once header or ad rows come before it.
   */
  private final List<Postcard> allData = new ArrayList<>();
  /**
   * Null until setHomeSliderData runs; until then addSlider builds its header row from an empty
   * list.
   */
  private List<Category> sliderData;
  private final ScheduleExecutorService executorService;
  /**
   * The page type of the last setPostcardsData call ("home", "category", "postcard"); a tapped
   * postcard hands it on to the detail screen.
   */
  private String pageType = "";

  public PostcardAdapter(
      DetailCallback detailCallback,
      ImageLoader loader,
      int numberOfColumns,
      HeaderCallback headerCallback,
      AnimationsCategoriesAdapter adapter,
      FragmentActivity activity,
      Context context,
      boolean isSticker,
      ScheduleExecutorService executorService) {
    this.detailCallback = detailCallback;
    this.imageLoader = loader;
    this.columnNumber = numberOfColumns;
    this.headerCallback = headerCallback;
    this.adapter = adapter;
    this.activity = activity;
    this.context = context;
    this.executorService = executorService;
  }

  /**
   * @param postcards list of postcards for this model
   * @param items list of items adapter
   * @return copy of the given postcards
   */
  public static List<Postcard> managePostcardsItems(
      List<Postcard> postcards, List<ViewItem> items, String isFromOther) {
    // data receives every postcard in order, while items may also receive an extra OtherItem row.
    List<Postcard> data = new ArrayList<>();
    for (int i = 0; i < postcards.size(); i++) {
      data.add(postcards.get(i));
      int pos = items.size();
      // The index stored in each ContentItem is items.size() before the add, or one less unless
      // the page type is "postcard"; with one header row already in items, the first postcard gets
      // 1 for "postcard" and 0 otherwise.
      items.add(
          new ContentItem(
              postcards.get(i), isFromOther.equals("postcard") ? (pos) : (pos - 1)));

      // When exactly getPrimaryCachedCount postcards have been added, an OtherItem goes in at
      // index i + 1 counted from the start of items. That lands right after the postcard just
      // added only if items began empty, and later ContentItem indexes include this row. A count
      // of zero, or one above the number of postcards, never triggers it.
      if (i + 1 == PostcardPage.getPrimaryCachedCount()) {
        items.add(i + 1, new OtherItem(""));
      }
    }
    return data;
  }

  public void clearData() {
    allData.clear();
    items.clear();
  }

  @Override
  public int getItemCount() {
    return ListUtil.safe(items).size();
  }

  @Override
  public int getItemViewType(int position) {
    // The enum ordinal ties this to onCreateViewHolder, which compares against the same ordinals,
    // so the two stay in step if ViewType constants are reordered.
    return getItem(position).getViewType().ordinal();
  }

  @Override
  public Postcard getPostcard(int position) {
    // Returns null instead of throwing for negative positions or positions at or past the size of
    // allData.
    return position > -1 && position <= allData.size() - 1 ? allData.get(position) : null;
  }

  public String getPageType() {
    return pageType;
  }

  @Override
  public List<Postcard> getPostcards() {
    return allData;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    holder.bind(getItem(position));
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    BaseViewHolder viewHolder = null;
    // Each branch pairs one ViewType with its layout and holder class.
    if (ViewType.CATEGORY_HEADER.ordinal() == viewType) {
      View view = inflater.inflate(R.layout.category_header, parent, false);
      viewHolder = new CategoryHeaderVH(view, activity);
    } else if (ViewType.CONTENT.ordinal() == viewType) {
      View view = inflater.inflate(R.layout.postcard_item, parent, false);
      // Content rows are resized against the parent and the column count before their holder is
      // built.
      SizingUtility.setHeightPostcard(parent, view, columnNumber);
      viewHolder = new PostcardViewHolder(view, detailCallback, imageLoader, executorService);
    } else if (ViewType.HEADER.ordinal() == viewType) {
      View view = inflater.inflate(R.layout.home_header_item, parent, false);
      viewHolder = new HeaderViewHolder(view, headerCallback, adapter, activity);
    } else if (ViewType.OTHER.ordinal() == viewType) {
      View view = inflater.inflate(R.layout.other_postcards_header, parent, false);
      viewHolder = new OtherHeaderVH(view, context);
    } else if (ViewType.ADS.ordinal() == viewType) {
      View view = inflater.inflate(R.layout.postcard_native_ads, parent, false);
      viewHolder = new PostcardNativeAdsViewHolder(view);
    }

    return viewHolder;
  }

  /**
   * Stores the slider categories and runs addSlider as page 1 of a "home" load. That replaces a
   * slider row already at position 0 rather than adding a second one. Every row is then redrawn,
   * and postcard rows are left in place.
   */
  public void setHomeSliderData(List<Category> list) {
    sliderData = list;
    addSlider(1, "home");
    notifyDataSetChanged();
  }

  /**
   * Step order matters. Clearing first leaves items empty, so the slider or category header lands
   * at position 0. oldSize is read after those inserts, so the notified count covers only the rows
   * added by managePostcardsAds. pageType is updated even when the load adds nothing.
   */
  public void setPostcardsData(List<Postcard> postcards, int total, int loaded, int page,
      String isFromOther, boolean hasNextPage, CategoryHeaderModel toggleSetting) {

    pageType = isFromOther;
    // on the first pages clear all data
    if (isFirstPage(page)) {
      clearData();
    }

    //add slider
    addSlider(page, isFromOther);

    //add category header
    addCategoryHeader(isFromOther, page, toggleSetting, postcards.isEmpty());

    // prepare data; hasNextPage is the show-ads flag (false for a premium user)
    int oldSize = items.size();
    // items is passed in to receive the new rows, and only the returned postcards go into allData,
    // which keeps allData free of header and ad rows.
    allData.addAll(NativeAdsGenerateUtils.managePostcardsAds(postcards, items, total, loaded, page,
        hasNextPage, isFromOther));

    // notify data changed
    notifyDataChanged(page, items.size() - oldSize);
  }

  // private methods -------------------------

  private void addCategoryHeader(String isFromOther, int page, CategoryHeaderModel toggleSetting,
      boolean empty) {
    // Only a non-empty first page of a "category" load gets a header; a CATEGORY_HEADER already at
    // position 0 is removed first, so repeated calls replace it rather than stack.
    if (isFromOther.equals("category") && isFirstPage(page) && !empty) {
      if (!items.isEmpty() && items.get(0).getViewType().equals(ViewType.CATEGORY_HEADER)) {
        items.remove(0);
      }
      items.add(0, new CategoryHeaderItem(toggleSetting));
    }
  }

  private void addSlider(int page, String isFromHome) {
    // Only first-page "home" loads get a slider. A HEADER already at position 0 is swapped out,
    // which matters for setHomeSliderData because it calls this without clearing items.
    if (isFromHome.equals("home") && isFirstPage(page)) {
      if (!items.isEmpty() && items.get(0).getViewType().equals(ViewType.HEADER)) {
        items.remove(0);
      }
      items.add(0, new HeaderItem(sliderData != null ? sliderData : new ArrayList<>()));
    }
  }

  private ViewItem getItem(int position) {
    return ListUtil.safe(items).get(position);
  }

  private boolean isFirstPage(int page) {
    // Pages 2 and below all count as first, so a page-2 load also clears whatever page 1 added and
    // triggers a full refresh.
    return page <= 2;
  }

  private void notifyDataChanged(int page, int itemCount) {
    // After a first-page load the list was cleared and rebuilt, so a full refresh is the only
    // accurate notification.
    if (isFirstPage(page)) {
      notifyDataSetChanged();
    } else {
      // Later pages announce just the new tail. With 40 rows before and 13 added, the size is 53
      // and rows 40 through 52 are reported inserted. This holds only when the new rows were
      // appended at the end.
      notifyItemRangeInserted(items.size() - itemCount, itemCount);
    }
  }
}
