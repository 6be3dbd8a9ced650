/*
 * Lists orders through AbRecycleViewAdapter's content-row hooks. Each row is a code-built
 * OrderListItemView that receives its order, its position and the adapter's click listener on
 * every bind.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.near.view.viewmodel.OrderViewModel;
import com.cyrabex.near.view.widget.OrderListItemView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends AbRecycleViewAdapter {
    /**
     * Starts empty so getContentItemCount works before setOrders; setOrders replaces it by
     * reference and must not receive null.
     */
    private List<OrderViewModel> orders = new ArrayList<OrderViewModel>();

    private Context context;
    private OrderListItemView.ItemClickListener itemClickListener;

    public MyOrderListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setItemClickListener(OrderListItemView.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOrders(List<OrderViewModel> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getContentItemCount() {
        return orders.size();
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.bind(orders.get(position));
        // Reapplied on each bind, so a listener set after rows exist reaches them only once they
        // are bound again.
        holder.setClickListener(itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int contentViewType) {
        // No layout is inflated; the row view is created in code with the adapter's context.
        return new ViewHolder(new OrderListItemView(context));
    }

    @Override
    public int getContentItemViewType(int position) {
        return -1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public OrderListItemView orderView;

        public ViewHolder(View itemView) {
            super(itemView);
            orderView = (OrderListItemView) itemView;
        }

        public void bind(OrderViewModel order) {
            // The view receives getAdapterPosition() rather than the content index passed to
            // onBindContentViewHolder.
            orderView.bind(order, getAdapterPosition());
        }

        public void setClickListener(OrderListItemView.ItemClickListener clickListener) {
            orderView.setClickListener(clickListener);
        }
    }
}
