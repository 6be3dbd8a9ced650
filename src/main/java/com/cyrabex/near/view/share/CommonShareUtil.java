/*
 * Shares one ShareDataModel to WeChat friends, WeChat moments, Sina Weibo, QQ friends or QQ Zone.
 * initInstance must run before any share method, because it stores the data and context in static
 * fields that those methods read. The WeChat and Weibo paths fetch the image through the Fresco
 * pipeline and scale the decoded bitmap to a 120x120 thumbnail. WeChat messages then pass
 * validateMessage before they are sent, while Weibo hands the data on to SinaWeiboAuthActivity.
 * The QQ paths give the image URL straight to the Tencent client, and results come back through
 * this class's IUiListener callbacks.
 */
package com.cyrabex.near.view.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.cyrabex.near.R;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.Toaster;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import timber.log.Timber;

public class CommonShareUtil implements IUiListener {
    /**
     * Replaced on every initInstance call. The Weibo image callback reads it when the image
     * arrives, not when the share starts, so it sees whatever data was set last.
     */
    static ShareDataModel shareData;
    /**
     * Used for analytics, toasts, image fetches, starting activities and the QQ calls.
     * clearContext sets it to null until initInstance runs again.
     */
    static Context context;
    private static CommonShareUtil instance;
    /**
     * Taken from the application when the class loads. The WeChat methods create and register
     * their own client only if this is still null.
     */
    static IWXAPI wxApi = NearApplication.wxApi;
    /**
     * Created once, with the context from the first initInstance call, and reused afterwards.
     */
    private static Tencent tencent = null;

    /**
     * Set by the two QQ share methods so that the shared onError and onCancel callbacks can log
     * the matching event. Both of those callbacks reset it to false; onComplete does not.
     */
    private boolean isQqFriendShare = false;

    public static CommonShareUtil initInstance(Context context, ShareDataModel shareData) {
        CommonShareUtil.shareData = shareData;
        CommonShareUtil.context = context;
        // Later calls only swap the data and context. The instance and the Tencent client from the
        // first call are kept.
        if (instance == null) {
            Timber.i("分享模块初始化！");
            instance = new CommonShareUtil();
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }

        return instance;
    }

    public void clearContext() {
        context = null;
    }

    /**
     * 分享到微信微信好友
     */
    public void shareToWxFriend() {
        MobclickAgent.onEvent(CommonShareUtil.context, "sharepop_wcfriend");
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        // 初始化一个WXWebpageObject，填写url
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareData.getClickLink();

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = shareData.getShareTitle();
        msg.description = shareData.getShareString();
        ImageRequest imageRequest = ImageRequest.fromUri(shareData.getImageUrl());
        Timber.i("分享图片链接------>" + shareData.getImageUrl());
        // The message text and link are already fixed here; only the thumbnail waits for the image
        // fetch.
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);

