/*
 * Drives a RecyclerView of shops that can have up to two fixed rows on top, a banner and a search
 * view, both passed in as ready-made views instead of inflated. With no search view set, every row
 * is a shop (type 3). With a search view, the first row is the search (type 2), and when hasHeader
 * is also true a banner (type 1) comes before it. getItemCount, getItemViewType and
 * onBindViewHolder all work out the same row offset from this state. setBannerViewPager and
 * setSearchView do not call notifyDataSetChanged, so they take effect at the next refresh.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.viewmodel.ShopViewModel;
import com.cyrabex.near.view.widget.BannerViewPager;
import com.cyrabex.near.view.widget.BaseSearchView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PayBillListAdapter extends RecyclerView.Adapter {
    Context context;
    private List<ShopViewModel> shops;
    private boolean hasHeader = false;
    private BannerViewPager bannerViewPager;
    private BaseSearchView searchView;
    ListItemClickListener itemClickListener;

    public PayBillListAdapter(Context context) {
        this.context = context;
        // Starting with an empty list gives a count of zero shops before setShops is called.
        shops = new ArrayList<>();
    }

    /**
     * A null list is accepted, and the counts then fall back to the fixed rows only.
     */
    public void setShops(List<ShopViewModel> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
        notifyDataSetChanged();
    }


    /**
     * This same view object becomes the item view of the banner row in onCreateViewHolder.
     */
    public void setBannerViewPager(BannerViewPager viewPager) {
        bannerViewPager = viewPager;
    }

    public void setSearchView(BaseSearchView searchView) {
        this.searchView = searchView;
    }


    //-------------------------------一些重要的方法要被重写----------------------------

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Types 1 and 2 wrap the single stored banner or search view, and any other type inflates
        // a shop row.
        if (viewType == 1) {
            holder = new BannerViewHolder(this, bannerViewPager);
        } else if (viewType == 2) {
            holder = new SearchViewHolder(this, searchView);
        } else {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.viewholder_paybill_list_item, parent, false);
            holder = new PayBillListAdapter.ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
        }
        if (getItemViewType(position) == 2) {
        }
        // Only shop rows bind, and the index subtracts the fixed rows above them. At position 5, a
        // search view with header shows shops.get(3), a search view alone shows shops.get(4), and
        // no search view shows shops.get(5).
        if (getItemViewType(position) == 3) {
            if (null != shops && holder instanceof ViewHolder) {
                if (searchView == null) {
                    ((ViewHolder) holder).bind(shops.get(position), position);
                } else {
                    if (hasHeader) {
                        ((ViewHolder) holder).bind(shops.get(position - 2), position - 2);
                    } else {
                        ((ViewHolder) holder).bind(shops.get(position -1), position-1);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A search view with header adds two fixed rows and a search view alone adds one. Without
        // a search view, hasHeader has no effect and only shops are counted, with 0 when the list
        // is null.
        if (searchView != null) {
            if (hasHeader) {
                return shops == null ? 2 : shops.size() + 2;
            } else {
                return shops == null ? 1 : shops.size() + 1;
            }
        }
        return shops == null ? 0 : shops.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with a search view and header, positions 0, 1 and 2 map to types 1, 2 and
        // 3, while with a search view alone position 0 is type 2.
        if (searchView != null) {
            if (hasHeader) {
                if (position == 0) {
                    return 1;
                } else if (position == 1) {
                    return 2;
                } else {
                    return 3;
                }
            }
            else if(position == 0){
                return 2;
            }
            else {
                return 3;
            }
        }
        return 3;
    }

    //-------------------------------一些重要的方法要被重写完------------------------------

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivShop;

        TextView tvName;

        TextView tvAddress;

        TextView tvDiscount;

        TextView tvTime;

        ImageView ivDivider;

        TextView tvShopCategory;

        TextView tvShopConsume;

        TextView tvPaymentCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }

        /**
         * position is the index into shops, not the adapter position. It is captured for the click
         * listener and the divider check.
         */
        public void bind(ShopViewModel model, final int position) {
            ivShop.setImageURI(model.getAvatarUri());
            tvAddress.setText(model.getAddressText());
            tvPaymentCount.setText(model.getPayedNumText());
            // A drawable needs bounds before it can be drawn, so the recommend icon is given its
            // intrinsic size before getTitleWithIcon uses it.
            if (model.isRecommended()){
                Drawable drawable = context.getResources().getDrawable(R.drawable.img_recommend);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvName.setText(model.getTitleWithIcon(drawable));
            }else {
                tvName.setText(model.getTitleText());
            }

            // A null or empty discount hides the label completely instead of leaving a blank gap.
            if (TextUtils.isEmpty(model.getDiscountText())) {
                tvDiscount.setVisibility(View.GONE);
            } else {
                tvDiscount.setVisibility(View.VISIBLE);
                tvDiscount.setText(model.getDiscountText());

            }
            // Right padding of 5 dp is added only when a category is shown, and it is removed
            // otherwise so that no gap remains.
            if (TextUtils.isEmpty(model.getCategoryText())) {
                tvShopCategory.setPadding(0, 0, 0, 0);
            }else {
                tvShopCategory.setPadding(0, 0, ScreenUtil.dip2px(context,5), 0);
            }
            tvShopCategory.setText(model.getCategoryText());
            tvShopConsume.setText(model.getAvgPriceText());
            tvTime.setText(model.getBusinessHours());

            // After logging the analytics event, a click reports the shop index captured at bind
            // time to onItemClick2.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "companycard_pay");
                    if (null != itemClickListener)
                        itemClickListener.onItemClick2(position);
                }
            });
            //if shops is null,it will cause NPE
            if (null != shops && position == shops.size() - 1)
                ivDivider.setVisibility(View.GONE);
            else
                ivDivider.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnItemClickListener(ListItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The listener receives an index into the shops list, not an adapter position.
     */
    public interface ListItemClickListener {
        public void onItemClick2(int position);
    }

}
