/*
 * Holds a business-circle group and makes a BizCircleViewModel for each of its circles, in their
 * original order.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.BizCircleGroup;

import java.util.ArrayList;
import java.util.List;

public class SelectCircleViewModel extends NearViewModel {

    private BizCircleGroup bizCircleGroup;
    private List<BizCircleViewModel> bizCircles;

    public SelectCircleViewModel(BizCircleGroup bizCircleGroup) {
        this.bizCircleGroup = bizCircleGroup;
        List<BizCircle> bizCircles = bizCircleGroup.getBizCircles();
        // A null circle list leaves bizCircles null rather than empty. An empty source gives an
        // empty list.
        if (bizCircles != null) {
            this.bizCircles = new ArrayList<>();
            for (BizCircle bc : bizCircles) {
                this.bizCircles.add(new BizCircleViewModel(bc));
            }
        }
    }

    /**
     * Replaces the converted list without touching the stored group, so the two can drift apart.
     */
    public void setBizCircles(List<BizCircleViewModel> bizCircles) {
        this.bizCircles = bizCircles;
    }

    public List<BizCircleViewModel> getBizCircles() {
        return bizCircles;
    }
}
