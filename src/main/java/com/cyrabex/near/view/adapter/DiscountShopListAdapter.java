/*
 * RecyclerView adapter that lists discount shops under an optional banner header. setShops stores
 * the shops, reads banner settings from the app config JSON and turns the header on only when an
 * image URL is present. getItemCount recomputes headerOffset, the number of rows before the first
 * shop. Binding, item clicks and divider logic subtract headerOffset to turn adapter positions
 * into shop indices. Clicking the header opens a topic detail when a topic id is set, otherwise a
 * web page for the click URL.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.viewmodel.ShopViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.umeng.analytics.MobclickAgent;

public class DiscountShopListAdapter extends BaseListAdapter {

    /**
     * View-type codes: 0 is the banner header and 2 is a shop row.
     */
    private final int headerType = 0;
    private final int itemType = 2;

    Context context;
    /**
     * This is 1 while the header shows and 0 otherwise; getItemCount rewrites it on each call.
     */
    int headerOffset = 1;
    private List<ShopViewModel> shops;
    ListItemClickListener itemClickListener;
    private boolean hasHeaderImage = false;
    private String imageUrl = "";
    private String topicId = "";
    private String clickUrl;


    /**
     * The context is used for inflating rows, sizing the banner, navigation and analytics events.
     */
    public DiscountShopListAdapter(Context context) {
        this.context = context;

    }

    public void setShops(List<ShopViewModel> viewModels) {
        this.shops = viewModels;

        // Banner config is read again on every setShops call, not once per adapter.
        String gpCompanyJson = NearApplication.getInstance().getAppConfigDataEngine().getCompanyCardBanner();
        try {
            // If parsing fails, imageUrl, clickUrl and topicId keep their values from the previous
            // call. For example, an earlier valid config followed by bad JSON leaves the old
            // banner showing.
            JSONObject result = JSONObjectInstrumentation.init(gpCompanyJson);
            imageUrl = result.optString("img_url");
            clickUrl = result.optString("click_url");
            topicId = result.optString("topic_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // optString gives an empty string for a missing key, so a config without img_url hides the
        // header.
        if(TextUtils.isEmpty(imageUrl)){
            hasHeaderImage = false;
        }else {
            hasHeaderImage = true;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than the header code inflates a shop row.
        if (viewType == headerType) {
            View view = LayoutInflater.from(context).inflate(R.layout.viewholder_discountshops_header, parent, false);
            holder = new HeadViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.viewholder_discountshops_item, parent, false);
            holder = new ViewHolder(view);
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With the header shown, adapter position 1 maps to shop index 0; without it, position 0
        // does.
        int dataPosition = position - headerOffset;
        if (getItemViewType(position) == itemType) {
            // The range check skips binding when the position falls outside the current list.
            if (shops != null && dataPosition < shops.size() && dataPosition >= 0)
                ((ViewHolder) holder).bind(shops.get(dataPosition), position);
        } else if (getItemViewType(position) == headerType) {
            ((HeadViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // onBindViewHolder and the row click handler use the headerOffset last computed here.
        if (isHeaderHidden()) {
            headerOffset = 0;
        }else {
            headerOffset = 1;
        }
        // For example, 5 shops with a header gives 6 rows; a null list gives 1 row with a header
        // and 0 rows without one.
        return shops != null ? shops.size() + headerOffset : headerOffset;
    }

    private boolean isHeaderHidden() {
        return !hasHeaderImage;
    }


    @Override
    public int getItemViewType(int position) {

        // Position 0 is the header when it is visible; other positions are shop rows only when
        // shops is non-null, and otherwise report the header type.
        return !isHeaderHidden() && position == 0 ? headerType : (shops != null ? itemType : headerType);
    }

    public void setItemClickListener(ListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Header row showing the config banner; binding its views and the banner click is done by the
     * generated injector.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        // bound by DiscountShopListAdapter$HeadViewHolder$$ViewInjector
        SimpleDraweeView bannerView;
        View openCardView;

        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // banner keeps a 1125:360 width-to-height ratio
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
            // Multiplying before dividing keeps precision in integer math: a 1080-pixel screen
            // gives 388800 / 1125 = 345.
            layoutParams.height = ScreenUtil.getScreenWidth(context) * 360 / 1125;
            bannerView.setLayoutParams(layoutParams);
        }

        public void bind() {
            // The open-card view is always hidden in this header.
            openCardView.setVisibility(View.GONE);

            bannerView.setImageURI(Uri.parse(
                    ImageUtils.getInstance().getImageUrl(imageUrl, "_900")));

        }

        public void onBannerClick(){
            // A topic id takes precedence over the click URL, and neither action runs unless a
            // header image is set.
            if(!TextUtils.isEmpty(topicId) && hasHeaderImage) {
                IntentHelper.getInstance().openTopicDetail(context, topicId, "", false);
            } else if(!TextUtils.isEmpty(clickUrl) && hasHeaderImage){
                IntentHelper.getInstance().openCommonWebViewWithFlag(context, clickUrl, true);
            }
        }
    }

    /**
     * One shop row; its fields are filled by the generated injector before any bind call.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        // bound by DiscountShopListAdapter$ViewHolder$$ViewInjector
        SimpleDraweeView shopIcon;
        TextView nameView;
        TextView addressView;
        TextView discountView;
        TextView timeView;
        TextView extraView;
        ImageView dividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind(ShopViewModel shopViewModel, final int position) {
            shopIcon.setImageURI(shopViewModel.getAvatarUri());
            nameView.setText(shopViewModel.getShop().getTitle());
            addressView.setText(shopViewModel.getShop().getAddress());

            // Both branches set visibility because holders are recycled, and a row reused from one
            // with a discount would otherwise keep showing it.
            if(TextUtils.isEmpty(shopViewModel.getDiscountText())){
                discountView.setVisibility(View.GONE);
            }else {
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(shopViewModel.getDiscountText());
            }
            timeView.setText(shopViewModel.getBusinessHours());

            if (!TextUtils.isEmpty(shopViewModel.getDescriptionText())) {
                extraView.setVisibility(View.VISIBLE);
                extraView.setText(shopViewModel.getDescriptionText());
            } else {
                extraView.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind. It reads getAdapterPosition at click time and
            // subtracts headerOffset, so the callback receives the shop index. The analytics event
            // is sent even when no listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "companycard_pay");
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(getAdapterPosition() - headerOffset);
                    }
                }
            });


            // Only the last shop row hides its divider. For example, with 5 shops and a header,
            // position 5 is last because 5 - 1 + 1 = 5.
            if(shops != null &&
                    position == shops.size() -1 + headerOffset ){
                dividerView.setVisibility(View.GONE);
            }else {
                dividerView.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Receives the clicked shop's index in the list, not its adapter position.
     */
    public interface ListItemClickListener {
        void onItemClick(int position);
    }
}
