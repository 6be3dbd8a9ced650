/*
 * Finds the device's location once for each startLocation call and reports success or failure to
 * every registered listener. A location fixed in the config comes first, then a cached fix from
 * any enabled provider, then one live update from the network or GPS provider. The locating flag
 * marks a live request still waiting. The system calls onLocationChanged or onProviderDisabled to
 * end that request. Coordinates are stored as strings in AppConfigDataEngine.
 */
package com.cyrabex.near.app;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device once per startLocation through Android's LocationManager, stores the
 * coordinates in AppConfigDataEngine and tells every listener. A fixed location set in the
 * config (DomainSwitchActivity) wins over the device.
 */
public class LocationComponent implements LocationListener {

    /**
     * False means no location was found: no usable provider, no permission, or the provider was
     * turned off while waiting.
     */
    public interface LocationResultCallBack {
        void onLocationResult(boolean success);
    }

    private final Context context;
    /**
     * Holds no duplicates, because addResultListener checks contains first.
     */
    private final List<LocationResultCallBack> listeners = new ArrayList<>();
    /**
     * True from requestSingleUpdate until the update arrives or the provider is turned off.
     */
    private boolean locating;

    public LocationComponent(Context context) {
        this.context = context;
    }

    public void addResultListener(LocationResultCallBack listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeResultListener(LocationResultCallBack listener) {
        listeners.remove(listener);
    }

    /**
     * Answers at once from the fixed or the last known location; otherwise waits for one update.
     * Without a provider or the permission the listeners hear of a failure.
     */
    public void startLocation() {
        AppConfigDataEngine config = NearApplication.getInstance().getAppConfigDataEngine();
        // The fixed location is used only when both latitude and longitude are set; with just one
        // set, the device is asked instead.
        if (!TextUtils.isEmpty(config.getConfigLatitude()) && !TextUtils.isEmpty(config.getConfigLongitude())) {
            config.setLatitude(config.getConfigLatitude());
            config.setLongitude(config.getConfigLongitude());
            notifyListeners(true);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only enabled providers are listed, and the first one holding a cached fix answers
            // through the same path as a live update.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                    return;
                }
            }
            // Network is preferred; when it is off, GPS is chosen, and if GPS is off too, the
            // check below reports failure.
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            if (!manager.isProviderEnabled(provider)) {
                notifyListeners(false);
                return;
            }
            // A second call while still waiting drops the earlier registration, so this listener
            // waits on one request only.
            if (locating) {
                manager.removeUpdates(this);
            }
            locating = true;
            // Updates are delivered on the main thread whichever thread called startLocation.
            manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Thrown by the LocationManager calls when location permission is missing.
            notifyListeners(false);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Cleared first so that a later onProviderDisabled does not report a failure after this
        // success.
        locating = false;
        AppConfigDataEngine config = NearApplication.getInstance().getAppConfigDataEngine();
        config.setLatitude(String.valueOf(location.getLatitude()));
        config.setLongitude(String.valueOf(location.getLongitude()));
        notifyListeners(true);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Ignored unless a live request is waiting, so listeners never hear a failure after a
        // cached or fixed answer.
        if (locating) {
            locating = false;
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
            notifyListeners(false);
        }
    }

    /**
     * Over a copy, because listeners remove themselves when they hear the result.
     */
    private void notifyListeners(boolean success) {
        for (LocationResultCallBack listener : new ArrayList<>(listeners)) {
            listener.onLocationResult(success);
        }
    }
}
