/*
 * Takeout list contract that also reports how many items it holds.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;

public interface TakeOutListView extends NearListView{
    int getItemCount();
}
