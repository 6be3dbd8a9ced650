/*
 * Binds HomeActivity's layout views to its fields and attaches its click handlers, and can clear
 * those fields again. inject looks up each view by id through the Finder on the given source,
 * casts it to the field's type and stores it on the target. Four of the views also get a click
 * listener that calls back into the target. reset nulls the same twelve fields but leaves the
 * listeners on the views.
 */
package com.cyrabex.near.view.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

/**
 * T is bounded by HomeActivity so inject can write its package-private view fields and call its
 * package-private click methods.
 */
public class HomeActivity$$ViewInjector<T extends HomeActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView fails when the id is not in the source's view tree, and each castView
     * fails when the view is not of the field's type. The quoted string names the field or method
     * in that failure's message.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.rootLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.root, "field 'rlRoot'"), R.id.root, "field 'rlRoot'");
        target.fragmentContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_fl_fragment, "field 'fragmentContainer'"), R.id.home_fl_fragment, "field 'fragmentContainer'");
        target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_dl_drawer, "field 'mDrawerLayout'"), R.id.home_dl_drawer, "field 'mDrawerLayout'");
        target.titleView = (View) finder.findRequiredView(source, R.id.rl_title_bar, "field 'titleView'");
        // Kept in a local because the same view is both stored in a field and given the click
        // listener.
        View view = (View) finder.findRequiredView(source, R.id.home_v_location, "field 'vLocation' and method 'clickLocation'");
        target.locationView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession,
        // so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onLocationClicked();
            }
        });
        target.locationText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.home_tv_location, "field 'tvLocation'"), R.id.home_tv_location, "field 'tvLocation'");
        target.titleRightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        // One lookup serves both the icon field and its listener. The click goes to onScanClicked,
        // which opens topic creation instead of the scanner when the title is in topic mode.
        view = (View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'clickTitleRightIv'");
        target.titleRightIcon = (ImageView) finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onScanClicked();
            }
        });
        target.messagePointText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.message_tv_tips, "field 'tvMessagePoint'"), R.id.message_tv_tips, "field 'tvMessagePoint'");
        view = (View) finder.findRequiredView(source, R.id.home_v_message, "field 'messageView' and method 'clickMessage'");
        target.messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onMessageClicked();
            }
        });
        target.tipView = (View) finder.findRequiredView(source, R.id.home_v_tip, "field 'vTip'");
        target.tipText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.home_tv_tip, "field 'tvTips'"), R.id.home_tv_tip, "field 'tvTips'");
        ((View) finder.findRequiredView(source, R.id.home_v_tipclose, "method 'clickTipClose'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    // The tip close button gets only a listener and no field, so reset has nothing
                    // to clear for it.
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.dismissTip();
                    }
                });
    }

    /**
     * Nulls exactly the fields inject assigned. The listeners stay attached to their views and
     * still refer to the target.
     */
    @Override
    public void reset(T target) {
        target.rootLayout = null;
        target.fragmentContainer = null;
        target.drawerLayout = null;
        target.titleView = null;
        target.locationView = null;
        target.locationText = null;
        target.titleRightText = null;
        target.titleRightIcon = null;
        target.messagePointText = null;
        target.messageView = null;
        target.tipView = null;
        target.tipText = null;
    }
}
