/*
 * Drives a special-sale detail screen: it loads the sale detail and pages of replies into a
 * SaleDetailView, runs a one-second countdown to the sale's start or end, checks purchase status
 * before payment, and handles sharing, link copying and reply or comment deletion. fetchSaleDetail
 * maps the SaleDetail into saleDetailViewModel, and applySaleState then sets the labels and starts
 * countdownRunnable on the handler. Reply paging goes through the NearListPresenter hooks:
 * loadData calls createInteractor, then convertToViewModel, then appendItems or replaceItems. The
 * view must be set through setView or attachView before start, because start uses it at once. stop
 * removes pending countdown posts and clears the view, reply list and share helper, which are the
 * state every callback reads.
 */
package com.cyrabex.near.presenter.impl;

import android.app.Dialog;
import android.os.Handler;

import com.cyrabex.near.R;
import com.cyrabex.near.app.MyThrowableAction1;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.CheckIsBuyedResult;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.data.service.json.OrderToken;
import com.cyrabex.near.data.service.json.ReplyList;
import com.cyrabex.near.data.service.json.ResponseContainer;
import com.cyrabex.near.data.service.json.SaleDetail;
import com.cyrabex.near.domain.interactor.DeleteCommentInteractor;
import com.cyrabex.near.domain.interactor.DeleteReplyInteractor;
import com.cyrabex.near.domain.interactor.GetHasPurchasedInteractor;
import com.cyrabex.near.domain.interactor.GetReplyListInteractor;
import com.cyrabex.near.domain.interactor.GetSaleDetailInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.presenter.SpecialSaleDetailPresenter;
import com.cyrabex.near.utils.DialogUtils;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.InputTypeUtil;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.share.CommonShareUtil;
import com.cyrabex.near.view.share.ShareDataModel;
import com.cyrabex.near.view.view.SaleDetailView;
import com.cyrabex.near.view.viewmodel.ReplyGroupViewModel;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.cyrabex.near.view.viewmodel.SpecialSaleDetailViewModel;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;
import timber.log.Timber;

/**
 * Supplies the NearListPresenter hooks for reply paging and adds the sale-detail, purchase and
 * countdown logic on top of them.
 */
public class SpecialSaleDetailPresenterImpl extends NearListPresenter implements SpecialSaleDetailPresenter {
    SaleDetailView view;
    SpecialSaleDetailViewModel saleDetailViewModel;
    OrderToken orderToken;
    /**
     * Remaining seconds shown by formatCountdown; applySaleState sets it and countdownRunnable
     * decrements it once per tick.
     */
    long countdownSeconds;

    /**
     * Parses the start, end and server time strings. All three use this one format and default
     * zone, so their differences in milliseconds stay consistent.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private GetSaleDetailInteractor saleDetailInteractor;
    private GetReplyListInteractor replyListInteractor;
    private List<ReplyViewModel> replies;
    /**
     * Passed both as the argument to saleDetailInteractor.setSaleId and to each
     * ReplyGroupViewModel, so setQuantity must be called before start.
     */
    private int quantity;
    /**
     * Filter passed to the reply list request; it stays null until sendReply sets it.
     */
    private String replyFilter;
    /**
     * Reused buffer holding the reply count text that appendItems and replaceItems show with each
     * page.
     */
    private StringBuilder replyCountText = new StringBuilder();
    private CommonShareUtil shareUtil;
    private DeleteReplyInteractor deleteReplyInteractor;
    private DeleteCommentInteractor deleteCommentInteractor;
    private GetHasPurchasedInteractor hasPurchasedInteractor;
    /**
     * Blocks a second purchase check while one is in flight; both the success and the error
     * callback reset it.
     */
    boolean requesting = false;
    /**
     * Last dialog opened by refreshSale; DialogClickListener dismisses it through this field.
     */
    Dialog dialog;

