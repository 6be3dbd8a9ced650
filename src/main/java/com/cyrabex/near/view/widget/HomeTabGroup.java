package com.cyrabex.near.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home's bottom tab bar: one equal-width tab per configured entry, each with a red point. A tap
 * selects the tab and reports its position (0 sale, 1 pay-bill/company card, 2 takeout, 3 topic,
 * 4 mine); "mine" only reports, it opens the drawer and keeps the selected tab.
 */
public class HomeTabGroup extends LinearLayout implements View.OnClickListener {

    public interface TabClickListener {
        void onTabChanged(int id);
    }

    private static final int[] TAB_VIEW_IDS = {R.id.home_tab_special_sale, R.id.home_tabv_companycard,
            R.id.home_tab_takeout, R.id.home_tab_topic, R.id.home_tab_me};

    /**
     * True once a tab to stay on is known: the one given by setLastStayViewId or the last one
     * selected, so a refresh of the tabs keeps it.
     */
    public boolean stayOnTab = false;

    private int lastStayViewId = 0;
    private final List<Integer> tabIds = new ArrayList<>();
    private TabClickListener tabClickListener;

    public HomeTabGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setLastStayViewId(int lastStayViewId) {
        this.lastStayViewId = lastStayViewId;
        stayOnTab = lastStayViewId != 0;
    }

    public int getLastStayViewId() {
        return lastStayViewId;
    }

    public List<Integer> getTabIds() {
        return tabIds;
    }

    public void addSpecialSaleTab(String name) {
        addTab(R.id.home_tab_special_sale, name);
    }

    public void addCompanyCardTab(String name) {
        addTab(R.id.home_tabv_companycard, name);
    }

    public void addTakeoutTab(String name) {
        addTab(R.id.home_tab_takeout, name);
    }

    public void addTopicTab(String name) {
        addTab(R.id.home_tab_topic, name);
    }

    public void addMeTab(String name) {
        addTab(R.id.home_tab_me, name);
    }

    /**
     * The five tabs under their plain names, for a circle with no tab list.
     */
    public void initTabs() {
        addSpecialSaleTab("特卖");
        addCompanyCardTab("买单");
        addTakeoutTab("外卖");
        addTopicTab("话题");
        addMeTab("我的");
    }

    public void resetTabs() {
        tabIds.clear();
    }

    private void addTab(int viewId, String name) {
        FrameLayout tab = new FrameLayout(getContext());
        tab.setId(viewId);
        tab.setOnClickListener(this);
        TextView text = new TextView(getContext());
        text.setText(name);
        text.setTextColor(getResources().getColor(R.color.palette_gray));
        tab.addView(text, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        int size = ScreenUtil.dip2px(getContext(), 8);
        View point = new View(getContext());
        point.setBackgroundResource(R.drawable.point_red);
        point.setVisibility(GONE);
        FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT);
        pointParams.setMargins(0, size, size, 0);
        tab.addView(point, pointParams);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tabIds.add(viewId);
    }

    @Override
    public void onClick(View v) {
        selectTab(v.getId());
    }

    /**
     * Selects the tab with the given view id, or the first tab when this circle has none such.
     */
    public void selectTab(int viewId) {
        if (!tabIds.contains(viewId)) {
            if (tabIds.isEmpty()) {
                return;
            }
            viewId = tabIds.get(0);
        }
        int position = 0;
        while (TAB_VIEW_IDS[position] != viewId) {
            position++;
        }
        if (viewId != R.id.home_tab_me) {
            setLastStayViewId(viewId);
            for (int id : tabIds) {
                TextView text = (TextView) ((FrameLayout) findViewById(id)).getChildAt(0);
                text.setTextColor(getResources().getColor(id == viewId ? R.color.palette_orange : R.color.palette_gray));
            }
        }
        if (tabClickListener != null) {
            tabClickListener.onTabChanged(position);
        }
    }

    public void showPointCard() {
        setPointVisibility(R.id.home_tabv_companycard, VISIBLE);
    }

    public void hidePointCard() {
        setPointVisibility(R.id.home_tabv_companycard, GONE);
    }

    public void showPointMe() {
        setPointVisibility(R.id.home_tab_me, VISIBLE);
    }

    public void hidePointMe() {
        setPointVisibility(R.id.home_tab_me, GONE);
    }

    private void setPointVisibility(int viewId, int visibility) {
        View tab = findViewById(viewId);
        if (tab != null) {
            ((FrameLayout) tab).getChildAt(1).setVisibility(visibility);
        }
    }
}
