/*
 * Holidays screen: a horizontal strip of months above a vertical list of that month's holidays.
 * Both are fed by an injected HolidayPresenter, which calls back through setMonths and
 * setHolidays. newInstance keeps one shared fragment and passes the requested month in its
 * arguments. initViewComponents attaches the presenter and loads that month once, and later views
 * fall back to freshLoad. Picking a month calls goToMonth, which fetches that month and jumps the
 * list to the top, tapping a holiday routes to its category, and onDestroy clears the shared
 * instance so the next newInstance builds a new fragment.
 */
package com.ralnodor.whatsapp.stickers.screens.holidays;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.screens.animations.CategoryCallback;
import com.ralnodor.whatsapp.stickers.screens.holidays.mvp.HolidayPresenter;
import com.ralnodor.whatsapp.stickers.screens.holidays.mvp.HolidayView;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.List;

import app.model.Category;
import app.model.HolidayItem;
import app.model.LinkItem;

public final class HolidaysFragment extends BaseFragment implements MonthCallback, CategoryCallback, HolidayView {
    public static final String MONTH_ID_KEY = "MONTH_ID_KEY";
    /**
     * Shared instance reused by newInstance, and cleared in onDestroy only when it still points at
     * this fragment.
     */
    private static HolidaysFragment holidaysFragmentInstance;
    RecyclerView recyclerMonths;
    RecyclerView recyclerHolidays;
    TextView txtHeader;
    MonthAdapter monthAdapter;
    HolidaysAdapter holidaysAdapter;
    HolidayPresenter presenter;

    public static synchronized HolidaysFragment newInstance(int monthId) {
        if (holidaysFragmentInstance == null) {
            holidaysFragmentInstance = new HolidaysFragment();
        }
        // Arguments are replaced only while the fragment is not added; the goToMonth(0) call does
        // nothing until the presenter has been injected.
        if (!holidaysFragmentInstance.isAdded()) {
            Bundle args = new Bundle();
            args.putInt(MONTH_ID_KEY, monthId);
            holidaysFragmentInstance.setArguments(args);
            holidaysFragmentInstance.goToMonth(0);
        }
        return holidaysFragmentInstance;
    }

    private void setupRecyclers() {
        // Returns early when called before the views are found or while the fragment has no
        // activity.
        if (recyclerMonths == null || recyclerHolidays == null || getActivity() == null)
            return;

        recyclerMonths.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerMonths.setAdapter(monthAdapter);

        recyclerHolidays.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerHolidays.setAdapter(holidaysAdapter);
    }

    @Override
    public String getFullSlug() {
        return "prazdniki";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_holidays;
    }

    @Override
    public HolidayPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void goToCategory(Category category) {
        router.goToCategoryPostcardList(category);
    }

    @Override
    public void goToMonth(int monthId) {
        // Before injection the presenter is null and the call is ignored, which is why the call
        // from newInstance has no effect on a fragment that was just created.
        if (presenter != null) {
            presenter.fetchHolidayById(monthId);

            if (recyclerHolidays != null) {
                recyclerHolidays.scrollToPosition(0);
            }
        }
    }


    @Override
    protected String getOnLoadScreenEventName() {
        return "openHolidaysPage";
    }

    @Override
    protected void initViewComponents() {
        recyclerMonths = requireView().findViewById(R.id.holidays_month_recycler);
        recyclerHolidays = requireView().findViewById(R.id.holidays_recycler);
        txtHeader = requireView().findViewById(R.id.holidays_header);

        setupRecyclers();
        // The presenter is attached before either load, so its callbacks have a view to reach.
        presenter.attach(this);
        if (getArguments() != null && getArguments().containsKey(MONTH_ID_KEY)) {
            // The month the screen was opened for; a later view keeps the month picked in the strip.
            presenter.fetchHolidayById(getArguments().getInt(MONTH_ID_KEY));
            // Removing the key sends the next initViewComponents call to the freshLoad branch
            // instead of fetching the launch month again.
            getArguments().remove(MONTH_ID_KEY);
        } else {
            presenter.freshLoad();
        }

        StringUtil.setText(TranslatesUtil.translate("title_holidays", getContext()), txtHeader);
    }

    @Override
    public void retryRequest() {
        presenter.retryRequest();
    }

    @Override
    public void setHolidays(List<HolidayItem> holidayItemList) {
        holidaysAdapter.setHolidayItemList(holidayItemList);
    }

    @Override
    public void setMonths(List<LinkItem> months, int monthId) {
        if (monthAdapter != null && recyclerMonths != null) {
            monthAdapter.setMonthList(months, monthId);
            // The month id also serves as the scroll position: month id 5 scrolls the strip to its
            // sixth entry.
            recyclerMonths.scrollToPosition(monthId);
        }
    }

    @Override
    public void showDataLayout() {
        if (fragmentLayout != null)
            fragmentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Locking on the class uses the same lock as the static synchronized newInstance, so
        // clearing the field cannot interleave with its null check.
        synchronized (HolidaysFragment.class) {
            if (holidaysFragmentInstance == this) {
                holidaysFragmentInstance = null;
            }
        }
        super.onDestroy();
    }
}