    public SpecialSaleDetailPresenterImpl(GetSaleDetailInteractor saleDetailInteractor,
                                          GetReplyListInteractor replyListInteractor,
                                          DeleteReplyInteractor deleteReplyInteractor,
                                          DeleteCommentInteractor deleteCommentInteractor,
                                          GetHasPurchasedInteractor hasPurchasedInteractor) {
        this.saleDetailInteractor = saleDetailInteractor;
        this.replyListInteractor = replyListInteractor;
        this.deleteReplyInteractor = deleteReplyInteractor;
        this.deleteCommentInteractor = deleteCommentInteractor;
        this.hasPurchasedInteractor = hasPurchasedInteractor;
    }

    @Override
    public void start() {
        super.start();
        // stop nulls the list, so each start makes a new one. It must exist before loadSaleDetail,
        // because the first reply page is added to it.
        replies = new ArrayList<>();
        view.showLoadMore();
        loadSaleDetail();
    }

    public void setView(SaleDetailView newView) {
        this.view = newView;
    }

    @Override
    protected NearViewModel convertToViewModel(NearJson json) {
        return buildReplyGroup((ReplyList) json);
    }

    /**
     * attach view
     */
    @Override
    public void attachView(NearView view) {
        this.setView((SaleDetailView) view);
    }

    @Override
    public void stop() {
        super.stop();
        // Each countdown tick reposts itself, so without this removal ticks would keep calling the
        // view after it is set to null below.
        handler.removeCallbacks(countdownRunnable);
        view = null;
        replies = null;
        // The share helper exists only after shareSale has run; clearing its context drops its
        // reference to the screen.
        if(shareUtil != null) {
            shareUtil.clearContext();
            shareUtil = null;
        }
    }

    @Override
    protected NearInteractor createInteractor(Object index) {
        // Coordinates are stored as strings in the app config; a non-numeric value makes
        // Float.parseFloat throw NumberFormatException before any request is made.
        float latitude = Float.parseFloat(NearApplication.getInstance()
                .getAppConfigDataEngine().getLatitude());
        float longitude = Float.parseFloat(NearApplication.getInstance()
                .getAppConfigDataEngine().getLongitude());
        // The paging index is a string cursor: "" for the first page from loadSaleDetail, or the
        // last reply's getReplyId2 from collectSale. Each page holds 10 items.
        replyListInteractor.setFilter(longitude, latitude, replyFilter,
                (String) index, 10);
        return replyListInteractor;
    }

    protected NearViewModel buildReplyGroup(ReplyList replies) {
        // Clearing first keeps only the latest count; for example, a post_count of 25 yields
        // "(25)".
        replyCountText.delete(0, replyCountText.length());
        replyCountText.append("(").append(replies.getPost_count()).append(")");
        return new ReplyGroupViewModel(replies, this.quantity);
    }

    @Override
    protected void appendItems(NearGroupViewModel replyGroupViewModel, List items) {
        view.showSaleShop(replyCountText.toString());
        // Adds the new page to the list already loaded and renders the whole list again.
        replies.addAll(items);
        view.renderItems(replies);
    }


    @Override
    protected void replaceItems(NearGroupViewModel replyGroupViewModel, List items) {
        view.showSaleShop(replyCountText.toString());
        // A refresh drops the old replies so only the first page is shown.
        replies.clear();
        replies.addAll(items);
        view.renderItems(replies);
    }


    @Override
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void sendReply(String filter) {
        this.replyFilter = filter;
    }


    @Override
    public void loadSaleDetail() {
        // The detail request and the first reply page are separate subscriptions, so either can
        // complete first.
        fetchSaleDetail();
        loadData("", view, false);
    }

    @Override
    public void collectSale() {
        // Loads the next reply page using the last loaded reply as cursor. It needs at least one
        // reply, since an empty list makes get(-1) throw IndexOutOfBoundsException.
        loadData(replies.get(replies.size() - 1).getReplyId2(), view, false);
    }

