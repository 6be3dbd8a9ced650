/*
 * Shows a sale detail screen: a RecyclerView whose adapter holds a sale header followed by
 * replies, a floating button for adding replies, and a buy bar that fades in while scrolling. Ids
 * from newInstance, or from the launching activity's data URI, are handed to
 * SpecialSaleDetailPresenter, which has this fragment attached as its SaleDetailView, and those
 * callbacks fill the header, list and price views. PublishReplyPresenterImpl posts replies and
 * reports back through onPublish, onPublishSuccess and onPublishError, and QTPayComponent reports
 * payment outcomes. Reply and comment deletion share itemIndex, commentIndex and the two dialog
 * fields between selection, confirmation and showSaleEmpty.
 */
package com.cyrabex.near.view.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.QTPayComponent;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.presenter.SpecialSaleDetailPresenter;
import com.cyrabex.near.presenter.impl.PublishReplyPresenterImpl;
import com.cyrabex.near.utils.DialogUtils;
import com.cyrabex.near.utils.GlobalParamsUtil;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.adapter.SaleDetailReplyAdapter;
import com.cyrabex.near.view.adapter.TopicDetailReplyAdapter;
import com.cyrabex.near.view.share.CommonShareUtil;
import com.cyrabex.near.view.share.QfAlertDialog;
import com.cyrabex.near.view.view.SaleDetailView;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.viewmodel.PublishReplyViewModel;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.cyrabex.near.view.viewmodel.SpecialSaleDetailViewModel;
import com.cyrabex.near.view.widget.MoneyTextView;
import com.cyrabex.near.view.widget.NearAnimatorListener;
import com.cyrabex.near.view.widget.PublishReplyDialog;
import com.cyrabex.near.view.widget.SpecialSaleDetailHeaderView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import mbanje.kurt.fabbutton.FabButton;

import org.simple.eventbus.Subscriber;

public class SpecialSaleDetailFragment extends BaseListFragment implements DialogInterface.OnDismissListener, PublishReplyPresenterImpl.PublishReplyProcess, DialogUtils.DialogButtonClickListener, TopicDetailReplyAdapter.ItemActionListener, QfAlertDialog.ShareItemClickListener, SaleDetailView, PublishReplyDialog.ReplyPublishDialog, SpecialSaleDetailHeaderView.HeaderClickListener {

    private int activityId;
    private String topicId;
    /**
     * Empty until set from the arguments; shown as the title until showSaleDetail replaces it.
     */
    private String saleDateType = "";

    private SaleDetailReplyAdapter replyAdapter;
    private LinearLayoutManager layoutManager;

    private QTPayComponent component = null;

    /**
     * Guards showFab and hideFab so each animation starts only on a real change of state.
     */
    private boolean fabShown = false;
    /**
     * Set when a reply is started from the header; it makes the button appear during publishing
     * and hide again afterwards.
     */
    boolean pendingComment = false;
    /**
     * Stays -1 unless the arguments carry a position; finishWithResult returns it to the caller.
     */
    private int position = -1;

    private boolean buyLayoutShown = false;
    /**
     * Pixel value of 58dp, set in initViews; the scroll listener subtracts it from the header
     * height so the button appears shortly before the header has fully scrolled away.
     */
    private int headerOffset;

    TextView titleText;

    TextView closeButton;

    TextView shareButton;

    RelativeLayout toolBar;

    FabButton addReplyFab;

    RelativeLayout buyUpLayout;

    MoneyTextView specialPriceView;

    TextView originPriceView;

    TextView buyButton;

    SpecialSaleDetailPresenter presenter;
    private PublishReplyPresenterImpl publishPresenter;

