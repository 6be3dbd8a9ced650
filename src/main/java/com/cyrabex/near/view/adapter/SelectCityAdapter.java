/*
 * Feeds a RecyclerView that lets the user pick a city. Position 0 is a header with the located
 * city, and later positions list the cities. setCities stores the list, re-reads the application's
 * default city for the header and triggers a redraw. Both holders reuse the circle-selection
 * layouts. A tap on the header or on a row records an analytics event and hands a CityViewModel to
 * the registered listener.
 */
package com.cyrabex.near.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.view.viewmodel.CityViewModel;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SelectCityAdapter extends BaseListAdapter {

    private final int viewTypeHeader = 0;
    private final int viewTypeItem = 2;
    private int headerCount = 1;
    Context context;
    CityViewModel locateCity;
    List<CityViewModel> cities;
    ListItemClickListener itemClickListener;

    public SelectCityAdapter(Context context) {
        this.context = context;
    }

    public void setCities(List<CityViewModel> cities) {
        this.cities = cities;
        // The located city is refreshed together with the list, so the header matches the data
        // given by the most recent setCities call.
        this.locateCity = new CityViewModel(NearApplication.getInstance().getDefaultCity());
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

        // Position 0 gives -1, which the bounds check skips; position 1 is the first city.
        int itemPosition = position - headerCount;

        // The list index is passed along too, because the row's click handler looks the city up by
        // it.
        if (getItemViewType(position) == viewTypeItem && cities != null && itemPosition < cities.size() && itemPosition >= 0) {
            ((ViewHolder) holder).bind(cities.get(itemPosition), itemPosition);
        } else if (getItemViewType(position) == viewTypeHeader) {
            ((HeadViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // For 3 cities the count is 4. After setCities(null) only the header is shown (1), because
        // locateCity is set by that call. The count is 0 only before setCities is first called.
        headerCount = 1;
        if (cities != null) {
            return cities.size() + headerCount;
        } else if (locateCity != null) {
            return headerCount;
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is an item whether or not a list is
        // set.
        if (position == 0) {
            return viewTypeHeader;
        } else if (cities != null) {
            return viewTypeItem;
        }
        return viewTypeItem;
    }

    public void setItemClickListener(ListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ListItemClickListener {
        void onCitySelected(CityViewModel city);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * The position is the list index captured at bind time. On click the city is fetched again
         * from the current list by that index rather than taken from item.
         */
        public void bind(final CityViewModel item, final int position) {
            tvName.setText(item.getName());
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Here the analytics event is recorded only when a listener is set, unlike in
                   // the header's handler.
                   if (itemClickListener != null) {
                       MobclickAgent.onEvent(context, "change_location_city_all");
                       CityViewModel city = cities.get(position);
                       itemClickListener.onCitySelected(city);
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

        public void bind() {
            tvLocate.setText("当前定位城市");
            tvAll.setText("城市列表");

            String cityName = locateCity.getName();
            // A null or empty name shows a fixed not-located message instead. The header stays
            // clickable either way and passes locateCity to the listener.
            if (TextUtils.isEmpty(cityName)) {
                tvLocateName.setText("未定位到所在城市");
            } else {
                tvLocateName.setText(cityName);
            }

            tvLocateName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context, "change_location_city_current");
                    if (itemClickListener != null) {
                        itemClickListener.onCitySelected(locateCity);
                    }
                }
            });
        }
    }
}
