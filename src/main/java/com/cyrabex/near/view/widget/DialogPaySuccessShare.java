/*
 * Dialog shown after payment that offers sharing. The Weixin or QQ button builds share data from
 * the stored Share object, hands it to CommonShareUtil for that target, then dismisses the dialog.
 * cancelShare aborts the most recently started share.
 */
package com.cyrabex.near.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cyrabex.near.data.service.json.Share;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.view.share.CommonShareUtil;
import com.cyrabex.near.view.share.ShareDataModel;

public class DialogPaySuccessShare extends Dialog{
    private Context context;

    TextView tvTitle;
    TextView tvInvite;

    private CommonShareUtil shareUtil;

    private Share share;

    void onCloseClicked() {
        dismiss();
    }

    void onWeixinClicked() {
        // The share starts before dismiss, so the share call is made while the dialog is still
        // showing.
        shareTo(CommonShareUtil.ShareType.WxFriend);
        dismiss();
    }

    void onQqClicked() {
        shareTo(CommonShareUtil.ShareType.QQFriend);
        dismiss();
    }

    /**
     * Needs share and context to be set. Title, description and link are copied unchanged, while
     * ImageUtils derives the image URL from pic_url with the "_avatar" key.
     */
    public void shareTo(CommonShareUtil.ShareType type) {
        ShareDataModel shareDataModel = new ShareDataModel();
        shareDataModel.setShareTitle(share.getTitle());
        shareDataModel.setShareString(share.getDes());
        shareDataModel.setClickLink(share.getContent_url());
        String picUrl = ImageUtils.getInstance().getImageUrl(share.getPic_url(), "_avatar");
        shareDataModel.setImageUrl(picUrl);

        // Each call replaces the previous CommonShareUtil, so cancelShare acts only on the latest
        // share.
        shareUtil = CommonShareUtil.create(context, shareDataModel);

        switch (type) {
            case WxFriend:
                shareUtil.shareToWxFriend();
                break;
            case QQFriend:
                shareUtil.shareToQQFriend();
                break;
            // Any other share type builds the data but sends nothing.
            default:
                break;
        }
    }

    /**
     * Does nothing until shareTo has run at least once.
     */
    public void cancelShare() {
        if (shareUtil != null) {
            shareUtil.cancel();
        }
    }

    protected DialogPaySuccessShare() {
        super(null);
    }
}