    /**
     * The bundle keys written here must match the ones onCreate reads.
     */
    public static SpecialSaleDetailFragment newInstance(int position, int activityId, String topicId, String saleDateType) {
        SpecialSaleDetailFragment fragment = new SpecialSaleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("activity_id", activityId);
        bundle.putString("topic_id", topicId);
        bundle.putString("sale_date_type", saleDateType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments nothing is read, so activityId stays 0 and topicId stays null.
        if(bundle != null) {
            activityId = bundle.getInt("activity_id", -1);
            topicId = bundle.getString("topic_id", "");
            saleDateType = bundle.getString("sale_date_type", "");
            position = bundle.getInt("position", -1);
            // When either id is absent from the arguments, the query of the activity's data URI is
            // tried instead.
            if(activityId == -1 || topicId.equals("")) {
                Intent intent = getActivity().getIntent();
                Uri uri = intent.getData();
                if(uri != null) {
                    String intentData = uri.getQueryParameter("activity_id");
                    // A missing or non-numeric activity_id leaves activityId as read above.
                    try {
                        activityId = Integer.parseInt(intentData);
                    } catch (NumberFormatException e) {
                        // keep the value read from the arguments
                    }
                    // getQueryParameter returns null when the key is missing, so topicId can
                    // become null here.
                    topicId = uri.getQueryParameter("topic_id");
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout params of the layout's root element are not
        // applied.
        return inflater.inflate(R.layout.fragment_special_sale_detail, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews relies on the injected fields, so it must run after the base class has set up
        // the view.
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the dialog makes the next showReplyDialog build a fresh one against the current
        // context.
        replyDialog = null;
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Sets up the toolbar, the list and its adapter, both presenters and the payment component, in
     * an order the later callbacks depend on.
     */
    private void initViews() {
        titleText.setText(saleDateType);
        closeButton.setText("");
        closeButton.setPadding((int) getResources().getDimension(R.dimen.spacing_s15), 0, 0, 0);
        closeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_back, 0, 0, 0);

        shareButton.setVisibility(View.VISIBLE);
        shareButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_share, 0);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        replyAdapter = new SaleDetailReplyAdapter(getContext());
        // Listeners are set on the adapter before it is attached, so the header and row actions
        // already reach this fragment.
        replyAdapter.setItemActionListener(this);
        replyAdapter.setHeaderClickListener(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(replyAdapter);
        recyclerView.addOnScrollListener(new SpecialSaleDetailScrollListener(layoutManager, replyAdapter));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the whole sale detail through the presenter.
                presenter.loadSaleDetail();
            }
        });

        publishPresenter = DaggerPresenterComponent.newBuilder().build().publishReplyPresenterImpl();
        publishPresenter.setProcess(this);

        presenter = DaggerPresenterComponent.newBuilder().build().specialSaleDetailPresenter();
        presenter.attachView(this);
        // The ids go to the presenter before start so that its first work already has them.
        presenter.setQuantity(activityId);
        presenter.sendReply(topicId);
        presenter.start();

        component = NearApplication.getInstance().getAppComponent().qtPayComponent();
        // Registers this fragment so payment outcomes arrive at onConfigError, onPaySuccess,
        // onPayCancel and onPayFailed.
        component.setView(this);

        headerOffset = ScreenUtil.dip2px(getContext(), 58.0F);
    }

    /**
     * Returns the presenter's sale id under "logic_current_time", the quantity and the position as
     * RESULT_OK; it closes the fragment only when the activity implements ChildFragmentManager,
     * and otherwise just sets the result.
     */
    void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("logic_current_time", getCurrentTime());
        intent.putExtra("quantity", getQuantity());
        intent.putExtra("position", getPosition());
        getActivity().setResult(Activity.RESULT_OK, intent);
        if (getActivity() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getActivity()).onFragmentBack();
        }
    }

    void shareSale() {
        MobclickAgent.onEvent(getContext(), "sale_share");
        QfAlertDialog.show(getContext(), this);
    }

    /**
     * Refuses with a toast when the application flag is off; otherwise the dialog is built once,
     * reused on later calls, and an analytics event chosen by pendingComment is logged.
     */
    void showReplyDialog() {
        if (!NearApplication.getInstance().enabled) {
            showToast("对不起，您无此操作权限！");
            return;
        }
        if (replyDialog == null) {
            replyDialog = new PublishReplyDialog(getContext(), R.style.publish_dialog, topicId, presenter);
            replyDialog.setCanceledOnTouchOutside(true);
            replyDialog.setChooseShopVisible(false);
            replyDialog.setReplyListener(this);
        }
        if (replyDialog != null) {
            replyDialog.show();
        }

        if(pendingComment) {
            MobclickAgent.onEvent(getContext(), "sale_comment", "first");
        } else {
            MobclickAgent.onEvent(getContext(), "topic_post", "second");
        }
    }

