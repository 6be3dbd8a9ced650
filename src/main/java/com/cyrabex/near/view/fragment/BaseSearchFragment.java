package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrabex.near.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of a search screen: a search box, a list of words (history or suggestions) under it, and
 * the results list. The search key or a tapped word searches (searchShop) and switches to the
 * results; an empty word goes to searchShop alone, whose presenter tells the user.
 */
public abstract class BaseSearchFragment extends BaseListFragment {

    EditText searchEditText;
    ListView wordListView;

    protected LinearLayoutManager layoutManager;
    /**
     * True while results of a search are shown, false while the words are.
     */
    protected boolean inSearchMode;

    private ArrayAdapter<String> wordAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_search, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    /**
     * Sets up the results list and the search box; subclasses add their adapter after calling
     * it.
     */
    protected void setupList() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BaseSearchFragment.this.onRefresh();
            }
        });
        wordAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        wordListView.setAdapter(wordAdapter);
        wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String word = wordAdapter.getItem(position);
                searchEditText.setText(word);
                search(word);
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void search(String word) {
        if (TextUtils.isEmpty(word)) {
            searchShop(word);
            return;
        }
        inSearchMode = true;
        wordListView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        searchShop(word);
    }

    /**
     * The results list's pull to refresh.
     */
    public void onRefresh() {
    }

    public void searchShop(String word) {
    }

    /**
     * The text shown when a search finds nothing.
     */
    public String getEmptyHint() {
        return "";
    }

    @Override
    public String getEmptyMessage() {
        return getEmptyHint();
    }

    public void setListAdapter(RecyclerView.Adapter adapter) {
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    public void setListTopMargin(int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) refreshLayout.getLayoutParams();
        params.topMargin = margin;
        refreshLayout.setLayoutParams(params);
    }

    public void setSearchBarVisible(boolean visible) {
        searchEditText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setWordList(List<String> words) {
        wordAdapter.clear();
        if (words != null) {
            wordAdapter.addAll(words);
        }
    }

    /**
     * Leaves the results for the words.
     */
    public void showWordList() {
        inSearchMode = false;
        refreshLayout.setVisibility(View.GONE);
        wordListView.setVisibility(View.VISIBLE);
    }
}
