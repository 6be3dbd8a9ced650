/*
 * Presenter that loads pages of topics near the current area and hands them to a TopicListView as
 * TopicViewModel lists. loadMore copies the current area's longitude, latitude and radius from the
 * application, then calls the inherited loadData with an empty keyword. The base class builds the
 * request through createInteractor, whose parameter becomes the keyword, and returns results
 * through appendItems or replaceItems, which keep the shared topics list and re-render it.
 * attachView must run before start, since start and every render go through listView; start also
 * begins a repeating one-second task that stop cancels.
 */
package com.cyrabex.near.presenter.impl;

import android.os.Handler;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListPresenter;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.data.service.json.NearJson;
import com.cyrabex.near.data.service.json.TopicSimple;
import com.cyrabex.near.domain.interactor.GetBizCircleInteractor;
import com.cyrabex.near.domain.interactor.GetTopicListInteractor;
import com.cyrabex.near.domain.interactor.NearInteractor;
import com.cyrabex.near.presenter.TopicListPresenter;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.view.TopicListView;
import com.cyrabex.near.view.viewmodel.TopicViewModel;

import java.util.List;

public class TopicListPresenterImpl extends
        NearListPresenter implements TopicListPresenter {

    private GetBizCircleInteractor bizCircleInteractor;
    private GetTopicListInteractor topicListInteractor = null;

    /**
     * Null until attachView or setView runs; start, the render callbacks and the navigation
     * methods all dereference it.
     */
    TopicListView listView;

    @Override
    protected NearViewModel convertToViewModel(NearJson simple) {
        // Every NearJson item passed here must be a TopicSimple, or the cast throws
        // ClassCastException.
        return toViewModel((TopicSimple) simple);
    }

    @Override
    public void attachView(NearView view) {
        setView((TopicListView) view);
    }

    /**
     * Both stay 0 until the first loadMore copies them from the current area; the getters report
     * these copies.
     */
    private float longitude = 0f;
    private float latitude = 0f;
    /**
     * Null until the first page is delivered; refresh and loadPage dereference it, so they need a
     * load to have finished first.
     */
    private List<TopicViewModel> topics;
    private int pageSize = 10;
    private int radius =0;

    public TopicListPresenterImpl(GetTopicListInteractor topicListInteractor, GetBizCircleInteractor bizCircleInteractor) {
        this.topicListInteractor = topicListInteractor;
        this.bizCircleInteractor  = bizCircleInteractor;
    }

    public void setView(TopicListView view) {
        this.listView = view;
    }

    @Override
    public void start() {
        super.start();
        listView.showLoadMore();
        // Ticks the countdowns of the pinned sale topics once a second until stop.
        handler.post(pollTask);
    }

    @Override
    protected NearInteractor createInteractor(Object param) {
        // The same interactor instance is reconfigured on every request. param must be a String:
        // loadMore passes "" and refresh passes the last topic id.
        topicListInteractor.setLatitude(latitude).setLongitude(longitude).setPageSize(pageSize).setKeyword((String)param).setRadius(radius);

        return topicListInteractor;
    }

    protected NearViewModel toViewModel(TopicSimple topic) {
        return new TopicViewModel(topic);
    }

    @Override
    protected void appendItems(NearGroupViewModel gvm, List items) {
        // The first batch adopts the caller's list itself, and later batches are appended into it,
        // so that list keeps growing across pages.
        if (topics != null) {
            topics.addAll(items);
        } else {
            this.topics = items;
        }
        listView.renderItems(topics);

    }

    @Override
    protected void replaceItems(NearGroupViewModel gvm, List items) {
        this.topics = items;
        listView.renderItems(items);
    }

    @Override
    public void stop() {
        super.stop();
        // Without this removal pollTask keeps rescheduling itself and calling into listView after
        // stop.
        handler.removeCallbacks(pollTask);

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, so
     * construction must happen on a looper thread.
     */
    Handler handler = new Handler();
    // Refreshes the topic list once per second while posted.
    Runnable pollTask = new Runnable() {

        @Override
        public void run() {
            listView.refreshTopics();
            // Each run reposts itself, which makes the task repeat every 1000 ms until
            // removeCallbacks.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public float getLatitude() {
        return latitude;
    }

    @Override
    public float getLongitude() {
        return longitude;
    }

    @Override
    public void loadMore() {
        // Float.parseFloat throws NumberFormatException if the stored coordinate text is not a
        // number.
        longitude = Float.parseFloat(NearApplication.getInstance().getCurrentBizCircle().longitude);
        latitude = Float.parseFloat(NearApplication.getInstance().getCurrentBizCircle().latitude);
        radius = NearApplication.getInstance().getCurrentBizCircle().radius;
        loadData("", listView, true);

    }

    private String lastTopicId;

    @Override
    public void refresh() {
        // With 3 topics, index 2 is read. An empty list throws IndexOutOfBoundsException.
        lastTopicId = topics.get(topics.size()-1).getTopicId();
        loadData(lastTopicId, listView, true);
    }

    @Override
    public void loadPage(int pos) {
        // -1 means no selection. With 5 topics, pos 5 is ignored instead of read.
        if(pos!=-1 && topics.size()>pos) {
            TopicViewModel topicVM = topics.get(pos);
            IntentHelper.getInstance().openTopicDetail(listView.getContext(), topicVM.getTopicId(), topicVM.getTitle(),topicVM.isSpecialType());
        }
    }

    @Override
    public void openTopic(TopicViewModel topicVM) {
        IntentHelper.getInstance().openTopicDetail(listView.getContext(), topicVM.getTopicId(), topicVM.getTitle(),topicVM.isSpecialType());

    }

    @Override
    public List<? extends NearViewModel> getViewModels() {
        // Returns the live list, not a copy, and null before the first page arrives.
        return topics;
    }


}
