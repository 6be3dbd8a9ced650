/*
 * Listener for the animation that slides the floating search bar away. Only the end callback acts:
 * it sets searchShown to false, so a later upward scroll can slide the bar back in.
 */
package com.cyrabex.near.view.fragment;

import android.animation.Animator;

class PayBillListFragment$3
  implements Animator.AnimatorListener
{
  final PayBillListFragment fragment;

  PayBillListFragment$3(PayBillListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationStart(Animator animator)
  {
  }

  @Override
  public void onAnimationEnd(Animator animator)
  {
    this.fragment.searchShown = false;
  }

  @Override
  public void onAnimationCancel(Animator animator)
  {
  }

  @Override
  public void onAnimationRepeat(Animator animator)
  {
  }
}
