/*
 * Declares what a sale detail view drives: actions on the sale (collect, cancel collect, like,
 * share, reply), loading and refreshing it and its replies, and getters the view reads back, such
 * as the quantity set through setQuantity.
 */
package com.cyrabex.near.presenter;

import com.cyrabex.near.app.NearPresenter;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.view.share.CommonShareUtil;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;

import java.util.List;

/**
 * A flash sale's detail: buying, collecting, sharing and its replies.
 */
public interface SpecialSaleDetailPresenter extends NearPresenter {
    void setQuantity(int quantity);

    void sendReply(String filter);

    void loadSaleDetail();

    void collectSale();

    void shareSale(CommonShareUtil.ShareType type);

    void cancelCollect();

    void refreshSale();

    List<ReplyViewModel> getReplies();

    List<? extends NearViewModel> getViewModels();

    void likeSale(String id);

    void loadReplies(String id);

    String getSaleId();

    int getQuantity();
}
