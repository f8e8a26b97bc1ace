/*
 * Row holder for one holiday entry. bind fills both title views and a thumbnail, then runs two
 * toggles. One shows a today badge with the regular title when the item's index and count equal
 * the current day and month. The other replaces the main row with a large image card whenever the
 * item has an image URL. Each toggle sets every view it touches on every call, which matters
 * because recycled rows keep the visibility left by earlier items.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;
import com.ralnodor.whatsapp.stickers.util.date.DateUtils;

import app.model.HolidayItem;

public class HolidayItemVH extends BaseHolidayViewHolder {

    TextView holidayTitle;
    TextView holidayTitleSingle;
    TextView todayTitle;
    ImageView holidayImage;
    ImageView bigHolidayImg;
    ConstraintLayout bigItem;
    ConstraintLayout mainItem;
    FrameLayout todayImage;
    /**
     * Kept only to translate the today label in bind.
     */
    private final Context context;

    HolidayItemVH(View itemView, Context context) {
        super(itemView);
        this.context = context;
        holidayTitle = itemView.findViewById(R.id.holiday_title);
        holidayTitleSingle = itemView.findViewById(R.id.holiday_title_single);
        todayTitle = itemView.findViewById(R.id.today_title);
        holidayImage = itemView.findViewById(R.id.holiday_image);
        bigHolidayImg = itemView.findViewById(R.id.big_holyday_img);
        bigItem = itemView.findViewById(R.id.big_item);
        mainItem = itemView.findViewById(R.id.main_item);
        todayImage = itemView.findViewById(R.id.iv_today);
    }

    private void setBigHoliday(HolidayItem holidayItem, ImageLoader imageLoader) {
        // With an image URL the big card takes the whole row and the main layout is set to GONE,
        // so the two containers never show together.
        if (holidayItem.getImageUrl() != null) {
            bigItem.setVisibility(View.VISIBLE);
            mainItem.setVisibility(View.GONE);
            imageLoader.loadImage(bigHolidayImg, holidayItem.getImageUrl(),
                    null, R.color.placeholder_color);
        } else {
            bigItem.setVisibility(View.GONE);
            mainItem.setVisibility(View.VISIBLE);
        }
    }

    // Marks the item as today's holiday when its day and month match the current date.
    private void setTodayTitle(HolidayItem holidayItem) {
        // Both comparisons must hold: with today as day 8 of month 3, an item with index 8 and
        // count 3 gets the badge, while index 8 with count 4 shows the single title instead.
        if (DateUtils.getCalendarDay() == holidayItem.getIndex()
                && DateUtils.getCalendarMonth() == holidayItem.getCount()){
            todayImage.setVisibility(View.VISIBLE);
            holidayTitleSingle.setVisibility(View.GONE);
            holidayTitle.setVisibility(View.VISIBLE);
        }else {
            todayImage.setVisibility(View.GONE);
            holidayTitleSingle.setVisibility(View.VISIBLE);
            holidayTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(HolidayItem holidayItem, ImageLoader imageLoader) {

        // Titles and the thumbnail are filled only when both views exist in the inflated layout;
        // the today text and the two toggles below run regardless.
        if (holidayTitle != null && holidayImage != null) {
            holidayTitle.setText(holidayItem.getId());
            holidayTitleSingle.setText(holidayItem.getId());
            // The thumbnail URL is taken from getSubtitle, while the big card uses getImageUrl.
            imageLoader.loadThumbsImg(holidayImage, holidayItem.getSubtitle(),
                    null, R.color.placeholder_color);
        }

        todayTitle.setText(TranslatesUtil.translate("today_title", context));
        setTodayTitle(holidayItem);

        // Runs last, so the choice between the big card and the main row is applied after the
        // title and today views are set.
        setBigHoliday(holidayItem, imageLoader);
    }
}
