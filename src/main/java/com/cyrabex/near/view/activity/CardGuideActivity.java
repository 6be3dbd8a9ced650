/*
 * Shows a three-page swipeable guide with one dot indicator per page. It closes on back, on a
 * touch outside the window, on the close icon, or when the user swipes on the last page without it
 * moving. onCreate binds views, inflates the pages and builds the pager and dots. Both pager
 * selection and dot clicks go through selectDot, which keeps currentIndex and the dot states in
 * step. The scroll callbacks share currentIndex and pageOffsetPixels to detect that overscroll.
 */
package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearActivity;
import com.cyrabex.near.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;

public class CardGuideActivity extends NearActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    ViewPager viewPager;

    private ViewPagerAdapter pagerAdapter;
    private ArrayList<View> pages;
    private View page1, page2, page3;
    /**
     * One dot per page, indexed like the pages; the selected dot is the disabled one.
     */
    private ImageView[] dots;
    private int currentIndex;
    /**
     * Last positive pixel offset seen while currentIndex is the last page; zero means no movement
     * since it was last reset.
     */
    private int pageOffsetPixels = 0;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CardGuideActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_guide_main);

        initViews();
        setupPager();
        // Lets a touch outside the activity's window finish it.
        this.setFinishOnTouchOutside(true);
    }

    private void initViews() {
        ButterKnife.inject(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        page1 = inflater.inflate(R.layout.activity_card_guide_page1, null);
        page2 = inflater.inflate(R.layout.activity_card_guide_page2, null);
        page3 = inflater.inflate(R.layout.activity_card_guide_page3, null);
    }

    private void setupPager() {
        viewPager.setOnPageChangeListener(this);
        pages = new ArrayList<View>();
        pages.add(page1);
        pages.add(page2);
        pages.add(page3);
        pagerAdapter = new ViewPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        setupDots(pages.size());
    }

    private void setupDots(int count) {

        // The container must hold at least count ImageView children, in page order, or the loop
        // below cannot fill every slot.
        LinearLayout dot = (LinearLayout) findViewById(R.id.point);

        dots = new ImageView[count];

        for (int i = 0; i < count; i++) {
            dots[i] = (ImageView) dot.getChildAt(i);
            dots[i].setEnabled(true);
            dots[i].setOnClickListener(this);
            // The tag holds the page index that onClick reads back.
            dots[i].setTag(i);
        }

        currentIndex = 0;
        // The first page starts selected, so its dot is disabled.
        dots[currentIndex].setEnabled(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always closes the guide instead of moving to an earlier page.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {

        super.finish();

        // Called after super.finish so this exit animation replaces the default transition.
        overridePendingTransition(0, R.anim.activity_animation_open_exit);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // Swiping on the last page without it moving closes the guide
        if (currentIndex == 2 && state == 0) {
            // State 0 is the idle state. Example: on page index 2 the user drags further left, the
            // pager cannot move, no positive offset is recorded, and reaching idle finishes. If
            // the drag moved the page, the offset is non-zero, so the guide stays and the offset
            // is cleared for the next gesture.
            if (pageOffsetPixels == 0) finish();
            pageOffsetPixels = 0;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // Only positive offsets are stored, so the final zero-offset callback at rest does not
        // erase evidence of movement.
        if (currentIndex == 2 && positionOffsetPixels > 0) {
            pageOffsetPixels = positionOffsetPixels;
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);
        if (currentIndex == 2) {
            // Cleared on arriving at the last page so offsets from the swipe that led there do not
            // count.
            pageOffsetPixels = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Tags are set only on the dots in setupDots, so the cast to Integer holds for every view
        // this listener is attached to.
        int position = (Integer) v.getTag();
        scrollToPage(position);
        selectDot(position);
    }

    private void scrollToPage(int index) {
        if (index >= 0 && index < pages.size()) {
            viewPager.setCurrentItem(index);
        }
    }

    private void selectDot(int position) {
        // Rejects indexes outside 0..size-1 and repeat selection of the current dot, so a click on
        // the already selected dot changes nothing.
        if (position < 0 || position > pages.size() - 1
                || currentIndex == position) {
            return;
        }

        // Both old and new dots are updated while currentIndex still points at the old one, and
        // only then does currentIndex move; swapping that order would leave the old dot marked
        // selected.
        dots[position].setEnabled(false);
        dots[currentIndex].setEnabled(true);
        dots[position].setImageResource(R.drawable.company_card_guide_dot_selected);
        dots[currentIndex].setImageResource(R.drawable.crec_whitesmoke);
        currentIndex = position;
    }

    /**
     * Package-private so the view injector's click listener can call it.
     */
    void closeGuide() {
        finish();
    }

}
