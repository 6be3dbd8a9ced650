/*
 * Shows the business circles for the current city and lets the user pick one or re-run location to
 * find circles nearby. initView wires the list, a paging presenter keyed by the city's area code
 * and a location presenter, then starts a relocation if no circle was chosen before. Relocation
 * asks for location permission and runs the shared location component; on success or denial it
 * asks the location presenter for circles at the stored coordinates. Progress is kept in the
 * static circleState, and refreshList has the adapter redraw after each change.
 */
package com.cyrabex.near.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.LocationComponent;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.presenter.LocationPresenter;
import com.cyrabex.near.presenter.impl.SelectCirclePresenterImpl;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.adapter.SelectCircleAdapter;
import com.cyrabex.near.view.view.LocationView;
import com.cyrabex.near.view.viewhelper.RVScrollListener;
import com.cyrabex.near.view.viewmodel.BizCircleGroupViewModel;
import com.umeng.analytics.MobclickAgent;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import timber.log.Timber;

public class SelectCircleFragment extends BaseListFragment
    implements LocationComponent.LocationResultCallBack, NearListView, SelectCircleAdapter.ListItemClickListener, LocationView {


  /**
   * Static, so one value is shared by every instance. initView derives it from the default circle
   * id, and the location callbacks move it between 0, 1, 2 and 3; startRelocation treats 0 as a
   * lookup already running.
   */
  public static int circleState = -1;
  TextView titleView;
  TextView closeView;
  TextView rightTitleView;

  private SelectCircleAdapter adapter;
  SelectCirclePresenterImpl presenter;
  /**
   * True when the hosting activity's intent carried fromLocation; the close button is then hidden,
   * and picking a circle also opens the home page.
   */
  private boolean fromLocation;
  LocationPresenter locationPresenter;


  /**
   * Keeps requestLocationUpdate to one loadBizCircle call per relocation; startRelocation clears
   * it, and requestLocationUpdate and onDenied set it.
   */
  boolean locationRequested = false;
  /**
   * Fetched from the application on the first permission grant and kept so the listener can be
   * removed later.
   */
  LocationComponent locationComponent = null;

  public static SelectCircleFragment newInstance() {

    return new SelectCircleFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_select_circlelist, null);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // initView created the presenters and onGranted registered the listener, so they are released
    // here; the null checks cover initView never having run and permission never having been
    // granted.
    if (presenter != null) {
      presenter.stop();
    }
    if (locationPresenter != null) {
      locationPresenter.stop();
    }
    if (locationComponent != null) {
      locationComponent.removeResultListener(this);
    }
  }

  private void initView() {
    fromLocation = getActivity().getIntent().getBooleanExtra("fromLocation", false);

    if (fromLocation) {
      closeView.setVisibility(View.GONE);
    } else {
      closeView.setVisibility(View.VISIBLE);
    }
    rightTitleView.setVisibility(View.VISIBLE);
    rightTitleView.setText(getResources().getString(R.string.select_cirle_title_right));
    // This is the gap between the title text and the right arrow drawn after it.
    int padding = (int) getResources().getDimension(R.dimen.spacing_s5);
    titleView.setCompoundDrawablePadding(padding);
    titleView
        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow, 0);
    String currentCity = NearApplication.getInstance().getCurrentCity().name;
    // With no current city name the title falls back to the select-city prompt; isCityChanged
    // later compares this text against the city name.
    if (TextUtils.isEmpty(currentCity)) {
      titleView.setText(getString(R.string.select_circle_tv_select_city));
    } else {
      titleView.setText(currentCity);
    }

    swipeRefreshLayout.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.accent);
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Pull to refresh reloads the circles through the presenter.
        presenter.refresh();
      }
    });

    // The default circle id sets the starting state: "-2" gives 3, any other non-empty id except
    // "-1" gives 2, and an empty id or "-1" gives -1, which starts a relocation below. For
    // example, id "15" gives 2 and no relocation.
    String circleId = NearApplication.getInstance().getDefaultBizCircle().id;
    if ("-2".equals(circleId)) {
      circleState = 3;
    } else if (!TextUtils.isEmpty(circleId) && !"-1".equals(circleId)) {
      circleState = 2;
    } else {
      circleState = -1;
    }

    adapter = new SelectCircleAdapter(getContext());
    adapter.setItemClickListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new SlideInUpAnimator());
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new SelectCircleScrollListener(layoutManager, adapter));

    // The adapter reflects the state just set before any list data arrives.
    adapter.refreshLocation();

    // The presenter gets this fragment through finishLoading and the current city's area code
    // before start, so its first load is scoped to that city.
    presenter = DaggerPresenterComponent.newBuilder().build().selectCirclePresenterImpl();
    presenter.finishLoading(this);
    presenter.setAreaCode(NearApplication.getInstance().getCurrentCity().area_id);
    presenter.start();

    // A second presenter handles location and reports back through the LocationView callbacks
    // below.
    locationPresenter = DaggerPresenterComponent.newBuilder().build().radarScanLocationPresenter();
    locationPresenter.attachView(this);
    locationPresenter.start();

    // 没有已选商圈时直接进行定位
    if (circleState == -1) {
      startRelocation();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // If the app's current city no longer matches the title, for example after city selection,
    // circles reload for the new area code.
    if (isCityChanged()) {
      presenter.setAreaCode(NearApplication.getInstance().getCurrentCity().area_id);
      presenter.refresh();
    }
  }

  /**
   * Compares the title text with the app's current city name, and an empty name never counts as a
   * change. If the title shows the prompt and a city is set, it returns true; once renderGroup
   * writes the name into the title, it returns false.
   */
  private boolean isCityChanged() {
    String currentTitle = titleView.getText().toString();
    String newCityName = NearApplication.getInstance().getCurrentCity().name;
    return !TextUtils.isEmpty(newCityName) && !currentTitle.equals(newCityName);
  }

  /**
   * Replaces the adapter's circles with the group's items and casts to BizCircleGroupViewModel, so
   * the presenter must send that type; a null group leaves the list as it is. The title is then
   * synced to the current city, which stops isCityChanged from reporting a change again.
   */
  @Override public void renderGroup(NearGroupViewModel groupViewModel) {
    if (groupViewModel != null) {
      BizCircleGroupViewModel bizCirclGroup = (BizCircleGroupViewModel) groupViewModel;
      adapter.setCircles(bizCirclGroup.getItems());
    }

    if (isCityChanged() && titleView != null) {
      titleView.setText(NearApplication.getInstance().getCurrentCity().name);
    }
  }

  /**
   * Stores the choice on the application, opens home first when the page was launched with
   * fromLocation, then closes the activity.
   */
  @Override public void onCircleSelected(BizCircle circle) {
    NearApplication.getInstance().setCurrentBizCircle(circle);
    if (fromLocation) {
      IntentHelper.getInstance().openHome(getContext(), 0);
    }
    finishPage();
  }

  void onChangeCityClick() {
    MobclickAgent.onEvent(getActivity(), "change_location_city");
    IntentHelper.getInstance().openSelectCity(getContext());
  }

  void finishPage() {
    getActivity().finish();
  }

  /**
   * Does nothing while the state is already 0, so repeat taps don't start a second lookup.
   * Otherwise it logs the event, sets 0, clears locationRequested so the next result can load
   * circles, redraws and asks for permission.
   */
  void startRelocation() {
    if (circleState != 0) {
      MobclickAgent.onEvent(getActivity(), "relocation");
      circleState = 0;
      locationRequested = false;
      refreshList();
      requestLocationPermission();
    }
  }

  /**
   * Sets state 1 and redraws.
   */
  public void onLocationFailed() {
    circleState = 1;
    refreshList();
  }

  /**
   * Called by the location component, and success leads to the circle lookup at the stored
   * coordinates. The listener is removed after any result, so each startLocation gives one
   * callback here; locationComponent is non-null because onGranted set it before registering.
   */
  @Override
  public void onLocationResult(boolean success) {
    if (success) {
      requestLocationUpdate();
      MobclickAgent.onEvent(getActivity(), "relocation_ok");
    } else {
      onLocationFailed();
      MobclickAgent.onEvent(getActivity(), "relocation_fail");
    }
    locationComponent.removeResultListener(this);
  }

  /**
   * Reads the stored coordinates as strings and passes them to the location presenter; the flag
   * stops a second result in the same relocation from loading again.
   */
  private void requestLocationUpdate() {
    if (!locationRequested) {
      String longitude = NearApplication.getInstance().getAppConfigDataEngine().getLongitude();
      String latitude = NearApplication.getInstance().getAppConfigDataEngine().getLatitude();
      locationPresenter.loadBizCircle(longitude, latitude, false);
      locationRequested = true;
    }
  }

  /**
   * The location presenter's callbacks set state 2 or 3 and redraw.
   */
  @Override public void showLocating() {
    circleState = 2;
    refreshList();
  }

  @Override public void showLocationFailed() {
    circleState = 3;
    refreshList();
  }

  @Override public void showLocationSuccess() {
    onLocationFailed();
  }


  private void refreshList() {
    adapter.refreshLocation();
  }


  /**
   * Works only when hosted by a NearActivity; in any other host nothing is requested, and
   * circleState stays at 0, which makes startRelocation ignore later taps.
   */
  private void requestLocationPermission() {
    if (getContext() instanceof NearActivity) {
      ((NearActivity) getContext()).requestPermission(getString(R.string.permission_location),
          new NearActivity.PermissionCallback() {
            @Override
            public void onGranted() {
              Timber.i("----授予权限----");
              // On grant the shared component is fetched once, this fragment registers for its
              // result and a location fix starts.
              if (locationComponent == null) {
                locationComponent = NearApplication.getInstance().getLocationComponent();
              }
              locationComponent.addResultListener(SelectCircleFragment.this);
              locationComponent.startLocation();
            }

            @Override
            public void onDenied() {
              Timber.i("----禁止权限----");
              // Without permission, circles still load using whatever coordinates the config
              // engine already holds, and the request is marked done.
              String longitude = NearApplication.getInstance().getAppConfigDataEngine().getLongitude();
              String latitude = NearApplication.getInstance().getAppConfigDataEngine().getLatitude();
              locationPresenter.loadBizCircle(longitude, latitude, false);
              locationRequested = true;
            }
          }, android.Manifest.permission.ACCESS_FINE_LOCATION,
          android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }
  }

  /**
   * Paging and top-state hooks for the list: reaching the end calls loadMore, and top changes go
   * to the base fragment's onListTopChanged.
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
