/*
 * Watches the address field and sends the companycard_add_address event through MobclickAgent on
 * the first text change only. It then clears addressTracked, so later edits send nothing; the
 * superclass hook always runs first.
 */
package com.cyrabex.near.view.fragment;

import com.cyrabex.near.view.widget.NearTextWatcher;
import com.umeng.analytics.MobclickAgent;

class OpenCompanyFragment$3 extends NearTextWatcher
{
  final OpenCompanyFragment fragment;

  OpenCompanyFragment$3(OpenCompanyFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    super.onTextChanged(s, start, before, count);
    if (this.fragment.addressTracked)
    {
      MobclickAgent.onEvent(this.fragment.getContext(), "companycard_add_address");
      this.fragment.addressTracked = false;
    }
  }
}
