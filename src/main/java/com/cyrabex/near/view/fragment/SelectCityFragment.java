/*
 * Shows a paged, pull-to-refresh list of cities and stores the tapped city as the application's
 * current city before closing the activity. initView attaches the adapter, layout manager and
 * scroll listener to the list, then creates and starts the presenter, which delivers results
 * through renderGroup; onDestroyView stops it. The circle-selection fragment compares its title
 * with this current city in onResume, so setting it here makes that screen reload.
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
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.SelectCityPresenterImpl;
import com.cyrabex.near.view.adapter.SelectCityAdapter;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.viewmodel.CityGroupViewModel;
import com.cyrabex.near.view.viewmodel.CityViewModel;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class SelectCityFragment extends BaseListFragment
            implements NearListView, SelectCityAdapter.ListItemClickListener {
  TextView titleView;
  private View rootView;
  SelectCityPresenterImpl presenter;
  private SelectCityAdapter adapter;

  public static SelectCityFragment newInstance() {
    return new SelectCityFragment();
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_select_citylist, null);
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
    // The null check covers a view destroyed before initView created the presenter.
    if (presenter != null) {
      presenter.stop();
    }
  }

  private void initView() {
    titleView.setText(getResources().getString(R.string.city_title));
    swipeRefreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        presenter.refresh();
      }
    });
    adapter = new SelectCityAdapter(getContext());
    adapter.setItemClickListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new SlideInUpAnimator());
    recyclerView.setAdapter(adapter);
    // The listener reads the presenter field only when a scroll event arrives, so creating the
    // presenter just below is early enough.
    recyclerView.addOnScrollListener(new SelectCircleScrollListener(layoutManager, adapter));
    presenter = DaggerPresenterComponent.newBuilder().build().selectCityPresenterImpl();
    presenter.finishLoading(this);
    presenter.start();
  }

  /**
   * Casts to CityGroupViewModel, so the presenter must deliver that type; a null group leaves the
   * current cities in place.
   */
  @Override public void renderGroup(NearGroupViewModel groupViewModel) {
    if (groupViewModel != null) {
      CityGroupViewModel cityGroup = (CityGroupViewModel) groupViewModel;
      adapter.setCities(cityGroup.getItems());
    }
  }

  /**
   * Unwraps the view model to its city, stores it on the application, then closes the activity.
   */
  @Override public void onCitySelected(CityViewModel cityViewModel) {
    NearApplication.getInstance().setCurrentCity(cityViewModel.getCity());
    finishPage();
  }

  void finishPage() {
    getActivity().finish();
  }

  /**
   * Same hooks as the circle list: the end of the list calls loadMore, and top-state changes go to
   * onListTopChanged.
   */
  private class SelectCircleScrollListener extends RVScrollListener {

    public SelectCircleScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
      super(layoutManager, adapter);
    }

    @Override protected void onReachEnd() {
      presenter.loadMore();
    }

    @Override protected void onTopStateChanged(boolean top) {
      onListTopChanged(top);
    }
  }
}
