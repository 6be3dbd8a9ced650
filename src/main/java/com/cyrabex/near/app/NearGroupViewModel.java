package com.cyrabex.near.app;

import java.util.List;

/**
 * A view model that holds a page of item view models; NearListPresenter renders its items.
 */
public abstract class NearGroupViewModel extends NearViewModel {

    public abstract List<? extends NearViewModel> getItems();
}
