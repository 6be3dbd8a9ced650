/*
 * Launches the app's screens from one place: each open method asks the target activity's static
 * factory for an Intent and starts it from the Context, Activity or fragment the caller passes, so
 * how each Intent is built stays with the target screen. The class keeps no state besides its
 * lazily created singleton. Launches that return a result use fixed request codes: 13 for the shop
 * list, 14 for topic or sale launches, and 0 for the card guide and refund. The receiving
 * onActivityResult must compare against these codes. handleHopLink turns a link string into one of
 * these launches: web links go to openCommonWebView, and links starting with "Near" either go to
 * openUri or switch a HomeActivity tab.
 */
package com.cyrabex.near.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dtr.zxing.activity.CaptureActivity;
import com.cyrabex.near.R;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearFragment;
import com.cyrabex.near.view.activity.CardGuideActivity;
import com.cyrabex.near.view.activity.CommentListActivity;
import com.cyrabex.near.view.activity.CommonPayActivity;
import com.cyrabex.near.view.activity.CommonWebViewActivity;
import com.cyrabex.near.view.activity.CompanyCardActivity;
import com.cyrabex.near.view.activity.CouponActivity;
import com.cyrabex.near.view.activity.CreateTopicActivity;
import com.cyrabex.near.view.activity.CustomerServiceActivity;
import com.cyrabex.near.view.activity.GoodsPaySuccessActivity;
import com.cyrabex.near.view.activity.HomeActivity;
import com.cyrabex.near.view.activity.Jump2WxActivity;
import com.cyrabex.near.view.activity.LoginActivity;
import com.cyrabex.near.view.activity.MessageActivity;
import com.cyrabex.near.view.activity.MyOrdersActivity;
import com.cyrabex.near.view.activity.OpenCardActivity;
import com.cyrabex.near.view.activity.OpenCardEmailActivity;
import com.cyrabex.near.view.activity.OpenCardEmailSendActivity;
import com.cyrabex.near.view.activity.OpenCompanyActivity;
import com.cyrabex.near.view.activity.OpenCompanyCommitSuccessActivity;
import com.cyrabex.near.view.activity.PayBillOrderActivity;
import com.cyrabex.near.view.activity.PayBillSearchActivity;
import com.cyrabex.near.view.activity.PayBillSuccessActivity;
import com.cyrabex.near.view.activity.RefundActivity;
import com.cyrabex.near.view.activity.SelectCircleActivity;
import com.cyrabex.near.view.activity.SelectCityActivity;
import com.cyrabex.near.view.activity.SettingActivity;
import com.cyrabex.near.view.activity.ShopListActivity;
import com.cyrabex.near.view.activity.SpecialSaleDetailActivity;
import com.cyrabex.near.view.activity.TakeoutDetailActivity;
import com.cyrabex.near.view.activity.TopicDetailActivity;
import com.cyrabex.near.view.viewmodel.ShopViewModel;
import com.cyrabex.near.wxapi.WXEntryActivity;

import timber.log.Timber;

public class IntentHelper {

    /**
     * Volatile so that a thread reading a non-null instance in the unlocked first check of
     * getInstance also sees it fully constructed.
     */
    private static volatile IntentHelper instance;

