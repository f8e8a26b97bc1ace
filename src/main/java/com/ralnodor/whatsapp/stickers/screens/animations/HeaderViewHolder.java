/*
 * Binds the header row: a translated title, an optional settings button, and a horizontal slider
 * of categories driven by an AnimationsCategoriesAdapter. The slider's horizontal offset is kept
 * in a static field shared by all holders. It is saved whenever scrolling stops and restored once
 * per holder, on that holder's first scroll event. The title text is set once per holder, while
 * the slider's layout manager, adapter and data are set again on every bind.
 */
package com.ralnodor.whatsapp.stickers.screens.animations;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseViewHolder;
import com.ralnodor.whatsapp.stickers.screens.animations.items.HeaderItem;
import com.ralnodor.whatsapp.stickers.util.RC;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.List;

import app.model.Category;

public class HeaderViewHolder extends BaseViewHolder<HeaderItem> {

    /**
     * Horizontal scroll offset shared by every holder. resetSliderLastPosition sets it back to 0.
     */
    private static int lastOffset = 0;

    RecyclerView list;

    FrameLayout adView;

    TextView headerTitle;

    LinearLayout adViewLayout;

    ImageView settingsIcon;

    private boolean created = false;

    private final HeaderCallback headerCallback;

    private final AnimationsCategoriesAdapter adapter;

    /**
     * True until this holder's first onScrolled triggers the restore. Only setAutoScroll changes
     * it.
     */
    private boolean autoScroll = true;

    /**
     * Created in the field initializer, so each holder keeps one listener instance. That lets
     * initRecycler remove and re-add the same object.
     */
    private final RecyclerView.OnScrollListener scrollListener = initScrollListener();

    HeaderViewHolder(View itemView, HeaderCallback headerCallback, AnimationsCategoriesAdapter adapter,
                     FragmentActivity activity) {
        super(itemView);
        list = itemView.findViewById(R.id.list);
        adView = itemView.findViewById(R.id.ad_view);
        headerTitle = itemView.findViewById(R.id.header_title);
        adViewLayout = itemView.findViewById(R.id.ad_view_layout);
        settingsIcon = itemView.findViewById(R.id.settings_icon);
        this.headerCallback = headerCallback;
        this.adapter = adapter;
    }

    /**
     * Runs on every bind. The layout manager and adapter are set again, and the holder's single
     * scroll listener is attached once.
     */
    private void initRecycler(List<Category> homeSlideMenuCategories) {
        list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        list.removeOnScrollListener(scrollListener);
        list.addOnScrollListener(scrollListener);
        adapter.setCategories(homeSlideMenuCategories);
        setSettingsBtn();
    }

    private RecyclerView.OnScrollListener initScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only resting positions are saved. For example, a fling that stops at offset 480
                // stores 480 for the next holder to restore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setLastOffset(recyclerView.computeHorizontalScrollOffset());
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On the first scroll event, restore the slider to its last saved offset.
                if (isAutoScroll(HeaderViewHolder.this)) {
                    // The flag is cleared before posting, so the scrollBy below, which fires
                    // onScrolled again, does not trigger a second restore. Posting to the main
                    // looper runs the scroll after the current callback returns.
                    setAutoScroll(false);
                    new Handler(Looper.getMainLooper()).post(
                            () -> recyclerView.scrollBy(getLastOffset(), 0));
                }
            }
        };
    }

    static int getLastOffset() {
        return lastOffset;
    }

    static boolean isAutoScroll(HeaderViewHolder holder) {
        return holder.autoScroll;
    }

    /**
     * The next restore then scrolls by 0, leaving the slider at its start.
     */
    public static void resetSliderLastPosition() {
        HeaderViewHolder.lastOffset = 0;
    }

    public static void setLastOffset(int lastOffset) {
        HeaderViewHolder.lastOffset = lastOffset;
    }

    private void setSettingsBtn() {
        // Only shows the button; nothing here hides it when the flag is off.
        if (RC.allowAction("animations_on_first_page")){
            settingsIcon.setVisibility(View.VISIBLE);
            settingsIcon.setOnClickListener(view -> headerCallback.goToSettings());
        }
    }

    private void setTranslates() {
        // The title key follows the same remote flag as the settings button.
        StringUtil.setText(TranslatesUtil.translate(RC.allowAction("animations_on_first_page")
                ? "title_stickers" : "title_animations", itemView.getContext()), headerTitle);
    }

    private void setupOnCreated() {
        if (!created) {
            setTranslates();
            // Flips from false to true once; the guard keeps it from flipping back.
            created = !created;
        }
    }

    @Override
    public void bind(HeaderItem item) {
        setupOnCreated();
        initRecycler(item.getData());
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

}
