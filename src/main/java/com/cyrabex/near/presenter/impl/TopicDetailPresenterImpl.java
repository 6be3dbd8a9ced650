/*
 * Drives a topic detail screen: it loads one topic and its paged replies through interactors,
 * turns the results into view models and pushes them into a TopicDetailView, and runs a purchase
 * check plus a one-second sale countdown. The view must be attached through attachView or setView
 * before start(), because start() calls the view at once and then fires the topic load and the
 * first reply page ("0") side by side. The loaded topic is kept in viewModel, and share, copyLink,
 * buyTopic, the dialog listener and the countdown all read it. The flags loadingMore, hasMore and
 * buying stop requests from overlapping, and stop() cancels the countdown and releases the share
 * helper.
 */
package com.cyrabex.near.presenter.impl;

import android.app.Dialog;
import android.os.Handler;

import com.cyrabex.near.R;
import com.cyrabex.near.app.BasePresenter;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.CheckIsBuyedResult;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.Reply;
import com.cyrabex.near.data.service.json.ReplyList;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.TopicDetail;
import com.cyrabex.near.domain.interactor.DeleteCommentInteractor;
import com.cyrabex.near.domain.interactor.DeleteReplyInteractor;
import com.cyrabex.near.domain.interactor.GetHasPurchasedInteractor;
import com.cyrabex.near.domain.interactor.GetReplyListInteractor;
import com.cyrabex.near.domain.interactor.GetTopicDetailInteractor;
import com.cyrabex.near.utils.DialogUtils;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.InputTypeUtil;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.share.CommonShareUtil;
import com.cyrabex.near.view.share.ShareDataModel;
import com.cyrabex.near.view.view.TopicDetailView;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.cyrabex.near.view.viewmodel.TopicDetailViewModel;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class TopicDetailPresenterImpl extends BasePresenter {

    /**
     * Target of every callback in this class; set by attachView or setView.
     */
    TopicDetailView view;
    /**
     * Null until the first topic load succeeds, then replaced by each reload; sharing, buying and
     * the countdown read their data from here.
     */
    TopicDetailViewModel viewModel;
    private GetTopicDetailInteractor topicDetailInteractor;
    private GetReplyListInteractor replyListInteractor;
    private DeleteReplyInteractor deleteReplyInteractor;
    private DeleteCommentInteractor deleteCommentInteractor;
    private GetHasPurchasedInteractor hasPurchasedInteractor;
    /**
     * Taken from gopay_info when the purchase check answers status 1, and handed to the view when
     * that dialog is confirmed.
     */
    OrderToken orderToken;
    /**
     * Most recent dialog opened by the purchase check; DialogClickListener dismisses whatever this
     * field holds when a button is pressed.
     */
    Dialog dialog;
    /**
     * Parses the server, start and end time strings in updateSaleState; all three use the same
     * pattern and default time zone, so their millisecond differences are comparable.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Used by the topic load, the reply paging and the purchase check; setTopicId must be called
     * before start() for a different id to be used.
     */
    private String topicId = "557e6753b7ddb0961e88060f";

    private CommonShareUtil commonShareUtil;
    /**
     * Remaining seconds of the current countdown; set in updateSaleState and counted down by
     * countdownRunnable.
     */
    long countdownSeconds;
    /**
     * True while a reply page request is in flight.
     */
    boolean loadingMore = false;
    /**
     * Cleared when a page comes back empty; reset on page "0" and on each topic load.
     */
    boolean hasMore = true;
    /**
     * Guards buyTopic so repeated taps send only one purchase check until the answer or error
     * arrives.
     */
    boolean buying = false;


    @Override
    public void attachView(NearView view) {
        // The cast throws ClassCastException if the attached view is not a TopicDetailView.
        setView((TopicDetailView) view);
    }

    public TopicDetailPresenterImpl(
            GetTopicDetailInteractor topicDetailInteractor,
            GetReplyListInteractor replyListInteractor,
            DeleteReplyInteractor deleteReplyInteractor,
            DeleteCommentInteractor deleteCommentInteractor,
            GetHasPurchasedInteractor hasPurchasedInteractor) {
        this.topicDetailInteractor = topicDetailInteractor;
        this.replyListInteractor = replyListInteractor;
        this.deleteReplyInteractor = deleteReplyInteractor;
        this.deleteCommentInteractor = deleteCommentInteractor;
        this.hasPurchasedInteractor = hasPurchasedInteractor;
    }

    public void setView(TopicDetailView topicDetailView) {
        this.view = topicDetailView;
    }

    @Override
    public void start() {
        super.start();
        // The load-more indicator is shown before the requests start; onRepliesLoaded and the
        // reply error handler hide it again.
        view.showLoadMore();
        loadTopicDetail();
        loadReplies("0");
    }

    @Override
    public void stop() {
        super.stop();
        // Removing the pending tick keeps the countdown from updating the view after the screen
        // has stopped.
        handler.removeCallbacks(countdownRunnable);
        if (commonShareUtil != null) {
            commonShareUtil.clearContext();
            commonShareUtil = null;
        }
    }

    public void loadTopicDetail() {
        hasMore = true;
        topicDetailInteractor.setTopicId(topicId);
        addSubscription(topicDetailInteractor.load()
                .map(new Func1<TopicDetail, TopicDetailViewModel>() {
                    @Override
                    public TopicDetailViewModel call(TopicDetail topicDetail) {
                        // Wraps the raw topic so the view and the sale logic work from one
                        // TopicDetailViewModel.
                        return toViewModel(topicDetail);
                    }

                    public TopicDetailViewModel toViewModel(TopicDetail topicDetail) {
                        return new TopicDetailViewModel(topicDetail);
                    }
                })
                .subscribe(new Action1<TopicDetailViewModel>() {
                               @Override
                               public void call(TopicDetailViewModel topicDetailViewModel) {
                                   onTopicLoaded(topicDetailViewModel);
                               }

                               public void onTopicLoaded(TopicDetailViewModel topicDetailViewModel) {
                                   // Stored before the sale state is updated, because
                                   // updateSaleState and countdownRunnable read the times and
                                   // status from this field.
                                   viewModel = topicDetailViewModel;
                                   view.showTopic(topicDetailViewModel);
                                   // Sale logic runs only for topics that carry an item; a
                                   // positive amount goes through the sale state, while zero or
                                   // less shows the author line and turns liking off.
                                   if (topicDetailViewModel.hasItem()) {
                                       if (topicDetailViewModel.getAmount() > 0) {
                                           // A reload may arrive while a countdown is still
                                           // running; removing it first stops two tick chains from
                                           // running at once, since updateSaleState may post a new
                                           // one.
                                           handler.removeCallbacks(countdownRunnable);
                                           updateSaleState(topicDetailViewModel.getStatusFlag());
                                           if (topicDetailViewModel.isBuyed()) {
                                               view.setLikeState(false);
                                               view.showTopicContent("\u5df2\u8d2d\u4e70");
                                           } else {
                                               view.showTopicContent("\u8d2d\u4e70");
                                           }
                                       } else {
                                           //已售罄
                                           view.showAuthor("\u8be5\u5546\u54c1\u5df2\u552e\u7f44!");
                                           view.setLikeState(false);
                                       }
                                   }
                               }
                           },
                        new MyThrowableAction1(view.getContext()) {
                            @Override
                            public void call(Throwable throwable) {
                                onError(throwable);
                            }

                            public void onError(Throwable throwable) {
                                // The base action handles the throwable first; a RequestException
                                // then also shows its server message, while other errors go only
                                // to the base action.
                                super.call(throwable);
                                if (throwable != null) {
                                    if (throwable instanceof RequestException) {
                                        view.showToast(((RequestException) throwable).getErrorMsg());
                                    }
                                }
                            }
                        }));
    }

    public void loadReplies(final String pageIndex) {
        // Only one page request runs at a time, and no next page after an empty page. The first
        // page ("0", a refresh or the reload after publishing) always loads and pages again.
        if (pageIndex.equals("0")) {
            hasMore = true;
        }
        if (loadingMore || !hasMore) {
            return;
        }
        // Page "0" shows no loading dialog, since start() already shows the load-more indicator
        // and a refresh has its own indicator.
        if (!pageIndex.equals("0")) {
            view.showLoadingDialog();
        }
        // Set before the request starts, so another call that arrives while it runs returns at the
        // guard above.
        loadingMore = true;
        // Both coordinates are kept as strings in the app config and parsed to float here before
        // they go into the filter.
        float longitude = Float.parseFloat(NearApplication.getInstance().getAppConfigDataEngine().getLongitude());//longitude
        float latitude = Float.parseFloat(NearApplication.getInstance().getAppConfigDataEngine().getLatitude());//latitude

        // Asks for ten replies per page; the page index is passed on as the same string the caller
        // gave.
        replyListInteractor.setFilter(longitude, latitude, topicId, pageIndex, 10);
        addSubscription(replyListInteractor.load()
                .map(new Func1<ReplyList, List<ReplyViewModel>>() {
                    @Override
                    public List<ReplyViewModel> call(ReplyList replyList) {
                        return toViewModels(replyList);
                    }

                    public List<ReplyViewModel> toViewModels(ReplyList replyList) {
                        List<ReplyViewModel> replyViewModels = new ArrayList<ReplyViewModel>();
                        // One ReplyViewModel per reply, in the order the server returned them.
                        for (Reply reply : replyList.getReplys()) {
                            replyViewModels.add(new ReplyViewModel(reply));
                        }
                        return replyViewModels;
                    }
                })
                .subscribe(new Action1<List<ReplyViewModel>>() {
                               @Override
                               public void call(List<ReplyViewModel> replyViewModelList) {
                                   onRepliesLoaded(replyViewModelList);
                               }

                               public void onRepliesLoaded(List<ReplyViewModel> replyViewModelList) {
                                   // All three indicators are hidden whichever one was shown, so
                                   // the same handler serves refresh, first load and paging.
                                   view.hideRefresh();
                                   view.hideLoading();
                                   view.hideLoadMore();
                                   renderReplies(pageIndex, replyViewModelList);
                                   // Cleared only after rendering, so a call that arrives during
                                   // rendering is still turned away.
                                   loadingMore = false;
                                   // An empty page stops paging: later calls for pages other than
                                   // "0" return at once until a refresh resets hasMore.
                                   if (replyViewModelList.size() == 0) {
                                       hasMore = false;
                                   }
                               }
                           },
                        new MyThrowableAction1(view.getContext()) {
                            @Override
                            public void call(Throwable throwable) {
                                onError(throwable);
                            }

                            public void onError(Throwable throwable) {
                                super.call(throwable);
                                view.hideRefresh();
                                view.hideLoading();
                                view.hideLoadMore();
                                if (throwable != null) {
                                    if (throwable instanceof RequestException) {
                                        view.showToast(((RequestException) throwable).getErrorMsg());
                                    }
                                }
                                // After a failure both flags are reset, so the same page can be
                                // asked for again.
                                loadingMore = false;
                                hasMore = true;
                            }
                        }));
    }

    public void deleteReply(String id) {
        deleteReplyInteractor.setReplyId(id);
        addSubscription(deleteReplyInteractor.load()
                .subscribe(new Action1<ResponseContainer>() {
                    @Override
                    public void call(ResponseContainer responseContainer) {
                        onDeleted(responseContainer);
                    }

                    public void onDeleted(ResponseContainer responseContainer) {
                        // On success the view is asked to refresh its replies instead of the
                        // deleted item being removed from the list here.
                        view.refreshReplies();
                    }
                }, new MyThrowableAction1(view.getContext()) {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        super.call(throwable);
                        if (throwable != null) {
                            if (throwable instanceof RequestException) {
                                view.showToast(((RequestException) throwable).getErrorMsg());
                            }
                        }
                    }
                }));
    }

    public void deleteComment(String id) {
        deleteCommentInteractor.setCommentId(id);
        addSubscription(deleteCommentInteractor.load()
                .subscribe(new Action1<ResponseContainer>() {
                    @Override
                    public void call(ResponseContainer responseContainer) {
                        onDeleted(responseContainer);
                    }

                    public void onDeleted(ResponseContainer responseContainer) {
                        // Same flow as deleteReply, but through the comment interactor; success
                        // also ends in a reply refresh by the view.
                        view.refreshReplies();
                    }
                }, new MyThrowableAction1(view.getContext()) {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        super.call(throwable);
                        if (throwable != null) {
                            if (throwable instanceof RequestException) {
                                view.showToast(((RequestException) throwable).getErrorMsg());
                            }
                        }
                    }
                }));
    }

    private void renderReplies(String pageIndex, List<ReplyViewModel> replyViewModelList) {
        // Pages after the first are appended to the list the view already holds; page "0", or a
        // view that returns no list, replaces the whole list.
        List<ReplyViewModel> replies = view.getReplies();
        if (!"0".equals(pageIndex) && null != replies) {
            if (null != replyViewModelList && replyViewModelList.size() != 0) {
                // Example: the view holds 20 replies and page "2" brings 10, so 30 are shown; an
                // empty page leaves the list alone and shows the no-more toast.
                replies.addAll(replyViewModelList);
                view.showReplies(replies);
            } else {
                view.showToast(view.getContext().getString(R.string.public_toast_nomore));
            }
        } else {
            // Follow state is turned off while the new first page is shown and turned back on 800
            // ms later through a separate Handler that stop() does not cancel.
            view.setFollowed(false);
            view.showReplies(replyViewModelList);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    view.setFollowed(true);
                }
            }, 800);
        }
    }

    public void setTopicId(String id) {
        // Takes effect on the next topic load, reply page or purchase check, as each reads topicId
        // when it starts.
        this.topicId = id;
    }

    public void share(CommonShareUtil.ShareType type) {
        // Without a loaded topic there is no title, text or link to share, so only a toast is
        // shown.
        if (viewModel == null) {
            view.showToast("data error");
        } else {
            ShareDataModel shareDataModel = new ShareDataModel();
            shareDataModel.setShareTitle(viewModel.getTitleLabel());
            shareDataModel.setShareString(viewModel.getDescription2());
            shareDataModel.setClickLink("http://m.topics.example/topic.html?topic_id=" + viewModel.getTopicId());
            // The image address is built by ImageUtils from the topic image and the "_avatar" key.
            shareDataModel.setImageUrl(ImageUtils.getInstance().getImageUrl(viewModel.getImageUrl(), "_avatar"));

            //init share
            commonShareUtil = CommonShareUtil.initInstance(view.getContext(), shareDataModel);
            switch (type) {
                case WxFriend:
                    commonShareUtil.shareToWxFriend();
                    break;
                case WxMoments:
                    commonShareUtil.shareToWxMoments();
                    break;
                case SinaWeiBo:
                    commonShareUtil.shareToSinaWeibo();
                    break;
                case QQFriend:
                    commonShareUtil.shareToQqFriend();
                    break;
                case QQZone:
                    commonShareUtil.shareToQqZone();
                    break;
            }
        }
    }

    public void copyLink() {
        // Does nothing before the topic has loaded; otherwise the topic link goes to the clipboard
        // and a toast confirms it.
        if (viewModel != null) {
            String share = "http://m.topics.example/topic.html?topic_id=" + viewModel.getTopicId();
            InputTypeUtil.copyToClipboard(view.getContext(), share);
            view.showToast("\u590d\u5236\u94fe\u63a5\u6210\u529f\uff01");
        }
    }

    /**
     * Created with the presenter, so it posts to the Looper of the thread that built the
     * presenter; the countdown runs there.
     */
    Handler handler = new Handler();

    /**
     * Each run takes one second off, shows the new value and posts itself again one second later;
     * at zero it switches to the state from getStatusFlagAfterCountdown. Example: starting at 3,
     * the runs show 00:00:02, 00:00:01 and 00:00:00, and the fourth run calls updateSaleState,
     * which may start another countdown.
     */
    Runnable countdownRunnable = new Runnable() {
        public void run() {
            if (countdownSeconds > 0) {
                countdownSeconds--;
                updateCountdown(countdownSeconds);
                handler.postDelayed(this, 1000);
            } else {
                updateSaleState(viewModel.getStatusFlagAfterCountdown());
            }
        }
    };

    public void buyTopic() {
        // The global enabled flag is checked first; when it is off only a toast is shown and no
        // request is sent.
        if (!NearApplication.getInstance().enabled) {
            view.showToast("\u5bf9\u4e0d\u8d77\uff0c\u60a8\u65e0\u6b64\u64cd\u4f5c\u6743\u9650\uff01");
            return;
        }
        if (buying) {
            return;
        } else {
            buying = true;
        }

        view.showMessage("\u6b63\u5728\u63d0\u4ea4\u8ba2\u5355\uff0c\u8bf7\u7a0d\u540e\uff01", false);
        // An analytics event is logged for each purchase attempt that gets past both guards.
        MobclickAgent.onEvent(view.getContext(), "topic_sale_buy");
        addSubscription(hasPurchasedInteractor.setGoodsId(topicId).load()
                .subscribe(new Action1<CheckIsBuyedResult>() {
                    @Override
                    public void call(CheckIsBuyedResult checkIsBuyedResult) {
                        onBuyResult(checkIsBuyedResult);
                    }

                    public void onBuyResult(CheckIsBuyedResult checkIsBuyedResult) {

                        Timber.i("checkIsBuyedResult.status----->" + checkIsBuyedResult.status);
                        // Status 0 or 3 opens the pay screen with quantity 1 and the item data
                        // from viewModel; 1 stores the order token and asks whether to pay; 2
                        // shows a single confirm dialog; any other status opens nothing.
                        switch (checkIsBuyedResult.status) {
                            case 0://未购买
                            case 3:
                                IntentHelper.getInstance().openCommonPay(view.getContext(),
                                        viewModel.isShareable(),
                                        viewModel.getShopTitle(),
                                        viewModel.getImageUrl(),
                                        viewModel.getItemTitle(),
                                        1,
                                        viewModel.getPrice(),
                                        viewModel.getNewPrice(),
                                        viewModel.getTopicId());
                                break;
                            case 1://已拿单未付款
                                MobclickAgent.onEvent(view.getContext(), "topic_sale_buy_alert");
                                orderToken = checkIsBuyedResult.gopay_info;
                                dialog = DialogUtils.getInstance().showTwoButtonDialog(view.getContext(),
                                        "\u60a8\u5df2\u62a2\u5230\u8be5\u7279\u5356\u8d44\u683c\uff0c\u5c1a\u672a\u4ed8\u6b3e",
                                        "\u53bb\u4ed8\u6b3e",
                                        "\u53d6\u6d88",
                                        false,
                                        new DialogClickListener(1),
                                        "\u63d0\u793a");
                                break;
                            case 2://已付款
                                dialog = DialogUtils.getInstance().showConfirmDialog(view.getContext(),
                                        "\u60a8\u5df2\u7ecf\u8d2d\u4e70\u8fc7\u5566\uff01\u6bcf\u4e2a\u4eba\u53ea\u80fd\u4e70\u4e00\u6b21\u5462\uff01",
                                        "\u6211\u77e5\u9053\u4e86",
                                        false,
                                        new DialogClickListener(2),
                                        "\u63d0\u793a");
                                break;
                        }
                        // Runs after every status branch, so loading is hidden and the guard
                        // released even when no dialog opens.
                        view.hideLoading();
                        buying = false;
                    }
                }, new MyThrowableAction1(view.getContext()) {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        super.call(throwable);
                        // No null check is needed here, since instanceof is false for null; the
                        // guard is released on every error.
                        if (throwable instanceof RequestException) {
                            view.showToast(((RequestException) throwable).getErrorMsg());
                        }
                        buying = false;
                        view.hideLoading();
                    }
                }));
    }

    /**
     * The action code picks what confirm does: 1 hands the saved order token to the view, 2 only
     * closes the dialog; cancel always just closes it.
     */
    class DialogClickListener implements DialogUtils.DialogButtonClickListener {

        private int action;

        public DialogClickListener(int action) {
            this.action = action;
        }

        @Override
        public void onConfirm() {
            if (action == 1) {
                // Loading is shown before the token goes to the view; with no token a toast asks
                // the user to refresh instead.
                view.showLoading();
                if (orderToken != null) {
                    MobclickAgent.onEvent(view.getContext(), "topic_sale_buy_alert_ok");
                    view.showOrderToken(orderToken);
                } else {
                    view.showToast("\u8ba2\u5355\u4fe1\u606f\u4e3a\u7a7a\uff0c\u8bf7\u5237\u65b0\u91cd\u8bd5\uff01");
                }
                dialog.dismiss();
            }
            if (action == 2) {
                dialog.dismiss();
            }
        }

        @Override
        public void onCancel() {
            dialog.dismiss();
        }
    }


    private void updateSaleState(int state) {
        // States 0 and 3 end the sale display and empty the reply list; 1 and 2 set up a countdown
        // and post its first tick; any other value changes nothing.
        switch (state) {
            case 0://已下架
                view.showEmptyReplies();
                view.showAuthor("\u8be5\u5546\u54c1\u5df2\u7ecf\u4e0b\u67b6!");
                view.setLikeState(false);
                break;
            case 1://抢购倒计时

                view.showTopicTime("\u9650\u65f6\u62a2\u8d2d\u5269\u4f59\uff1a");
                view.setLikeState(true);
                try {
                    long serverTime = dateFormat.parse(viewModel.getServerTime()).getTime();
                    long startTime = dateFormat.parse(viewModel.getStartTime()).getTime();
                    long endTime = dateFormat.parse(viewModel.getEndTime()).getTime();
                    // Before the start time the full sale length is counted, otherwise only the
                    // time left. Example: server 10:00:00, start 09:00:00, end 12:00:00 gives
                    // (12:00 - 10:00) = 7200 seconds.
                    if (serverTime < startTime) {
                        countdownSeconds = (endTime - startTime) / 1000;
                    } else {
                        countdownSeconds = (endTime - serverTime) / 1000;
                    }
                    Timber.i("\u7ed3\u675f\u5269\u4f59\u65f6\u95f4----->" + countdownSeconds);
                    handler.postDelayed(countdownRunnable, 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 2://等待中
                view.showTopicTime("\u8ddd\u62a2\u8d2d\u5f00\u59cb\u5269\u4f59\uff1a");
                view.setLikeState(false);
                try {

                    long startTime = dateFormat.parse(viewModel.getStartTime()).getTime();
                    long serverTime = dateFormat.parse(viewModel.getServerTime()).getTime();
                    // Counts down to the start. Example: start 10:30:00 and server 10:00:00 give
                    // 1800 seconds.
                    countdownSeconds = (startTime - serverTime) / 1000;
                    Timber.i("\u5f53\u524d\u65f6\u95f4\u51cf\u53bb\u521b\u5efa\u65f6\u95f4----->" + countdownSeconds);
                    handler.postDelayed(countdownRunnable, 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case 3://已结束
                view.showEmptyReplies();
                view.setLikeState(false);
                view.showAuthor("\u62a2\u8d2d\u7ed3\u675f\u5566!");
                break;
        }
    }

    /**
     * Splits the seconds into hours, minutes and seconds and pads each part below 10 with a
     * leading zero. Example: 3725 gives hour 1, minute (3725 - 3600) / 60 = 2 and seconds 3725 -
     * 3600 - 120 = 5, shown as "01:02:05"; 100 hours or more show all their digits.
     */
    private void updateCountdown(long countdownSeconds) {
        StringBuilder currentTime = new StringBuilder();
        long hour = countdownSeconds / (60 * 60);
        long minute = (countdownSeconds - hour * 60 * 60) / 60;
        long seconds = countdownSeconds - hour * 60 * 60 - minute * 60;
        if (hour < 10) {
            currentTime.append("0").append(hour).append(":");
        } else {
            currentTime.append(hour).append(":");
        }
        if (minute < 10) {
            currentTime.append("0").append(minute).append(":");
        } else {
            currentTime.append(minute).append(":");
        }
        if (seconds < 10) {
            currentTime.append("0").append(seconds);
        } else {
            currentTime.append(seconds);
        }
        view.showTopicNotice(currentTime.toString());
    }
}
