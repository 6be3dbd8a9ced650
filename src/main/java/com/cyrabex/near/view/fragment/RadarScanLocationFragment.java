/*
 * Runs a rotating radar scan while the device location is obtained, then hands coordinates to the
 * presenter to load business circles. startScan builds and attaches the presenter, starts an
 * endless rotation on ivRadar and registers with the application's LocationComponent.
 * onLocationResult passes either the stored coordinates or zero coordinates to requestLocation,
 * which forwards them once per animation start, and then unregisters. The presenter answers
 * through LocationView: showLocating opens home, showLocationFailed opens circle selection, and
 * showLocationSuccess shows the retry state. The flags isStopped, locationRequested and
 * pausedWhileScanning tie the animation to clicks and to pause and resume.
 */
package com.cyrabex.near.view.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.LocationComponent;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.LocationPresenter;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.activity.SingleFragmentActivity;
import com.cyrabex.near.view.view.LocationView;

public class RadarScanLocationFragment extends BaseFragment implements
        LocationComponent.LocationResultCallBack, LocationView {

    public static RadarScanLocationFragment newInstance() {
        return new RadarScanLocationFragment();
    }
    TextView tvRestartLocation;
    ImageView ivRadar;
    TextView tvLocationTip;
    private ObjectAnimator radarAnimator;
    private LocationPresenter presenter;
    private LinearInterpolator interpolator = new LinearInterpolator();
    /**
     * True whenever this class has not started or has cancelled radarAnimator. clickBtn reads it
     * to choose between restarting and stopping.
     */
    private boolean isStopped = true;
    /**
     * Guards requestLocation so that loadBizCircle is sent at most once per animation start.
     */
    private boolean locationRequested = false;
    /**
     * Records in onPause whether the radar was spinning, so onResume restarts only a scan that was
     * running.
     */
    private boolean pausedWhileScanning = false;

    private LocationComponent locationComponent = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radar_scan, null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // startScan needs the bound views, because startRadarAnimation touches tvRestartLocation
        // and ivRadar.
        startScan();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the rotation and sets isStopped. onResume restarts it if it was running.
        pausedWhileScanning = !isStopped;
        stopRadarAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pausedWhileScanning) {
            pausedWhileScanning = false;
            // The existing animator is restarted, so the rotation begins again from 0 degrees.
            // locationRequested is left unchanged here, unlike in startRadarAnimation.
            radarAnimator.start();
            isStopped = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != locationComponent) {
            // Removes the listener here in case no location result arrived to remove it.
            locationComponent.removeResultListener(this);
        }
        if (null != presenter) {
            presenter.stop();
        }
    }

    private void startScan() {
        presenter = DaggerPresenterComponent.newBuilder()
                .build()
                .radarScanLocationPresenter();
        // Here the view is attached before start, the reverse of the order the payment fragments
        // use.
        presenter.attachView(this);
        presenter.start();
        startRadarAnimation();
        startLocating();
    }

    private void startLocating() {
        // The component is fetched once from the application and reused on later restarts.
        if (locationComponent == null) {
            locationComponent = NearApplication.getInstance().getLocationComponent();
        }
        // A listener is added on every call; onLocationResult removes it after the first result it
        // receives.
        locationComponent.addResultListener(this);
        locationComponent.startLocation();
    }

    void clickBtn() {
        // A restart resets locationRequested through startRadarAnimation and locates again, so the
        // next location result loads circles again.
        if (isStopped) {
            startRadarAnimation();
            startLocating();
            tvLocationTip.setText(getResString(R.string.radar_retry_circle_data));
        } else {
            stopRadarAnimation();
        }
    }

    /**
     * Cancels the scan, hides the radar and shows the retry label. Since isStopped becomes true,
     * the next clickBtn restarts the scan.
     */
    public void showLocationError() {
        stopRadarAnimation();
        ivRadar.setVisibility(View.GONE);
        tvRestartLocation.setText(getResString(R.string.radar_tv_retry));
        tvRestartLocation.setVisibility(View.VISIBLE);
        tvLocationTip.setText(getResString(R.string.radar_get_circle_error));
    }

    /**
     * loadBizCircle runs at most once between animation starts.
     */
    private void requestLocation(String latitude, String longitude) {
        if (!locationRequested) {
            // The presenter takes longitude first, while this method receives latitude first. For
            // example, (lat 31.2, lng 121.5) is sent as loadBizCircle("121.5", "31.2", true).
            presenter.loadBizCircle(longitude,latitude,true);
            locationRequested = true;
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLocating() {
        // Opens the home screen, then closes the host when it implements ChildFragmentManager, so
        // this screen does not stay on the back stack.
        IntentHelper.getInstance().openHome(getContext(), 1);
        if (getContext() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getContext()).closeActivity();
        }
    }

    @Override
    public void showLocationFailed() {
        openSettings();
    }

    private void openSettings() {
        // Opens circle selection, then closes the host in the same way as showLocating.
        IntentHelper.getInstance().openSelectCircle(getContext(), true);
        if (getContext() instanceof SingleFragmentActivity.ChildFragmentManager) {
            ((SingleFragmentActivity.ChildFragmentManager) getContext()).closeActivity();
        }
    }

    @Override
    public void showLocationSuccess() {
        showLocationError();
    }

    private void startRadarAnimation() {
        tvRestartLocation.setVisibility(View.GONE);
        ivRadar.setVisibility(View.VISIBLE);
        // A new animator is built on each start. It turns from 0 to 359 degrees over one second,
        // with a linear interpolator and infinite repeats, so the sweep runs at constant speed.
        radarAnimator = ObjectAnimator.ofFloat(ivRadar, "rotation", 0, 359)
                .setDuration(DateUtils.SECOND_IN_MILLIS);
        radarAnimator.setInterpolator(interpolator);
        radarAnimator.setRepeatCount(Animation.INFINITE);
        radarAnimator.start();
        isStopped = false;
        // Clearing this flag lets the next location result trigger one more loadBizCircle.
        locationRequested = false;
    }

    private void stopRadarAnimation() {
        // cancel stops the rotation at its current angle and does not reset it.
        radarAnimator.cancel();
        isStopped = true;
    }

    @Override
    public void onLocationResult(boolean located) {
        if (located) {
            // On success, the coordinates are read from the application's config data engine
            // rather than from the callback.
            requestLocation(NearApplication.getInstance().getAppConfigDataEngine().getLatitude(),NearApplication.getInstance().getAppConfigDataEngine().getLongitude());
        } else {
            // Without a location fix, request with zero coordinates
            requestLocation("0.0","0.0");
        }
        // Unregisters after one result, so later location updates do not reach this fragment until
        // startLocating adds it again.
        locationComponent.removeResultListener(this);
    }
}
