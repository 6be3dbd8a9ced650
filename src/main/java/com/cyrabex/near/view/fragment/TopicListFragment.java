/*
 * A list of topics with an optional sticky header, loaded through a presenter that is created and
 * started in initView and then asked for its first page. Pull-to-refresh and reaching the end of
 * the list call different presenter methods. Scrolling also switches on the adapter's headers and
 * turns pull-to-refresh on or off. On resume, or when the fragment is shown again, the list
 * reloads if the current business circle's coordinates no longer equal the presenter's. The
 * presenter pushes data through renderItems, which adds the sticky header decoration at most once
 * per view, and ticks countdowns through refreshTopics.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.TopicListPresenter;
import com.cyrabex.near.view.adapter.TopicListAdapter;
import com.cyrabex.near.view.view.TopicListView;
import com.cyrabex.near.view.viewmodel.TopicViewModel;
import com.cyrabex.near.view.widget.SpecialCellingTopicView;
import com.cyrabex.near.view.widget.StickyHeaderDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class TopicListFragment extends BaseListFragment implements TopicListAdapter.TopicListClickListener, TopicListView, SpecialCellingTopicView.OnClickListener {

    /**
     * Set and cleared by the injector, and used by clickLocationTip.
     */
    RelativeLayout rlLocationError;
    TextView tvLocationMe;

    TopicListPresenter presenter;


    private LinearLayoutManager layoutManager;
    private TopicListAdapter adapter;
    private StickyHeaderDecoration headerDecoration;
    /**
     * Makes sure headerDecoration is added only once per RecyclerView; onDestroyView resets it so
     * a recreated view gets the decoration again.
     */
    private boolean hasHeaderDecoration = false;


    public static TopicListFragment newInstance() {
        final TopicListFragment fragment = new TopicListFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the framework attaches the view to the container.
        return inflater.inflate(R.layout.fragment_topiclist_main, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        Timber.i("----话题列表页面初始化---");

        refreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadMore();
            }
        });


        adapter = new TopicListAdapter(getContext());
        adapter.setClickListener(this);
        adapter.setSpecialClickListener(this);
        // Headers start off and are turned on by the scroll listener at the first drag.
        adapter.setHeadersEnabled(false);
        adapter.setCellsEnabled(true);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new MyRecycleViewScrollListener());
        recyclerView.setAdapter(adapter);


        // Built here but only attached in renderItems, and only when the first item has a panic
        // good.
        headerDecoration = new StickyHeaderDecoration(adapter);

        presenter = DaggerPresenterComponent.newBuilder().build().topicListPresenter();
        presenter.attachView(this);
        presenter.start();

        // The first load is requested right after start, without waiting for a pull-to-refresh.
        presenter.loadMore();

    }

    private class MyRecycleViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Headers are switched on the first time the user drags, and nothing in this view
            // turns them off again.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                //开始滑动
                adapter.setHeadersEnabled(true);
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            //下向上
            if (dy > 0) {
                //此时应该加载更多topic
                final int lastPostion = layoutManager.findLastCompletelyVisibleItemPosition();
                // With 20 items, a downward scroll that leaves position 19 fully visible calls
                // refresh. This can repeat on later scroll events while the last item stays in
                // full view.
                if (lastPostion == adapter.getItemCount() - 1) {
                    presenter.refresh();
                }
            }
            // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, so
            // an empty list disables pull-to-refresh.
            int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstVisibleItem == 0) {
                setRefreshEnabled(true);
            } else {
                setRefreshEnabled(false);
            }

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
        }
        // The adapter is dropped together with the view; initView builds a new one when the view
        // is recreated.
        adapter = null;
        hasHeaderDecoration = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the fragment is hidden; onHiddenChanged handles the moment it is shown
        // again.
        if (isVisible()) {
            if (isLocationChanged()) {
                if (null != presenter) {
                    presenter.loadMore();
                }
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (isLocationChanged()) {
                if (null != presenter) {
                    presenter.loadMore();
                }
            }
        }
    }

    /**
     * Parses the business circle's latitude and longitude strings as floats and compares them
     * exactly with the presenter's values. Float.parseFloat throws if either string is null or not
     * a number. Returns false while the presenter is null.
     */
    public boolean isLocationChanged() {
        boolean latitudeChanged = false;
        boolean longitudeChanged = false;
        float latitude = Float.parseFloat(NearApplication.getInstance().getCurrentBizCircle().latitude);
        if (presenter != null && latitude != presenter.getLatitude()) {
            latitudeChanged = true;
        }
        float longitude = Float.parseFloat(NearApplication.getInstance().getCurrentBizCircle().longitude);
        if (presenter != null && longitude != presenter.getLongitude()) {
            longitudeChanged = true;
        }
        return latitudeChanged || longitudeChanged;
    }

    @Override
    public void refreshTopics() {
        // Calls countDown on each special holder; the adapter may return null here, in which case
        // nothing happens.
        if (adapter.getSpecialViewHolders() != null) {
            Iterator holderIterator = adapter.getSpecialViewHolders().iterator();
            while (holderIterator.hasNext()) {
                TopicListAdapter.SpecialCellingTopicViewHolder item = (TopicListAdapter.SpecialCellingTopicViewHolder) holderIterator.next();
                item.specialView.countDown();
            }
        }
    }


    void clickLocationTip() {
        MobclickAgent.onEvent(getContext(), "location_open");
        // The tap only hides the bar.
        rlLocationError.setVisibility(View.GONE);

    }

    @Override
    public void onTopicClick(int position) {
        MobclickAgent.onEvent(getContext(), "topic");
        // Topic cells report their position, which goes to presenter.loadPage.
        presenter.loadPage(position);
    }

    @Override
    public void onTopicClick(TopicViewModel topic) {
        MobclickAgent.onEvent(getContext(), "topic_sale_today");
        // Special topic views report the model itself, which goes to presenter.openTopic.
        presenter.openTopic(topic);
    }

    @Override
    public void renderItems(List<? extends NearViewModel> list) {

        // The first element must be a TopicViewModel. An empty list adds no decoration and empties
        // the adapter.
        final TopicViewModel viewModel = list.isEmpty() ? null : (TopicViewModel) list.get(0);
        if (viewModel != null && viewModel.hasPanicGood()) {
            if (!hasHeaderDecoration) {
                // The decoration goes in at index 0 the first time a list starts with a panic
                // good, and later lists without one leave it in place.
                recyclerView.addItemDecoration(headerDecoration, 0);
                hasHeaderDecoration = true;
            }
        }
        // Raw cast so setTopics takes the list without a copy.
        adapter.setTopics((List) list);


    }
}