    @Override
    public void shareSale(CommonShareUtil.ShareType type) {
        // saleDetailViewModel is null until fetchSaleDetail succeeds, so sharing before then only
        // shows a toast.
        if (saleDetailViewModel == null) {
            view.showToast("share data error");
            return;
        }
        ShareDataModel shareDataModel = new ShareDataModel();
        StringBuilder sb = new StringBuilder();
        // Builds the share title as the title, origin-price label, origin price, price label and
        // price, joined in that order.
        sb.append(saleDetailViewModel.toSpecialSaleViewModel().getTitle()).append(view.getContext().getString(R.string.special_sale_share_origin_price)).append(
                saleDetailViewModel.toSpecialSaleViewModel().getOriginPrice()).append(view.getContext().getString(R.string.special_sale_share_price)).append(
                saleDetailViewModel.toSpecialSaleViewModel().getPrice());
        shareDataModel.setShareTitle(sb.toString());
        shareDataModel.setShareString(saleDetailViewModel.getDescribe());
        // The click link carries the sale's activity id as a query parameter.
        shareDataModel.setClickLink("http://m.shop.example/sale.html?activity_id=" + saleDetailViewModel.toSpecialSaleViewModel().getActivityId());
        shareDataModel.setImageUrl(ImageUtils.getInstance().getImageUrl(saleDetailViewModel.toSpecialSaleViewModel().getImageUrl(), "_avatar"));
        // Kept in the field so stop can clear its context later.
        shareUtil = CommonShareUtil.initInstance(view.getContext(), shareDataModel);
        // Each enum value calls the matching share method; any other value shares nothing.
        switch (type) {
            case WxFriend:
                shareUtil.shareToWxFriend();

                break;
            case WxMoments:
                shareUtil.shareToWxMoments();

                break;
            case SinaWeiBo:
                shareUtil.shareToSinaWeibo();
                break;
            case QQFriend:
                shareUtil.shareToQqFriend();
                break;
            case QQZone:
                shareUtil.shareToQqZone();
                break;
        }
    }

    @Override
    public void cancelCollect() {
        // Copies the sale link, built the same way as in shareSale, to the clipboard and shows a
        // toast. It does nothing before the detail has loaded.
        if(saleDetailViewModel != null) {
            String link = "http://m.shop.example/sale.html?activity_id=" + saleDetailViewModel.toSpecialSaleViewModel().getActivityId();
            InputTypeUtil.copyToClipboard(view.getContext(), link);
            view.showToast(view.getContext().getString(R.string.public_toast_copy_link_success));
        }
    }

    @Override
    public void refreshSale() {
        // Checks the application's enabled flag first; when it is false, only the toast is shown
        // and no request is made.
        if (!NearApplication.getInstance().enabled) {
            view.showToast("对不起，您无此操作权限！");
            return;
        }
        if(!requesting) {
            requesting = true;
            view.showLoading();
            // Uses saleDetailViewModel without a null check, so the detail must be loaded first.
            // The activity id is sent as the goods id.
            this.addSubscription(this.hasPurchasedInteractor.setGoodsId(String.valueOf(saleDetailViewModel.toSpecialSaleViewModel().getActivityId())).load()
                                         .subscribe(new Action1() {
                                             @Override
                                             public void call(Object o) {
                                                 CheckIsBuyedResult checkIsBuyedResult = (CheckIsBuyedResult) o;
                                                 Timber.i("checkIsBuyedResult.status----->" + checkIsBuyedResult.status);
                                                 // Status 0 or 3 opens the pay screen with a count of
                                                 // 1. Status 1 keeps gopay_info and shows a
                                                 // two-button dialog of type 1. Status 2 shows an
                                                 // already-bought notice of type 2. Any other status
                                                 // only clears the loading state below.
                                                 switch (checkIsBuyedResult.status) {
                                                     case 0:
                                                     case 3:
                                                         IntentHelper.getInstance().openCommonPayWithNote(view.getContext(), false, saleDetailViewModel.getShopTitle(),
                                                                                                          saleDetailViewModel.toSpecialSaleViewModel().getImageUrl(), saleDetailViewModel.toSpecialSaleViewModel().getTitle(),
                                                                                                          1, saleDetailViewModel.toSpecialSaleViewModel().getOriginPrice(),
                                                                                                          saleDetailViewModel.toSpecialSaleViewModel().getPrice(),
                                                                                                          String.valueOf(saleDetailViewModel.toSpecialSaleViewModel().getActivityId()),
                                                                                                          saleDetailViewModel.getTradeRegion());
                                                         break;
                                                     case 1:
                                                         // Logs an analytics event before the two-button
                                                         // dialog appears.
                                                         MobclickAgent.onEvent(view.getContext(), "topic_sale_buy_alert");
                                                         // Stored so the type 1 dialog's confirm button can
                                                         // hand this token to the view.
                                                         orderToken = checkIsBuyedResult.gopay_info;
                                                         dialog = DialogUtils.getInstance().showTwoButtonDialog(view.getContext(), view.getContext().getString(R.string.special_sale_tv_you_have_got_opportunity),
                                                                                                                view.getContext().getString(R.string.public_tv_go_pay),
                                                                                                                view.getContext().getString(R.string.public_dialog_tv_cancel), false,
                                                                                                                new DialogClickListener(1), view.getContext().getString(R.string.public_dialog_tv_tip));
                                                         break;
                                                     case 2:
                                                         dialog = DialogUtils.getInstance().showConfirmDialog(view.getContext(),
                                                                                                              view.getContext().getString(R.string.special_sale_tv_you_have_buyed), view.getContext().getString(R.string.public_dialog_tv_i_know),
                                                                                                              false, new DialogClickListener(2), view.getContext().getString(R.string.public_dialog_tv_tip));
                                                         break;
                                                 }
                                                 // Runs after every status, including ones the switch
                                                 // does not match, so the loading indicator and the
                                                 // guard are always released on success.
                                                 view.hideLoading();
                                                 requesting = false;
                                             }
                                         }, new MyThrowableAction1(view.getContext()) {
                                             @Override
                                             public void call(Object o) {
                                                 Throwable throwable = (Throwable) o;
                                                 // The base handler runs first; a RequestException
                                                 // also shows its server message.
                                                 super.call(throwable);
                                                 if (throwable instanceof RequestException) {
                                                     view.showToast(((RequestException) throwable).getErrorMsg());
                                                 }
                                                 requesting = false;
                                                 view.hideLoading();
                                             }
                                         }));
        }

    }


