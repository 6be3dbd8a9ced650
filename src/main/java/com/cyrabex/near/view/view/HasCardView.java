/*
 * Card screen contract: render a card model, show the no-card state, or hide card loading.
 */
package com.cyrabex.near.view.view;

import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;

public interface HasCardView extends NearView {
    void renderCard(NearViewModel nearViewModel);
    void showNoCard();
    void hideCardLoading();
}
