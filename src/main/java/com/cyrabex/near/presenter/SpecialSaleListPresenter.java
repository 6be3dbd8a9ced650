package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;

import java.util.List;

/**
 * The flash sales of the circle, by category, page after page.
 */
public interface SpecialSaleListPresenter extends NearPresenter {
    String getTitle();

    void updateSale(int position, String serverTime, int quantity);

    List<String> getItems();

    void selectCategory(int position);

    int getCount();

    void loadMoreSales();

    void refreshSales();

    void loadPage(int page);
}
