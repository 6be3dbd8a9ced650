/*
 * Shows a flat list of shops in a RecyclerView, one row per ShopViewModel, with no header.
 * setShops swaps the list and redraws. Each bound row fills in its image, name, address and
 * distance. A tap reports only the row's adapter position to the registered listener, which has to
 * map that position back to its own data.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.view.viewmodel.ShopViewModel;

import java.util.List;

public class ShopListAdapter extends BaseListAdapter {

    ListItemClickListener itemClickListener;

    private List<ShopViewModel> shops;

    private Context context;

    public ShopListAdapter(Context context) {
        this.context = context;
    }

    public void setShops(List<ShopViewModel> models) {
        this.shops = models;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_shop_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // With no header, the adapter position is used directly as the list index.
        if (shops != null) {
            ((ViewHolder) holder).bind(shops.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setShops is called.
        return shops == null ? 0 : shops.size();
    }

    public void setItemClickListener(ListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView ivShop;

        TextView tvName;

        TextView tvAddress;

        TextView tvDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind(ShopViewModel model) {
            ivShop.setImageURI(model.getAvatarUri());
            tvName.setText(model.getShop().getTitle());
            tvAddress.setText(model.getShop().getAddress());
            tvDistance.setText(model.getDistanceText());
            // The handler is set on the whole row on every bind, which replaces the one a recycled
            // holder carried.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition is read at click time, so it reflects the row's
                        // current place, not its place at bind time. It is
                        // RecyclerView.NO_POSITION (-1) while the row is being removed.
                        itemClickListener.onShopClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface ListItemClickListener {
        void onShopClick(int pos);
    }
}
