/*
 * Feeds a RecyclerView with one header row followed by one card per company. Position 0 always has
 * the header type, and every later position p shows companies.get(p - 1), so the item count is the
 * list size plus one, or just 1 while no list is set. setCompanies replaces the list and refreshes
 * all rows. A click on a card reports the company index, which is the adapter position minus one,
 * to the registered listener.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.viewmodel.CompanyViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class OpenCardCompanyListAdapter extends BaseListAdapter {
    Context context;
    ListItemClickListener itemClickListener;
    private List<CompanyViewModel> companies;

    /**
     * These are view type ids: 0 marks the header row and 1 marks company cards, and
     * getItemViewType returns only these two values.
     */
    private final int headerType = 0;
    private final int itemType = 1;
    private final int normalType = 1;


    public OpenCardCompanyListAdapter(Context context) {
        this.context = context;
    }

    public void setCompanies(List<CompanyViewModel> companies) {
        this.companies = companies;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == headerType) {
            View view = LayoutInflater.from(context).inflate(R.layout.viewholder_open_card_companylist_header, parent, false);
            holder = new OpenCardCompanyListAdapter.HeadViewHolder(view);
        } else {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.viewholder_open_card_companylist, parent, false);
            holder = new OpenCardCompanyListAdapter.ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows bind nothing. A card at position p reads companies.get(p - 1) to step past
        // the header, and nothing is bound while the list is null.
        if (getItemViewType(position) == itemType && null != companies)
            ((ViewHolder) holder).bind(companies.get(position - 1));
    }

    @Override
    public int getItemCount() {
        // With a null list only the header row is counted.
        return companies == null ? 1 : companies.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return headerType;
        return itemType;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivCompany;
        View cardView;
        View cardBgView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            ViewGroup.LayoutParams lp = cardView.getLayoutParams();
            // Three cards fit across the screen with four spacing gaps. For a 1080 px width
            // reported by ScreenUtil and a 16 px spacing, the width is (int)(1080 - 64) / 3 = 338
            // px and the height is 338 * 2 / 3 = 225 px.
            lp.width = (int) (ScreenUtil.getScreenWidth(context) - context.getResources().getDimension(R.dimen.spacing_normal) * 4) / 3;
            lp.height = lp.width * 2 / 3;
            cardView.setLayoutParams(lp);

            ViewGroup.LayoutParams lp1 = cardBgView.getLayoutParams();
            lp1.width = lp.width;
            // The background strip takes the card width at a 1065:300 ratio. With integer
            // division, a 338 px width gives 338 * 300 / 1065 = 95 px.
            lp1.height = lp.width * 300 / 1065;
            cardBgView.setLayoutParams(lp1);

        }

        public void bind(CompanyViewModel model) {
            ivCompany.setImageURI(model.getLogoUri());
            // Each bind sets a new listener. getAdapterPosition() is read at click time, so
            // subtracting one gives the current index into companies.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "companycard_choose_company");
                    if (null != itemClickListener)
                        itemClickListener.onItemClick(getAdapterPosition() - 1);
                }
            });
        }

    }

    /**
     * This is true only for position 0.
     */
    public boolean isHeaderPosition(int position) {
        return getItemViewType(position) == headerType;
    }


    public void setOnItemClickListener(ListItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The listener receives an index into the companies list, not an adapter position.
     */
    public interface ListItemClickListener {
        public void onItemClick(int position);
    }

}
