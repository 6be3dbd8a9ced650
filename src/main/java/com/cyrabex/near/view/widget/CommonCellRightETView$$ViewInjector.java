/*
 * ButterKnife injector for CommonCellRightETView. inject finds the left label, the right
 * NearEditText and the divider by id under source and stores them in the widget's fields; reset
 * sets them back to null.
 */
package com.cyrabex.near.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class CommonCellRightETView$$ViewInjector<T extends CommonCellRightETView>  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.leftText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_cell_left_text, "field 'tvCommonCellLeftText'"), R.id.tv_common_cell_left_text, "field 'tvCommonCellLeftText'");
    target.rightEditText = (NearEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_common_cell_right_text, "field 'etCommonCellRightText'"), R.id.et_common_cell_right_text, "field 'etCommonCellRightText'");
    // The divider is used as a plain View, so no cast is needed.
    target.lineView = (android.view.View) finder.findRequiredView(source, R.id.view_common_cell_line, "field 'viewCommonCellLine'");
  }

  @Override public void reset(T target) {
    target.leftText = null;
    target.rightEditText = null;
    target.lineView = null;
  }
}
