/*
 * Binds the four child views of CommonCellView after its layout is inflated. inject looks up each
 * required id in the source, casts the view to the field's type and stores it on the target, and
 * reset nulls the same fields. A missing id fails inside the finder's required lookup, which is
 * given the quoted field description.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CommonCellView$$ViewInjector<T extends com.cyrabex.near.view.widget.CommonCellView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_common_cell_left_text, "field 'tvCommonCellLeftText'");
    target.leftTextView = finder.castView(view, R.id.tv_common_cell_left_text, "field 'tvCommonCellLeftText'");
    view = finder.findRequiredView(source, R.id.iv_common_cell_arrow, "field 'ivCommonCellArrow'");
    target.arrowView = finder.castView(view, R.id.iv_common_cell_arrow, "field 'ivCommonCellArrow'");
    view = finder.findRequiredView(source, R.id.tv_common_cell_right_text, "field 'tvCommonCellRightText'");
    target.rightTextView = finder.castView(view, R.id.tv_common_cell_right_text, "field 'tvCommonCellRightText'");
    view = finder.findRequiredView(source, R.id.view_common_cell_line, "field 'viewCommonCellLine'");
    // The divider field is a plain View, so it is stored without a cast.
    target.dividerView = view;
  }

  @Override public void reset(T target) {
    target.leftTextView = null;
    target.arrowView = null;
    target.rightTextView = null;
    target.dividerView = null;
  }
}
