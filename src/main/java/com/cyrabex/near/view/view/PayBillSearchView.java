/*
 * Search list contract that shows past search history and current suggestions as plain strings.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;

import java.util.List;

public interface PayBillSearchView extends NearListView {
    void showSearchHistory(List<String> searchHistory);

    void showSuggestions(List<String> suggestions);
}
