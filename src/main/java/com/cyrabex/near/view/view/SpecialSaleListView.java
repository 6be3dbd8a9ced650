/*
 * List view that receives a batch of special-sale view models to display in one call.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.view.viewmodel.SpecialSaleViewModel;

import java.util.List;

public interface SpecialSaleListView extends NearListView {

    void showSpecialSales(List<SpecialSaleViewModel> specialSaleViewModels);
}
