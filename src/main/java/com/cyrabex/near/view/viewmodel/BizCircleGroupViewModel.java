/*
 * Wraps a BizCircleGroup so a grouped list can show its BizCircle entries. The constructor turns
 * each BizCircle into a BizCircleViewModel once, and getItems hands that list to the
 * NearGroupViewModel caller. The setter replaces the whole list.
 */
package com.cyrabex.near.view.viewmodel;

import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.BizCircleGroup;

import java.util.ArrayList;
import java.util.List;

public class BizCircleGroupViewModel extends NearGroupViewModel {

    private BizCircleGroup bizCircleGroup;
    private List<BizCircleViewModel> bizCircleViewModels;

    /**
     * Builds one BizCircleViewModel per BizCircle, keeping source order. If the group's list is
     * null, the field stays null and getItems returns null rather than an empty list.
     */
    public BizCircleGroupViewModel(BizCircleGroup bizCircleGroup) {
        this.bizCircleGroup = bizCircleGroup;
        List<BizCircle> bizCircles = bizCircleGroup.getBizCircles();
        if (bizCircles != null) {
            bizCircleViewModels = new ArrayList<>();
            for (BizCircle bizCircle : bizCircles) {
                bizCircleViewModels.add(new BizCircleViewModel(bizCircle));
            }
        }
    }

    public void setBizCircleViewModels(List<BizCircleViewModel> bizCircleViewModels) {
        this.bizCircleViewModels = bizCircleViewModels;
    }

    @Override
    public List getItems() {
        return bizCircleViewModels;
    }
}