    /**
     * class for dialog button click
     */
    class DialogClickListener implements DialogUtils.DialogButtonClickListener {
        /**
         * Type 1 is the go-pay dialog and type 2 is the already-bought notice, matching the
         * statuses in refreshSale.
         */
        private int type;

        public DialogClickListener(int type) {
            this.type = type;
        }

        @Override
        public void onConfirm() {
            // On confirm, the go-pay dialog passes the stored order token to the view, or toasts
            // when it is missing, and is dismissed in both cases.
            if (type == 1) {
                if (orderToken != null) {
                    view.showOrderToken(orderToken);
                } else {
                    view.showToast("param error:order info is null");
                }
                dialog.dismiss();
            }
            if(type == 2) {
                dialog.dismiss();
            }
        }

        @Override
        public void onCancel() {
            // Cancel dismisses the dialog whatever its type.
            dialog.dismiss();
        }
    }

    @Override
    public List<ReplyViewModel> getReplies() {
        // Returns the live list, not a copy; it is null after stop.
        return replies;
    }

    @Override
    public List<? extends NearViewModel> getViewModels() {
        // Same list as getReplies, exposed to the base class.
        return replies;
    }

    @Override
    protected boolean isEmpty() {
        // Returns false in every state, so the base class's empty check never reports empty here.
        return false;
    }

    @Override
    public void likeSale(String id) {
        // Deletes the reply with the given id. On success the view only gets showSaleEmpty; the
        // reply list is not reloaded here.
        deleteReplyInteractor.setReplyId(id);
        addSubscription(deleteReplyInteractor.load()
                                .subscribe(new Action1() {
                                               @Override
                                               public void call(Object o) {
                                                   ResponseContainer container = (ResponseContainer) o;
                                                   view.showSaleEmpty();
                                               }
                                           }, new MyThrowableAction1(view.getContext()) {
                                               @Override
                                               public void call(Object o) {
                                                   Throwable throwable = (Throwable) o;
                                                   super.call(throwable);
                                                   // RequestException errors also show the server's
                                                   // message; other errors get only the base handling.
                                                   if (throwable != null && throwable instanceof RequestException) {
                                                       view.showToast(((RequestException) throwable).getErrorMsg());
                                                   }
                                               }
                                           }));
    }

