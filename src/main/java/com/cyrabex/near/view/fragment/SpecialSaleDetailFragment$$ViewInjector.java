/*
 * Binds the views of SpecialSaleDetailFragment's layout to its package-private fields and wires
 * four of them (close, share, add-reply button, buy) to fragment methods. The parent injector runs
 * first, so the list fragment's shared views are bound before these. reset clears the same nine
 * fields that inject fills.
 */
package com.cyrabex.near.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;
import com.cyrabex.near.view.widget.MoneyTextView;

import mbanje.kurt.fabbutton.FabButton;

public class SpecialSaleDetailFragment$$ViewInjector<T extends SpecialSaleDetailFragment> extends BaseListFragment$$ViewInjector<T> {
  /**
   * Each findRequiredView fails if the layout lacks the id, so the layout must contain every id
   * looked up here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base bindings first so the fragment's inherited list views are set before its own.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'clickBack'");
    target.closeButton = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.finishWithResult();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'clickShare'");
    target.shareButton = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.shareSale();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'rlToolBar'");
    target.toolBar = finder.castView(view, R.id.rl_title_bar, "field 'rlToolBar'");
    view = finder.findRequiredView(source, R.id.fab_add_reply, "field 'fabAddReply' and method 'clickAddReply'");
    target.addReplyFab = finder.castView(view, R.id.fab_add_reply, "field 'fabAddReply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showReplyDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buy_up, "field 'rlBuyUp'");
    target.buyUpLayout = finder.castView(view, R.id.rl_buy_up, "field 'rlBuyUp'");
    view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
    target.specialPriceView = finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.originPriceView = finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuyBtn' and method 'clickBuyBtn'");
    target.buyButton = finder.castView(view, R.id.tv_buy, "field 'tvBuyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.buySale();
      }
    });
  }

  /**
   * Nulls every field set in inject so the fragment keeps no reference to views after they are
   * gone; base fields are cleared by super.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.titleText = null;
    target.closeButton = null;
    target.shareButton = null;
    target.toolBar = null;
    target.addReplyFab = null;
    target.buyUpLayout = null;
    target.specialPriceView = null;
    target.originPriceView = null;
    target.buyButton = null;
  }
}
