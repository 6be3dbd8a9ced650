/*
 * A fixed-height search bar container. Every constructor runs init, which sets full width and 44dp
 * height, a light gray background and 8dp padding on all sides, then inflates view_paybill_search
 * into this layout and injects its views. setColor later replaces the background with a color
 * parsed from a string.
 */
package com.cyrabex.near.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.utils.ScreenUtil;

public class BaseSearchView extends LinearLayout {
    public BaseSearchView(Context context) {
        super(context);
        init(context);
    }

    public BaseSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This constructor calls init, so the layout is inflated and the size, padding and
        // background are set.
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        // The string is stored before parsing; Color.parseColor accepts forms such as "#FF8800"
        // and throws IllegalArgumentException for text it cannot parse.
        this.color = color;
        setBackgroundColor(Color.parseColor(color));
        invalidate();
    }

    private void init(Context context) {
        // dip2px turns 44dp, and the 8dp padding below, into pixels for the current screen
        // density.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(context, 44)));
        setBackgroundColor(getResources().getColor(R.color.palette_gray_light));

        int padding = ScreenUtil.dip2px(context, 8);
        setPadding(padding, padding, padding, padding);

        LayoutInflater inflater = LayoutInflater.from(context);
        ButterKnife.inject(this, inflater.inflate(R.layout.view_paybill_search, this));
    }
}
