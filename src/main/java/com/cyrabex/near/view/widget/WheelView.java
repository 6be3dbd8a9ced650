/*
 * A ListView used as a one-column picker over the list given to setData, with the top visible row
 * counted as selected. Every scroll callback reports that row through selecting. When scrolling
 * goes idle, endSelect reports the first visible position. A tap scrolls the tapped row to the top
 * and reports it through endSelect.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A one-column picker: a scrolling list of words. The word at the top is the selected one;
 * listeners hear of it while scrolling (selecting) and when scrolling or a tap ends (endSelect).
 */
public class WheelView extends ListView {

    public interface OnSelectListener {
        void endSelect(int index, String text);

        void selecting(int index, String text);
    }

    private ArrayList<String> data = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The row reported here can be partly scrolled off the top, because the list does
                // not snap to a row.
                if (scrollState == SCROLL_STATE_IDLE) {
                    notifyEnd(getFirstVisiblePosition());
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                // onScroll can fire with no rows, for instance before data is set, so the bounds
                // and visibleCount checks keep data.get in range.
                if (onSelectListener != null && first < data.size() && visibleCount > 0) {
                    onSelectListener.selecting(first, data.get(first));
                }
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setSelection brings the tapped row to the top, so a tap and an ended scroll both
                // report the top row.
                setSelection(position);
                notifyEnd(position);
            }
        });
    }

    public void setData(ArrayList<String> data) {
        // A null list becomes an empty one, so data is never null for the bound checks. The given
        // list itself is kept, not copied.
        this.data = data != null ? data : new ArrayList<String>();
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, this.data));
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * An index out of range is ignored: 5 with three words leaves the position as it is.
     */
    public void setDefault(int index) {
        if (index >= 0 && index < data.size()) {
            setSelection(index);
        }
    }

    /**
     * Without a listener, or with an out-of-range index, nothing is reported.
     */
    private void notifyEnd(int index) {
        if (onSelectListener != null && index >= 0 && index < data.size()) {
            onSelectListener.endSelect(index, data.get(index));
        }
    }
}
