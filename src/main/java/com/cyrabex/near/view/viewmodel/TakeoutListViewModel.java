/*
 * Wraps a takeout list response, making one TakeoutItemViewModel per sale item and exposing the
 * send time.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.data.service.json.TakeoutItem;
import com.cyrabex.near.data.service.json.TakeoutListInfo;

import java.util.ArrayList;
import java.util.List;

public class TakeoutListViewModel {
    private TakeoutListInfo info;
    private List<TakeoutItemViewModel> items;

    public TakeoutListViewModel(TakeoutListInfo info) {
        this.info = info;
        this.items = new ArrayList<>();
        // Expects sale_items to be non-null; an empty collection gives an empty items list.
        for (TakeoutItem item: this.info.sale_items) {
            items.add(new TakeoutItemViewModel(item));
        }
    }

    public List<TakeoutItemViewModel> getItems() {
        return items;
    }

    public String getSendTime() {
        // A missing send time becomes an empty string.
        return info.send_time != null ? info.send_time : "";
    }
}
