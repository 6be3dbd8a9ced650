/*
 * Wraps a TakeoutCategory so a tab can read its name and atag_id; the category must be non-null,
 * since neither getter checks it.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.TakeoutCategory;

public class TakeOutTabViewModel extends NearViewModel {

    private TakeoutCategory category;

    public TakeOutTabViewModel(TakeoutCategory category) {
        this.category = category;
    }

    public String getName() {
        return category.name;
    }

    public int getTagId() {
        return category.atag_id;
    }

}
