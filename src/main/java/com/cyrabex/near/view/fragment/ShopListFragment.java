/*
 * Lets the user pick a shop from a list keyed by the activity's "topicid" extra and returns the
 * choice to the calling activity. setupViews wires pull-to-refresh, a RecyclerView with
 * ShopListAdapter, and a scroll listener that loads more at the end and allows refresh only at the
 * top. It then builds the presenter from the Dagger component, attaches this view, gives it the
 * topic id as keyword and starts it. The presenter sends rows back through renderItems. A row tap
 * finishes with RESULT_OK and the shop's fields, and onDestroyView stops the presenter.
 */
package com.cyrabex.near.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.ShopListPresenterImpl;
import com.cyrabex.near.view.adapter.ShopListAdapter;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.viewmodel.ShopViewModel;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class ShopListFragment extends BaseListFragment implements ShopListAdapter.ListItemClickListener,NearListView {

    TextView tvTitle;

    private LinearLayoutManager layoutManager;
    private ShopListAdapter adapter;
    private String topicId;

    ShopListPresenterImpl presenter;

    public static ShopListFragment newInstance() {
        return new ShopListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shoplist_main, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        try {
            // getStringExtra returns null for an absent extra rather than throwing, so topicId can
            // be null here without reaching the catch.
            topicId = getActivity().getIntent().getStringExtra("topicid");
        } catch (Exception e) {
            showToast("param error");
            getActivity().finish();
        }
        tvTitle.setText(getResources().getString(R.string.shop_title));
        refreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary,
                R.color.accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });

        adapter = new ShopListAdapter(getContext());
        adapter.setItemClickListener(this);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ShopListScrollListener(layoutManager, adapter));

        // The refresh and scroll callbacks above use presenter, which they can do because they
        // only fire after this assignment.
        presenter = DaggerPresenterComponent.newBuilder().build().shopListPresenterImpl();
        presenter.attachView(this);
        presenter.setKeyword(topicId);
        presenter.start();

    }

    /**
     * Turns scroll events into presenter.loadMore at the list end and toggles pull-to-refresh by
     * whether the list is at its top.
     */
    private class ShopListScrollListener extends RVScrollListener {
        public ShopListScrollListener(LinearLayoutManager llm, RecyclerView.Adapter mAdapter) {
            super(llm, mAdapter);
        }

        @Override
        protected void onReachEnd() {
            presenter.loadMore();
        }

        @Override
        protected void onTopStateChanged(boolean isTop) {
            setRefreshEnabled(isTop);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        // This guard lets onDestroyView run even if setupViews never assigned a presenter.
        if (presenter != null) {
            presenter.stop();
        }
    }

    void finishPage(){
        getActivity().finish();
    }

    @Override
    public void renderItems(List<? extends NearViewModel> list) {
        // The cast assumes the presenter sends ShopViewModel items. A null or empty list is still
        // handed to the adapter, and then the no-shop toast is shown.
        adapter.setShops((List<ShopViewModel>) list);
        if (list == null || list.size() == 0) {
            showToast(getString(R.string.shop_list_toast_no_shop));
        }
    }

    @Override
    public void onShopClick(int position) {
        Intent data = new Intent();
        // getShop may return null; in that case a data-error toast is shown and the page stays
        // open.
        ShopViewModel item = presenter.getShop(position);
        if(item != null){
            data.putExtra("id", item.getShop().getShopId());//shopid
            data.putExtra("uri", item.getAvatarUri());
            data.putExtra("name", item.getShop().getTitle());
            data.putExtra("address",item.getShop().getAddress());
            data.putExtra("distance",item.getShop().getDistance());
            // The caller receives the extras id, uri, name, address and distance along with
            // RESULT_OK.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }else{
            showToast("数据有误");
        }
    }

}
