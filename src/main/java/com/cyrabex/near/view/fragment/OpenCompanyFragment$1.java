/*
 * Touch listener for the commit view that calls clickVerify as soon as a finger goes down and
 * consumes that event; every other action returns false and is left to the view.
 */
package com.cyrabex.near.view.fragment;

import android.view.MotionEvent;
import android.view.View;

class OpenCompanyFragment$1
  implements View.OnTouchListener
{
  final OpenCompanyFragment fragment;

  OpenCompanyFragment$1(OpenCompanyFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      this.fragment.clickVerify();
      return true;
    }
    return false;
  }
}
