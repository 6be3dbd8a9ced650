/*
 * Binds DialogOpenTempCardSuccess to its layout. inject looks up each required view by id, casts
 * it to its field type, stores it on the dialog, and attaches the two debounced click listeners.
 * reset sets those fields back to null.
 */
package com.cyrabex.near.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class DialogOpenTempCardSuccess$$ViewInjector<T extends DialogOpenTempCardSuccess> implements ButterKnife.Injector<T> {

   public void inject(ButterKnife.Finder finder, T dialog, Object source) {
      View view;
      // findRequiredView fails with the given description when the id is missing from the source,
      // so injection stops here if temp_tv_open is absent.
      view = (View) finder.findRequiredView(source, R.id.temp_tv_open, "field \'tvOpen\' and method \'clickOpen\'");
      dialog.tvOpen = (TextView) finder.castView(view, R.id.temp_tv_open, "field \'tvOpen\'");
      // The same view serves as the tvOpen field and as the click target for opening.
      view.setOnClickListener(new DialogOpenTempCardSuccess$$ViewInjector$1(this, dialog));
      dialog.tempCard = (View) finder.findRequiredView(source, R.id.temp_v_card, "field \'tempCard\'");
      dialog.ivSoho = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.card_iv_soho, "field \'ivSoho\'"), R.id.card_iv_soho, "field \'ivSoho\'");
      dialog.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.card_tv_time, "field \'tvTime\'"), R.id.card_tv_time, "field \'tvTime\'");
      dialog.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.card_tv_num, "field \'tvNum\'"), R.id.card_tv_num, "field \'tvNum\'");
      ((View) finder.findRequiredView(source, R.id.temp_tv_start, "method \'clickStart\'")).setOnClickListener(new DialogOpenTempCardSuccess$$ViewInjector$2(this, dialog));
   }

   /**
    * Clears only the field references; the listeners set during inject stay on their views.
    */
   public void reset(T dialog) {
      dialog.tvOpen = null;
      dialog.tempCard = null;
      dialog.ivSoho = null;
      dialog.tvTime = null;
      dialog.tvNum = null;
   }
}
