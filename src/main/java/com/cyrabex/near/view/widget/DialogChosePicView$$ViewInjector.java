/*
 * Connects the picture area of DialogChosePicView. Four views are stored in fields, and the
 * camera, gallery and clear buttons route clicks to clickCamera, clickPic and clickClear. The
 * button views are used only to attach listeners and are never stored. reset therefore nulls just
 * the four fields and leaves those listeners attached.
 */
package com.cyrabex.near.view.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class DialogChosePicView$$ViewInjector<T extends com.cyrabex.near.view.widget.DialogChosePicView> implements ButterKnife.Injector<T> {
  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reply_rela_pic, "field 'picView'");
    target.picView = view;
    view = finder.findRequiredView(source, R.id.line_pic, "field 'picLine'");
    target.picLine = view;
    view = finder.findRequiredView(source, R.id.reply_rela_chosepic, "field 'chosePic'");
    target.chosePic = view;
    view = finder.findRequiredView(source, R.id.reply_sdv_pic, "field 'choseIVPic'");
    // The preview image is cast to SimpleDraweeView so it can take an image URI.
    target.choseIVPic = finder.castView(view, R.id.reply_sdv_pic, "field 'choseIVPic'");
    view = finder.findRequiredView(source, R.id.reply_iv_cam, "method 'clickCamera'");
    // DebouncingOnClickListener turns rapid repeated taps into a single call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.clickCamera();
        }
      });
    view = finder.findRequiredView(source, R.id.reply_iv_pic, "method 'clickPic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.clickPic();
        }
      });
    view = finder.findRequiredView(source, R.id.reply_iv_clear, "method 'clickClear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.clickClear();
        }
      });
  }

  /**
   * Clears only the stored fields. The button listeners are not removed.
   */
  @Override public void reset(T target) {
    target.picView = null;
    target.picLine = null;
    target.chosePic = null;
    target.choseIVPic = null;
  }
}
