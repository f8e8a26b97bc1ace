package com.ralnodor.whatsapp.stickers.screens.names.mvp;

import android.util.Pair;

import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.lists.ListUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import app.model.NamePair;

import java.util.ArrayList;
import java.util.List;

public class NamePresenter extends BasePresenter<NameView> {

    private final NameModel model;
    private List<Pair<String, List<NamePair>>> originalData;

    public NamePresenter(NameModel model) {
        this.model = model;
    }

    /**
     * The view may be detached when data arrives; then nothing is shown.
     */
    private void displayData(List<Pair<String, List<NamePair>>> callback) {
        if (view != null) {
            view.setNamesList(callback);
            view.showDataLayout();
        }
    }

    /**
     * The query must be non-null. Only the first section whose letter equals the query's first
     * character is shown, filtered to names starting with the query, ignoring case. Example: "an"
     * keeps "Anna" from section "A".
     */
    public void executeSearch(String query) {

        if (view == null)
            return;

        if (query.isEmpty()) {
            displayData(originalData); // First fill with original data
            view.hideEmptyNameLayout(); // Then hide the empty-list layout
        } else if(originalData == null || originalData.isEmpty()) {
            //If data is null or empty
            return;
        } else {

            // Lowercased once so the section and name checks ignore case.
            String lowerCaseQuery = query.toLowerCase();

            for (Pair<String, List<NamePair>> namePair : this.originalData) {

                if(namePair.first.equalsIgnoreCase(String.valueOf(lowerCaseQuery.charAt(0)))) { // If the section letter matches the query's first letter, filter its names

                    List<Pair<String, List<NamePair>>> filteredNamesList = new ArrayList<>();
                    List<NamePair> tmpNamePair = new ArrayList<>();

                    for(NamePair namePairItem : namePair.second) { // Collect the names of this section that start with the query
                        if (namePairItem.getFirstValue().toLowerCase().startsWith(lowerCaseQuery)) {
                            tmpNamePair.add(namePairItem);
                            view.hideEmptyNameLayout(); // The list is no longer empty, hide the empty-list layout
                        } else {
                            if(tmpNamePair.isEmpty()) { // No matching names so far
                                view.showEmptyNameLayout(); // Show the empty-list layout
                            }
                            continue;
                        }
                    }
                    // The section key takes the query's first character as typed, not the
                    // section's own title.
                    filteredNamesList.add(Pair.create(String.valueOf(query.charAt(0)), tmpNamePair));
                    displayData(filteredNamesList); // Show the filtered section
                    break;
                }
                view.showEmptyNameLayout(); // This section does not start with the query's first letter
            }
        }
    }

    public void fetchNames(String title) {

        if (view != null){
            view.setState(NetworkState.createLoadingState());
        }

        // The loading state shows before the request; the callbacks recheck the view because it
        // may detach meanwhile.
        model.loadNameList(title, new LoadInterface<List<Pair<String, List<NamePair>>>>() {

            @Override
            public void onFails(NetworkState error) {
                if (view != null){
                    view.setState(error);
                }
            }

            @Override
            public void onSuccess(List<Pair<String, List<NamePair>>> data) {
                originalData = data; // Keep the unfiltered data for searches
                displayData(data);
                if (view != null){
                    view.setState(NetworkState.createSuccessState());
                }
            }
        });
    }

    /**
     * Reports whether the last successful load returned any sections.
     */
    public boolean hasData(){
        return !ListUtil.safe(originalData).isEmpty();
    }
}
