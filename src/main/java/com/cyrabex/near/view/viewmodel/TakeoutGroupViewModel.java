/*
 * Groups takeout items under one send time. The constructor wraps each entry of
 * takeoutListInfo.sale_items in a TakeoutItemViewModel once, and getItems returns that same list
 * on every call. sale_items must be non-null.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.data.service.json.TakeoutItem;
import com.cyrabex.near.data.service.json.TakeoutListInfo;

import java.util.ArrayList;
import java.util.List;

public class TakeoutGroupViewModel extends NearGroupViewModel {

    private TakeoutListInfo takeoutListInfo;

    private List<TakeoutItemViewModel> items;

    public TakeoutGroupViewModel(TakeoutListInfo takeoutListInfo) {
        this.takeoutListInfo = takeoutListInfo;

        items = new ArrayList<>();
        for (TakeoutItem item : takeoutListInfo.sale_items) {
            items.add(new TakeoutItemViewModel(item));
        }
    }

    @Override
    public List getItems() {
        return items;
    }

    public String getSendTime() {
        // A null send time becomes an empty string.
        return takeoutListInfo.send_time != null ? takeoutListInfo.send_time : "";
    }
}
