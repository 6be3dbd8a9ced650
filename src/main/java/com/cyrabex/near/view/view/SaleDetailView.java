/*
 * Special-sale detail contract covering the whole sale model, empty and loading states, the
 * favorite flag, and an order token for payment.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.QTPayView;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.view.viewmodel.SpecialSaleDetailViewModel;

public interface SaleDetailView extends NearListView, QTPayView {
    void showSaleDetail(SpecialSaleDetailViewModel saleDetail);

    void showSaleEmpty();

    void hideSaleLoading();

    /**
     * These setters take plain strings, so each part of the sale can be filled separately from the
     * whole model.
     */
    void showSaleTitle(String mTitle);
    void showSalePrice(String mPrice);
    void showSaleImage(String mImg);
    void showSaleStock(String mStock);
    void showSaleDesc(String mDesc);
    void showSaleShop(String mClickLink);

    void setFavorite(boolean isFavorite);

    void showOrderToken(OrderToken orderToken);
}
