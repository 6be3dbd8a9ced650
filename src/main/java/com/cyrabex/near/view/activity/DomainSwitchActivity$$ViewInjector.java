/*
 * Binds DomainSwitchActivity's views through a ButterKnife Finder. Each view is looked up by
 * resource ID with findRequiredView, cast to its field type with castView, and assigned to the
 * target. Each button view also gets one of the numbered DebouncingOnClickListener subclasses,
 * which calls the matching click method on the target. The description strings name the field and
 * method involved, so a missing view or a view of the wrong type is reported under that name.
 * reset nulls every field that inject assigned.
 */
package com.cyrabex.near.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class DomainSwitchActivity$$ViewInjector<T extends DomainSwitchActivity> implements ButterKnife.Injector<T> {
   @Override
   public void inject(ButterKnife.Finder finder, T target, Object source) {
      // Plain fields are fetched and cast in one expression. Buttons that also need a click
      // handler are kept in a local, so the same View gets both the field assignment and the
      // listener.
      target.etHaojin = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.domain_et_haojin, "field 'etHaojin'"), R.id.domain_et_haojin, "field 'etHaojin'");
      View haojinView = (View)finder.findRequiredView(source, R.id.domain_btn_chosehaojin, "field 'btnChoseHaojin' and method 'clickChoseHaojin'");
      target.btnChoseHaojin = (Button)finder.castView(haojinView, R.id.domain_btn_chosehaojin, "field 'btnChoseHaojin'");
      // Each numbered listener holds the target, so the click runs on this activity instance;
      // listener $1 calls clickChoseHaojin, and $2 to $6 follow the order of the bindings below.
      haojinView.setOnClickListener(new DomainSwitchActivity$$ViewInjector$1(this, target));
      target.etMmwd = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.domain_et_mmwd, "field 'etMmwd'"), R.id.domain_et_mmwd, "field 'etMmwd'");
      View mmwdView = (View)finder.findRequiredView(source, R.id.domain_btn_chosemmwd, "field 'btnChoseMmwd' and method 'clickChoseMmwd'");
      target.btnChoseMmwd = (Button)finder.castView(mmwdView, R.id.domain_btn_chosemmwd, "field 'btnChoseMmwd'");
      mmwdView.setOnClickListener(new DomainSwitchActivity$$ViewInjector$2(this, target));
      View qtNormalView = (View)finder.findRequiredView(source, R.id.domain_btn_qt_normal, "field 'btnQtNormal' and method 'clickQtNormal'");
      target.btnQtNormal = (Button)finder.castView(qtNormalView, R.id.domain_btn_qt_normal, "field 'btnQtNormal'");
      qtNormalView.setOnClickListener(new DomainSwitchActivity$$ViewInjector$3(this, target));
      View qtTestView = (View)finder.findRequiredView(source, R.id.domain_btn_qt_test, "field 'btnQtTest' and method 'clickQtTest'");
      target.btnQtTest = (Button)finder.castView(qtTestView, R.id.domain_btn_qt_test, "field 'btnQtTest'");
      qtTestView.setOnClickListener(new DomainSwitchActivity$$ViewInjector$4(this, target));
      target.etLatitude = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.domain_et_latitude, "field 'etLatitude'"), R.id.domain_et_latitude, "field 'etLatitude'");
      target.etLongtitude = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.domain_et_longtitude, "field 'etLongtitude'"), R.id.domain_et_longtitude, "field 'etLongtitude'");
      View circleView = (View)finder.findRequiredView(source, R.id.domain_btn_chosecircle, "field 'btnChoseCircle' and method 'clickChoseCircle'");
      target.btnChoseCircle = (Button)finder.castView(circleView, R.id.domain_btn_chosecircle, "field 'btnChoseCircle'");
      circleView.setOnClickListener(new DomainSwitchActivity$$ViewInjector$5(this, target));
      ((View)finder.findRequiredView(source, R.id.tv_close, "method 'clickClose'")).setOnClickListener(new DomainSwitchActivity$$ViewInjector$6(this, target));
   }

   @Override
   public void reset(T target) {
      // The tv_close view was never stored in a field, so reset has nothing to clear for it, and
      // its listener stays on the view.
      target.etHaojin = null;
      target.btnChoseHaojin = null;
      target.etMmwd = null;
      target.btnChoseMmwd = null;
      target.btnQtNormal = null;
      target.btnQtTest = null;
      target.etLatitude = null;
      target.etLongtitude = null;
      target.btnChoseCircle = null;
   }
}
