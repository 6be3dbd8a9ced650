/*
 * Shows one topic with its reply list and, when the topic carries an item for sale, a buy panel
 * and a payment flow. TopicDetailPresenterImpl loads the topic and its replies and reports back
 * through the view methods here, while PublishReplyPresenterImpl sends replies written in
 * PublishReplyDialog and reports through onPublishSuccess and onPublishError. The replies list,
 * selectedPosition, subPosition and the two delete dialog fields are shared state: a delete is
 * recorded on item action, sent on confirm and applied locally in refreshReplies. A scroll
 * listener fades the title bars, fades in a floating buy bar and asks for more replies at the end
 * of the list. Views must be injected before the list is set up, and the presenter must be
 * attached before the intent is parsed.
 */
package com.cyrabex.near.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.presenter.impl.PublishReplyPresenterImpl;
import com.cyrabex.near.presenter.impl.TopicDetailPresenterImpl;
import com.cyrabex.near.utils.DialogUtils;
import com.cyrabex.near.utils.GlobalParamsUtil;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.adapter.TopicDetailReplyAdapter;
import com.cyrabex.near.view.share.CommonShareUtil;
import com.cyrabex.near.view.share.QfAlertDialog;
import com.cyrabex.near.view.view.TopicDetailView;
import com.cyrabex.near.view.viewhelper.TopicDetailHeadAnimHelper;
import com.cyrabex.near.view.viewmodel.PublishReplyViewModel;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.cyrabex.near.view.viewmodel.TopicDetailViewModel;
import com.cyrabex.near.view.widget.MyLinearLayoutManager;
import com.cyrabex.near.view.widget.PublishReplyDialog;
import com.cyrabex.near.view.widget.SpecialCellingView;
import com.cyrabex.sdk.activity.CashierActivity;
import com.cyrabex.sdk.common.QTCallBack;
import com.cyrabex.sdk.entity.ExtraInfo;
import com.cyrabex.sdk.entity.Good;
import com.cyrabex.sdk.entity.QTHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mbanje.kurt.fabbutton.FabButton;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class TopicDetailActivity extends BaseListActivity implements
    DialogInterface.OnDismissListener, SwipeRefreshLayout.OnRefreshListener,
    PublishReplyPresenterImpl.PublishReplyProcess, DialogUtils.DialogButtonClickListener,
    TopicDetailReplyAdapter.ItemActionListener, QfAlertDialog.ShareItemClickListener,
    TopicDetailView, PublishReplyDialog.ReplyPublishDialog, SpecialCellingView.OnClickListener {

  /**
   * Package-private so the generated injector can assign these views.
   */
  RecyclerView recyclerView;
  RelativeLayout titleBarUp;
  RelativeLayout titleBarBottom;
  LinearLayout headerLayout;
  RelativeLayout parentLayout;
  RelativeLayout specialBuyLayout;
  TextView timeView;
  TextView scareBuyButton;
  TextView specialPriceView;
  FabButton addReplyButton;

  TopicDetailPresenterImpl topicPresenter;
  String topicId, topicName;

  TopicDetailReplyAdapter replyAdapter;
  MyLinearLayoutManager layoutManager;
  TopicDetailHeadAnimHelper headAnimHelper;
  PublishReplyDialog publishReplyDialog;

  /**
   * Besides holding the dialogs, these fields record which kind of delete is pending; onDismiss
   * clears both.
   */
  private Dialog replyDeleteDialog;
  private Dialog postDeleteDialog;
  private String replyIdToDelete;
  private String postIdToDelete;
  /**
   * Index into replies after adjustPosition; subPosition is the index of a comment inside that
   * reply.
   */
  private int selectedPosition;
  private int subPosition;
  private int titleBarHeight;
  /**
   * Extra scroll distance past the header before the floating buy bar appears. It stays 0 until
   * showTopic sees a topic with an item.
   */
  private int specialCellingOffset = 0;
  private int specialCellingHeight = 0;
  /**
   * Ensures the header animation is bound only once, even when showTopic runs again after a
   * reload.
   */
  private boolean headerLoaded = false;
  private boolean isSpecialTopic = false;

  private List<ReplyViewModel> replies;
  private TopicDetailViewModel topicModel;
  private PublishReplyPresenterImpl publishPresenter;

  View rootView;
  /**
   * Set by setFollowed; while true the list's touch listener consumes every touch.
   */
  boolean touchBlocked = false;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The root is kept because headAnimHelper.bind needs the whole view tree, not just the list.
    rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_topicdetail_main, null);
    setContentView(rootView);
    // Must come before setupRecyclerView, which uses the injected recyclerView and refreshLayout.
    ButterKnife.inject(this);

    setupAdapter();
    setupRecyclerView();

    // Starts empty so getReplies and the index-based handlers have a list before the first
    // showReplies.
    replies = new ArrayList<>();
    topicPresenter = DaggerPresenterComponent.newBuilder().build().topicDetailPresenter();
    topicPresenter.attachView(this);
    publishPresenter = DaggerPresenterComponent.newBuilder().build().publishReplyPresenterImpl();
    publishPresenter.setProcess(this);

    // Must run after topicPresenter is created and attached, because parseIntent calls
    // setTopicId. It also sets isSpecialTopic, which the colour branch below reads.
    parseIntent();

    // The list stays hidden until the header animation ends or showTopic finds an item.
    recyclerView.setVisibility(View.INVISIBLE);

    // A special topic starts with the orange page and a transparent header; showTopic applies the
    // same colours later if the loaded model has an item.
    if (isSpecialTopic) {
      headerLayout.setBackgroundColor(getResources().getColor(R.color.palette_transparent));
      parentLayout.setBackgroundColor(getResources().getColor(R.color.palette_orange));
      titleBarUp.setBackgroundColor(getResources().getColor(R.color.palette_orange));
      setStatusBarColor(getResources().getColor(R.color.palette_orange));
    } else {
      headerLayout.setBackgroundColor(getResources().getColor(R.color.palette_orange));
      parentLayout.setBackgroundColor(getResources().getColor(R.color.palette_background));
      titleBarUp.setBackgroundColor(getResources().getColor(R.color.palette_orange));
      setStatusBarColor(getResources().getColor(R.color.palette_orange));
    }
    // Called after parseIntent, so the presenter already has the topic id.
    topicPresenter.start();

    // Pixel sizes used by the scroll listener: the title bar fade range and the floating buy bar
    // fade range.
    titleBarHeight = ScreenUtil.dip2px(getContext(), 50f);
    specialCellingHeight = ScreenUtil.dip2px(getContext(), 44f);
    // Swallows touches on the list while touchBlocked is set
    recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return touchBlocked;
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("CreateTopicDetailPage");
    // Registration lets reloadTopicDetailInfo receive events with its tag.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("CreateTopicDetailPage");
    if (publishReplyDialog != null) {
      // The draft is saved on every pause, so text typed in the reply dialog survives leaving the
      // screen.
      publishReplyDialog.saveDraft();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (topicPresenter != null) {
      // The presenter is stopped and dropped, and the refresh listener cleared, so no callbacks
      // reach this finished activity.
      topicPresenter.stop();
      topicPresenter = null;
    }
    refreshLayout.setOnRefreshListener(null);
    topicModel = null;
    publishReplyDialog = null;
  }

  private void parseIntent() {
    Intent intent = getIntent();
    topicId = intent.getStringExtra("topicid");
    // Falls back to the topic_id query parameter of the launch URI when no extra was given.
    if (TextUtils.isEmpty(topicId) && getIntent().getData() != null) {
      topicId = getIntent().getData().getQueryParameter("topic_id");
    }
    topicName = intent.getStringExtra("name");
    // isSpecialTopic changes only when the extra is present; otherwise it stays false.
    if (intent.hasExtra("topic_type")) {
      isSpecialTopic = intent.getBooleanExtra("topic_type", false);
      Timber.i("是否是特卖话题----->" + isSpecialTopic);
    }

    topicPresenter.setTopicId(topicId);
  }

  /**
   * Writes the same extra keys that parseIntent reads.
   */
  public static Intent newIntent(Context context, String topicId, String topicName,boolean isSpecialTopic) {
    Intent intent = new Intent(context, TopicDetailActivity.class);
    intent.putExtra("topicid", topicId);
    intent.putExtra("name", topicName);
    intent.putExtra("topic_type", isSpecialTopic);
    return intent;
  }

  private void setupAdapter() {
    replyAdapter = new TopicDetailReplyAdapter(getContext());
    replyAdapter.setItemActionListener(this);
  }

  private void setupRecyclerView() {
    layoutManager = new MyLinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addOnScrollListener(new RVScrollListener());
    recyclerView.hasFixedSize();
    recyclerView.setAdapter(replyAdapter);
    refreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
    refreshLayout.setOnRefreshListener(this);
    headAnimHelper = new TopicDetailHeadAnimHelper();
  }

  @Override
  public void showTopic(final TopicDetailViewModel model) {
    topicModel = model;
    if (!headerLoaded) {
      headerLoaded = true;
      // The listener shows the list only when there is no item, because the item branch below
      // makes it visible at once.
      headAnimHelper.setAnimationListener(new TopicDetailHeadAnimHelper.AnimationListener() {
        @Override
        public void onAnimationDone() {
          Timber.i("话题详情头部动画结束---------");
          if (null != recyclerView && !model.hasItem()) {
            recyclerView.setVisibility(View.VISIBLE);
          }
        }
      });
      headAnimHelper.bind(getContext(), model, rootView, recyclerView);
    }
    // A topic with an item switches to the sale layout, adds the special entry to the adapter and
    // sets the floating bar threshold.
    if (model.hasItem()) {
      MobclickAgent.onEvent(getContext(), "topic_sale");
      recyclerView.setVisibility(View.VISIBLE);
      refreshLayout.setOnRefreshListener(this);
      recyclerView.setItemAnimator(new DefaultItemAnimator());
      recyclerView.getItemAnimator().setAddDuration(600);
      parentLayout.setBackgroundColor(getResources().getColor(R.color.palette_orange));
      titleBarUp.setBackgroundColor(getResources().getColor(R.color.palette_orange));
      specialPriceView.setText(model.getNewPriceText());
      headerLayout.setBackgroundColor(getResources().getColor(R.color.palette_transparent));
      replyAdapter.showSpecialTopic(model);
      replyAdapter.setSpecialClickListener(this);
      // Three quarters of the screen width minus both side margins; e.g. width 1080 px with 16 px
      // spacing gives (1080 − 32) × 3 / 4 = 786 px.
      specialCellingOffset = (int) (ScreenUtil.getScreenWidth(this) -
          getResources().getDimension(R.dimen.spacing_normal) * 2) * 3 / 4;
    }
  }

  @Override
  public void showReplies(List<ReplyViewModel> replies) {
    this.replies = replies;
    replyAdapter.loadReplies(recyclerView, replies);
  }

  @Override
  public List<ReplyViewModel> getReplies() {
    return this.replies;
  }

  @Override
  public void showTopicNotice(String time) {
    timeView.setText(time);
    // The time goes to both the floating bar and the panel inside the list; the panel's holder is
    // null until that item has been bound.
    if (replyAdapter.getSpecialViewHolder() != null) {
      replyAdapter.getSpecialViewHolder().specialView.setTvTime(time);
    }
  }

  @Override
  public void showEmptyReplies() {
    if (replyAdapter.getSpecialViewHolder() != null) {
      replyAdapter.getSpecialViewHolder().specialView.hideTimeType();
    }
  }

  @Override
  public void showAuthor(String authorName) {
    timeView.setText(authorName);
    if (replyAdapter.getSpecialViewHolder() != null) {
      replyAdapter.getSpecialViewHolder().specialView.setTvTime(authorName);
    }
  }

  @Override
  public void setLikeState(boolean isLike) {
    // Enables or disables both buy buttons together.
    scareBuyButton.setEnabled(isLike);
    if (replyAdapter.getSpecialViewHolder() != null) {
      replyAdapter.getSpecialViewHolder().specialView.setBuyBtnStatus(isLike);
    }
  }

  @Override
  public void showTopicTime(String time) {
    if (replyAdapter.getSpecialViewHolder() != null) {
      replyAdapter.getSpecialViewHolder().specialView.setTimeType(
          time);
    }
  }

  @Override
  public void onItemSelected(String postId, int position) {
    MobclickAgent.onEvent(getContext(), "topic_del_posts");
    selectedPosition = adjustPosition(position);
    postIdToDelete = postId;
    // The dialog calls back onConfirm or onCancel on this activity, and its dismissal reaches
    // onDismiss.
    postDeleteDialog =
        DialogUtils.getInstance().showTwoButtonDialog(this.getContext(), "确定要删除该帖子吗？", "确定",
            "取消", true, this, "提示");
    postDeleteDialog.setOnDismissListener(this);
  }

  // A special topic shows an extra item in front of the replies
  private int adjustPosition(int position) {
    // Either the launch flag or the loaded model marks the extra entry.
    if (isSpecialTopic || (topicModel != null && topicModel.hasItem())) {
      return position - 1;
    }
    return position;
  }

  @Override
  public void onItemAction(String replyId, int index, int subIndex) {
    selectedPosition = adjustPosition(index);
    subPosition = subIndex;
    replyIdToDelete = replyId;

    replyDeleteDialog =
        DialogUtils.getInstance().showTwoButtonDialog(this.getContext(), "确定要删除该评论吗？", "确定",
            "取消", true, this, "提示");
    replyDeleteDialog.setOnDismissListener(this);
  }

  @Override
  public void onItemReply(String replyId, String userId, String userName, int position,
      String content) {
    selectedPosition = adjustPosition(position);
    // The comment is added to the local model and the list redrawn from it.
    ReplyViewModel model = replies.get(selectedPosition);
    model.addComment(model, replyId, userId, userName, content);
    replyAdapter.loadReplies(recyclerView, replies);
  }

  /**
   * The non-null dialog field tells which delete was confirmed: a post removes the whole entry at
   * selectedPosition, while a reply removes comment subPosition inside that entry.
   */
  @Override
  public void refreshReplies() {
    if (postDeleteDialog != null) {
      postDeleteDialog.dismiss();
      replies.remove(selectedPosition);
      replyAdapter.loadReplies(recyclerView, replies);
    }

    if (replyDeleteDialog != null) {
      replyDeleteDialog.dismiss();
      ReplyViewModel model = replies.get(selectedPosition);
      model.removeComment(model, subPosition);
      replyAdapter.loadReplies(recyclerView, replies);
    }
  }

  /**
   * Fetches the payment settings for the order token, then opens CashierActivity with request code
   * 1, whose result onActivityResult handles. The loading indicator is hidden on both success and
   * failure.
   */
  @Override
  public void showOrderToken(final OrderToken token) {
    showLoading();
    NearApplication.getInstance().payCommon.setOrderToken(token.order_token);
    NearApplication.getInstance().payCommon.getSetting(token.order_token, new QTCallBack() {
      @Override
      public void onSuccess(Map<String, Object> map) {
        MobclickAgent.onEvent(getContext(), "order_pay");
        Timber.i("获取钱台支付配置信息成功------>" + map.toString());

        List<Good> goods = new ArrayList<>();
        // The order is sent as a single good with quantity 1.
        Good good = new Good(token.goods_name, 1, token.good_amount, "");
        goods.add(good);

        List<ExtraInfo> extras = new ArrayList<>();
        ExtraInfo extraInfo = new ExtraInfo("电话", token.mobile);
        extras.add(extraInfo);

        QTHolder qtHolder = new QTHolder(2, token.pay_amt, goods, extras,
            token.mobile);
        Intent intent = new Intent(getContext(), CashierActivity.class);
        intent.putExtra("qt", qtHolder);
        startActivityForResult(intent, 1);
        ((Activity) getContext()).overridePendingTransition(R.anim.qt_slide_in_from_bottom,
            R.anim.qt_slide_out_to_top);
        hideLoading();
      }

      @Override
      public void onFailure(Map<String, String> map) {
        MobclickAgent.onEvent(getContext(), "qt_configuration_error");
        showToast("获取支付配置信息失败，请检查网络连接后重试！");
        hideLoading();

        if (map != null) {
          Timber.i("获取钱台支付配置信息失败------>" + map.toString());
        }
      }
    });
  }

  @Override
  public void showTopicContent(String price) {
    scareBuyButton.setText(price);
  }

  @Override
  public void setFollowed(boolean followed) {
    // While the topic is not followed, the list ignores touches.
    touchBlocked = !followed;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Runs however a dialog closes, clearing both pending-delete markers.
    replyDeleteDialog = null;
    postDeleteDialog = null;
  }

  @Override
  public void onConfirm() {
    // Only sends the delete by id; the local list changes later in refreshReplies.
    if (postDeleteDialog != null) {
      topicPresenter.deleteReply(postIdToDelete);
    }

    if (replyDeleteDialog != null) {
      topicPresenter.deleteComment(replyIdToDelete);
    }
  }

  @Override
  public void onCancel() {
    if (postDeleteDialog != null) {
      postDeleteDialog.dismiss();
    }

    if (replyDeleteDialog != null) {
      replyDeleteDialog.dismiss();
    }
  }

  void clickBack() {
    this.finish();
  }

  void clickShare() {
    MobclickAgent.onEvent(getContext(), "topic_share");
    QfAlertDialog.show(this, this);
  }

  /**
   * Every finish, including clickBack, plays the closing transition.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.activity_animation_close_enter,
        R.anim.activity_animation_left_right);
  }

  void clickAddReply() {
    // The reply dialog opens only when the application-wide enabled flag is set.
    if (!NearApplication.getInstance().enabled) {
      showToast("对不起，您无此操作权限！");
    } else {
      // The dialog is created once and reused, so the draft saved in onPause is still there next
      // time; publishPresenter is given the same instance.
      if (publishReplyDialog == null) {
        publishReplyDialog =
            new PublishReplyDialog(getContext(), R.style.publish_dialog, topicId, topicPresenter);
        publishReplyDialog.setCanceledOnTouchOutside(true);
        publishReplyDialog.setReplyListener(this);
        publishPresenter.setDialog(publishReplyDialog);
      }

      if (publishReplyDialog != null) {
        publishReplyDialog.show();
      }

      MobclickAgent.onEvent(getContext(), "topic_post");
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 14 brings back a reply screen result: 101 removes that reply, 102 replaces it.
    if (requestCode == 14) {
      if (resultCode == 101) {
        removeReplyFromIntent(data);
      } else if (resultCode == 102) {
        updateReplyFromIntent(data);
      }
    } else if (isReplyRequest(requestCode)) {
      if (publishReplyDialog != null) {
        publishReplyDialog.onChooseResult(requestCode, resultCode, data);
      }
    }
    // Request code 1 is the cashier started in showOrderToken; pay_result 1 is handled as success
    // and 2 as failure, and other values are ignored.
    if (requestCode == 1) {
      if (resultCode == Activity.RESULT_OK) {
        int result = data.getExtras().getInt("pay_result");
        Timber.i("result----->" + result);
        switch (result) {
          case 1:
            MobclickAgent.onEvent(getContext(), "order_pay_ok", "pay");
            Timber.i("支付成功--------");
            String orderId = data.getExtras().getString("order_id");
            Timber.i("订单号-------->" + orderId);
            // The topic is reloaded so the screen shows the purchase, then the success page opens.
            topicPresenter.loadTopicDetail();
            IntentHelper.getInstance().openGoodsPaySuccess(getContext(), orderId, topicId);
            break;
          case 2:
            Timber.i("支付失败--------");
            MobclickAgent.onEvent(getContext(), "order_pay_cancel", "pay");
            break;
        }
      } else if (resultCode == Activity.RESULT_CANCELED) {
        MobclickAgent.onEvent(getContext(), "order_pay_cancel", "pay");
        Timber.i("支付取消--------");
        showToast("支付取消！");
      } else if (resultCode == 3) {
        MobclickAgent.onEvent(getContext(), "order_pay_fail", "pay");
        Timber.i("支付失败--------");
        showToast("支付失败，请重试！");
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  private boolean isReplyRequest(int requestCode) {
    switch (requestCode) {
      case 10:
      case 11:
      case 12:
      case 13:
        return true;
      default:
        return false;
    }
  }

  /**
   * Finds the reply by linear search on getReplyId2; when nothing matches, the list is left
   * unchanged.
   */
  private void removeReplyFromIntent(Intent data) {
    if (data != null) {
      String replyId = data.getStringExtra("replyId");
      int index = -1;
      for (int i = 0; i < replies.size(); i++) {
        if (replyId.equals(replies.get(i).getReplyId2())) {
          index = i;
          break;
        }
      }
      if (index != -1) {
        replies.remove(index);
        replyAdapter.loadReplies(recyclerView, replies);
      }
    }
  }

  private void updateReplyFromIntent(Intent data) {
    // The edited model comes back through GlobalParamsUtil under "model", not in the intent.
    // remove takes it out so a later result cannot reuse it.
    final Object o = GlobalParamsUtil.getInstance().remove("model");
    if (o != null && o instanceof ReplyViewModel) {
      final int position = data.getIntExtra("position", 0);
      ReplyViewModel model = (ReplyViewModel) o;
      int realPosition = adjustPosition(position);
      // A position past the end of the list is ignored rather than inserted.
      if (replies.size() > realPosition) {
        replies.set(realPosition, model);
        replyAdapter.loadReplies(recyclerView, replies);
      }
    }
  }

  /**
   * Each share handler records its channel, then hands the share to the presenter.
   */
  @Override
  public void onWxFriendClick() {
    MobclickAgent.onEvent(getContext(), "topic_share", "wxcontacts");
    topicPresenter.share(CommonShareUtil.ShareType.WxFriend);
  }

  @Override
  public void onWxMomentsClick() {
    MobclickAgent.onEvent(getContext(), "topic_share", "wxmoments");
    topicPresenter.share(CommonShareUtil.ShareType.WxMoments);
  }

  @Override
  public void onSinaWeiboClick() {
    MobclickAgent.onEvent(getContext(), "topic_share", "sinaweibo");
    topicPresenter.share(CommonShareUtil.ShareType.SinaWeiBo);
  }

  @Override
  public void onQqFriendClick() {
    MobclickAgent.onEvent(getContext(), "topic_share", "qqfriend");
    topicPresenter.share(CommonShareUtil.ShareType.QQFriend);
  }

  @Override
  public void onQqZoneClick() {
    MobclickAgent.onEvent(getContext(), "topic_share", "qqzone");
    topicPresenter.share(CommonShareUtil.ShareType.QQZone);
  }

  @Override
  public void onCopyLinkClick() {
    MobclickAgent.onEvent(getContext(), "topic_share", "copylike");
    topicPresenter.copyLink();
  }

  /**
   * The panel in the list and the floating button both start the same purchase; value is not used.
   */
  @Override
  public void onBuy(String value) {
    topicPresenter.buyTopic();
  }

  public void clickFloatBuyButton() {
    topicPresenter.buyTopic();
  }

  @Override
  public void onRefresh() {
    topicPresenter.loadTopicDetail();
    // "0" loads replies from the start, whereas the scroll listener passes the last reply's id to
    // load the next page.
    topicPresenter.loadReplies("0");
  }

  private class RVScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      int scroll = recyclerView.computeVerticalScrollOffset();

      // Pull to refresh and the title bar fade apply only while the first visible item is the
      // adapter's special position; refresh is allowed only at scroll 0.
      if (replyAdapter.isSpecialPosition(layoutManager.findFirstVisibleItemPosition())) {
        if (scroll == 0) {
          refreshLayout.setEnabled(true);
        } else {
          refreshLayout.setEnabled(false);
        }
        // left is how much header is still visible. E.g. header 400, bar 100, scroll 350 gives
        // left 50, so the bottom bar and the up bar are both at alpha 0.5.
        int left = headAnimHelper.getHeaderHeight() - scroll;
        if (left < titleBarHeight && left > 0) {
          float aFloat = titleBarHeight - left;
          titleBarBottom.setAlpha(1 - (aFloat / titleBarHeight));
          titleBarUp.setAlpha(aFloat / titleBarHeight);
        } else if (left >= titleBarHeight) {
          titleBarBottom.setAlpha(1f);
          titleBarUp.setAlpha(0f);
        } else if (left < 0) {
          titleBarUp.setAlpha(1f);
        }
      }

      if (topicModel != null && topicModel.hasItem() && replyAdapter.isSpecialPosition(
          layoutManager.findFirstVisibleItemPosition())) {
        // The floating bar fades in over specialCellingHeight pixels past header plus offset. E.g.
        // header 400, offset 786, height 88 and scroll 1230 give diff 44 and alpha 0.5.
        if (scroll > headAnimHelper.getHeaderHeight() + specialCellingOffset) {
          specialBuyLayout.setVisibility(View.VISIBLE);
          if (scroll - (headAnimHelper.getHeaderHeight() + specialCellingOffset)
              <= specialCellingHeight) {
            float diff =
                scroll - (headAnimHelper.getHeaderHeight() + specialCellingOffset);
            specialBuyLayout.setAlpha(diff / specialCellingHeight);
          } else {
            specialBuyLayout.setAlpha(1f);
          }
        } else {
          specialBuyLayout.setAlpha(0f);
          specialBuyLayout.setVisibility(View.GONE);
        }
      }

      // More replies are requested when the last item is visible, the list moves down and at least
      // one reply is loaded.
      if (layoutManager.findLastVisibleItemPosition() + 1 == replyAdapter.getItemCount()
          && dy > 0
          && replies != null
          && replies.size() > 0) {
        Timber.i("--------加载更多------");
        topicPresenter.loadReplies(replies.get(replies.size() - 1).getReplyId2());
      }
    }
  }

  @Override
  public void onPublish(PublishReplyViewModel model) {
    // The add button shows progress until the publish presenter reports back.
    addReplyButton.showProgress(true);
    publishPresenter.publish(model);
  }

  @Override
  public void onPublishSuccess() {
    addReplyButton.onProgressCompleted();
    addReplyButton.showProgress(false);
    // The completed state stays for a second before the icon is reset.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        addReplyButton.resetIcon();
      }
    }, 1000);
    // Reloads replies from the start so the new reply appears.
    topicPresenter.loadReplies("0");
  }

  @Override
  public void onPublishError(String msg) {
    addReplyButton.onProgressCompleted();
    addReplyButton.showProgress(false);
    addReplyButton.resetIcon();
    showToast(msg);
  }

  /**
   * Receives events with this tag; false is ignored, and true reloads the topic and its first page
   * of replies.
   */
  @Subscriber(tag = "tag_reload_topic_info") public void reloadTopicDetailInfo(
      boolean reloadInfo) {
    if (reloadInfo) {
      Timber.i("重新加载话题信息--------");
      topicPresenter.loadTopicDetail();
      topicPresenter.loadReplies("0");
    }
  }
}
