package com.cyrabex.near.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.viewmodel.PublishReplyViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

/**
 * The shop row of the publish dialog: a tap opens the shop list of the topic (request 13), and
 * the chosen shop is shown and kept in the dialog's view model, its id as the title.
 */
public class DialogChoseShopView {

    private PublishReplyDialog dialog;
    private Context context;
    private SimpleDraweeView shopIconView;
    private TextView shopNameView;

    public DialogChoseShopView(PublishReplyDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
        shopIconView = (SimpleDraweeView) dialog.findViewById(R.id.reply_iv_chose_shop);
        shopNameView = (TextView) dialog.findViewById(R.id.reply_tv_chose_shop);
        dialog.findViewById(R.id.view_choose_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickChooseShop();
            }
        });
    }

    void clickChooseShop() {
        MobclickAgent.onEvent(context, "topic_post_addshop");
        // Keeps the text typed so far, which the dialog restores when the result comes back.
        dialog.saveDraft();
        IntentHelper.getInstance().openShopListForResult((Activity) context, dialog.getTopic());
    }

    /**
     * Reads the extras ShopListFragment returns: id, uri, name and address.
     */
    public void setShopFromIntent(Intent data) {
        PublishReplyViewModel viewModel = dialog.getViewModel();
        if (data == null || viewModel == null) {
            return;
        }
        Uri avatar = data.getParcelableExtra("uri");
        viewModel.setTitle(data.getStringExtra("id"));
        viewModel.setShopName(data.getStringExtra("name"));
        viewModel.setAvatarUri(avatar);
        viewModel.setAddress(data.getStringExtra("address"));
        setShop(viewModel.getShopName(), avatar);
    }

    public void setShop(String name, Uri avatar) {
        if (name == null) {
            clearShop();
            return;
        }
        shopNameView.setText(name);
        shopIconView.setVisibility(View.VISIBLE);
        shopIconView.setImageURI(avatar);
    }

    /**
     * Shows the empty row again; the model that was published keeps its shop.
     */
    public void clearShop() {
        shopNameView.setText(context.getString(R.string.reply_choose_shop));
        shopIconView.setVisibility(View.GONE);
    }
}
