/*
 * Order list contract with payment support that can redraw orders and report their count.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.QTPayView;

public interface MyOrderListView extends NearListView, QTPayView{
    void redrawOrders();

    int getOrderCount();
}
