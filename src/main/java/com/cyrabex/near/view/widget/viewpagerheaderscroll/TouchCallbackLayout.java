/*
 * Passes both the intercept decision and the touch handling to a listener when one is set, and
 * falls back to FrameLayout otherwise. A true answer from shouldInterceptTouch takes the rest of
 * the gesture from the child and sends it to onTouchEvent here.
 */
package com.cyrabex.near.view.widget.viewpagerheaderscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that hands its touches to a listener, which may take them from its children.
 */
public class TouchCallbackLayout extends FrameLayout {

    public interface TouchEventListener {
        boolean shouldInterceptTouch(MotionEvent ev);

        boolean onTouchEvent(MotionEvent ev);
    }

    private TouchEventListener touchEventListener;

    public TouchCallbackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEventListener(TouchEventListener touchEventListener) {
        this.touchEventListener = touchEventListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchEventListener != null) {
            // Android then cancels the child's gesture and sends the remaining events to this
            // layout's onTouchEvent.
            return touchEventListener.shouldInterceptTouch(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchEventListener != null) {
            // A false answer to ACTION_DOWN means this layout gets no further events of that
            // gesture.
            return touchEventListener.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }
}
