/*
 * Declares two calls: loadDetail takes a sale id, refresh takes none.
 */
package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;

/**
 * A takeout item's detail.
 */
public interface TakeoutDetailPresenter extends NearPresenter {
    void loadDetail(String saleId);

    void refresh();
}
