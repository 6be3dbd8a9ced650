/*
 * Gives every screen one runtime-permission entry point, requestPermission. Requests that need the
 * user wait in a queue, and only the one at its head is shown to the system. Each result goes to
 * that head's callback, and then the next queued request is shown. All requests share one request
 * code, which is why they must be shown one at a time.
 */
package com.cyrabex.near.app;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.cyrabex.near.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's activities: asks for runtime permissions one request at a time and answers
 * each caller through its PermissionCallback.
 */
public abstract class NearActivity extends FragmentActivity {

    /**
     * Exactly one of the two methods is called for each request.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * One code for every request, so only the head of the queue can match a result.
     */
    private static final int PERMISSION_REQUEST = 100;

    /**
     * One call to requestPermission: the message shown when the system advises it, the caller to
     * answer, and the permissions to ask for together.
     */
    private static class PermissionRequest {
        final String rationale;
        final PermissionCallback callback;
        final String[] permissions;

        PermissionRequest(String rationale, PermissionCallback callback, String[] permissions) {
            this.rationale = rationale;
            this.callback = callback;
            this.permissions = permissions;
        }
    }

    /**
     * The request on screen is the first; the others wait for it.
     */
    private final List<PermissionRequest> pendingRequests = new ArrayList<>();

    /**
     * Calls back at once when every permission is already granted; otherwise asks the user, after
     * the requests already waiting, showing the rationale when the system advises it.
     */
    public void requestPermission(String rationale, PermissionCallback callback, String... permissions) {
        // With an empty permission list this is true, so the callback runs at once without a
        // request.
        if (allGranted(permissions)) {
            callback.onGranted();
            return;
        }
        pendingRequests.add(new PermissionRequest(rationale, callback, permissions));
        // A request is shown only when the queue was empty; otherwise it waits until
        // onRequestPermissionsResult reaches it.
        if (pendingRequests.size() == 1) {
            askNext();
        }
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void askNext() {
        PermissionRequest request = pendingRequests.get(0);
        for (String permission : request.permissions) {
            // At most one toast per request, even when several permissions advise a rationale.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                Toaster.showShortToast(this, request.rationale);
                break;
            }
        }
        ActivityCompat.requestPermissions(this, request.permissions, PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results under other codes, or with nothing waiting, are left to the superclass.
        if (requestCode != PERMISSION_REQUEST || pendingRequests.isEmpty()) {
            return;
        }
        // The head is removed before its callback runs, so the queue's new head is the next
        // request to show.
        PermissionRequest request = pendingRequests.remove(0);
        // An empty result array, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            // One denial is enough; for example, results of granted and denied give false, so
            // onDenied runs.
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            request.callback.onGranted();
        } else {
            request.callback.onDenied();
        }
        // The next request is shown only after the previous result has been delivered.
        if (!pendingRequests.isEmpty()) {
            askNext();
        }
    }
}
