/*
 * Binds the three views of the radar scan layout to the fragment's fields and attaches the restart
 * listener. Each lookup uses findRequiredView with a field description, then castView converts the
 * view to the field's type. reset sets the same three fields back to null.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class RadarScanLocationFragment$$ViewInjector<T extends RadarScanLocationFragment> implements
                                                                                          ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder,
                       final T target,
                       final Object source) {
        View view;
        // This single lookup feeds both the tvRestartLocation field and the clickBtn listener.
        view = finder.findRequiredView(source, R.id.tv_restart_location, "field 'tvRestartLocation' and method 'clickBtn'");
        target.tvRestartLocation = finder.castView(view, R.id.tv_restart_location, "field 'tvRestartLocation'");
        view.setOnClickListener(new RadarScanLocationFragment$$ViewInjector$1(this, target));
        target.ivRadar = finder.castView(finder.findRequiredView(source, R.id.iv_radar, "field 'ivRadar'"), R.id.iv_radar, "field 'ivRadar'");
        target.tvLocationTip = finder.castView(finder.findRequiredView(source, R.id.tv_location_tip, "field 'tvLocationTip'"), R.id.tv_location_tip, "field 'tvLocationTip'");
    }
    @Override
    public void reset(final T target) {
        target.tvRestartLocation = null;
        target.ivRadar = null;
        target.tvLocationTip = null;
    }
}
