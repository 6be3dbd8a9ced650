/*
 * Checks, under Robolectric, that a GPS fix reaches the app settings before the result listeners
 * are called, and that a configured latitude and longitude win over the device. The test grants
 * the fine-location permission, enables the GPS provider on the shadow location manager, registers
 * two listeners, starts location and feeds one fix. The first listener reads the settings inside
 * its own callback and then unregisters itself, so only the second listener hears a later start.
 */
package com.cyrabex.near.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A location fix is stored in the settings before the listeners hear of it (the circle lookup
 * reads it from there); a fixed location in the settings wins over the device.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationComponentTest {

    @Test
    public void theFixIsStoredBeforeEveryListenerHearsOfIt() {
        NearApplication application = NearApplication.getInstance();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final AppConfigDataEngine config = application.getAppConfigDataEngine();
        final LocationComponent component = application.getLocationComponent();
        final List<String> heard = new ArrayList<>();
        component.addResultListener(new LocationComponent.LocationResultCallBack() {
            @Override
            public void onLocationResult(boolean success) {
                // The record joins the success flag with the coordinates read back at callback
                // time, so "true 39.9,116.4" shows the fix was already stored when this listener
                // ran.
                heard.add(success + " " + config.getLatitude() + "," + config.getLongitude());
                // Removing itself while being notified also shows the notification survives a
                // listener leaving mid-call; the second listener is still told.
                component.removeResultListener(this);
            }
        });
        component.addResultListener(new LocationComponent.LocationResultCallBack() {
            @Override
            public void onLocationResult(boolean success) {
                heard.add("second " + success);
            }
        });
        component.startLocation();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf(manager).simulateLocation(fix);
        // Location updates arrive through the main looper, so nothing is heard until it is idled.
        ShadowLooper.idleMainLooper();
        assertEquals("[true 39.9,116.4, second true]", heard.toString());

        config.setConfigLatitude("31.2");
        config.setConfigLongitude("121.5");
        // No fix is simulated and the looper is not idled here, yet the second listener must hear
        // a third, successful result carrying the configured latitude.
        component.startLocation();
        assertEquals("second true", heard.get(2));
        assertEquals("31.2", config.getLatitude());
    }
}
