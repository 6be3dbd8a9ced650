/*
 * Binds OpenCompanyFragment's views from a layout source. inject finds each required id, casts it
 * to the field's type and stores it on the fragment, then attaches click listeners to the commit
 * and back views. reset clears the view fields again. The fragment's onViewCreated dereferences
 * these fields, so inject has to run before it.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class OpenCompanyFragment$$ViewInjector<T extends OpenCompanyFragment>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // The description string names the field in the error that is reported when the view is absent
    // or has the wrong type.
    target.etName = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.company_et_name, "field 'etName'"), R.id.company_et_name, "field 'etName'"));
    target.etAddress = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.company_et_address, "field 'etAddress'"), R.id.company_et_address, "field 'etAddress'"));
    target.etPhone = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.company_et_phone, "field 'etPhone'"), R.id.company_et_phone, "field 'etPhone'"));
    target.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    // One lookup serves both the tvCommit field and the clickVerify listener, so its description
    // names both.
    View view = (View)finder.findRequiredView(source, R.id.company_tv_commit, "field 'tvCommit' and method 'clickVerify'");
    target.tvCommit = ((TextView)finder.castView(view, R.id.company_tv_commit, "field 'tvCommit'"));
    // The commit view also gets the fragment's own touch listener in onViewCreated, and that
    // listener leads to clickVerify as well.
    view.setOnClickListener(new OpenCompanyFragment$$ViewInjector$1(this, target));
    ((View)finder.findRequiredView(source, R.id.iv_back, "method 'clickBack'")).setOnClickListener(new OpenCompanyFragment$$ViewInjector$2(this, target));
  }

  @Override
  public void reset(T target)
  {
    // Clears every field that inject assigned; the back view was never stored in a field, so
    // nothing is cleared for it.
    target.etName = null;
    target.etAddress = null;
    target.etPhone = null;
    target.tvTitle = null;
    target.tvCommit = null;
  }
}
