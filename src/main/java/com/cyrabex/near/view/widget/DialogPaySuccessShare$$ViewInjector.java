/*
 * Binds DialogPaySuccessShare to its layout. inject looks up and casts the title and invite text
 * views, then wires debounced click listeners to the close, Weixin and QQ views. reset clears the
 * two text fields.
 */
package com.cyrabex.near.view.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class DialogPaySuccessShare$$ViewInjector<T extends DialogPaySuccessShare> implements ButterKnife.Injector<T> {

   public void inject(ButterKnife.Finder finder, T dialog, Object source) {
      // A missing view fails in findRequiredView and a wrongly typed one fails in castView; either
      // way the message names the field.
      dialog.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.share_tv_title, "field \'tvTitle\'"), R.id.share_tv_title, "field \'tvTitle\'");
      dialog.tvInvite = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.share_tv_invite, "field \'tvInvite\'"), R.id.share_tv_invite, "field \'tvInvite\'");
      ((View) finder.findRequiredView(source, R.id.share_ibtn_close, "method \'clickClose\'")).setOnClickListener(new DialogPaySuccessShare$$ViewInjector$1(this, dialog));
      ((View) finder.findRequiredView(source, R.id.share_ll_wx, "method \'shareWeixin\'")).setOnClickListener(new DialogPaySuccessShare$$ViewInjector$2(this, dialog));
      ((View) finder.findRequiredView(source, R.id.share_ll_qq, "method \'shareQQ\'")).setOnClickListener(new DialogPaySuccessShare$$ViewInjector$3(this, dialog));
   }

   /**
    * Clears only the two text fields; the three button listeners stay attached.
    */
   public void reset(T dialog) {
      dialog.tvTitle = null;
      dialog.tvInvite = null;
   }
}
