/*
 * Robolectric tests that start two account screens from the intents their own factory methods
 * build and check what a user would see. The customer-service screen copies a service account to
 * the clipboard and shows a toast when it opens, then finishes on its close button. The
 * refund-reason screen fills its field with the reason it was given and, on save, finishes with
 * RESULT_OK and the trimmed text. Each test idles the main looper after setup or a click so that
 * posted work has run before the asserts.
 */
package com.cyrabex.near.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.view.activity.AddRefundReasonActivity;
import com.cyrabex.near.view.activity.CustomerServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account screens that need no server, started with the intents the app builds. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The application context that both tests use for intents, string resources and the clipboard
     * service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void customerServiceCopiesTheServiceAccountAndClosesOnTheCloseButton() {
        Activity screen = Robolectric.buildActivity(CustomerServiceActivity.class,
                CustomerServiceActivity.newIntent(app)).setup().get();
        // Runs whatever the screen posted during setup, so the clipboard copy and the toast
        // checked below have already happened.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.customer_service_title),
                ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.wx_service_acount_has_paste), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theReasonScreenStartsFromTheGivenReasonAndSavingReturnsTheEditedOne() {
        Activity screen = Robolectric.buildActivity(AddRefundReasonActivity.class,
                AddRefundReasonActivity.createIntent(app, "买错了")).setup().get();
        EditText field = (EditText) screen.findViewById(R.id.et_refund_reason);
        assertEquals("买错了", field.getText().toString());

        // The spaces around the text are there so that the assert below proves the saved reason
        // comes back trimmed.
        field.setText(" 不想要了 ");
        screen.findViewById(R.id.tv_title_right).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // The result code and intent are read from the Robolectric shadow, because the screen was
        // built directly and no caller receives its result.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("不想要了", result.getStringExtra("refund_reason"));
    }
}
