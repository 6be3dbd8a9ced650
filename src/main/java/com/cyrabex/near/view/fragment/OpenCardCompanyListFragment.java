/*
 * Shows a three-column grid of companies for opening a card, filled by a company list presenter.
 * initViews runs from onViewCreated and does the wiring: it connects pull-to-refresh to
 * presenter.refresh, builds the adapter and grid, then creates the presenter, hands it this
 * fragment and starts it. Results come back through renderItems. Tapping an item looks up that
 * position's company name through the presenter and opens the card email screen only when the name
 * is non-empty. onDestroyView stops the presenter.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.CompanyListPresenterImpl;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.adapter.OpenCardCompanyListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class OpenCardCompanyListFragment extends BaseListFragment implements NearListView, OpenCardCompanyListAdapter.ListItemClickListener {

    /**
     * Set by the injector; initViews dereferences it, so injection must happen first.
     */
    TextView titleView;

    GridLayoutManager layoutManager;
    OpenCardCompanyListAdapter adapter;
    CompanyListPresenterImpl presenter;

    private View rootView;

    public static OpenCardCompanyListFragment newInstance() {
        return new OpenCardCompanyListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root.
        rootView = inflater.inflate(R.layout.fragment_open_card_companylist, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews uses titleView, swipeRefreshLayout and recyclerView, so it runs only after the
        // base setup in super.onViewCreated.
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter stays null if the view is destroyed before initViews creates it.
        if (presenter != null ) {
            presenter.stop();
        }
    }

    private void initViews() {
        titleView.setText(getResources().getString(R.string.open_card_title));

        swipeRefreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });

        adapter = new OpenCardCompanyListAdapter(getContext());
        adapter.setOnItemClickListener(this);

        // With a span count of 3, a header returns 3 and fills a whole row, while each other item
        // returns 1, so three fit per row.
        layoutManager = new GridLayoutManager(getContext(), 3);
        // header rows span the full width of the grid
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Both adapter and layoutManager are read when the lookup is called, which is
                // after both fields are assigned.
                return adapter.isHeaderPosition(position)
                        ? layoutManager.getSpanCount() : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Each view creation builds a new component and presenter; onDestroyView stops the
        // previous one.
        presenter = DaggerPresenterComponent.newBuilder().build().companyListPresenterImpl();
        // This fragment is passed as the NearListView before start is called.
        presenter.finishLoading(this);
        presenter.start();
    }

    void finishActivity() {
        getActivity().finish();
    }

    void addCompanyCard() {
        // Logs the Umeng analytics event before the add-company screen opens.
        MobclickAgent.onEvent(getActivity(), "companycard_add");
        IntentHelper.getInstance().openCompany(getContext());
    }

    @Override
    public void renderItems(List<? extends NearViewModel> items) {
        // The raw cast hands the wildcard-typed list to the adapter's setter as is.
        adapter.setCompanies((List) items);
    }

    @Override
    public void onItemClick(int position) {
        // TextUtils.isEmpty treats null and "" alike, so a position without a name opens nothing.
        // The name is looked up again for the intent.
        if (!TextUtils.isEmpty(presenter.getCompanyName(position))) {
            IntentHelper.getInstance().openCardEmail(
                    getContext(), presenter.getCompanyName(position));
        }
    }
}
