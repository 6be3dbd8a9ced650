package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.cyrabex.near.R;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.PayBillListPresenterImpl;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.adapter.PayBillListAdapter;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.widget.BannerViewPager;
import com.cyrabex.near.view.widget.BaseSearchView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * Shop list for bill payment, fed by a PayBillListPresenterImpl through renderItems and
 * renderGroup. initView builds the presenter, the adapter, an optional banner header and a search
 * header inside the list, then wires up the RecyclerView and its scroll listener. Scrolling drives
 * a second, floating search bar: moving down the list slides it out, moving back up slides it in,
 * and returning to the top hides it; searchShown tracks its state. onResume and onHiddenChanged
 * reload when the business circle has changed, and onDestroyView stops the presenter and releases
 * the banner.
 */
public class PayBillListFragment extends BaseListFragment implements NearListView, PayBillListAdapter.ListItemClickListener, BannerViewPager.ViewPagerClickListener {

    /**
     * The floating search bar bound by the injector; it is separate from the searchView header
     * that the adapter places inside the list.
     */
    BaseSearchView searchViewUp;
    /**
     * Package-visible so the refresh listener can reach it; null until initView runs.
     */
    PayBillListPresenterImpl presenter;

    private View rootView;

    private PayBillListAdapter adapter;
    BaseSearchView searchView = null;

    private int screenWidth = 0;
    private int bannerHeight = 0;
    private int searchHeight = 0;

    private BannerViewPager bannerViewPager = null;

    /**
     * 1 when the adapter shows a banner header and 0 when it does not. The scroll logic reacts
     * only once the first visible position exceeds it: beyond 1 with a banner, beyond 0 without.
     */
    private int hasBanner = 0;
    private int firstVisiblePosition = 0;
    private int firstCompletelyVisiblePosition = 0;

    private LinearLayoutManager layoutManager;
    private ListScrollListener scrollListener = null;

    /**
     * Set by setSearchVisible and cleared by setSearchGone or when the hide animation ends. It
     * keeps the show and hide animations from restarting.
     */
    boolean searchShown = false;


