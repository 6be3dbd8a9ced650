/*
 * A card showing a shop's image, distance, name and address, with a phone icon that dials the
 * shop. Each constructor inflates the layout into this view and binds its children. The setters
 * write straight into the views, except the phone number, which is only stored for the tap
 * handler.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Toaster;
import com.umeng.analytics.MobclickAgent;

public class ShopInfoView extends RelativeLayout {

    @InjectView(R.id.reply_iv_shop)
    SimpleDraweeView dvShop;
    @InjectView(R.id.reply_tv_dis)
    TextView tvDis;
    @InjectView(R.id.reply_tv_shop)
    TextView tvShopName;
    @InjectView(R.id.reply_tv_address)
    TextView tvShopAddress;
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;

    private String shopPhone;

    public ShopInfoView(Context context) {
        super(context);
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_shop_info,this));
    }

    public ShopInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_shop_info,this));
    }

    public ShopInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_shop_info,this));
    }

    /**
     * An empty or null number shows an invalid-phone toast, and no analytics event is logged for
     * it.
     */
    @OnClick(R.id.iv_phone)
    void onClickPhone(){
        if (!TextUtils.isEmpty(shopPhone)){
            MobclickAgent.onEvent(getContext(),"sale_contact_call_restaurant");
            IntentHelper.getInstance().dialPhone(getContext(),shopPhone);
        }else {
            Toaster.showShortToast(getContext(), getResources().getString(R.string.public_toast_invalidate_phone));
        }
    }

    /**
     * Uri.parse throws on a null string, so callers must pass a non-null URL or use the Uri
     * overload.
     */
    public void setShopImage(String url){
        dvShop.setImageURI(Uri.parse(url));
    }

    public void setShopImage(Uri uri){
        dvShop.setImageURI(uri);
    }

    public void setTvDis(String dis){
        tvDis.setText(dis);
    }

    public void setTvShopName(String name){
        tvShopName.setText(name);
    }

    public void setTvShopAdress(String address){
        tvShopAddress.setText(address);
    }


    /**
     * Only stored here, so it can be set at any time before the phone icon is tapped.
     */
    public void setShopPhone(String phone){
        shopPhone = phone;
    }

}
