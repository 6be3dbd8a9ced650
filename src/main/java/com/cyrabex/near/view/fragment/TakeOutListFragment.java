/*
 * A page inside a header-scrolling ViewPager that shows takeout items in a vertical RecyclerView.
 * onViewCreated calls setupRecyclerView, which builds the adapter, layout manager, scroll listener
 * and a presenter. The presenter is attached to this fragment and pushes items back through
 * renderItems. Item clicks, reaching the end of the list and pull-to-refresh are each forwarded to
 * a different presenter call. onDestroyView stops the presenter. The category read from the
 * arguments in onCreate is what getItemCount reports.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.TakeOutListPresenter;
import com.cyrabex.near.view.adapter.TakeOutListAdapter;
import com.cyrabex.near.view.view.TakeOutListView;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.widget.EmptyView;
import com.cyrabex.near.view.widget.TakeOutListItemView;
import com.cyrabex.near.view.widget.viewpagerheaderscroll.AbsListViewDelegate;
import com.cyrabex.near.view.widget.viewpagerheaderscroll.BaseViewPagerFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import timber.log.Timber;

public class TakeOutListFragment extends BaseViewPagerFragment implements TakeOutListView,
        TakeOutListItemView.ItemClickListener {


    /**
     * Stays null until setupRecyclerView runs, which is why onDestroyView and reloadData check it
     * before use.
     */
    private TakeOutListPresenter presenter;

    private EmptyView emptyView = null;
    /**
     * Stays 0 when the fragment has no arguments; getItemCount hands this value to the presenter.
     */
    private int category = 0;
    private LinearLayoutManager layoutManager;
    private TakeOutListAdapter adapter;
    /**
     * Holds no per-list state; interceptTouchEvent passes it the current recyclerView on each
     * call.
     */
    private AbsListViewDelegate listViewDelegate = new AbsListViewDelegate();


    /**
     * The "take_out_category" key must match the one onCreate reads back; the index is stored
     * under its own key for use outside this class.
     */
    public static TakeOutListFragment newInstance(int category, int index) {
        TakeOutListFragment fragment = new TakeOutListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("take_out_category", category);
        mBundle.putInt("BaseFragment.BUNDLE_FRAGMENT_INDEX", index);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, and category then
        // keeps its default of 0.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            category = mBundle.getInt("take_out_category");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the view is returned unattached and the framework adds it
        // to the container.
        final View view = inflater.inflate(R.layout.fragment_takeout_list, null);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.i("------onViewCreated------");
        // Runs each time the view is created, so a recreated view gets a new adapter, scroll
        // listener and presenter.
        setupRecyclerView();

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(getContext(), "takeout_category");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.i("------onDestroyView------");
        // The presenter is only created in setupRecyclerView, so it is null if no view was ever
        // created.
        if (presenter != null) {
            presenter.stop();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("------onDestroy------");

    }

    private void setupRecyclerView() {
        adapter = new TakeOutListAdapter(getContext());
        adapter.setItemClickListener(this);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        recyclerView.setAdapter(adapter);
        // The listener calls onReachEnd at the bottom of the list and onTopStateChanged as the top
        // edge comes into or leaves view (see the inner class).
        recyclerView.addOnScrollListener(new TakeoutListScrollListener(layoutManager, adapter));

        // A new component is built on every call, and attachView must run before start so the
        // presenter has a view to render into.
        presenter = DaggerPresenterComponent.newBuilder().build().takeOutListPresenter();
        presenter.attachView(this);
        presenter.start();

        //下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                reloadData();
            }
        });
    }

    @Override
    public void renderItems(List<? extends NearViewModel> list) {
        // The raw cast lets the wildcard list reach setItems without a copy; the elements are not
        // checked here.
        adapter.setItems((List) list);
    }

    @Override
    public int getItemCount() {
        // Returns the category from the arguments rather than the adapter's row count.
        return category;
    }

    @Override
    public void showToast(String text) {
        super.showToast(text);
    }

    @Override
    public void onBuyClick(int position) {
        MobclickAgent.onEvent(getContext(), "takeout_buy");
        // The tapped row position goes to presenter.loadPage.
        presenter.loadPage(position);
    }

    @Override
    public void onCellClick(int position) {
        MobclickAgent.onEvent(getContext(), "takeout_cell_click");
        presenter.selectCategory(position);
    }

    @Override
    public boolean interceptTouchEvent(MotionEvent event) {
        // Reports whether this event is dragging the current recyclerView, which decides whether
        // the surrounding pager takes the touch.
        return listViewDelegate.isViewBeingDragged(event, recyclerView);
    }

    private class TakeoutListScrollListener extends RVScrollListener {


        public TakeoutListScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
            super(layoutManager, adapter);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Adds nothing to the base behaviour.
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        protected void onReachEnd() {
            // Reaching the end of the list asks the presenter to refresh.
            presenter.refresh();
        }

        @Override
        protected void onTopStateChanged(boolean isTop) {
            // Pull-to-refresh is on only while the list sits at its top, so a downward swipe in
            // the middle of the list scrolls instead of refreshing.
            setRefreshEnabled(isTop);
        }
    }

    /**
     * Called by pull-to-refresh; does nothing before the presenter exists.
     */
    public void reloadData() {
        Timber.i("------外卖界面reloadData------");
        if (presenter != null) {
            presenter.loadMore();
        }
    }
}
