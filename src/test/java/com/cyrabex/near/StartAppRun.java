/*
 * Drives the app's start under Robolectric against a local backend and saves each screen it
 * reaches. The @Before step starts the backend, points the app's session at it, grants the
 * location and phone permissions and places a simulated GPS fix; the test then clicks through the
 * login, following each activity's next started intent into the activity it opens. waitFor
 * alternates between idling the main looper and letting background requests run on real threads.
 * The static helpers locateAt, nextStarted, waitFor, save and openHome are shared with other tests
 * in the package, which call them after the same setup.
 */
package com.cyrabex.near;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.view.activity.HomeActivity;
import com.cyrabex.near.view.activity.LoginActivity;
import com.cyrabex.near.wxapi.WXEntryActivity;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its host would: NearApplication from the manifest, then the launcher
 * LoginActivity against the backend replacement, through the WeChat login (which binds the push
 * client id) and the radar scan to
 * Home, saving each screen it reaches as a PNG under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppRun {

    /**
     * Package-private so a test holding this instance can log in against the same backend.
     */
    Backend backend;
    private AppConfigDataEngine settings;

    @Before
    public void pointTheAppAtTheBackend() throws Exception {
        backend = Backend.start();
        // Read back later for the user id the login stores.
        settings = NearApplication.getInstance().getAppConfigDataEngine();
        Session.pointTheAppAt(backend);
        locateInTheFirstCircle();
    }

    /**
     * Grants the permissions the start needs before any fix is simulated, then places the device
     * where the launcher finds circle 1.
     */
    private static void locateInTheFirstCircle() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        locateAt(121.5050, 31.2400);
    }

    /**
     * With the app pointed at a backend and a session stored: the launcher locates the device in
     * circle 1 and opens Home.
     */
    public static HomeActivity openHome() throws Exception {
        // Placed again because a caller may have moved the device with locateAt after setup.
        locateInTheFirstCircle();
        // The launcher's next started intent is Home's, so Home is built with the same extras the
        // app gave it.
        Intent home = nextStarted(Robolectric.buildActivity(LoginActivity.class).setup().get());
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void startsAndWalksToHome() throws Exception {
        // setup() takes the activity through create, start and resume, so the first capture shows
        // the splash as first drawn.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        save(login, "1-splash");
        // The login button's alpha reaches 1 only once its fade-in is over, and the looper time
        // that waitFor advances is what drives that animation.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.findViewById(R.id.ll_wc_login).getAlpha() == 1f;
            }
        });
        save(login, "2-login");

        login.findViewById(R.id.ll_wc_login).performClick();
        // The click starts the login entry activity; the one built from that intent starts another
        // through the application, and that intent feeds a second WXEntryActivity, which carries
        // the login back to LoginActivity.
        Intent wx = shadowOf(login).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, wx).setup();
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        // Waits until the radar view is in the hierarchy, the sign that the login has moved on to
        // the scan.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.findViewById(R.id.iv_radar) != null;
            }
        });
        save(login, "3-radar");
        // The push client id reaches the backend from a background request, so it is polled rather
        // than read once; the key is the user id the login stored.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.clientId(String.valueOf(settings.getUserId())) != null;
            }
        });
        assertEquals(PushManager.getInstance().getClientid(login), backend.clientId(String.valueOf(settings.getUserId())));

        // Home is built from the intent the login starts after the scan, and the login finishes
        // itself, which the last assertion checks.
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, nextStarted(login)).setup().get();
        ShadowLooper.idleMainLooper();
        save(homeActivity, "4-home");
        assertTrue(login.isFinishing());
    }

    static void locateAt(double longitude, double latitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled first so the simulated fix is delivered; the fix is stamped
        // with the current time.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * Waits for the activity to start another and returns its intent.
     */
    static Intent nextStarted(final Activity activity) throws Exception {
        // A one-element array carries the intent out of the anonymous Callable, which may only
        // capture effectively final locals.
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so each intent is handed
                // out once and a later call yields any later one.
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /**
     * Idles the main looper until the condition holds, while requests run on io threads.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The 10 second deadline is wall-clock time because the awaited work runs on real threads;
        // looper time is advanced separately below.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            // The condition is checked before the deadline, so one that holds on the last pass
            // still passes, and one that holds at once returns without sleeping.
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The 20 ms sleep gives io threads real time, then a second of looper time lets
            // delayed posts such as timers and animations fire, so each pass moves the app one
            // second forward.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measured and laid out at exactly 480 by 800 so every capture has the same size whatever
        // the emulated display.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Fresco fades a loaded picture in from its first draw on: draw again once the fade is over.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        root.draw(new Canvas(bitmap));
        // The mkdirs result is ignored; the path is relative to the working directory and an
        // existing file of that name is overwritten.
        new File("target/start").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
