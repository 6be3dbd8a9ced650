/*
 * Adapts one BizCircle for display, giving its title and the wrapped object.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.BizCircle;

public class BizCircleViewModel extends NearViewModel {

    private BizCircle bizCircle;

    public BizCircleViewModel(BizCircle bizCircle) {
        this.bizCircle = bizCircle;
    }

    public String getTitle() {
        // Returns the title field as stored, so a non-null BizCircle with a null title yields
        // null, not "".
        return bizCircle != null ? bizCircle.title : "";
    }

    public BizCircle getBizCircle() {
        return bizCircle;
    }
}