        DataSubscriber<CloseableReference<CloseableImage>> dataSubscriber = new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // Scaled to exactly 120x120 whatever the source aspect ratio. The encoded bytes
                // must stay under 32768 for validateMessage to pass.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                msg.thumbData = ImageUtils.bitmapToByteArray(thumbBmp, true);
                Timber.i("分享到微信好友的图片大小----->" + msg.thumbData.length / 1024);
                // On a failed check, validateMessage has already shown a toast, and no request is
                // sent.
                if (validateMessage(msg)) {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    // The current time in milliseconds gives each request its own transaction
                    // string.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    wxApi.sendReq(req);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // A failed image fetch ends the share with a toast, so the message is never sent
                // without a thumbnail.
                Toaster.showShortToast(context, "分享失败，请重试！");
            }
        };
        // CallerThreadExecutor runs the subscriber callbacks directly on the thread that delivers
        // the result, rather than posting them elsewhere.
        dataSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
    }

    /**
     * 分享到微信朋友圈
     */
    public void shareToWxMoments() {
        MobclickAgent.onEvent(CommonShareUtil.context, "sharepop_wctimeline");
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        // 初始化一个WXWebpageObject，填写url
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareData.getClickLink();

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = shareData.getShareTitle();
        msg.description = shareData.getShareString();

        ImageRequest imageRequest = ImageRequest.fromUri(shareData.getImageUrl());
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);

        DataSubscriber<CloseableReference<CloseableImage>> dataSubscriber = new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                msg.thumbData = ImageUtils.bitmapToByteArray(thumbBmp, true);
                Timber.i("分享到微信朋友圈的图片大小----->" + msg.thumbData.length / 1024);
                if (validateMessage(msg)) {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // Targets the timeline scene, where shareToWxFriend uses WXSceneSession; the
                    // rest of the flow is the same.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    wxApi.sendReq(req);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Toaster.showShortToast(context, "分享失败，请重试！");
            }
        };
        dataSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
    }

    /**
     * 分享到新浪微博
     */
    public void shareToSinaWeibo() {
        // Devices that the app config reports as 64-bit ARM get a toast and nothing else: no
        // analytics event and no image fetch.
        if (NearApplication.getInstance().getAppConfigDataEngine().isArm64Cpu()) {
            Toaster.showShortToast(context, "非常抱歉，您的手机暂不支持新浪微博分享！");
            return;
        }
        MobclickAgent.onEvent(context, "sharepop_sinaweibo");
        ImageRequest imageRequest = ImageRequest.fromUri(shareData.getImageUrl());
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);

        DataSubscriber<CloseableReference<CloseableImage>> dataSubscriber = new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                byte[] thumbData = ImageUtils.bitmapToByteArray(thumbBmp, true);
                // The thumbnail bytes are written onto the shared model itself, so they reach
                // SinaWeiboAuthActivity inside the serialized share_data extra.
                shareData.setImageData(thumbData);
                //跳转到新浪微博分享的页面
                Intent intent = new Intent();
                intent.putExtra("share_data", shareData);
                intent.setClass(context, SinaWeiboAuthActivity.class);
                context.startActivity(intent);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                Toaster.showShortToast(context, "分享失败，请重试！");
            }
        };
        dataSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
    }

    /**
     * 分享到QQ好友
     */
    public void shareToQqFriend() {
        isQqFriendShare = true;
        MobclickAgent.onEvent(CommonShareUtil.context, "sharepop_qqfriend");
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareData.getShareTitle());
        params.putString("summary", shareData.getShareString());
        params.putString("targetUrl", shareData.getClickLink());
        params.putString("imageUrl", shareData.getImageUrl());
        params.putString("appName", context.getResources().getString(R.string.app_name));
        params.putInt("cflag", 2);
        // The cast needs the context given to initInstance to be a NearActivity. The outcome
        // arrives in onComplete, onError or onCancel on this instance.
        tencent.shareToQQ((NearActivity) context, params, this);
    }


    /**
     * 分享到QQ空间
     */
    public void shareToQqZone() {
        isQqFriendShare = false;
        MobclickAgent.onEvent(CommonShareUtil.context, "sharepop_qqzone");
        Bundle params = new Bundle();
        ArrayList<String> imageUrls = new ArrayList<String>();
        // QQ Zone takes a list of image URLs, so the single URL is wrapped in a one-element list.
        imageUrls.add(shareData.getImageUrl());
        params.putInt("req_type", 1);
        params.putString("title", shareData.getShareTitle());
        params.putString("summary", shareData.getShareString());
        params.putString("targetUrl", shareData.getClickLink());
        params.putStringArrayList("imageUrl", imageUrls);
        tencent.shareToQzone((NearActivity) context, params, this);
    }

    @Override
    public void onComplete(Object response) {
        Timber.i("-----qqshare--------");
        // The same success toast serves both QQ targets, and no analytics event is sent on
        // success.
        Toaster.showShortToast(context, "分享成功！");
    }

    @Override
    public void onError(UiError e) {
        Toaster.showShortToast(context, "分享失败！");
        if (isQqFriendShare) {
            MobclickAgent.onEvent(CommonShareUtil.context, "sharepop_qqfriend_fail");
        } else {
            MobclickAgent.onEvent(CommonShareUtil.context, "sharepop_qqzone_fail");
        }
        isQqFriendShare = false;
    }

    @Override
    public void onCancel() {
        Toaster.showShortToast(context, "取消分享！");
        if (isQqFriendShare) {
            MobclickAgent.onEvent(CommonShareUtil.context, "sharepop_qqfriend_ cancel");
        } else {
            MobclickAgent.onEvent(CommonShareUtil.context, "sharepop_qqzone_ cancel");
        }
        isQqFriendShare = false;
    }

    /**
     * Checks the title, then the description, then the thumbnail, and shows a long toast for the
     * first limit reached. For example, a 600-character title fails on the title even if the
     * thumbnail is also too big. It returns true only when the title is under 512 characters, the
     * description under 1024, and thumbData under 32768 bytes.
     */
    final boolean validateMessage(WXMediaMessage msg) {
        boolean isValidate = false;
        if (msg.title.length() >= 512) {
            Toaster.showLongToast(context, "分享失败,分享标题过长!");
        } else if (msg.description.length() >= 1024) {
            Toaster.showLongToast(context, "分享失败,分享内容过长!");
        } else if (msg.thumbData.length >= 32768) {
            Toaster.showLongToast(context, "分享失败,分享图片过大!");
        } else {
            isValidate = true;
        }
        return isValidate;
    }


    /**
     * Lists the five share targets, one for each share method above.
     */
    public enum ShareType {
        WxFriend, WxMoments, SinaWeiBo, QQFriend, QQZone
    }
}
