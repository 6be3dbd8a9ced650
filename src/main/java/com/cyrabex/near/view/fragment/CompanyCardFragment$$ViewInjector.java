/*
 * Looks up each view of CompanyCardFragment's layout by id, stores it in the matching fragment
 * field, and attaches the open and close click listeners. inject needs a source that already holds
 * the inflated layout, and it has to run before the fragment reads any of these fields. reset
 * undoes the field part by nulling every field that inject set.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CompanyCardFragment$$ViewInjector<T extends CompanyCardFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the source, and the description string
        // names the field in that error, so a layout change fails loudly here instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.card_iv_logo, "field 'ivLogo'");
        target.ivLogo = (ImageView) finder.castView(view, R.id.card_iv_logo, "field 'ivLogo'");
        // tempView and cardView are stored as plain View, with no cast, because the fragment only
        // toggles their visibility.
        view = finder.findRequiredView(source, R.id.card_rl_temp, "field 'tempView'");
        target.tempView = view;
        view = finder.findRequiredView(source, R.id.card_tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.card_tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.card_iv_invalid, "field 'ivInvalid'");
        target.ivInvalid = (ImageView) finder.castView(view, R.id.card_iv_invalid, "field 'ivInvalid'");
        view = finder.findRequiredView(source, R.id.card_tv_opendes, "field 'tvOpenDes'");
        target.tvOpenDes = (TextView) finder.castView(view, R.id.card_tv_opendes, "field 'tvOpenDes'");
        // The same view fills tvOpen and receives the clickOpen listener, so the description names
        // both uses.
        view = finder.findRequiredView(source, R.id.card_tv_open, "field 'tvOpen' and method 'clickOpen'");
        target.tvOpen = (TextView) finder.castView(view, R.id.card_tv_open, "field 'tvOpen'");
        view.setOnClickListener(new CompanyCardFragment$$ViewInjector$1(this, target));
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.card_tv_num, "field 'tvCardNum'");
        target.tvCardNum = (TextView) finder.castView(view, R.id.card_tv_num, "field 'tvCardNum'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = view;
        // tv_close is looked up only to attach its listener and is kept in no field, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_close, "method 'clickClose'");
        view.setOnClickListener(new CompanyCardFragment$$ViewInjector$2(this, target));
    }
    /**
     * Nulls the same nine fields that inject assigned, so the fragment holds no views after reset;
     * the listeners stay on the views themselves.
     */
    @Override
    public void reset(T target) {
        target.ivLogo = null;
        target.tempView = null;
        target.tvTime = null;
        target.ivInvalid = null;
        target.tvOpenDes = null;
        target.tvOpen = null;
        target.tvTitle = null;
        target.tvCardNum = null;
        target.cardView = null;
    }
}
