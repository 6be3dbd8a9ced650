package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;

/**
 * Searches the pay-bill shops and keeps the search history.
 */
public interface PayBillSearchPresenter extends NearPresenter {
    void searchBills(String keyword);

    void loadBillPage(int position);

    void clearHistory();

    void saveHistory();

    void loadMoreBills();
}
