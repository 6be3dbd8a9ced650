/*
 * Finds the title and the reason field and stores them in the target's fields. The save and close
 * views get only debounced click listeners, which call clickSave and clickClose. reset clears the
 * two stored fields.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

/**
 * Binds AddRefundReasonFragment's title and reason field, and its save and close clicks.
 */
public class AddRefundReasonFragment$$ViewInjector<T extends AddRefundReasonFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_refund_reason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.et_refund_reason, "field 'etReason'");
    // The save view has no field; its description names the method, shown when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_title_right, "method 'clickSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSave();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "method 'clickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickClose();
      }
    });
  }

  /**
   * Listeners stay on the views; only the two fields are cleared.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.etReason = null;
  }
}
