/*
 * Shows the message list screen: a swipe-to-refresh RecyclerView with sticky date headers, fed by
 * a MessageListPresenterImpl built through DaggerPresenterComponent. setupViews runs from
 * onViewCreated; it wires the adapter, layout manager, scroll listener and header decoration, then
 * attaches and starts the presenter. The presenter sends data back through renderItems, which puts
 * messages into numbered header groups before handing them to the adapter. Reaching the list end
 * asks the presenter to refresh its loaded count, and pulling down reloads the first page.
 * onDestroyView drops the adapter and stops the presenter.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.MessageListPresenterImpl;
import com.cyrabex.near.view.adapter.MessageListAdapter;
import com.cyrabex.near.view.view.MessageListView;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.viewmodel.MessageViewModel;
import com.cyrabex.near.view.widget.StickyHeaderDecoration;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class MessageListFragment extends BaseListFragment implements MessageListView {

    private MessageListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private StickyHeaderDecoration headerDecoration;
    /**
     * Holds the latest value passed to setLoadMoreEnabled; renderItems passes it to showMessages
     * as the flag that clears the header cache.
     */
    private boolean stickyHeaders = false;

    public static MessageListFragment newInstance() {
        return new MessageListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messagelist_main, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }


    /**
     * The injector binds this to the tv_title view, so it is null before binding and after reset.
     */
    TextView titleView;

    private void setupViews() {
        titleView.setText(getResources().getString(R.string.message_title));
        refreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
        refreshLayout.setOnRefreshListener(new MessageListFragment$1(this));

        adapter = new MessageListAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SlideInUpAnimator());
        // The scroll listener shares the same layout manager and adapter that the RecyclerView
        // uses.
        recyclerView.addOnScrollListener(new MessageListScrollListener(layoutManager, adapter));
        headerDecoration = new StickyHeaderDecoration(adapter);
        recyclerView.setAdapter(adapter);
        // Index 0 puts the sticky header decoration first among the RecyclerView's item
        // decorations.
        recyclerView.addItemDecoration(headerDecoration, 0);

        // The presenter is created only here, so it stays null until the view exists;
        // onDestroyView checks for that before it stops it.
        presenter = DaggerPresenterComponent.newBuilder()
                .build().messagePresenterImpl();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        if (presenter != null)
            presenter.stop();
    }

    @Override
    public String getEmptyMessage() {
        return getString(R.string.message_toast_no_msg_to_show);
    }

    MessageListPresenterImpl presenter;

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        stickyHeaders = enabled;
    }

    /**
     * Writes a header group number onto each model. The count starts at 1 and goes up by one
     * whenever an item's time text differs from a non-empty previous one. For time texts Today,
     * Today, Yesterday, the groups are 1, 1 and 2. An empty time text sets lastDateStr to empty,
     * so the item after it stays in the current group.
     */
    private void showMessages(List<MessageViewModel> liveMessages, boolean isReload) {
        String lastDateStr = "";
        long posForStickyChecking = 1;
        // Consecutive messages with the same time text share one sticky header group
        for (MessageViewModel model : liveMessages) {
            String currentDateStr = model.getTimeText();
            if (!TextUtils.isEmpty(lastDateStr) && !lastDateStr.equals(currentDateStr)) {
                posForStickyChecking++;
            }
            model.setReadTimestamp(posForStickyChecking);
            lastDateStr = currentDateStr;
        }

        // The cache is cleared only when isReload is true and the decoration exists, so the
        // decoration stops reusing headers cached for the earlier list.
        if (headerDecoration != null &&  isReload) {
            headerDecoration.clearCache();
        }

        adapter.setMessages(liveMessages);
    }

    void onBackClicked() {
        // Called from the injector's close-view listener; it finishes the hosting activity.
        getActivity().finish();
    }

    @Override
    public void renderItems(List<? extends NearViewModel> items) {
        // Null or empty input skips the grouping and passes null to the adapter. Otherwise the
        // list is cast unchecked to MessageViewModel, so models of another type fail only when
        // their elements are read.
        if(items == null || items.size() == 0)
            adapter.setMessages((List<MessageViewModel>)null);
        else
            showMessages((List<MessageViewModel>) items, stickyHeaders);
    }

    private class MessageListScrollListener extends RVScrollListener {

        public MessageListScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
            super(layoutManager, adapter);
        }

        @Override
        protected void onReachEnd() {
            // Reaching the end asks the presenter to refresh its loaded count rather than to load
            // a further page.
            presenter.refreshLoadedCount();
        }

        @Override
        protected void onTopStateChanged(boolean isOnTop) {
            // Changes in whether the list is at its top go to onListTopChanged from the base list
            // fragment.
            onListTopChanged(isOnTop);
        }
    }


}
