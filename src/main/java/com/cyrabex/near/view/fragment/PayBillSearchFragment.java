/*
 * Runs a bill search on the shared search screen. The base class supplies the search bar, the word
 * list and the recycler, and this class connects them to a PayBillSearchPresenter. A typed query
 * goes to searchBills and comes back through renderItems. Reaching the end of the list loads more,
 * and tapping an item opens that bill's page. Search history is saved on each stop and shown
 * through showSearchHistory.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.PayBillSearchPresenter;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.adapter.PayBillListAdapter;
import com.cyrabex.near.view.view.PayBillSearchView;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.widget.BaseSearchView;

import java.util.List;

public class PayBillSearchFragment extends BaseSearchFragment implements PayBillListAdapter.ListItemClickListener, PayBillSearchView {

    RelativeLayout rlParent;

    BaseSearchView animSearchView;

    private PayBillSearchPresenter presenter = null;
    private PayBillListAdapter listAdapter = null;

    /**
     * Read from the "y" argument. It stays 0 when no arguments were set.
     */
    private int searchType = 0;

    public static PayBillSearchFragment newInstance(int type){
        PayBillSearchFragment fragment = new PayBillSearchFragment();
        Bundle args = new Bundle();
        args.putInt("y", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(null != args){
            searchType = args.getInt("y");
        }
    }

    /**
     * The presenter is created here, not in onCreate, so it stays null until setupList runs. The
     * -20 dp margin is converted to pixels before the base class builds the list.
     */
    @Override
    protected void setupList() {
        setListTopMargin(ScreenUtil.dip2px(getContext(), -20));
        rlParent.setVisibility(View.VISIBLE);
        super.setupList();

        listAdapter = new PayBillListAdapter(getContext());
        listAdapter.setOnItemClickListener(this);

        // Relies on the recyclerView and layoutManager fields from the base class, and is added
        // after super.setupList.
        recyclerView.addOnScrollListener(new SpecialSaleListScrollListener(layoutManager, listAdapter));

        presenter = DaggerPresenterComponent.newBuilder().build().payBillSearchPresenter();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

        // History is saved on every stop, not only when the fragment is destroyed.
        presenter.saveHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.stop();
    }

    /**
     * A pull-to-refresh clears the search history instead of reloading results.
     */
    @Override
    public void onRefresh() {
        presenter.clearHistory();
    }

    @Override
    public void searchShop(String searchStr) {
        presenter.searchBills(searchStr);
    }

    @Override
    public void renderItems(List<? extends NearViewModel> shops) {
        // The raw List cast fits the adapter's setShops parameter. The adapter is set again on
        // every render.
        listAdapter.setShops((List) shops);
        setListAdapter(listAdapter);
    }

    @Override
    public void onItemClick2(int position) {
        presenter.loadBillPage(position);
    }

    @Override
    public void showSearchHistory(List<String> historyWords) {
        setWordList(historyWords);
        showWordList();
    }

    @Override
    public String getEmptyHint() {
        return getString(R.string.search_text_no_find_shop);
    }

    @Override
    public void showSuggestions(List<String> suggestions) {
        // Unlike history, suggestions replace the word list without calling showWordList.
        setWordList(suggestions);
    }

    private class SpecialSaleListScrollListener extends RVScrollListener {
        public SpecialSaleListScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
            super(layoutManager, adapter);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }

        @Override
        protected void onReachEnd() {
            presenter.loadMoreBills();
        }

        @Override
        protected void onTopStateChanged(boolean isTop) {
            // The search bar follows the list's top state only while not in search mode.
            if(!inSearchMode){
                setSearchBarVisible(isTop);
            }
        }
    }
}
