package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;
import com.cyrabex.near.view.share.CommonShareUtil;

/**
 * Loads an order's detail and shares it.
 */
public interface OrderDetailPresenter extends NearPresenter {
    void loadOrder(String orderId, int type);

    void shareOrder(CommonShareUtil.ShareType shareType);
}