    @Override
    public void loadReplies(String id) {
        // Deletes the comment with the given id, with the same success and error handling as
        // likeSale.
        deleteCommentInteractor.setCommentId(id);
        addSubscription(deleteCommentInteractor.load()
                                .subscribe(new Action1() {
                                               @Override
                                               public void call(Object o) {
                                                   ResponseContainer container = (ResponseContainer) o;
                                                   view.showSaleEmpty();
                                               }
                                           }, new MyThrowableAction1(view.getContext()) {
                                               @Override
                                               public void call(Object o) {
                                                   Throwable throwable = (Throwable) o;
                                                   super.call(throwable);
                                                   if (throwable != null && throwable instanceof RequestException) {
                                                       view.showToast(((RequestException) throwable).getErrorMsg());
                                                   }
                                               }
                                           }));
    }

    @Override
    public String getSaleId() {
        // Returns the detail's current time string, or "" before the detail has loaded.
        return saleDetailViewModel != null ? saleDetailViewModel.getCurrentTime() : "";
    }

    @Override
    public int getQuantity() {
        // -1 means the detail has not loaded yet, which keeps it apart from a loaded quantity of
        // 0.
        return saleDetailViewModel != null ? saleDetailViewModel.getQuantity() : -1;
    }

    private void fetchSaleDetail() {
        // The quantity field is the argument to setSaleId, so it has to be set before the request
        // runs.
        addSubscription(saleDetailInteractor.setSaleId(quantity)
                                .load()
                                .map(new Func1() {
                                    @Override
                                    public Object call(Object o) {
                                        // Converts the raw SaleDetail into the view model inside
                                        // the stream, so the subscriber receives it already built.
                                        return new SpecialSaleDetailViewModel((SaleDetail) o);
                                    }
                                })
                                .subscribe(new Action1() {
                                               @Override
                                               public void call(Object o) {
                                                   SpecialSaleDetailViewModel saleDetail = (SpecialSaleDetailViewModel) o;
                                                   saleDetailViewModel = saleDetail;
                                                   view.showSaleDetail(saleDetailViewModel);
                                                   // A reload restarts the countdown, so any pending
                                                   // tick is removed first; otherwise two
                                                   // self-reposting runnables would each decrement the
                                                   // same counter.
                                                   handler.removeCallbacks(countdownRunnable);
                                                   // A quantity above zero means stock remains and the
                                                   // sale state decides the labels. Otherwise the
                                                   // sold-out label is shown and no countdown starts.
                                                   if (saleDetailViewModel.getQuantity() > 0) {
                                                       // refreshState returns the state code that
                                                       // applySaleState switches on.
                                                       applySaleState(saleDetailViewModel.refreshState());
                                                       if (saleDetailViewModel.isBought()) {
                                                           view.setFavorite(false);
                                                           view.showSalePrice(view.getContext().getString(R.string.special_sale_tv_has_buy));
                                                       } else {
                                                           view.showSalePrice(view.getContext().getString(R.string.special_sale_tv_buy));
                                                       }
                                                   } else {
                                                       view.showSaleImage(view.getContext().getString(R.string.special_sale_tv_goods_sold_out));
                                                       view.setFavorite(false);
                                                   }
                                                   // The price texts are shown in every branch,
                                                   // including sold out.
                                                   view.showSaleStock(saleDetail.toSpecialSaleViewModel().getOriginPriceText());
                                                   view.showSaleDesc(saleDetail.toSpecialSaleViewModel().getPriceText());
                                               }
                                           }, new MyThrowableAction1(view.getContext()) {
                                               @Override
                                               public void call(Object o) {
                                                   Throwable throwable = (Throwable) o;
                                                   super.call(throwable);
                                                   // On failure the view's loading and refresh
                                                   // indicators are cleared; the stored detail keeps
                                                   // its previous value.
                                                   view.hideLoading();
                                                   view.hideRefresh();
                                                   if (throwable instanceof RequestException) {
                                                       view.showToast(((RequestException) throwable).getErrorMsg());
                                                   }
                                               }
                                           }));
    }

