/*
 * Records the header's measured sizes after the first layout pass following setData, then
 * unregisters itself so the measurement runs once per registration.
 */
package com.cyrabex.near.view.widget;

import android.os.Build;
import android.view.ViewTreeObserver;

class SpecialSaleDetailHeaderView$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    final SpecialSaleDetailHeaderView owner;

    SpecialSaleDetailHeaderView$1(SpecialSaleDetailHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        owner.headerHeight = owner.parent.getHeight();
        owner.buyLayoutMarginTop = owner.dvGoodsPic.getHeight() + owner.rlBuyer.getHeight();

        // removeOnGlobalLayoutListener exists only from API 16; older devices need the deprecated
        // removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT >= 16) {
            owner.parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            owner.parent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