    /**
     * Both the toolbar buy button and the header's buy button end up here.
     */
    void buySale() {
        presenter.refreshSale();
    }

    @Override
    public void showSaleDetail(SpecialSaleDetailViewModel vm) {
        titleText.setText(vm.getSaleTagName());
        replyAdapter.setSaleDetail(vm);
    }

    @Override
    public void renderItems(List<? extends NearViewModel> items) {
        // The raw cast lets the wildcard list pass to the adapter's list parameter.
        replyAdapter.setReplyList(recyclerView, (List) items);
    }

    @Override
    public void showSaleTitle(String title) {
        // The header holder exists only once the header row is bound, so header updates arriving
        // earlier are dropped.
        if (replyAdapter.getHeaderViewHolder() != null)
            replyAdapter.getHeaderViewHolder().headerView.setTvTime(title);
    }

    @Override
    public void hideSaleLoading() {
        if (replyAdapter.getHeaderViewHolder() != null)
        replyAdapter.getHeaderViewHolder().headerView.hideTvTime();
    }

    @Override
    public void setFavorite(boolean fav) {
        // Enables or disables the bottom buy button and the header's buy button together.
        buyButton.setEnabled(fav);
        if (replyAdapter.getHeaderViewHolder() != null)
            replyAdapter.getHeaderViewHolder().headerView.setBuyBtnStatus(fav);

    }

    @Override
    public void showSaleImage(String tag) {
        if (replyAdapter.getHeaderViewHolder() != null)
            replyAdapter.getHeaderViewHolder().headerView.setTimeTip(tag);
    }

    @Override
    public void showSalePrice(String price) {
        buyButton.setText(price);
        if (replyAdapter.getHeaderViewHolder() != null) {
            replyAdapter.getHeaderViewHolder().headerView.setBuyBtnText(price);
        }
    }

    /**
     * The token itself is not used; the user is sent to the orders screen.
     */
    @Override
    public void showOrderToken(OrderToken token) {
        IntentHelper.getInstance().openMyOrders(getContext());
    }

    /**
     * Whichever delete dialog is still set decides the local change: a reply removes element
     * itemIndex from the presenter's list, while a comment removes entry commentIndex from that
     * reply; the list is then pushed to the adapter again.
     */
    @Override
    public void showSaleEmpty() {
        if (replyDeleteDialog != null) {
            replyDeleteDialog.dismiss();
            presenter.getReplies().remove(itemIndex);
            replyAdapter.setReplyList(recyclerView, presenter.getReplies());
        }
        if (commentDeleteDialog != null) {
            commentDeleteDialog.dismiss();
            ReplyViewModel rvm = (ReplyViewModel) presenter.getReplies().get(itemIndex);
            rvm.removeComment(rvm, commentIndex);
            replyAdapter.setReplyList(recyclerView, presenter.getReplies());
        }
    }