    /**
     * Double-checked locking: the first null test skips the lock once the instance exists, and the
     * second, inside the lock, stops two threads that both saw null from each creating one.
     */
    public static IntentHelper getInstance() {
        if (instance == null) {
            synchronized (IntentHelper.class) {
                if (instance == null) {
                    instance = new IntentHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the helper.
     */
    private IntentHelper() {

    }

    public void openLogin(Context context) {
        context.startActivity(LoginActivity.createIntent(context));
    }

    public void openLoginWithFlag(Context context, boolean isOpenMain) {
        context.startActivity(LoginActivity.createIntentWithSplash(context, isOpenMain));
    }

    public void openWxEntry(Context context, String index) {
        context.startActivity(WXEntryActivity.newIntent(context, index));
    }

    public void openHome(Context context, int selectedTab) {
        context.startActivity(HomeActivity.createIntent(context, selectedTab));
    }

    public void openTopicDetail(Context context, String topicId, String topicName, boolean isShowCommentCount) {
        context.startActivity(TopicDetailActivity.newIntent(context, topicId, topicName, isShowCommentCount));
    }

    public void openSpecialSaleDetail(Context context, int type, String id, String name) {
        context.startActivity(SpecialSaleDetailActivity.createIntent(context, type, id, name));
    }

    public void openShopListForResult(Activity activity, String circleId) {
        // Request code 13 is what the calling activity's onActivityResult receives for this
        // launch.
        activity.startActivityForResult(ShopListActivity.createIntent(activity, circleId), 13);
    }

    public void openCustomerService(Context context) {
        context.startActivity(CustomerServiceActivity.newIntent(context));
    }

    public void openSetting(Context context) {
        context.startActivity(SettingActivity.createIntent(context));
    }

    public void openCreateTopic(Context context) {
        context.startActivity(CreateTopicActivity.createIntent(context));
    }

    public void openMyOrders(Context context) {
        context.startActivity(MyOrdersActivity.createIntent(context));
    }

    public void openMessages(Context context) {
        context.startActivity(MessageActivity.createIntent(context));
    }

    public void openCommonPay(Context context, boolean isAppToPay, String orderType, String orderSource, String goodsName, int orderId, float money, float originMoney, String expire) {
        context.startActivity(CommonPayActivity.createIntent(context, isAppToPay, orderType, orderSource, goodsName, orderId, money, originMoney, expire));
    }

    /**
     * Same launch as openCommonPay, with userId, cardId and cardNo passed on to the longer
     * createIntent overload; openCommonPayWithNote likewise adds only arrivalNote.
     */
    public void openCommonPayWithExtra(Context context, boolean isAppToPay, String orderType, String orderSource, String goodsName, int orderId, float money, float originMoney, String expire, int userId, int cardId, String cardNo) {
        context.startActivity(CommonPayActivity.createIntent(context, isAppToPay, orderType, orderSource, goodsName, orderId, money, originMoney, expire, userId, cardId, cardNo));
    }

    public void openCommonPayWithNote(Context context, boolean isAppToPay, String orderType, String orderSource, String goodsName, int orderId, float money, float originMoney, String expire, String arrivalNote) {
        context.startActivity(CommonPayActivity.createIntent(context, isAppToPay, orderType, orderSource, goodsName, orderId, money, originMoney, expire, arrivalNote));
    }

    public void openCommonWebView(Context context, String url) {
        context.startActivity(CommonWebViewActivity.createIntent(context, url));
    }

    public void openCommonWebViewWithFlag(Context context, String url, boolean isHomeTop) {
        context.startActivity(CommonWebViewActivity.createIntent(context, url, isHomeTop));
    }

    public void openCommonWebViewExtended(Context context, String url, boolean isHomeTop, int exitZpd, int payConfig) {
        context.startActivity(CommonWebViewActivity.createIntent(context, url,  isHomeTop, exitZpd, payConfig));
    }

    public void startTopicOrSaleForResult(Context context, Intent intent) {
        // Only these two activity types start the intent, each with request code 14; for any other
        // context, including an application context, nothing is launched and no error is raised.
        if (context instanceof TopicDetailActivity) {
            ((TopicDetailActivity) context).startActivityForResult(intent, 14);
        }
        if (context instanceof SpecialSaleDetailActivity) {
            ((SpecialSaleDetailActivity) context).startActivityForResult(intent, 14);
        }
    }

    public void openCommentList(Context context, String topicId, int isSaleTopic) {
        context.startActivity(CommentListActivity.createIntent(context, topicId, isSaleTopic));
    }

    public void openCompanyCard(Context context) {
        context.startActivity(CompanyCardActivity.createIntent(context));
    }

    public void openCardGuideForResult(Activity activity) {
        // Uses request code 0, and the result arrives in the passed activity's onActivityResult.
        activity.startActivityForResult(CardGuideActivity.createIntent(activity), 0);
    }

    public void openOpenCard(Context context) {
        context.startActivity(OpenCardActivity.createIntent(context));
    }

    public void openCardEmail(Context context, String companyName) {
        // When the caller is a NearActivity, it is passed to NearApplication.addActivity before
        // the new screen starts; openCardEmailSend, openCompany and openCompanyCommitSuccess do
        // the same, and other contexts launch without this step.
        if (context instanceof NearActivity) {
            NearApplication.getInstance().addActivity((NearActivity) context);
        }
        context.startActivity(OpenCardEmailActivity.createIntent(context, companyName));
    }

    public void openCardEmailSend(Context context, String email) {
        if (context instanceof NearActivity) {
            NearApplication.getInstance().addActivity((NearActivity) context);
        }
        context.startActivity(OpenCardEmailSendActivity.createIntent(context, email));
    }

    public void openCompany(Context context) {
        if (context instanceof NearActivity) {
            NearApplication.getInstance().addActivity((NearActivity) context);
        }
        context.startActivity(OpenCompanyActivity.createIntent(context));
    }

    public void openCompanyCommitSuccess(Context context) {
        if (context instanceof NearActivity) {
            NearApplication.getInstance().addActivity((NearActivity) context);
        }
        context.startActivity(OpenCompanyCommitSuccessActivity.createIntent(context));
    }

    public void openPayBillOrder(Context context, ShopViewModel shop) {
        context.startActivity(PayBillOrderActivity.createIntent(context, shop));
    }

    public void openPayBillSuccess(Context context, String orderId) {
        context.startActivity(PayBillSuccessActivity.createIntent(context, orderId));
    }

    public void openGoodsPaySuccess(Context context, String orderId, String topicId) {
        context.startActivity(GoodsPaySuccessActivity.newIntent(context, orderId, topicId));
    }

    public void dialPhone(Context context, String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed; the number is appended as given, e.g. "12345" becomes
        // tel:12345.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
    }

    public void openSelectCircle(Context context, boolean isFinish) {
        // Unlike the other launchers, a null context is ignored here rather than causing a
        // NullPointerException.
        if (context != null) {
            context.startActivity(SelectCircleActivity.createIntent(context, isFinish));
        }
    }

    public void openSelectCity(Context context) {
        context.startActivity(SelectCityActivity.createIntent(context));
    }

    public void openCapture(Context context) {
        context.startActivity(CaptureActivity.a(context));
    }

    public void openTakeoutDetail(Context context, String id) {
        context.startActivity(TakeoutDetailActivity.createIntent(context, id));
    }

    public void openPayBillSearch(Context context, int shopId) {
        context.startActivity(PayBillSearchActivity.createIntent(context, shopId));
    }

    public void openUri(Context context, String uri) {
        // The intent carries only data, with no action or component, so Android resolves it
        // through intent filters matching the URI; when none matches, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    public void openJump2Wx(Context context) {
        context.startActivity(Jump2WxActivity.createIntent(context));
    }

    public void openCoupon(Context context) {
        context.startActivity(CouponActivity.createIntent(context));
    }

    public void openRefundForResult(NearFragment fragment, String orderId, String orderNO, String memo) {
        // The fragment itself starts the launch, so the result comes back to the fragment's
        // onActivityResult with request code 0; call this only while the fragment is attached,
        // since getContext() returns null otherwise.
        fragment.startActivityForResult(RefundActivity.createIntent(fragment.getContext(), orderId, orderNO, memo), 0);
    }

    public void handleHopLink(Context context, String url) {
        // Both log lines run before the empty check, so a null url is still logged as "null".
        Timber.i("context------->" + context);
        Timber.i("hopLink------->" + url);
        if (url == null || "".equals(url)) {
            return;
        }

        // The "http" prefix also covers "https" links, which open in the in-app web view from any
        // context type; with a null context they are dropped.
        if (url.startsWith("http")) {
            if (context != null) {
                openCommonWebView(context, url);
            }
        } else if (url.startsWith("Near") && context != null && context instanceof HomeActivity) {
            // Detail links open directly; list links switch the home tab, or remember it if the tab bar isn't ready yet.
            if (url.contains("sale_detail")) {
                openUri(context, url);
            } else if (url.contains("sale")) {
                // Both the tab fragment and its tab group are null-checked; if either is missing,
                // the tab id is only stored in selectedTab and no tab switches now.
                if (((HomeActivity) context).getTabFragment() != null && ((HomeActivity) context).getTabFragment().getTabGroup() != null) {
                    ((HomeActivity) context).getTabFragment().getTabGroup().selectTab(R.id.home_tab_special_sale);
                } else {
                    ((HomeActivity) context).selectedTab = R.id.home_tab_special_sale;
                }
            } else if (url.contains("cdc_detail")) {
                openUri(context, url);
            } else if (url.contains("cdc")) {
                if (((HomeActivity) context).getTabFragment() != null && ((HomeActivity) context).getTabFragment().getTabGroup() != null) {
                    ((HomeActivity) context).getTabFragment().getTabGroup().selectTab(R.id.home_tabv_companycard);
                } else {
                    ((HomeActivity) context).selectedTab = R.id.home_tabv_companycard;
                }
            } else if (url.contains("topic_detail")) {
                openUri(context, url);
            } else if (url.contains("topic")) {
                if (((HomeActivity) context).getTabFragment() != null && ((HomeActivity) context).getTabFragment().getTabGroup() != null) {
                    ((HomeActivity) context).getTabFragment().getTabGroup().selectTab(R.id.home_tab_topic);
                } else {
                    ((HomeActivity) context).selectedTab = R.id.home_tab_topic;
                }
            } else if (url.contains("takeout_detail")) {
                openUri(context, url);
            } else if (url.contains("takeout")) {
                if (((HomeActivity) context).getTabFragment() != null && ((HomeActivity) context).getTabFragment().getTabGroup() != null) {
                    ((HomeActivity) context).getTabFragment().getTabGroup().selectTab(R.id.home_tab_takeout);
                } else {
                    ((HomeActivity) context).selectedTab = R.id.home_tab_takeout;
                }
            } else if (url.contains("comment_detail")) {
                ((HomeActivity) context).selectedTab = R.id.home_tab_topic;
                // For comment_detail, the topic tab id has just been written to selectedTab
                // directly, without checking or switching the tab bar, and then the link is
                // opened.
                openUri(context, url);
            } else if (url.contains("order_detail")) {
                // A "Near" link matching none of these substrings, or one received while the
                // context is not a HomeActivity, is ignored without logging.
                openUri(context, url);
            }
        }
    }

}
