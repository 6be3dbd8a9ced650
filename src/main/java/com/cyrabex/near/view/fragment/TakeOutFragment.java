/*
 * Shows the takeout lists as tabbed ViewPager pages beneath a banner header that collapses as the
 * user drags. onCreateView inflates and binds the views, then initView builds the presenter, the
 * tab adapter, pull-to-refresh and a Home-key watcher. updateBanner decides from the presenter's
 * items whether the banner shows and how tall it is. While it shows, touches reach
 * ViewPagerHeaderHelper, whose drag reports move the header and the pager together so that the
 * pager sits headerHeight below the header's offset. Data reloads when the business circle
 * changes, after a Home press, on pull-to-refresh and on an empty-view tap.
 */
package com.cyrabex.near.view.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearFragment;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.TakeOutPresenter;
import com.cyrabex.near.utils.HomeWatcher;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.adapter.TakeOutAdapter;
import com.cyrabex.near.view.view.TakeOutView;
import com.cyrabex.near.view.widget.BannerViewPager;
import com.cyrabex.near.view.widget.EmptyView;
import com.cyrabex.near.view.widget.TakeoutListHeaderView;
import com.cyrabex.near.view.widget.viewpagerheaderscroll.ScrollableFragmentListener;
import com.cyrabex.near.view.widget.viewpagerheaderscroll.ScrollableListener;
import com.cyrabex.near.view.widget.viewpagerheaderscroll.SlidingTabLayout;
import com.cyrabex.near.view.widget.viewpagerheaderscroll.TouchCallbackLayout;
import com.cyrabex.near.view.widget.viewpagerheaderscroll.ViewPagerHeaderHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TakeOutFragment extends BaseListFragment implements TakeOutView,
        BannerViewPager.ViewPagerClickListener, TakeoutListHeaderView.ItemClickListener,
        ScrollableFragmentListener, TouchCallbackLayout.TouchEventListener, ViewPagerHeaderHelper.OnViewPagerTouchListener {

    /**
     * Visible only while the presenter has banner items.
     */
    BannerViewPager mHeaderBanner;

    /**
     * Translated between 0 (expanded) and -headerHeight (collapsed).
     */
    LinearLayout mHeaderLayoutView;

    SlidingTabLayout slidingTabLayout;

    /**
     * Its translationY is kept at the header's translation plus headerHeight, so it follows
     * directly below the banner.
     */
    ViewPager mViewPager;

    TouchCallbackLayout touchCallbackLayout;

    EmptyView emptyView;

    private TakeOutAdapter adapter;
    private JSONObject bannerData = null;
    /**
     * Shared by the expand and collapse animations so both views move on the same curve.
     */
    private Interpolator interpolator = new DecelerateInterpolator();

    TakeOutPresenter presenter;

    /**
     * Created in initView after the first updateBanner call, which is why updateBanner checks it
     * for null.
     */
    private ViewPagerHeaderHelper headerHelper;

    /**
     * Scaled touch slop in pixels; onScrollFinished uses it to separate a deliberate drag
     * direction from jitter.
     */
    private int touchSlop;
    /**
     * 0 means there is no banner or it is not sized yet; otherwise a quarter of the screen width,
     * e.g. 1080 px gives 270.
     */
    private int headerHeight;

    public static TakeOutFragment newInstance() {
        TakeOutFragment fragment = new TakeOutFragment();
        return fragment;
    }
    /**
     * Created in initView; onDestroyView relies on it having been created.
     */
    private HomeWatcher homeWatcher = null;

    /**
     * Keyed by pager position; onInterceptTouchEvent asks only the current page's listener.
     */
    private SparseArrayCompat<ScrollableListener> scrollableListeners = new SparseArrayCompat<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        // With a null parent, no parent layout params are applied here; the fragment manager
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_takeout, null);

        // Must run before initView, which uses every bound field.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }
    /**
     * Measured tab-strip height, 0 until the strip has been laid out; it sets the pager's top
     * margin and is added to headerHeight for touch interception.
     */
    int tabHeight;

    @Override
    public void onResume() {
        super.onResume();

        // isVisible is false while the fragment is hidden; onHiddenChanged covers the switch once
        // it is shown again.
        if (isVisible() && isCommunityChanged()) {
            if (presenter != null)
            {
                Timber.i("-----商圈切换,重新加载外卖数据------");
                presenter.refresh();
                updateBanner();
            }
        }

        // 从后台回来后刷新当前页面
        if (NearApplication.getInstance().isNeedRefresh()) {
            Timber.i("---------应用从后台返回,刷新外卖列表-------");
            // The flag is cleared before reloading, so only the first resume after a Home press
            // reloads the lists.
            NearApplication.getInstance().setNeedRefresh(false);

            // The adapter may hold other fragment types, so only TakeOutListFragment pages are
            // reloaded.
            List<NearFragment> mFragments = adapter.getFragments();
            for (NearFragment fragment : mFragments) {
                if (fragment instanceof TakeOutListFragment) {
                    TakeOutListFragment takeOutListFragment = (TakeOutListFragment) fragment;
                    takeOutListFragment.reloadData();
                }
            }

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same check as onResume, for when the fragment is shown again by hide/show instead of
        // being resumed.
        if(!hidden && isCommunityChanged())
        {
            if (presenter != null)
            {
                presenter.refresh();
                updateBanner();
            }

        }
    }

    /**
     * True only when the app has a current circle id, a presenter exists, and the id differs from
     * presenter.getTitle(); a null id gives false.
     */
    public boolean isCommunityChanged()
    {
        String currentBizCircle = NearApplication.getInstance().getCurrentBizCircle().id;
        if (null != currentBizCircle && presenter != null && !currentBizCircle.equals(presenter.getTitle()))
        {
            return true;
        }
        return false;
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Teardown runs in this order: stop the Home watcher, stop the presenter, release the banner,
     * then clear the bindings.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        homeWatcher.stopWatch();
        if (presenter != null) {
            presenter.stop();
        }

        if (mHeaderBanner != null) {
            mHeaderBanner.release();
        }
        // After the release, which needs the bound banner.
        ButterKnife.reset(this);

        mViewPager = null;
    }

    private void initView()
    {
        // Initialization order matters: the presenter is started before updateBanner reads its
        // items, and the adapter is attached before the first refresh so renderItems has tabs to
        // fill.
        slidingTabLayout.setDistributeEvenly(true);
        touchCallbackLayout.setTouchEventListener(this);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        presenter = DaggerPresenterComponent.newBuilder().build().takeOutPresenter();
        presenter.attachView(this);
        presenter.start();

        updateBanner();

        headerHelper = new ViewPagerHeaderHelper(getContext(), this);

        adapter = new TakeOutAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Keeps up to ten pages on each side alive, so tab fragments and the scroll listeners they
        // registered survive swiping.
        mViewPager.setOffscreenPageLimit(10);
        // 首次取数据
        presenter.refresh();

        // onTouchMove disables this refresh gesture during header drags, and onTouchUp restores
        // it.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });

        // 监听Home键
        homeWatcher = new HomeWatcher(getContext());
        homeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                Timber.i("------点击Home键-----");
                // onResume sees this flag when the app returns and reloads every list page.
                NearApplication.getInstance().setNeedRefresh(true);
            }

            @Override
            public void onRecentAppsPressed() {
                Timber.i("------长按Home键-----");
            }
        });
        homeWatcher.startWatch();

    }

    private void updateBanner() {
        // 初始化顶部banner
        if (presenter.getItems().size() > 0) {
            mHeaderBanner.setVisibility(View.VISIBLE);

            // Sized only once; for a 720 px screen width, headerHeight becomes 180 and the pager
            // is shifted 180 px down.
            if (headerHeight == 0) {
                int width = ScreenUtil.getScreenWidth(getContext());
                headerHeight = (int) (width * 0.25);
                ViewCompat.setTranslationY(mViewPager, (float) headerHeight);
                mHeaderBanner.setSize(width, headerHeight);
            }

            mHeaderBanner.setBannerLinks(presenter.getItems());
            mHeaderBanner.setCarouselTimeDelay(presenter.getCount());

            mHeaderBanner.setClickListener(this);


            // Re-attached here because the no-items branch may have cleared it earlier.
            touchCallbackLayout.setTouchEventListener(this);
            if(headerHelper != null) {
                headerHelper.setHeaderExpand(true);
            }
        } else {
            mHeaderBanner.setVisibility(View.GONE);

            headerHeight = 0;
            ViewCompat.setTranslationY(mViewPager, (float) headerHeight);
            ViewCompat.setTranslationY(mHeaderLayoutView, 0f);

            // With no listener, header drag callbacks stop reaching this fragment while there is
            // no banner.
            touchCallbackLayout.setTouchEventListener(null);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled)
    {
        // Shows or hides the tab strip. The pager's top margin equals the tab height when the
        // strip is shown and 0 when it is hidden, and its parent must use FrameLayout params.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewPager.getLayoutParams();
        if (enabled)
        {
            slidingTabLayout.setVisibility(View.VISIBLE);
            if (0 == tabHeight) {
                // The strip reports height 0 until laid out, so the margin waits for a layout
                // pass; the listener removes itself once it sees a nonzero height.
                slidingTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tabHeight = slidingTabLayout.getHeight();
                        if (tabHeight != 0) {
                            layoutParams.setMargins(0, tabHeight, 0, 0);
                            // removeOnGlobalLayoutListener exists from API 16; older releases only
                            // have the deprecated name.
                            if (Build.VERSION.SDK_INT >= 16) {
                                slidingTabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                slidingTabLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                });
            } else {
                layoutParams.setMargins(0, tabHeight, 0, 0);
            }
        } else {
            slidingTabLayout.setVisibility(View.GONE);
            layoutParams.setMargins(0, 0, 0, 0);
        }
        mViewPager.setLayoutParams(layoutParams);
    }

    // Banner点击事件
    @Override
    public void onBannerClick() {
        // UM统计
        MobclickAgent.onEvent(getContext(), "takeout_banner");

        // topic_id wins over click_url and both empty opens nothing; because getString throws for
        // a missing key, a missing click_url skips both targets.
        String url, topic = "";
        if (bannerData != null) {
            try {
                url = bannerData.getString("click_url");
                topic = bannerData.getString("topic_id");
                if (!TextUtils.isEmpty(topic)){
                    IntentHelper.getInstance().openTopicDetail(getContext(), topic, "", false);
                } else if (!TextUtils.isEmpty(url)) {
                    IntentHelper.getInstance().openCommonWebViewWithFlag(getContext(), url, true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void renderItems(List<? extends NearViewModel> itemViewModels) {
        // The raw cast passes the view models to the adapter's tab list; the strip is re-bound to
        // pick up the new pages and the first tab is selected.
        adapter.setTabs((List) itemViewModels);
        slidingTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onItemClick(int position) {
        presenter.selectItem(position);
        //UM统计
        MobclickAgent.onEvent(getContext(), "takeout_banner");
    }

    @Override
    public void onTouchMove() {
        // Pull-to-refresh is turned off while a drag is in progress so it does not compete with
        // the header scroll.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onTouchUp() {
        refreshLayout.setEnabled(true);
    }

    void clickEmpty() {
        // Bound to the empty view's click by the injector; the loading indicator is shown before
        // the reload.
        showLoading();
        presenter.refresh();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A page with no registered listener yields false, so its touches are not reported as a
        // drag.
        ScrollableListener scrollableListener = scrollableListeners.get(mViewPager.getCurrentItem());
        if(scrollableListener != null) {
            return scrollableListener.isViewBeingDragged(event);
        }
        return false;
    }

    @Override
    public void onScrolling(float percentage) {
    }

    @Override
    public void onScrolled(float dY, float dX) {
        // The vertical delta arrives in dX. With headerHeight 270, a header at -100 and dX -50
        // gives -150, with the pager at 120; results at or beyond 0 or -270 snap fully open or
        // closed.
        float currentHeaderTranlationY = ViewCompat.getTranslationY(mHeaderLayoutView);
        float transY = currentHeaderTranlationY + dX;

        if (transY >= 0) {
            expandHeader(0L);
        } else if(transY <= -headerHeight){
            collapseHeader(0L);
        } else {
            ViewCompat.animate(mHeaderLayoutView).translationY(transY).setDuration(0L).start();
            ViewCompat.animate(mViewPager).translationY(transY + headerHeight).setDuration(0L).start();
        }
    }

    @Override
    public void onScrollFinished(boolean scrollToUp, float velocity) {
        float currentHeaderTranlationY = ViewCompat.getTranslationY(mHeaderLayoutView);

        // Already fully open or closed, so nothing needs settling.
        if (currentHeaderTranlationY == 0 || currentHeaderTranlationY == -headerHeight) {
            return;
        }
        // A finger move of more than touchSlop down expands and more than touchSlop up collapses;
        // a smaller move settles by halves. With headerHeight 270, a header at -100 is above -135,
        // so it expands.
        if(headerHelper.getInitialMotionY() - headerHelper.getLastMotionY() < -touchSlop) {
            expandHeader(computeAnimationDuration(true, currentHeaderTranlationY, scrollToUp, velocity));
        } else if(headerHelper.getInitialMotionY() - headerHelper.getLastMotionY() > touchSlop){
            collapseHeader(computeAnimationDuration(false, currentHeaderTranlationY, scrollToUp, velocity));
        }  else if(currentHeaderTranlationY > -headerHeight / 2.0f) {
            expandHeader(computeAnimationDuration(true, currentHeaderTranlationY, scrollToUp, velocity));
        } else {
            collapseHeader(computeAnimationDuration(false, currentHeaderTranlationY, scrollToUp, velocity));
        }
    }

    @Override
    public void registerScrollableListener(ScrollableListener scrollableListener, int position) {
        // A later registration for the same position replaces the earlier listener.
        scrollableListeners.put(position, scrollableListener);
    }

    @Override
    public void unregisterScrollableListener(ScrollableListener scrollableListener, int position) {
        // Removal goes by position alone; the listener argument is not compared.
        scrollableListeners.remove(position);
    }

    @Override
    public boolean shouldInterceptTouch(MotionEvent ev) {
        // The header and tab heights combined give the area handed to the helper for deciding
        // interception.
        return headerHelper.onLayoutInterceptTouchEvent(ev, headerHeight + tabHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return headerHelper.onLayoutTouchEvent(ev);
    }

    private void expandHeader(long duration) {
        // Both views animate with the same duration and interpolator so the pager stays attached
        // below the header; a duration of 0 snaps them.
        ViewCompat.animate(mHeaderLayoutView).
                translationY(0f).setDuration(duration).setInterpolator(interpolator).start();
        ViewCompat.animate(mViewPager).
                translationY(headerHeight).setDuration(duration).setInterpolator(interpolator).start();
        headerHelper.setHeaderExpand(true);
    }

    private void collapseHeader(long duration) {
        // Mirror of expandHeader: the header moves up by its full height and the pager moves to
        // the top.
        ViewCompat.animate(mHeaderLayoutView).
                translationY(-headerHeight).setDuration(duration).setInterpolator(interpolator).start();
        ViewCompat.animate(mViewPager).
                translationY(0f).setDuration(duration).setInterpolator(interpolator).start();
        headerHelper.setHeaderExpand(false);
    }

    // 根据滑动速度计算动画时长,最长300ms
    private long computeAnimationDuration(boolean open, float translation, boolean scrollToUp, float velocity) {
        // Only upward flings are scaled: remaining distance / (velocity / 1000) * 1.5, capped at
        // 300. Opening from -70 with headerHeight 270 leaves 200 px; at velocity 2000 that is 200
        // / 2 * 1.5 = 150 ms. A zero velocity divides to infinity, which is capped at 300.
        long duration = 300;
        if(scrollToUp) {
            duration = (long)((open ? (Math.abs(headerHeight) - Math.abs(translation)) : Math.abs(translation)) / (Math.abs(velocity) / 1000) * 1.5f);
            if(duration > 300) {
                duration = 300;
            }
        }
        return duration;
    }
}
