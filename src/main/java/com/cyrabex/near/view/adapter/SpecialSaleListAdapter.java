/*
 * Supplies the content rows of a special-sale list to the base AbRecycleViewAdapter, which calls
 * the content hooks here for the count, the type, creation and binding. Each row is a
 * SpecialSaleListItemView built in code rather than inflated from a layout. setModels swaps the
 * list and redraws. A tap reports the row view and the position it was bound at to the registered
 * listener.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.near.view.viewmodel.SpecialSaleViewModel;
import com.cyrabex.near.view.widget.SpecialSaleListItemView;

import java.util.ArrayList;
import java.util.List;

public class SpecialSaleListAdapter extends AbRecycleViewAdapter {

    SpecialSaleItemClickListener itemClickListener;

    private Context context;

    private List<SpecialSaleViewModel> models;

    public SpecialSaleListAdapter(Context context) {
        super(context);
        this.context = context;
        // Starting with an empty list lets getContentItemCount return 0 before setModels is first
        // called.
        models = new ArrayList<>();
    }

    public void setModels(List<SpecialSaleViewModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public int getContentItemCount() {
        return models.size();
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(models.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {

        SpecialSaleListItemView view = new SpecialSaleListItemView(context);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getContentItemViewType(int position) {
        // Every content row reports the same type, -1; onCreateContentViewHolder ignores the type
        // anyway and always builds a sale item view.
        return -1;
    }

    public void setItemClickListener(SpecialSaleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SpecialSaleListItemView saleItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateContentViewHolder always passes a
            // SpecialSaleListItemView as the row view.
            saleItemView = (SpecialSaleListItemView) itemView;

        }

        public void bind(SpecialSaleViewModel model, final int position) {
            saleItemView.setData(model);
            // The position captured here at bind time is what the listener receives, not a
            // position read at click time.
            saleItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(saleItemView, position);
                }
            });
        }
    }

    public interface SpecialSaleItemClickListener {
        void onItemClick(View view, int position);
    }
}
