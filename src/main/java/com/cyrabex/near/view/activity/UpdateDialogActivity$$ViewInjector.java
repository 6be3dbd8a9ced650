/*
 * Binds the update dialog's seven views to the fields of an UpdateDialogActivity by resource id,
 * and routes clicks on the confirm and cancel views to its startUpdate and cancelUpdate methods.
 * inject must run after the layout is set, because every lookup is required. reset drops the view
 * references again.
 */
package com.cyrabex.near.view.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class UpdateDialogActivity$$ViewInjector<T extends UpdateDialogActivity>
  implements butterknife.ButterKnife.Injector<T>
{
  @Override
  public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a TextView. The quoted text only feeds those error messages.
    target.titleView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_alert_title, "field 'tvTitle'"), R.id.tv_alert_title, "field 'tvTitle'"));
    target.contentView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_alert_content, "field 'tvContent'"), R.id.tv_alert_content, "field 'tvContent'"));
    // This one lookup serves both the field and the click listener below, so the view is fetched
    // once and reused for both.
    View view = (View)finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'clickConfirm'");
    target.confirmView = ((TextView)finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'"));
    // DebouncingOnClickListener suppresses a quick repeated tap, so one double tap does not run
    // startUpdate twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.startUpdate();
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'clickCancel'");
    target.cancelView = ((TextView)finder.castView(view, R.id.tv_cancel, "field 'tvCancel'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.cancelUpdate();
      }
    });
    target.downloadLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_down_load_progress, "field 'rlDownLoad'"), R.id.rl_down_load_progress, "field 'rlDownLoad'"));
    target.progressNumView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgressNum'"), R.id.tv_progress, "field 'tvProgressNum'"));
    target.progressBar = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.progress, "field 'progressBar'"), R.id.progress, "field 'progressBar'"));
  }
  
  /**
   * Nulling every bound field lets the views be released. Any later use of them through the target
   * finds null.
   */
  @Override
  public void reset(T target)
  {
    target.titleView = null;
    target.contentView = null;
    target.confirmView = null;
    target.cancelView = null;
    target.downloadLayout = null;
    target.progressNumView = null;
    target.progressBar = null;
  }
}