    public static PayBillListFragment newInstance() {
        PayBillListFragment fragment = new PayBillListFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_paybill_list, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the fragment is visible and the business circle differs from the
        // presenter's. isUserChanged already returns false while presenter is null.
        if(isVisible() && isUserChanged()){
            if(presenter!=null){
                presenter.requestLocationPermission();
                updateBanner();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same reload as onResume, for when a hidden fragment is shown again.
        if(!hidden && isUserChanged()){
            if(presenter!=null){
                presenter.requestLocationPermission();
                updateBanner();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(null!=presenter){
            presenter.stop();
        }
        // The banner is released and nulled, so updateBanner builds a new pager for the next view.
        adapter = null;
        if(null!=bannerViewPager) {
            bannerViewPager.release();
            bannerViewPager = null;
        }
    }

    /**
     * True only when the current circle id is non-null, a presenter exists and its circle id
     * differs. For example, current "b" against presenter "a" gives true, and a null current id
     * gives false.
     */
    public boolean isUserChanged(){
        boolean changed = false;
        String circleid = NearApplication.getInstance().getCurrentBizCircle().id;
        if(circleid!=null &&  presenter!=null && !circleid.equals(presenter.getCircleId())){
            changed = true;
        }
        return changed;
    }

    private void initView() {

        screenWidth = ScreenUtil.getScreenWidth(getContext());
        // A quarter of the screen width; for example, a 1080 px wide screen gives a 270 px banner.
        bannerHeight = (int )(screenWidth*0.25);
        // 44 dp in pixels, which is also how far the floating bar slides above its place.
        searchHeight = ScreenUtil.dip2px(getContext(), 44);

        presenter = DaggerPresenterComponent.newBuilder()
                .build()
                .payBillListPresenterImpl();
        presenter.attachView(this);
        presenter.start();

        AppConfigDataEngine engine = NearApplication.getInstance().getAppConfigDataEngine();
        // The card guide opens only once: the flag is stored right after the guide starts, so
        // later views skip it.
        if(!engine.isCardGuideShown()) {
            IntentHelper.getInstance().openCardGuideForResult(getActivity());
            engine.setCardGuideShown(true);
        }

        refreshLayout.setOnRefreshListener(new PayBillListFragment$1(this));

        adapter = new PayBillListAdapter(getContext());
        adapter.setOnItemClickListener(this);
        // updateBanner dereferences the adapter, so it has to follow the adapter's creation; it
        // also decides whether the adapter shows a header.
        updateBanner();
        initSearchView();

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);
        scrollListener = new ListScrollListener(layoutManager, adapter);
        // The listener keeps firstVisiblePosition and the floating bar in step with scrolling,
        // loads more at the end and toggles refresh at the top.
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void updateBanner(){
        // An empty URL list removes the header. A non-empty one creates the pager once, reuses it
        // on later calls and refreshes its links and carousel delay.
        List<String> bannerUrls = presenter.getBannerUrls();
        if (bannerUrls.size() > 0) {
            if(null==bannerViewPager) {
                bannerViewPager = new BannerViewPager(getContext());
                bannerViewPager.setSize(screenWidth, bannerHeight);
                bannerViewPager.setClickListener(this);
                // The pager is handed to the adapter only when it is created; later calls update
                // the same instance.
                adapter.setBannerViewPager(bannerViewPager);
            }
            bannerViewPager.setBannerLinks(bannerUrls);
            bannerViewPager.setCarouselTimeDelay(presenter.getBannerInterval());

            adapter.setHasHeader(true);
            hasBanner = 1;
        } else {
            adapter.setHasHeader(false);
            hasBanner = 0;
        }
    }

    private void initSearchView() {
        searchView = new BaseSearchView(getContext());
        searchView.setOnClickListener(new PayBillListFragment$2(this));

        // The adapter shows this view as a list item, so its click handler opens search the same
        // way the floating bar does.
        adapter.setSearchView(searchView);
    }

    void clickSuspendSearchView() {
        int[] location = new int[2];
        // Measured on the floating bar rather than the header inside the list.
        searchViewUp.getLocationOnScreen(location);
        openSearch(searchViewUp, location[1]);
    }

    void openSearch(View v, int y) {
        IntentHelper.getInstance().openPayBillSearch(getContext(), y);
    }

    @Override
    public void renderItems(List<? extends NearViewModel> items) {
        // The raw List cast lets the wildcard list reach setShops; renderGroup passes the group's
        // items the same way.
        adapter.setShops((List) items);
    }

    @Override
    public void renderGroup(NearGroupViewModel model) {
        adapter.setShops((List) model.getItems());
    }

    @Override
    public void onItemClick2(int position) {
        // A null shop at that position opens nothing.
        if(presenter.getShop(position)!=null) {
            IntentHelper.getInstance().openPayBillOrder(getContext(), presenter.getShop(position));
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the banner pager's click callback; the pay_banner event is
        // recorded after the presenter handles it.
        presenter.openBanner(position);
        MobclickAgent.onEvent(getContext(), "pay_banner");
    }

    /**
     * Adds the floating-bar logic, end-of-list loading and the refresh toggle to
     * RVScrollListener's callbacks.
     */
    private class ListScrollListener extends RVScrollListener{
        public ListScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
            super(layoutManager, adapter);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Both positions are read again on every scroll, after the superclass update.
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();

            //不显示banner或者最顶端或有banner时
            if (dy > 0 && firstVisiblePosition > hasBanner) {
                // Moving down the list with the first visible item beyond the headers slides the
                // bar away. With a banner (hasBanner 1), first visible position 2 hides it but 1
                // does not.
                hideSuspendSearch();
            }

            // Moving back up shows the bar while past the headers. At the top it is made GONE at
            // once: without a banner when item 0 is fully visible, with a banner as soon as item 0
            // is partly visible.
            if (dy < 0) {
                if (firstVisiblePosition > hasBanner) {
                    showSuspendSearch();
                }
                if (hasBanner == 0) {
                    if (firstCompletelyVisiblePosition == 0) {
                        setSearchGone();
                    }
                } else {
                    if (firstVisiblePosition == 0) {
                        setSearchGone();
                    }
                }
            }
        }

        @Override
        protected void onReachEnd() {
            // Reaching the end of the list asks the presenter for the next page.
            presenter.loadMore();
        }

        @Override
        protected void onTopStateChanged(boolean atTop) {
            // Pull-to-refresh is enabled only while the list is at its top.
            setRefreshEnabled(atTop);
        }
    }

    @Override
    public void onTouchMove() {
        // Refresh stays off during the move; onTouchUp asks the scroll listener to recompute the
        // top state.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onTouchUp() {
        scrollListener.updateTopState(recyclerView);
    }

    //搜索栏动效
    private void showSuspendSearch() {
        if (!searchShown) {
            // The bar starts one bar height above its place and slides down to 0 in 300 ms. The
            // null listener removes any hide listener left from an earlier hide, which would
            // otherwise clear searchShown when this animation ends.
            searchViewUp.setY(-searchHeight);
            setSearchVisible();
            searchViewUp.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2.0f))
                    .setListener(null)
                    .setDuration(300)
                    .start();
        }
    }

    private void hideSuspendSearch() {
        // The bar slides up by searchHeight. searchShown is cleared only when the animation ends,
        // and the bar stays VISIBLE, just moved off its place.
        if (searchShown) {
            searchViewUp.animate()
                    .translationY(-searchHeight)
                    .setInterpolator(new DecelerateInterpolator(2.0f))
                    .setDuration(300)
                    .setListener(new PayBillListFragment$3(this))
                    .start();
        }
    }

    private void setSearchGone() {
        // Used at the top of the list: it hides the bar without animation and clears the flag at
        // once.
        searchViewUp.setVisibility(View.GONE);
        searchShown = false;
    }

    private void setSearchVisible() {
        // The flag is set before the show animation runs, so a repeated call during the slide does
        // nothing.
        searchViewUp.setVisibility(View.VISIBLE);
        searchShown = true;
    }
}
