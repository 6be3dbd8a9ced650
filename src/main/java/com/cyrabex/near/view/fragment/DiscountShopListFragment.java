/*
 * Lists discount shops in a pull-to-refresh RecyclerView and opens a pay-bill order for a tapped
 * shop. initView launches the card guide once, wires the adapter and a scroll listener that loads
 * more at the end, then attaches and starts a single presenter that is reused across views.
 * setHeaderViewModel, given a DiscountShopViewModel, replaces the shown shops and switches to the
 * empty state for none. Data reloads from index 0 on pull, and on resume while visible or on
 * unhide when the current business circle differs from the presenter's shop id; onDestroyView
 * stops the presenter.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.DiscountShopListPresenterImpl;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.activity.CardGuideActivity;
import com.cyrabex.near.view.adapter.DiscountShopListAdapter;
import com.cyrabex.near.view.view.BaseHeaderListView;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.viewmodel.DiscountShopViewModel;
import com.cyrabex.near.view.viewmodel.ShopViewModel;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class DiscountShopListFragment extends BaseListFragment implements DiscountShopListAdapter.ListItemClickListener, BaseHeaderListView {

    private DiscountShopListAdapter adapter;
    /**
     * The list last handed to the adapter; onReachEnd uses its size as the next offset, and
     * onItemClick indexes into it.
     */
    private List<ShopViewModel> shops;
    /**
     * Package-visible so the refresh listener can reach it; kept across view recreation.
     */
    DiscountShopListPresenterImpl presenter;
    View discountListView;
    ImageView emptyImageView;
    TextView emptyTextView;
    private View rootView;

    public static DiscountShopListFragment newInstance() {
        return new DiscountShopListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discount_shoplist, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the cache read and shop request still under way; initView starts the presenter
        // again with the next view.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false while the fragment is hidden; that case is covered by onHiddenChanged
        // when it is shown again.
        if (isVisible()){
            if(isShopChanged()){
                if(presenter != null){
                    presenter.mergeData(0,this);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden && isShopChanged()){
            if(presenter != null){
                presenter.mergeData(0,this);
            }
        }
    }

    /**
     * 判断用户是否切换了店铺，切换了则需要重新刷新数据
     */
    public boolean isShopChanged(){

        // A null id counts as unchanged, and so does a presenter not yet created.
        String usingShop = NearApplication.getInstance().getCurrentBizCircle().id;

        // For example, circle id "12" against presenter shop id "7" returns true; equal ids return
        // false.
        if(usingShop != null && presenter != null && !usingShop.equals(presenter.getShopId())){
            return true;
        }
        return false;
    }

    private void initView() {
        AppConfigDataEngine configDataEngine = NearApplication.getInstance().getAppConfigDataEngine();
        // The flag is saved right after launching, so the guide opens only on the first view
        // creation that finds it unset.
        if (!configDataEngine.isCardGuideShown()) {
            startActivity(CardGuideActivity.createIntent(getContext()));
            configDataEngine.setCardGuideShown(true);
        }

        swipeRefreshLayout.setColorSchemeResources(
                R.color.primary_dark,
                R.color.primary,
                R.color.accent);
        swipeRefreshLayout.setOnRefreshListener(new DiscountShopListFragment$1(this));
        adapter = new DiscountShopListAdapter(getContext());
        adapter.setItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);

        // This listener loads more once the end is reached and reports top state changes to the
        // base class.
        recyclerView.addOnScrollListener(new DiscountListScrollListener(manager, adapter));
        // The presenter is built once and reused; each view creation attaches and starts it.
        if (presenter == null) {
            presenter = DaggerPresenterComponent.newBuilder().build().getDiscountShopListPresenter();
        }
        presenter.attachView(this);
        presenter.start();
    }

    private class DiscountListScrollListener extends RVScrollListener {

        /**
         * Creates a RVScrollListener for the given {@code layoutManager} and
         * {@code adapter}.
         *
         * @param layoutManager the layoutManager of the RecyclerView to be
         *                      scrolled
         * @param adapter       the adapter of the RecyclerView to be scrolled
         */
        public DiscountListScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
            super(layoutManager, adapter);
        }

        @Override
        protected void onReachEnd() {
            // The offset is the current item count: with 20 shops loaded, the next request starts
            // at 20.
            presenter.mergeData(shops.size(), DiscountShopListFragment.this);
        }

        @Override
        protected void onTopStateChanged(boolean isTop) {
            DiscountShopListFragment.this.onListTopChanged(isTop);
        }
    }

    @Override
    public void setHeaderViewModel(NearViewModel headerModel) {
        // Null or any other model type is ignored, leaving the list as it was.
        if (headerModel != null && headerModel instanceof DiscountShopViewModel) {
            shops = ((DiscountShopViewModel) headerModel).getShops();
            // A null or empty list hides the list and shows the empty image and text; the adapter
            // still receives the value.
            if (shops == null || shops.size() == 0) {
                discountListView.setVisibility(View.GONE);
                emptyImageView.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.VISIBLE);
            }else {
                discountListView.setVisibility(View.VISIBLE);
                emptyImageView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.GONE);
            }
            adapter.setShops(shops);
        }
    }


    @Override
    public List<ShopViewModel> getItems() {
        return shops;
    }

    @Override
    public void onItemClick(int position) {
        // position is used as an index into shops, the list last passed to the adapter.
        IntentHelper.getInstance().openPayBillOrder(getContext(), shops.get(position));
    }
}
