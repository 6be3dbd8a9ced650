/*
 * Tests SingleFragmentActivity and BaseFragment through a small Host activity and a Page fragment.
 * Host's ChildFragmentManager methods forward straight to switchFragment, popFragment and finish.
 * Page records each code posted to it on the EventBus. The tests push a fragment and back out
 * twice, post tagged events before and after the host is destroyed, and queue two permission
 * requests. Those requests are answered through a helper that first clears the activity's
 * in-flight request flag. Fragments are always read from the container after pending transactions
 * have run.
 */
package com.cyrabex.near.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.view.fragment.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' base: a hosted fragment opens the next one and goes back through the
 * ChildFragmentManager; a fragment hears the events posted to it while it exists (the WeChat
 * code reaches the login screen so); permissions asked in a row are answered one by one.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenBaseTest {

    /**
     * Test activity whose interface calls go straight to the base class's fragment stack and
     * finish, so the tests can drive it only through the interface.
     */
    public static class Host extends SingleFragmentActivity implements SingleFragmentActivity.ChildFragmentManager {
        @Override
        protected Fragment createFragment() {
            // Because the first fragment is always a Page, the event test can cast the shown
            // fragment to Page.
            return new Page();
        }

        @Override
        public void showFragment(Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim) {
            super.switchFragment(fragment, addToBackStack, enterAnim, exitAnim);
        }

        @Override
        public void onFragmentBack() {
            popFragment();
        }

        @Override
        public void closeActivity() {
            finish();
        }
    }

    /**
     * Page's view is an empty FrameLayout; the event test expects BaseFragment to register this
     * subscriber while the fragment exists and to drop it once the fragment is destroyed.
     */
    public static class Page extends BaseFragment {
        /**
         * Codes received under the tag, kept in arrival order; the event test reads this list
         * directly.
         */
        final List<String> codes = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(getContext());
        }

        @Subscriber(tag = "tag_wx_auth_succ")
        private void wxAuthSuccess(String code) {
            codes.add(code);
        }
    }

    private Fragment shown(Host host) {
        // switchFragment and popFragment may leave transactions queued; running them first makes
        // findFragmentById return the fragment now on top.
        host.getSupportFragmentManager().executePendingTransactions();
        return host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void theNextFragmentComesOnTopAndBackReturnsThenCloses() {
        Host host = Robolectric.setupActivity(Host.class);
        Fragment first = shown(host);
        Page second = new Page();
        ((SingleFragmentActivity.ChildFragmentManager) host).showFragment(second, true, 0, 0);
        assertSame(second, shown(host));

        ((SingleFragmentActivity.ChildFragmentManager) host).onFragmentBack();
        // Only the class is compared, so the check still holds if popping the back stack yields a
        // different Page instance than the first one.
        assertSame(first.getClass(), shown(host).getClass());
        assertFalse(host.isFinishing());
        ((SingleFragmentActivity.ChildFragmentManager) host).onFragmentBack();
        // A second back, with nothing left to pop, is expected to finish the host through
        // closeActivity.
        assertTrue(host.isFinishing());
    }

    @Test
    public void aFragmentHearsItsEventsUntilItIsDestroyed() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Page page = (Page) shown(controller.get());
        EventBus.getDefault().post("code-1", "tag_wx_auth_succ");
        ShadowLooper.idleMainLooper();
        assertEquals("code-1", page.codes.get(0));

        // Destroying the host destroys the Page, so the second post must leave exactly one code in
        // the list.
        controller.pause().stop().destroy();
        EventBus.getDefault().post("code-2", "tag_wx_auth_succ");
        ShadowLooper.idleMainLooper();
        assertEquals(1, page.codes.size());
    }

    @Test
    public void permissionsAskedInARowAreAnsweredInTurn() {
        Host host = Robolectric.setupActivity(Host.class);
        final List<String> answers = new ArrayList<>();
        host.requestPermission("phone", callback(answers, "phone"), Manifest.permission.READ_PHONE_STATE);
        host.requestPermission("location", callback(answers, "location"), Manifest.permission.ACCESS_FINE_LOCATION);
        // The location request is queued, so while the phone request is pending it is the only one
        // the system has seen.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);

        // A denial still moves the queue along: the location request is only issued after the
        // phone answer arrives.
        answer(host, Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_DENIED);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(host).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer(host, Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
        assertEquals("[phone denied, location granted]", answers.toString());

        // Location is already granted here, so the callback is expected to run at once; it becomes
        // the third log entry, at index 2.
        host.requestPermission("location", callback(answers, "again"), Manifest.permission.ACCESS_FINE_LOCATION);
        assertEquals("again granted", answers.get(2));
    }

    /**
     * The user's answer, as the system hands it over: the request is over before the activity
     * hears it.
     */
    private static void answer(Host host, String permission, int result) {
        // Clears the activity's private in-flight request flag by reflection, as the framework
        // does before it delivers a result, so the queued request that follows can be issued.
        ReflectionHelpers.setField(host, "mHasCurrentPermissionsRequest", false);
        host.onRequestPermissionsResult(shadowOf(host).getLastRequestedPermission().requestCode,
                new String[]{permission}, new int[]{result});
    }

    /**
     * Appends "name granted" or "name denied" to one shared list, giving a single ordered log
     * across all requests.
     */
    private static NearActivity.PermissionCallback callback(final List<String> answers, final String name) {
        return new NearActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                answers.add(name + " granted");
            }

            @Override
            public void onDenied() {
                answers.add(name + " denied");
            }
        };
    }
}
