/*
 * Screen that lists names grouped into sections for one category, with a search box that filters
 * the list. After the view is created, initViewComponents finds the views and attaches the
 * presenter. It then wires the list, back key, search and texts, and fetches data only if the
 * presenter has none yet. The presenter pushes results back through the NameView methods:
 * setNamesList and the show or hide calls for the empty and data layouts. Tapping a name hides the
 * keyboard and routes to that name's postcard list. searchText outlives the view, so the query is
 * restored when the view is rebuilt.
 */
package com.ralnodor.whatsapp.stickers.screens.names;

import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.names.mvp.NamePresenter;
import com.ralnodor.whatsapp.stickers.screens.names.mvp.NameView;
import com.ralnodor.whatsapp.stickers.util.OnItemClickListener;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

import java.util.List;

import com.ralnodor.whatsapp.stickers.MainConfigs;

import app.model.Category;
import app.model.NamePair;

public class NameFragment extends BaseFragment implements
				OnItemClickListener, NameView {

	/**
	 * Bundle key under which newInstance stores the category; the category field itself is filled
	 * by injection.
	 */
	public static final String CATEGORY_ITEM_KEY = "category_item_key";

	NameAdapter bdByNameAdapter;
	NamePresenter presenter;
	Category category;
	DialogManager dialogManager;

	RecyclerView recyclerBdByName;
	SearchView search;
	TextView namesTitle;
	Button btnCancel;
	ImageView ivBack;
	TextView emptyPageName;
	ConstraintLayout emptyNamePageLayout;
	ConstraintLayout titleLayout;
	View overlayView;

	private String searchText = "";

	public NameFragment() {
	}


	public static NameFragment newInstance(Category category) {
		NameFragment fragment = new NameFragment();
		if (!fragment.isAdded()) {
			Bundle args = new Bundle();
			args.putParcelable(CATEGORY_ITEM_KEY, category);
			fragment.setArguments(args);
		}
		return fragment;
	}

	@Override
	public NamePresenter getPresenter() {
		return presenter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_name;
	}

	@Override
	protected void initViewComponents() {
		// requireView throws if the view does not exist yet, so this method must run only after
		// the layout is inflated.
		recyclerBdByName = requireView().findViewById(R.id.name_day_recycler);
		search = requireView().findViewById(R.id.search_names);
		ivBack = requireView().findViewById(R.id.iv_back);
		namesTitle = requireView().findViewById(R.id.names_list_header);
		btnCancel = requireView().findViewById(R.id.btn_cancel);
		titleLayout = requireView().findViewById(R.id.barlayout);
		emptyNamePageLayout = requireView().findViewById(R.id.layout_empty_name_page);
		overlayView = requireView().findViewById(R.id.overlay);
		emptyPageName = requireView().findViewById(R.id.text_view_empty_name_page);

		// Attach comes before setupSearch, because re-applying the saved query there can reach the
		// presenter through the query listener.
		presenter.attach(this);
		MainConfigs.setSearchPending(false);
		setupRecyclers();
		setupNativeBackButton();
		setupSearch();
		setTranslates();
		// Tapping the title bar clears and submits an empty query so the presenter drops the
		// filter, then navigates back.
		titleLayout.setOnClickListener(v -> {
			search.setQuery("", true);
			router.goBack();
		});

		btnCancel.setOnClickListener(v -> {
			if (search != null) {
				search.setQuery("", false);
				search.clearFocus();
				hideKeyboard();
			}
		});
		// Skips the network call when the presenter already holds results, for example when the
		// view is rebuilt but the presenter is kept.
		if (!presenter.hasData()) {
			presenter.fetchNames(category.getLink());
		}
	}

	@Override
	public void showEmptyNameLayout() {
		if (emptyNamePageLayout != null && overlayView != null) {
			emptyNamePageLayout.setVisibility(View.VISIBLE);
			overlayView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideEmptyNameLayout() {
		if (emptyNamePageLayout != null && overlayView != null) {
			emptyNamePageLayout.setVisibility(View.GONE);
			overlayView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// A pending-search flag set elsewhere makes the query clear without submitting when the
		// screen stops, then the flag is reset so this happens once.
		if (MainConfigs.isSearchPending()) {
			search.setQuery("", false);
			MainConfigs.setSearchPending(false);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		hideKeyboard();
		onKeyboardVisibilityChanged(false);
	}

	@Override
	protected String getOnLoadScreenEventName() {
		// Any link that contains the slug, not only an exact match, selects the first event name.
		return category.getLink().contains("den-rozhdeniya/imena") ? "openHappyBirthdayNamesPage" : "openNamesPage";
	}

	/**
	 * Precedence: a non-empty category title wins. Otherwise a link equal to the slug, ignoring
	 * case, selects the title_bd_names text. Anything else, including a null category, falls back
	 * to title_names.
	 */
	public String getTitle() {
		boolean isCategoryNotNull = (category != null);
		if (isCategoryNotNull && StringUtil.isNotNullOrEmpty(category.getTitle())) {
			return category.getTitle();
		}
		if (isCategoryNotNull && category.getLink().equalsIgnoreCase("den-rozhdeniya/imena")) {
			return TranslatesUtil.translate("title_bd_names", getContext());
		}
		return TranslatesUtil.translate("title_names", getContext());
	}

	@Override
	public void onItemClick(Category category) {
		// The keyboard is hidden before routing so it does not stay open over the next screen.
		hideKeyboard();
		router.goToCategoryPostcardList(category);
	}

	@Override
	public String getFullSlug() {
		return "den-rozhdeniya/imena";
	}

	@Override
	public void retryRequest() {
		// Refetches the same category link and clears the query without submitting, so the new
		// data arrives unfiltered.
		presenter.fetchNames(category.getLink());
		if (search != null) {
			search.setQuery("", false);
		}
	}

	private void setupRecyclers() {
		if (getContext() != null) {
			recyclerBdByName.setLayoutManager(
							new LinearLayoutManager(getContext(),
											RecyclerView.VERTICAL, false));
			recyclerBdByName.setAdapter(bdByNameAdapter);
		}
	}

	private void setStateCancelBtn(boolean isSearchInFocus) {
		if (btnCancel != null) {
			// The cancel button is shown only while the search box has focus; the focus listener
			// drives this.
			btnCancel.setVisibility(isSearchInFocus ? View.VISIBLE : View.GONE);
		}
	}

	private void setupSearch() {
		if (search != null) {
			search.setOnClickListener(v -> search.setIconified(false));
			search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextSubmit(String query) {
					presenter.executeSearch(query);
					// Returning false leaves the SearchView's own submit handling in place, which
					// includes closing the keyboard.
					return false;
				}

				@Override
				public boolean onQueryTextChange(String newText) {
					presenter.executeSearch(newText);
					// Saved so that setupSearch can restore the query after the view is destroyed
					// and recreated.
					searchText = newText;
					return false;
				}
			});
			search.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
				if (search != null && getActivity() instanceof MainActivity) {
					// Expands the field while focused and collapses it on focus loss, but only
					// inside MainActivity; the cancel button follows focus regardless of host.
					search.setIconified(!hasFocus);
				}
				setStateCancelBtn(hasFocus);
			});
			// submit is true, so restoring a saved query also runs onQueryTextSubmit and
			// re-applies the filter to fresh data.
			search.setQuery(searchText, true);
		}
	}

	private void setupNativeBackButton() {
		if (getView() != null) {
			getView().setOnKeyListener((v, keyCode, event) -> {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					// Only the back key's down event is consumed: it clears the query and
					// navigates back, and returning true stops further handling. Up events and
					// other keys fall through.
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						search.setQuery("", false);
						router.goBack();
						return true;
					}
				}
				return false;
			});
		}
	}

	@Override
	public void showDataLayout() {
		if (fragmentLayout != null) {
			fragmentLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setNamesList(List<Pair<String, List<NamePair>>> namesList) {
		// The adapter is injected, so this guard only skips updates made before injection.
		if (bdByNameAdapter != null) {
			bdByNameAdapter.setNamesList(namesList);
		}
	}

	public void setTranslates() {
		// The title text comes from getTitle, so it follows the same precedence as that method.
		namesTitle.setText(getTitle());
		String stringHintText = TranslatesUtil.translate("search_hint", getContext());
		search.setQueryHint(stringHintText);
		StringUtil.setText(TranslatesUtil.translate("cancel", getContext()), btnCancel);
		StringUtil.setText(TranslatesUtil.translate("empty_name_page_text", getContext()), emptyPageName);
	}
}
