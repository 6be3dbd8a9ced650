package com.cyrabex.near.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.IntentHelper;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The shop row of a PublishReplyDialog: a tap opens the circle's shop list, the chosen shop
 * (request 13) is shown and kept in the dialog's view model.
 */
public class DialogChoseShopView {

    private final PublishReplyDialog dialog;
    private final TextView shopName;
    private final SimpleDraweeView shopAvatar;

    public DialogChoseShopView(PublishReplyDialog dialog, final Context context) {
        this.dialog = dialog;
        shopName = (TextView) dialog.viewChooseShop.findViewById(R.id.reply_tv_shop_name);
        shopAvatar = (SimpleDraweeView) dialog.viewChooseShop.findViewById(R.id.reply_sdv_shop);
        dialog.viewChooseShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    IntentHelper.getInstance().openShopListForResult((Activity) context,
                            NearApplication.getInstance().getCurrentBizCircle().id);
                }
            }
        });
    }

    /**
     * The shop the shop list answered with; no answer keeps the row as it is.
     */
    public void setShopFromIntent(Intent data) {
        if (data == null || TextUtils.isEmpty(data.getStringExtra("name"))) {
            return;
        }
        Uri avatar = data.getParcelableExtra("uri");
        if (dialog.getViewModel() != null) {
            dialog.getViewModel().setShopName(data.getStringExtra("name"));
            dialog.getViewModel().setAvatarUri(avatar);
            dialog.getViewModel().setAddress(data.getStringExtra("address"));
        }
        setShop(data.getStringExtra("name"), avatar);
    }

    public void setShop(String name, Uri avatar) {
        if (TextUtils.isEmpty(name)) {
            clearShop();
            return;
        }
        shopName.setText(name);
        shopAvatar.setVisibility(View.VISIBLE);
        shopAvatar.setImageURI(avatar);
    }

    public void clearShop() {
        shopName.setText(R.string.reply_choose_shop);
        shopAvatar.setVisibility(View.GONE);
        if (dialog.getViewModel() != null) {
            dialog.getViewModel().setShopName(null);
            dialog.getViewModel().setAvatarUri(null);
        }
    }
}
