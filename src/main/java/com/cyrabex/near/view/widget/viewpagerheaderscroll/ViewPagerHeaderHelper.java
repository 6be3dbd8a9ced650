package com.cyrabex.near.view.widget.viewpagerheaderscroll;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * Decides when a vertical drag moves the header above a pager instead of the page's list, and
 * reports the drag to its listener: an upward drag collapses an expanded header, a downward one
 * expands a collapsed header once the current page's list is at its top.
 */
public class ViewPagerHeaderHelper {

    public interface OnViewPagerTouchListener {
        /**
         * Whether the touch drags the current page's list.
         */
        boolean onInterceptTouchEvent(MotionEvent event);

        void onScrolling(float percentage);

        /**
         * dY is the touch's position, dX the distance moved since the last report.
         */
        void onScrolled(float dY, float dX);

        void onScrollFinished(boolean scrollToUp, float velocity);
    }

    private final OnViewPagerTouchListener listener;
    private final int touchSlop;
    private boolean headerExpand = true;
    private boolean dragging;
    private float initialMotionY;
    private float lastMotionY;
    private VelocityTracker velocityTracker;

    public ViewPagerHeaderHelper(Context context, OnViewPagerTouchListener listener) {
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderExpand(boolean headerExpand) {
        this.headerExpand = headerExpand;
    }

    public float getInitialMotionY() {
        return initialMotionY;
    }

    public float getLastMotionY() {
        return lastMotionY;
    }

    /**
     * headerBottom is the header's bottom while expanded; a drag that starts on the header moves
     * it either way.
     */
    public boolean onLayoutInterceptTouchEvent(MotionEvent event, int headerBottom) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = lastMotionY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialMotionY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    boolean up = dy < 0;
                    dragging = headerExpand ? (up || initialMotionY < headerBottom)
                            : (!up && !listener.onInterceptTouchEvent(event));
                    lastMotionY = event.getY();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    public boolean onLayoutTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    listener.onScrolled(event.getY(), event.getY() - lastMotionY);
                }
                lastMotionY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    lastMotionY = event.getY();
                    listener.onScrollFinished(lastMotionY < initialMotionY, Math.abs(velocity));
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }
}
