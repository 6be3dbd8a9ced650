/*
 * Feeds a RecyclerView with one sale detail header followed by its replies. The header is a single
 * SpecialSaleDetailHeaderView built in the constructor and handed out for view type 0, and every
 * other row is a ReplyNoteViewHolder inflated from the reply item layout. setReplyList and
 * setSaleDetail store their data and call refresh, which rebinds every row. Reply rows are offset
 * by one because the header takes position 0, and the listeners set on this adapter are handed to
 * the header and to each reply at bind time.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.near.R;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.cyrabex.near.view.viewmodel.SpecialSaleDetailViewModel;
import com.cyrabex.near.view.widget.SpecialSaleDetailHeaderView;

import java.util.List;

public class SaleDetailReplyAdapter extends BaseListAdapter {
    private Context context;
    private List<ReplyViewModel> replyList;
    private SpecialSaleDetailViewModel saleDetail;
    private HeaderViewHolder headerViewHolder;
    private RecyclerView recyclerView;

    private TopicDetailReplyAdapter.ItemActionListener itemActionListener;
    private SpecialSaleDetailHeaderView.HeaderClickListener headerClickListener;

    /**
     * The header holder is created once here rather than in onCreateViewHolder, so one instance is
     * reused and callers can reach it through getHeaderViewHolder before the list binds.
     */
    public SaleDetailReplyAdapter(Context context) {
        this.context = context;
        headerViewHolder = new HeaderViewHolder(new SpecialSaleDetailHeaderView(this.context));
    }

    public void setItemActionListener(TopicDetailReplyAdapter.ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void setHeaderClickListener(SpecialSaleDetailHeaderView.HeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public HeaderViewHolder getHeaderViewHolder() {
        return headerViewHolder;
    }

    /**
     * The RecyclerView is kept only to be passed to each reply's bindComment.
     */
    public void setReplyList(RecyclerView recyclerView, List<ReplyViewModel> replyList) {
        this.replyList = replyList;
        this.recyclerView = recyclerView;
        refresh();
    }

    public void setSaleDetail(SpecialSaleDetailViewModel saleDetail) {
        this.saleDetail = saleDetail;
        refresh();
    }

    public void refresh() {
        // Rebinds all rows, the header included.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Type 0 returns the one prebuilt header holder; any other type inflates a new reply row.
        switch (viewType) {
            case 0:
                viewHolder = headerViewHolder;
                break;
            case 1:
            default:
                View view = LayoutInflater.from(context).inflate(R.layout.viewholder_detail_reply_item, parent, false);
                viewHolder = new ReplyNoteViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reply rows read replyList at position - 1: with two replies, positions 1 and 2 bind
        // entries 0 and 1.
        if (getItemViewType(position) == 0) {
            ((HeaderViewHolder) holder).bind(saleDetail);
            ((HeaderViewHolder) holder).headerView.setHeaderClickListener(headerClickListener);
        } else {
            // While replyList is null, reply rows are left unbound.
            if (replyList != null) {
                ((ReplyNoteViewHolder) holder).bindNote(context, replyList.get(position - 1), itemActionListener);
                ((ReplyNoteViewHolder) holder).bindComment(context, recyclerView, replyList.get(position - 1),
                        itemActionListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Rows exist only once saleDetail is set: three replies plus a sale give 4 rows, a sale
        // with no list gives 1, and with no sale the count is 0 even if replies are set.
        if (replyList != null && saleDetail != null) {
            return replyList.size() + 1;
        } else if (saleDetail != null && replyList == null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when saleDetail is set; every other case is a reply row.
        return position == 0 && saleDetail != null ? 0 : 1;
    }

    public boolean isHeaderPosition(int position) {
        // Checks the position only, without looking at saleDetail.
        return position == 0;
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public SpecialSaleDetailHeaderView headerView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The item view must be a SpecialSaleDetailHeaderView; the cast keeps a typed
            // reference for setData and for the header click listener.
            this.headerView = (SpecialSaleDetailHeaderView) itemView;
        }

        public void bind(SpecialSaleDetailViewModel sale) {
            headerView.setData(sale);
        }
    }
}
