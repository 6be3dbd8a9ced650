/*
 * Shows a list of image links as a swiping banner that advances itself on a timer, with one dot
 * per page. init inflates view_banner, injects the pager and indicator row, and registers a layout
 * listener that pins the view to the size given to setSize. setBannerLinks builds one image view
 * per link, adds dots when there is more than one link, resets to page 0 and starts the carousel.
 * Every page selection, whether by timer or by swipe, moves the dots and restarts the delay.
 * release cancels the pending advance and drops the adapter and context.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.utils.ImageUtils;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager extends RelativeLayout {

    ViewPager viewPager;
    LinearLayout indicatorLayout;
    RelativeLayout parentLayout;

    private Context context;

    private ViewPagerAdapter adapter;

    /**
     * Delay in milliseconds between automatic advances; it stays 5000 until setCarouselTimeDelay
     * changes it.
     */
    int carouselDelay = 5000;
    /**
     * Index of the page last selected; onPageSelected keeps it in step, and the pager's click
     * listener reports it.
     */
    int currentPosition = 0;
    ViewPagerClickListener clickListener = null;

    private ArrayList<View> indicators = null;

    /**
     * Number of links in the current list; buildViews reads it to decide whether to add dots.
     */
    private int count = 0;
    int width = 0;
    int height = 0;
    /**
     * Created on the constructing thread, so carousel advances run on that thread's looper,
     * normally the UI thread.
     */
    Handler handler = new Handler();

    public BannerViewPager(Context context) {
        super(context);
        init(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        indicators = new ArrayList<>();

        LayoutInflater inflater = LayoutInflater.from(context);
        ButterKnife.inject(this, inflater.inflate(R.layout.view_banner, this));

        // On every layout pass, forces this view to the size from setSize. Until setSize is
        // called, both values are 0. New params only when the size differs, since setting them
        // asks for another layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = getLayoutParams();
                if (params.width != width || params.height != height) {
                    params.width = width;
                    params.height = height;
                    setLayoutParams(params);
                }
            }
        });

    }

    public void setBannerLinks(final List<String> bannerLinks) {
        // Cancels an advance queued for the previous list, so it cannot fire against the new pages
        // before the fresh delay.
        handler.removeCallbacks(carouselRunnable);

        // Must be set before buildViews, which checks count to decide whether to create dots.
        count = bannerLinks.size();
        if (adapter == null) {
            adapter = new ViewPagerAdapter(buildViews(bannerLinks));
            viewPager.setAdapter(adapter);
        } else {
            adapter.setViews(buildViews(bannerLinks));
            // Setting the same adapter again makes the pager drop its old pages and rebuild them
            // from the new views.
            viewPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        viewPager.setCurrentItem(0);
        currentPosition = 0;
        // Removes the listener added by an earlier call, so repeated calls neither stack listeners
        // nor schedule several advances per page change.
        viewPager.clearOnPageChangeListeners();

        // With zero or one link there is no timer and no page listener, so currentPosition stays
        // 0.
        if (count > 1) {
            handler.postDelayed(carouselRunnable, carouselDelay);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    updateIndicators(position);
                    // Removing before posting keeps at most one advance queued, so a manual swipe
                    // also restarts the full delay.
                    handler.removeCallbacks(carouselRunnable);
                    handler.postDelayed(carouselRunnable, carouselDelay);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // Reports currentPosition as the clicked page; taps on the image views themselves go
        // through the listeners set in buildViews.
        viewPager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(currentPosition);
                }
            }
        });

        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (clickListener != null) {
                            clickListener.onTouchUp();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (clickListener != null) {
                            clickListener.onTouchMove();
                        }
                        break;
                }
                // Returning false leaves the event to the pager, so swiping still works while the
                // listener is told of moves and of touches ending.
                return false;
            }
        });

    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCarouselTimeDelay(int milliseconds) {
        // The callers pass the tab's banner_interval in milliseconds (5000 by default). It takes
        // effect on the next scheduled advance.
        carouselDelay = milliseconds;
    }

    public void setClickListener(ViewPagerClickListener listener) {
        clickListener = listener;
    }

    public void release() {
        if (handler != null) {
            handler.removeCallbacks(carouselRunnable);
        }
        if (adapter != null) {
            adapter = null;
        }
        if (context != null) {
            context = null;
        }
    }

    private ArrayList<View> buildViews(final List<String> bannerLinks) {
        final ArrayList<View> views = new ArrayList<View>();
        // Each call clears and refills the shared dots, so only the dots of the latest list
        // remain.
        indicators.clear();
        indicatorLayout.removeAllViews();
        for (int i = 0; i < bannerLinks.size(); i++) {
            final int index = i;
            String imageLink = bannerLinks.get(index);

            SimpleDraweeView draweeBanner = new SimpleDraweeView(context);
            draweeBanner.getHierarchy().setPlaceholderImage(R.drawable.img_soho);
            draweeBanner.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            draweeBanner.setImageURI(Uri.parse(ImageUtils.getInstance().getImageUrl(imageLink, "_900")));
            // Captures index per image, so a tap reports that image's own position rather than
            // currentPosition.
            draweeBanner.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(index);
                    }
                }
            });
            views.add(draweeBanner);

            // 只有一张banner图时，不需要显示indicator
            if (count > 1) {
                ImageView indicator = new ImageView(context);
                // Each dot is an 8dp square with 3dp of margin on each side, converted to pixels
                // for the current screen.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(context, 8), ScreenUtil.dip2px(context, 8));
                layoutParams.setMargins(ScreenUtil.dip2px(context, 3), 0, ScreenUtil.dip2px(context, 3), 0);
                indicator.setLayoutParams(layoutParams);
                // The first dot starts selected to match the reset to page 0 in setBannerLinks.
                if (i == 0) {
                    indicator.setImageResource(R.drawable.banner_indicator_dot_selected);
                } else {
                    indicator.setImageResource(R.drawable.banner_indicator_circle_line_white);
                }
                indicators.add(indicator);
                indicatorLayout.addView(indicator);
            }
        }

        return views;
    }

    final Runnable carouselRunnable = new Runnable() {
        @Override
        public void run() {
            // Scrolls with animation; the resulting onPageSelected queues the next advance, which
            // keeps the carousel running.
            viewPager.setCurrentItem(getNextPosition(currentPosition), true);
        }
    };

    final int getNextPosition(int currentPosition) {
        // Wraps to the start: with 3 pages, 0 goes to 1, 1 goes to 2, and 2 goes back to 0.
        return currentPosition + 1 == adapter.getCount() ? 0 : currentPosition + 1;
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < indicators.size(); i++) {
            // The selected index gets the filled dot and every other index the outlined one; with
            // no dots built, the loop does nothing.
            if (i == selected) {
                ((ImageView) indicators.get(i)).setImageResource(R.drawable.banner_indicator_dot_selected);
            } else {
                ((ImageView) indicators.get(i)).setImageResource(R.drawable.banner_indicator_circle_line_white);
            }
        }
    }


    /**
     * Callback for banner taps, which carry the page index, and for touch moves and touch end or
     * cancel on the pager.
     */
    public interface ViewPagerClickListener {
        void onItemClick(int position);

        void onTouchMove();

        void onTouchUp();
    }
}
