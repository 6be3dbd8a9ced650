/*
 * Wires two required views in the choose-district layout to the fragment's click methods: go-soho
 * to clickGoSoho and open-district to openDistrict. If either view is missing, injection fails.
 * reset is empty because no view fields are kept.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class ChooseExistDistrictFragment$$ViewInjector<T extends ChooseExistDistrictFragment> implements ButterKnife.Injector<T> {

    public void inject(ButterKnife.Finder finder, final T fragment, Object source) {
        finder.<View>findRequiredView(source, R.id.tv_go_soho, "method 'clickGoSoho'")
                .setOnClickListener(new ChooseExistDistrictFragment$$ViewInjector$1(this, fragment));
        finder.<View>findRequiredView(source, R.id.tv_open_district, "method 'openDistrict'")
                .setOnClickListener(new ChooseExistDistrictFragment$$ViewInjector$2(this, fragment));
    }

    public void reset(T fragment) {

    }
}
