/*
 * Feeds a RecyclerView that lets the user pick a business circle. Position 0 is a header showing
 * the located circle and the locating status, and each later position shows one circle from the
 * list. setCircles and refreshLocation replace the data and ask the view to redraw, and the view
 * then asks for the count and types, creates the matching holder and binds it. A tap on either
 * kind of row records an analytics event and passes the chosen BizCircle to the registered
 * listener.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.view.fragment.SelectCircleFragment;
import com.cyrabex.near.view.viewmodel.BizCircleViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SelectCircleAdapter extends BaseListAdapter {

    /**
     * View type ids: 0 marks the header row and 2 each list row. onCreateViewHolder compares only
     * against the header id, so any other type gets an item holder.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 2;
    /**
     * Rows placed before the first list item. getItemCount resets it to 1 on every call, so list
     * index = adapter position - 1.
     */
    private int headerCount = 1;
    Context context;
    private List<BizCircleViewModel> circleModels;
    private BizCircleViewModel locateCircle;
    ListItemClickListener itemClickListener;

    public SelectCircleAdapter(Context context) {
        this.context = context;
    }

    public void setCircles(List<BizCircleViewModel> circles) {
        this.circleModels = circles;
        notifyDataSetChanged();
    }

    public void refreshLocation() {
        // Wraps the application's default circle for the header row. Until this runs, locateCircle
        // is null, and the header binding reads it.
        this.locateCircle = new BizCircleViewModel(NearApplication.getInstance().getDefaultBizCircle());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == viewTypeHeader) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_select_circle_header, parent, false);
            holder = new HeadViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_select_circle_item, parent, false);
            holder = new ViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Example: adapter position 3 maps to list index 2. Position 0, the header, gives -1,
        // which the bounds check below rejects.
        int itemPosition = position - headerCount;

        // A list row is bound only when its index lies inside the current list, so a position past
        // the end of a shrunk list is left unbound.
        if (getItemViewType(position) == viewTypeItem && circleModels != null && itemPosition < circleModels.size() && itemPosition >= 0) {
            ((ViewHolder) holder).bind(circleModels.get(itemPosition));
        } else if (getItemViewType(position) == viewTypeHeader) {
            ((HeadViewHolder) holder).bind(locateCircle);
        }
    }

    @Override
    public int getItemCount() {
        // With 5 circles the count is 6. With no list but a located circle, only the header is
        // shown (1). With neither, the count is 0.
        headerCount = 1;
        if (circleModels != null) {
            return circleModels.size() + headerCount;
        } else if (locateCircle != null) {
            return headerCount;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header; every other position is an item whether or not a list has
        // been set.
        if (position == 0) {
            return viewTypeHeader;
        } else if (circleModels != null) {
            return viewTypeItem;
        }
        return viewTypeItem;
    }

    public void setItemClickListener(ListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ListItemClickListener {
        void onCircleSelected(BizCircle circle);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind(final BizCircleViewModel item) {
            tvName.setText(item.getTitle());
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is recorded before the listener check, so without a listener the
                    // tap is only counted.
                    MobclickAgent.onEvent(context, "change_location_all");
                    if (itemClickListener != null) {
                        itemClickListener.onCircleSelected(item.getBizCircle());
                    }
                }
            });
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView tvLocate;

        TextView tvLocateName;

        TextView tvAll;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind(final BizCircleViewModel item) {
            tvLocate.setText("定位商圈");
            tvAll.setText("所有商圈");

            // The name is read before the state is checked, so binding needs a circle even while
            // locating or after a failure.
            String circleName = item.getBizCircle().title;

            // 0: locating, 1: locating failed, 3: not in a supported circle
            int state = SelectCircleFragment.circleState;
            // Clears any earlier handler first, because a recycled header may still hold the one
            // from a located state. Only states other than 0, 1 and 3 attach a new handler that
            // selects the located circle.
            tvLocateName.setOnClickListener(null);
            if (state == 0) {
                tvLocateName.setText("正在定位...");
            }else if (state == 1) {
                tvLocateName.setText("定位失败，请重新定位");
            }else if (state == 3) {
                tvLocateName.setText("未在支持商圈，请从列表中选择");
            } else {
                tvLocateName.setText(circleName);
                tvLocateName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(context, "change_location_current");
                        if (itemClickListener != null) {
                            itemClickListener.onCircleSelected(item.getBizCircle());
                        }
                    }
                });
            }
        }
    }
}
