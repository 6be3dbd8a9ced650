/*
 * Opens the note screen with a starting note, edits the note, then presses close. It checks that
 * the screen finishes without setting a result intent, so the caller has nothing to apply.
 */
package com.cyrabex.near.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.cyrabex.near.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The takeout order's note screen: going back hands nothing back (saving is in TakeoutJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AddOrderNoteActivityTest {

    /**
     * setup() creates, starts and resumes the activity, so its views exist before the test looks
     * them up.
     */
    private AddOrderNoteActivity open(String note) {
        return Robolectric.buildActivity(AddOrderNoteActivity.class,
                AddOrderNoteActivity.createIntent(RuntimeEnvironment.getApplication(), note)).setup().get();
    }

    @Test
    public void backLeavesWithNoDataSoTheOrderKeepsItsNote() {
        AddOrderNoteActivity activity = open("少放辣");
        EditText noteView = activity.findViewById(R.id.et_order_note);
        assertEquals("少放辣", noteView.getText().toString());
        noteView.setText("不要香菜");
        activity.findViewById(R.id.tv_close).performClick();
        // Runs any work that the close click posted to the main thread before the finish and the
        // result are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
