/*
 * Binds the topic detail screen's views into TopicDetailActivity fields and attaches its click
 * handlers, after the superclass injector has done its own binding. inject looks up each view by
 * id, stores it in the matching field and, for clickable views, wraps a call to the activity's
 * handler in a debouncing listener. reset sets the same fields back to null.
 */
package com.cyrabex.near.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrabex.near.R;

public class TopicDetailActivity$$ViewInjector<T extends TopicDetailActivity>
    extends BaseListActivity$$ViewInjector<T> {
  /**
   * The superclass injector runs first so its bindings are in place before this class adds its
   * own. Every lookup uses findRequiredView, so a layout missing any of these ids fails here
   * rather than leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The quoted text only labels the binding in the error thrown when the view is missing, so it
    // does not have to match the real field name.
    view = finder.findRequiredView(source, R.id.rv, "field 'rvReply'");
    target.recyclerView = finder.castView(view, R.id.rv, "field 'rvReply'");
    view = finder.findRequiredView(source, R.id.rl_title_bar_up, "field 'rlTitleBarUp'");
    target.titleBarUp = finder.castView(view, R.id.rl_title_bar_up, "field 'rlTitleBarUp'");
    view = finder.findRequiredView(source, R.id.rl_title_bar_bottom, "field 'rlTitleBarBottom'");
    target.titleBarBottom = finder.castView(view, R.id.rl_title_bar_bottom, "field 'rlTitleBarBottom'");
    view = finder.findRequiredView(source, R.id.rl_header, "field 'llTopicDetailHeader'");
    target.headerLayout =
        finder.castView(view, R.id.rl_header, "field 'llTopicDetailHeader'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.parentLayout = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view =
        finder.findRequiredView(source, R.id.rl_special_celling_buy, "field 'rlSpecialCellingBuy'");
    target.specialBuyLayout = finder.castView(view, R.id.rl_special_celling_buy,
        "field 'rlSpecialCellingBuy'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.timeView = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // This one view backs both a field and a click handler, so the label names both.
    view = finder.findRequiredView(source, R.id.tv_scare_buying, "field 'tvScareBuying' and method 'clickFloatBuyButton'");
    target.scareBuyButton = finder.castView(view, R.id.tv_scare_buying, "field 'tvScareBuying'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFloatBuyButton();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
    target.specialPriceView = finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
    view = finder.findRequiredView(source, R.id.reply_iv_add, "field 'addReplyBtn' and method 'clickAddReply'");
    target.addReplyButton = finder.castView(view, R.id.reply_iv_add, "field 'addReplyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAddReply();
      }
    });
    // Back and share are each wired on two views, one per title bar, and both call the same
    // method. These views are not kept in fields, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.detail_iv_back, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_iv_back_up, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_iv_share, "method 'clickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_iv_share_up, "method 'clickShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  /**
   * Only field references are cleared; listeners already set on the views stay attached.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.recyclerView = null;
    target.titleBarUp = null;
    target.titleBarBottom = null;
    target.headerLayout = null;
    target.parentLayout = null;
    target.specialBuyLayout = null;
    target.timeView = null;
    target.scareBuyButton = null;
    target.specialPriceView = null;
    target.addReplyButton = null;
  }
}