    /**
     * Created with no arguments, so posts run on the looper of the thread that built the
     * presenter.
     */
    Handler handler = new Handler();
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements, renders and reposts itself after 1000 ms. At zero it applies
            // the state returned by advanceState, and a state of 1 or 2 starts a new countdown
            // there.
            if (countdownSeconds > 0) {
                countdownSeconds--;
                formatCountdown(countdownSeconds);
                handler.postDelayed(this, 1000);
            } else {
                applySaleState(saleDetailViewModel.advanceState());
            }
        }
    };

    /**
     * State codes: 0 is deleted, 2 is before the start, 1 is running and 3 is over. Other values
     * change nothing.
     */
    private void applySaleState(int state) {
        switch (state) {
            case 0:
                view.hideSaleLoading();
                view.showSaleImage(view.getContext().getString(R.string.special_sale_tv_goods_has_deleted));
                view.setFavorite(false);
                break;
            // Counts down to the start as (start − server time) / 1000. For example, a 10:00:00
            // start and a 09:58:30 server time give 90, and the first tick a second later shows
            // 00:01:29.
            case 2:
                view.showSaleImage(view.getContext()
                                           .getString(R.string.special_sale_tv_start_buying_time_surplus));
                view.setFavorite(false);
                try {
                    long beginTime = dateFormat.parse(saleDetailViewModel.getStartTime()).getTime();
                    long creatTime = dateFormat.parse(saleDetailViewModel.getServerTime()).getTime();
                    countdownSeconds = (beginTime - creatTime) / 1000;
                    Timber.i("当前时间减去创建时间----->" + countdownSeconds);
                    handler.postDelayed(countdownRunnable, 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // During the sale the favorite state is on. If the server time is before the start,
            // the whole span end − start is counted; otherwise end − server time is. For example,
            // 10:00 to 12:00 with a server time of 11:30 gives 1800.
            case 1:
                view.showSaleImage(view.getContext()
                                           .getString(R.string.special_sale_tv_end_buying_time_surplus));
                view.setFavorite(true);
                try {
                    long creatTime = dateFormat.parse(saleDetailViewModel.getServerTime()).getTime();
                    long beginTime = dateFormat.parse(saleDetailViewModel.getStartTime()).getTime();
                    long endTime = dateFormat.parse(saleDetailViewModel.getEndTime()).getTime();
                    if(creatTime < beginTime) {
                        countdownSeconds = (endTime - beginTime) / 1000;
                    } else {
                        countdownSeconds = (endTime - creatTime) / 1000;
                    }
                    Timber.i("结束剩余时间----->" + countdownSeconds);
                    handler.postDelayed(countdownRunnable, 1000);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
            // After the sale ends, no countdown is started.
            case 3:
                view.hideSaleLoading();
                view.setFavorite(false);
                view.showSaleImage(view.getContext()
                                           .getString(R.string.special_sale_tv_buy_over));
                break;
        }
    }

    /**
     * Splits the seconds into hours, minutes and seconds and pads each part below 10 with a
     * leading zero. For example, 3725 gives 1, (3725 − 3600) / 60 = 2 and 3725 − 3600 − 120 = 5,
     * so "01:02:05". Hours above 99 are printed with more digits.
     */
    private void formatCountdown(long seconds) {
        StringBuilder countdown = new StringBuilder();
        long hours = seconds / 3600;
        long minutes = (seconds - hours * 60 * 60) / 60;
        long remainingSeconds = seconds - hours * 60 * 60 - minutes * 60;
        if (hours < 10) {
            countdown.append("0").append(hours).append(":");
        } else {
            countdown.append(hours).append(":");
        }
        if (minutes < 10) {
            countdown.append("0").append(minutes).append(":");
        } else {
            countdown.append(minutes).append(":");
        }
        if (remainingSeconds < 10) {
            countdown.append("0").append(remainingSeconds);
        } else {
            countdown.append(remainingSeconds);
        }
        // The formatted countdown is shown through the view's title slot.
        view.showSaleTitle(countdown.toString());
    }
}