    @Override
    public void showSaleStock(String price) {
        originPriceView.setText(price);
        // setFlags replaces all paint flags, so only strike-through and anti-aliasing remain.
        originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void showSaleDesc(String desc) {
        specialPriceView.setNearText(desc);
    }

    @Override
    public void showSaleShop(String shopName) {
        if (replyAdapter.getHeaderViewHolder() != null)
            replyAdapter.getHeaderViewHolder().headerView.setPostCount(shopName);
    }

    /**
     * Filled by onItemSelected, onItemAction and onItemReply, and read later by showSaleEmpty and
     * onConfirm.
     */
    private int itemIndex;
    private int commentIndex;
    private String deleteReplyId;
    private String commentId;

    private Dialog replyDeleteDialog, commentDeleteDialog;
    private PublishReplyDialog replyDialog;

    @Override
    public void onWxFriendClick() {
        MobclickAgent.onEvent(getContext(), "sale_share", "wxcontacts");
        presenter.shareSale(CommonShareUtil.ShareType.WxFriend);
    }

    @Override
    public void onWxMomentsClick() {
        MobclickAgent.onEvent(getContext(), "sale_share", "wxmoments");
        presenter.shareSale(CommonShareUtil.ShareType.WxMoments);
    }

    @Override
    public void onSinaWeiboClick() {
        MobclickAgent.onEvent(getContext(), "sale_share", "weibo");
        presenter.shareSale(CommonShareUtil.ShareType.SinaWeiBo);
    }

    @Override
    public void onQqFriendClick() {
        MobclickAgent.onEvent(getContext(), "sale_share", "qq");
        presenter.shareSale(CommonShareUtil.ShareType.QQFriend);
    }

    @Override
    public void onQqZoneClick() {
        MobclickAgent.onEvent(getContext(), "sale_share", "qzone");
        presenter.shareSale(CommonShareUtil.ShareType.QQZone);
    }

    /**
     * The copy-link choice goes to presenter.cancelCollect and, unlike the other share choices,
     * logs no event.
     */
    @Override
    public void onCopyLinkClick() {
        presenter.cancelCollect();
    }

    /**
     * Example: a tap on adapter row 3, with the header at row 0, sets itemIndex to 2 in the
     * presenter's reply list.
     */
    @Override
    public void onItemSelected(String replyId, int index) {
        MobclickAgent.onEvent(getContext(), "topic_del_posts");
        // header index should be 1
        itemIndex = index - 1;
        deleteReplyId = replyId;
        replyDeleteDialog = DialogUtils.getInstance().showTwoButtonDialog(this.getContext(), getString(R.string.topic_tv_confirm_to_delete_this_note),
                getString(R.string.public_dialog_tv_confirm), getString(R.string.public_dialog_tv_cancel), true, this, getString(R.string.public_dialog_tv_tip));
        // Clears the dialog fields on dismissal so that a later confirm or showSaleEmpty does not
        // act on a closed dialog.
        replyDeleteDialog.setOnDismissListener(this);
    }

    @Override
    public void onItemAction(String commentId, int index, int commentIndex) {
        // header index should be 1
        itemIndex = index - 1;
        this.commentIndex = commentIndex;
        this.commentId = commentId;
        commentDeleteDialog = DialogUtils.getInstance().showTwoButtonDialog(this.getContext(), getString(R.string.comment_tv_confirm_to_delete_this_comment),
                getString(R.string.public_dialog_tv_confirm), getString(R.string.public_dialog_tv_cancel), true, this, getString(R.string.public_dialog_tv_tip));
        commentDeleteDialog.setOnDismissListener(this);
    }

    /**
     * Appends the new comment to the reply model in memory and redraws without reloading from the
     * presenter.
     */
    @Override
    public void onItemReply(String sessionId, String replyId, String replyCount, int index, String reply) {
        // header index should be 1
        itemIndex = index - 1;
        ReplyViewModel replyViewModel = (ReplyViewModel) presenter.getReplies().get(itemIndex);
        replyViewModel.addComment(replyViewModel, sessionId, replyId, replyCount, reply);
        replyAdapter.setReplyList(recyclerView, presenter.getReplies());
        replyAdapter.refresh();
    }

    @Override
    public void onConfigError(String msg) {
        MobclickAgent.onEvent(getContext(), "qt_configuration_error", "pay");
        hideLoading();
        showToast(msg);
    }

    /**
     * After payment the sale is reloaded so stock and state are current, and the success screen
     * opens with the order and topic ids.
     */
    @Override
    public void onPaySuccess(String orderId) {
        MobclickAgent.onEvent(getContext(), "order_pay_ok", "pay");
        hideLoading();
        presenter.loadSaleDetail();
        IntentHelper.getInstance().openGoodsPaySuccess(getContext(), orderId, topicId);
    }

    @Override
    public void onPayCancel(String msg) {
        MobclickAgent.onEvent(getContext(), "order_pay_cancel", "pay");
        hideLoading();
        showToast(msg);
    }

    @Override
    public void onPayFailed(String msg) {
        MobclickAgent.onEvent(getContext(), "order_pay_fail", "pay");
        hideLoading();
        showToast(msg);
    }

    /**
     * The header's buy button logs an event, then follows the same path as the bottom button.
     */
    @Override
    public void onBuyClick() {
        MobclickAgent.onEvent(getContext(), "sale_buy");
        this.buySale();
    }

    @Override
    public void onAddReplyClick() {
        pendingComment = true;
        showReplyDialog();
    }

    /**
     * Event-bus handler for the "reload_special_sale_detail" tag; it reloads only when the posted
     * value is true.
     */
    @Subscriber(tag = "reload_special_sale_detail")
    public void reloadThisPage(boolean reload) {
        if (reload) {
            presenter.loadSaleDetail();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears both fields whichever dialog was dismissed, since only one is expected to be
        // open.
        commentDeleteDialog = replyDeleteDialog = null;
    }

    /**
     * Sends deleteReplyId or commentId to the presenter; neither branch dismisses the dialog here,
     * and showSaleEmpty changes the list only while the matching field is still set.
     */
    @Override
    public void onConfirm() {
        if (replyDeleteDialog != null) {
            presenter.likeSale(deleteReplyId);

        }
        if (commentDeleteDialog != null) {
            presenter.loadReplies(commentId);
        }
    }

    @Override
    public void onCancel() {
        if (replyDeleteDialog != null) {
            replyDeleteDialog.dismiss();
        }
        if (commentDeleteDialog != null) {
            commentDeleteDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 14 carries results from a reply screen: 101 removes that reply, 102 replaces it
        // with an updated model.
        if (requestCode == 14) {
            if (resultCode == 101) {// delete
                removeReplyFromResult(data);
            } else if (resultCode == 102) {// sub
                updateReplyFromResult(data);
            }
        } else if(isReplyRequest(requestCode)) {
            if (replyDialog != null) {
                replyDialog.onChooseResult(requestCode, resultCode, data);
            }
        }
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
     * Searches for the first reply whose getReplyId2 equals the returned id; with no match, or
     * with no data, the list is left as it is.
     */
    private void removeReplyFromResult(Intent data) {
        if (data != null) {
            String replyId = data.getStringExtra("replyId");
            int index = -1;
            for (int i = 0; i < presenter.getReplies().size(); i++) {
                if (replyId.equals(((ReplyViewModel) presenter.getReplies().get(i)).getReplyId2())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                presenter.getReplies().remove(index);
                replyAdapter.setReplyList(recyclerView, presenter.getReplies());
            }
        }
    }

    private void updateReplyFromResult(Intent data) {
        // remove takes the model out of the shared holder, so it is used at most once.
        Object model = GlobalParamsUtil.getInstance().remove("model");
        if(model != null && model instanceof ReplyViewModel) {
            int position = data.getIntExtra("position", 0);
            // The returned position counts the header row, hence the minus 1; position 4 replaces
            // list element 3.
            presenter.getReplies().set(position - 1, (ReplyViewModel) model);
            replyAdapter.setReplyList(recyclerView, presenter.getReplies());
        }
    }

    /**
     * Completes the button's progress, then after one second resets its icon and hides it if the
     * reply came from the header; the sale is reloaded at once.
     */
    @Override
    public void onPublishSuccess() {
        addReplyFab.onProgressCompleted();
        addReplyFab.showProgress(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addReplyFab.resetIcon();
                if (pendingComment) {
                    hideFab();
                    pendingComment = false;
                }
            }
        }, 1000);
        presenter.loadSaleDetail();
    }

    /**
     * Does the same button clean-up as success, but with no delay and no reload.
     */
    @Override
    public void onPublishError(String message) {
        addReplyFab.onProgressCompleted();
        addReplyFab.showProgress(false);
        addReplyFab.resetIcon();
        showToast(message);
        if (pendingComment) {
            hideFab();
            pendingComment = false;
        }
    }

    @Override
    public void onPublish(PublishReplyViewModel publishReplyViewModel) {
        // Brings the button on screen for a header-started reply so its progress is visible.
        if (pendingComment) {
            showFab();
        }
        addReplyFab.showProgress(true);
        publishPresenter.publish(publishReplyViewModel);
    }

    private void showBuyLayout() {
        if (!buyLayoutShown) {
            buyLayoutShown = true;
            buyUpLayout.setAlpha(0f);
            buyUpLayout.setVisibility(View.VISIBLE);
            // setListener(null) drops the end listener left by hideBuyLayout, which would
            // otherwise hide the layout again when this fade-in ends.
            buyUpLayout.animate().setListener(null).alpha(1f).setDuration(500).start();
        }
    }

    private void hideBuyLayout() {
        if (buyLayoutShown) {
            buyLayoutShown = false;
            buyUpLayout.setAlpha(1f);
            buyUpLayout.animate().setListener(null).alpha(0f)
                    .setListener(new NearAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            buyUpLayout.setVisibility(View.GONE);
                        }
                    })
                    .setDuration(500).start();
        }
    }

    private void showFab() {
        if (!fabShown) {
            fabShown = true;
            // The button starts 300px below its place and slides up, slowing down with the
            // decelerate interpolator.
            addReplyFab.setTranslationY(300);
            addReplyFab.setAlpha(1.0f);
            addReplyFab.setVisibility(View.VISIBLE);
            addReplyFab.animate().setListener(null)
                    .translationY(0).setInterpolator(new DecelerateInterpolator(2f))
                    .setDuration(500).start();
        }
    }

    final void hideFab() {
        if (fabShown) {
            fabShown = false;
            addReplyFab.setTranslationY(0);
            // Slides down 300px; only when the animation ends is it made transparent and GONE, so
            // it stays visible while moving.
            addReplyFab.animate().translationY(300).setInterpolator(new DecelerateInterpolator(2f))
                    .setListener(new NearAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            addReplyFab.setAlpha(0.0f);
                            addReplyFab.setVisibility(View.GONE);
                        }
                    })
                    .setDuration(500).start();
        }
    }

    /**
     * Returns the presenter's sale id, which finishWithResult sends back under
     * "logic_current_time".
     */
    public String getCurrentTime() {
        return presenter.getSaleId();
    }

    public int getQuantity() {
        return presenter.getQuantity();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Drives the buy bar, the add-reply button, loading more and refresh enabling from scroll
     * position.
     */
    private class SpecialSaleDetailScrollListener extends RVScrollListener {
        public SpecialSaleDetailScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
            super(layoutManager, adapter);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int yOffset = recyclerView.computeVerticalScrollOffset();

            // While the header row is the first one visible, offsets decide visibility; a value of
            // 0 means the header has not reported a size yet, so that check is skipped. Example:
            // header height 800 and headerOffset 174 show the button once yOffset passes 626.
            if (replyAdapter.isHeaderPosition(layoutManager.findFirstVisibleItemPosition())) {
                int headerHeight = replyAdapter.getHeaderViewHolder().headerView.getHeaderHeight();
                int buyLayoutMarginTop = replyAdapter.getHeaderViewHolder().headerView.getBuyLayoutMarginTop();
                if (buyLayoutMarginTop != 0) {
                    if (yOffset > buyLayoutMarginTop) {
                        showBuyLayout();
                    } else {
                        hideBuyLayout();
                    }
                }
                if (headerHeight != 0) {
                    if (yOffset > headerHeight - headerOffset) {
                        showFab();
                    } else {
                        hideFab();
                    }
                }
            } else {
                // Once the header is off screen, the button is always shown.
                showFab();
            }
        }

        @Override
        protected void onReachEnd() {
            // Reaching the end of the list calls presenter.collectSale.
            presenter.collectSale();
        }

        @Override
        protected void onTopStateChanged(boolean isTop) {
            // Pull-to-refresh is allowed only while the list is at its top.
            setRefreshEnabled(isTop);
        }
    }

}
