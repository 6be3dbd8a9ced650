/*
 * Lists special sales, with an optional banner carousel added as a list header when the presenter
 * has banner images. initView, run from onActivityCreated, sets up the presenter, adapter, banner,
 * 10dp item decoration and scroll listener, then starts the presenter. When the fragment becomes
 * visible again, sales and the banner reload only if the current business circle id differs from
 * the presenter's title. Sales also reload on an EventBus "tag_reload_list" post of true. A result
 * for request 4 updates a single sale. onDestroyView stops the presenter, drops the adapter and
 * releases the banner.
 */
package com.cyrabex.near.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.SpecialSaleListPresenter;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.adapter.SpecialSaleListAdapter;
import com.cyrabex.near.view.viewhelper.CommonListItemDecoration;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.widget.BannerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class SpecialSaleListFragment extends BaseListFragment implements NearListView,
        SpecialSaleListAdapter.SpecialSaleItemClickListener, BannerViewPager.ViewPagerClickListener {

    private LinearLayoutManager layoutManager;
    private SpecialSaleListAdapter adapter;
    /**
     * Horizontal gap between items, in pixels; the banner width also subtracts it from both sides.
     */
    private int horizontalSpacing;//item横向间隔
    /**
     * Vertical gap between items, in pixels.
     */
    private int verticalSpacing;//item间隔
    private SpecialSaleListScrollListener scrollListener = null;
    private BannerViewPager bannerViewPager = null;
    /**
     * Records whether the banner is currently a header of adapter, so it is added once. It is set
     * back to false in onDestroyView because that adapter is dropped there.
     */
    private boolean bannerAdded = false;

    SpecialSaleListPresenter presenter;

    public static SpecialSaleListFragment newInstance(){

        return new SpecialSaleListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialsale_list, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
        }
        adapter = null;
        layoutManager = null;
        if(bannerViewPager != null){
            bannerViewPager.release();
            bannerViewPager = null;
        }
        bannerAdded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible is false for a hidden fragment, so showing a hidden one is covered by
        // onHiddenChanged instead.
        if (isVisible() && isLocationChanged() && presenter != null) {
            presenter.loadMoreSales();
            refreshBanner();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isLocationChanged() && presenter != null){
            presenter.loadMoreSales();
            refreshBanner();
        }
    }

    public boolean isLocationChanged(){
        boolean ret = false;
        String id = NearApplication.getInstance().getCurrentBizCircle().id;
        // True only when the circle id is non-null, a presenter exists and the id differs from
        // presenter.getTitle(); equal values or a null id give false and skip the reload.
        if (id != null && presenter != null && !id.equals(presenter.getTitle())){
            ret = true;
        }
        return ret;
    }

    private void initView(){
        horizontalSpacing = ScreenUtil.dip2px(getContext(),10f);
        verticalSpacing = ScreenUtil.dip2px(getContext(),10f);
        presenter = DaggerPresenterComponent.newBuilder().build().specialSaleListPresenter();
        presenter.attachView(this);
        layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        adapter = new SpecialSaleListAdapter(getContext());
        adapter.setItemClickListener(this);
        // The banner must be set up after the adapter exists and after presenter and
        // horizontalSpacing are assigned, because refreshBanner uses all three.
        refreshBanner();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new CommonListItemDecoration(layoutManager,verticalSpacing,horizontalSpacing));
        scrollListener = new SpecialSaleListScrollListener(layoutManager,adapter);
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary,
                R.color.accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadMoreSales();
            }
        });
        presenter.start();
    }

    private void refreshBanner(){
        int viewPagerHeight;
        int screenWidth;
        // Example: with a 1080 px screen and horizontalSpacing of 30 px, the width is 1080 - 60 =
        // 1020 and the height is (int)(1020 * 0.4) = 408.
        screenWidth = ScreenUtil.getScreenWidth(getContext())-horizontalSpacing*2;
        viewPagerHeight = (int)(screenWidth*0.4F);
        List<String> imgUrls = presenter.getItems();
        // With no images the header is removed but bannerViewPager is kept, so a later non-empty
        // list reuses it with its size and listener.
        if(imgUrls.size() > 0){
            if(bannerViewPager == null){
                bannerViewPager = new BannerViewPager(getContext());
                bannerViewPager.setSize(screenWidth,viewPagerHeight);
                bannerViewPager.setClickListener(this);
            }
            if (!bannerAdded){
                adapter.addHeader(bannerViewPager);
                this.bannerAdded = true;
                adapter.setHeadersVisible(true);
            }
            bannerViewPager.setBannerLinks(imgUrls);
            // The carousel delay comes from presenter.getCount() each time the banner is
            // refreshed.
            bannerViewPager.setCarouselTimeDelay(presenter.getCount());
        }else {
            if(bannerViewPager != null){
                this.bannerAdded = false;
                adapter.removeHeader(bannerViewPager);
            }
        }
    }

    @Override
    public void renderItems(List<? extends NearViewModel> list) {
        // The raw cast hands the presenter's list to the adapter unchecked.
        adapter.setModels((List) list);
    }

    /**
     * A list row tap, which reaches the presenter as loadPage.
     */
    @Override
    public void onItemClick(View view, int position) {
        MobclickAgent.onEvent(getContext(), "click_sale_cell");
        presenter.loadPage(position);
    }

    /**
     * A banner tap, which arrives by page position alone and goes to selectCategory.
     */
    @Override
    public void onItemClick(int position) {
        Timber.i("点击特卖banner位置------>"+position);
        presenter.selectCategory(position);
        MobclickAgent.onEvent(getContext(), "home_banner");
    }

    @Subscriber(tag = "tag_reload_list")
    public void reloadSpecialListData(boolean status) {
        // Only a true post reloads; a false post is ignored.
        if (status){
            presenter.loadMoreSales();
        }
    }

    @Override
    public void onTouchMove() {
        // Pull-to-refresh is disabled while the banner is being dragged so the swipe is not taken
        // as a refresh.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onTouchUp() {
        // On release the scroll listener re-evaluates the top state, so refresh is enabled again
        // only if the list is at its top.
        scrollListener.updateTopState(recyclerView);
    }

    private class SpecialSaleListScrollListener extends RVScrollListener{

        public SpecialSaleListScrollListener(LinearLayoutManager llm, RecyclerView.Adapter mAdapter) {
            super(llm, mAdapter);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        protected void onReachEnd() {
            // Reaching the list end calls refreshSales, while a pull-to-refresh calls
            // loadMoreSales.
            presenter.refreshSales();
        }

        @Override
        protected void onTopStateChanged(boolean top) {
            setRefreshEnabled(top);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                if(null != data){
                    int position = data.getIntExtra("position", -1);
                    String date = data.getStringExtra("logic_current_time");
                    int quantity = data.getIntExtra("quantity", 0);
                    // A missing quantity defaults to 0 and passes this check, so only an explicit
                    // -1 is rejected. A missing position gives -1 and a missing date gives an
                    // empty value, and both are rejected.
                    if (position != -1 && quantity != -1 && !TextUtils.isEmpty(date)){
                        presenter.updateSale(position, date, quantity);
                    }
                }
            }
        }
        // super runs for every result, after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
