package com.cyrabex.near.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.cyrabex.near.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The company-card guide: its dots follow the pages, and a drag on the last page that does not
 * move it closes the guide, while a drag on an earlier page does not.
 */
@RunWith(RobolectricTestRunner.class)
public class CardGuideActivityTest {

    @Test
    public void aDragPastTheLastPageClosesTheGuide() {
        CardGuideActivity guide = Robolectric.buildActivity(CardGuideActivity.class,
                CardGuideActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        LinearLayout dots = guide.findViewById(R.id.point);
        guide.onPageScrollStateChanged(0);
        assertFalse(guide.isFinishing());

        dots.getChildAt(2).performClick();
        assertFalse(dots.getChildAt(2).isEnabled());
        assertTrue(dots.getChildAt(0).isEnabled());
        guide.onPageScrolled(2, 0.1f, 30);
        guide.onPageScrollStateChanged(0);
        assertFalse(guide.isFinishing());
        guide.onPageScrollStateChanged(0);
        assertTrue(guide.isFinishing());
    }
}
