/*
 * Runs the home screen's tab bar and swaps the content fragment for each tab. onCreateView builds
 * a HomeTabGroup and restores the last tab id from saved state. onViewCreated fills the bar
 * through refreshTabs from the app's tab list and sets the card hint. Tab clicks arrive in
 * onTabChanged, which calls a show method; each one reuses or creates its content fragment, swaps
 * it in through switchFragment and sets the activity's title mode. Content fragments are tagged by
 * class name, which lets switchFragment remove copies that the fragment manager restored after a
 * recreation.
 */
package com.cyrabex.near.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cyrabex.near.R;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearFragment;
import com.cyrabex.near.data.service.json.TabShow;
import com.cyrabex.near.view.activity.HomeActivity;
import com.cyrabex.near.view.widget.HomeTabGroup;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeTabFragment extends NearFragment implements HomeTabGroup.TabClickListener {

    /**
     * Content fragment now shown in home_fl_fragment; it is null until the first switchFragment,
     * which is when restored copies get removed.
     */
    private NearFragment currentFragment;
    /**
     * Soft references let the show methods create a fresh fragment once a reference has been
     * cleared; onDestroyView drops all four.
     */
    private SoftReference<NearFragment> topicListFragment;
    private SoftReference<NearFragment> payBillListFragment;
    private SoftReference<NearFragment> takeOutFragment;
    private SoftReference<NearFragment> specialSaleListFragment;
    private HomeActivity homeActivity;
    private HomeTabGroup tabGroup;
    /**
     * Tab id to select again. onCreateView passes it to the tab group, and setLastStayViewId2 can
     * set it beforehand.
     */
    private int lastStayViewId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tabGroup = new HomeTabGroup(getActivity());
        tabGroup.setTabClickListener(this);
        // A saved id takes priority; without saved state the field's value is used, which is 0
        // unless setLastStayViewId2 changed it.
        if (savedInstanceState != null) {
            lastStayViewId = savedInstanceState.getInt("fragment_id", lastStayViewId);
        }
        tabGroup.setLastStayViewId(lastStayViewId);
        return tabGroup;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the id the tab group holds now rather than the field, so a later tab choice
        // survives recreation.
        outState.putInt("fragment_id", tabGroup.getLastStayViewId());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeActivity = (HomeActivity) getActivity();
        // With no host activity no tabs are loaded, and the show methods also return early because
        // homeActivity stays null.
        if (homeActivity == null) {
            return;
        }

        refreshTabs();
        updateTabHint();
    }

    /**
     * Adds one tab per recognised identifier in list order and counts it; entries with other
     * identifiers are skipped and not counted. For example, sale, mine, topic, unknown gives the
     * tabs sale, topic and mine and a weight sum of 3.
     */
    private void loadTabs() {
        ArrayList<TabShow> tabsShow = NearApplication.getInstance().getTabsShow();
        TabShow meTabShow = null;
        int tabCount = 0;
        if (tabsShow != null) {
            for (int i = 0; i < tabsShow.size(); i++) {
                TabShow tabShow = tabsShow.get(i);
                String tabName = tabShow.getName();
                if ("sale".equals(tabShow.getIdentify())) {
                    tabCount++;
                    tabGroup.addSpecialSaleTab(tabName);
                    continue;
                }
                if ("cdc".equals(tabShow.getIdentify())) {
                    tabCount++;
                    tabGroup.addCompanyCardTab(tabName);
                    continue;
                }
                if ("takeout".equals(tabShow.getIdentify())) {
                    tabCount++;
                    tabGroup.addTakeoutTab(tabName);
                    continue;
                }
                if ("topic".equals(tabShow.getIdentify())) {
                    tabCount++;
                    tabGroup.addTopicTab(tabName);
                    continue;
                }
                if ("mine".equals(tabShow.getIdentify())) {
                    tabCount++;
                    meTabShow = tabShow;
                    continue;
                }
            }
            // the "mine" tab is always added last
            if (meTabShow != null) {
                String tabName = meTabShow.getName();
                tabGroup.addMeTab(tabName);
            }
            // The weight sum equals the counted tabs; an empty list gives 0 and no tabs.
            tabGroup.setWeightSum(tabCount);
        } else {
            // A missing tab list falls back to the tab group's own default tabs.
            tabGroup.initTabs();
        }
    }

    /**
     * Removes the child views and calls resetTabs before loading, so a repeat call rebuilds the
     * bar instead of appending to it. It then selects the remembered tab when stayOnTab is set,
     * and otherwise the first tab id.
     */
    public void refreshTabs() {
        tabGroup.removeAllViews();
        tabGroup.resetTabs();
        loadTabs();
        if (tabGroup.stayOnTab) {
            tabGroup.selectTab(tabGroup.getLastStayViewId());
        } else {
            // With no tabs loaded nothing is selected, so no content fragment is shown.
            if (tabGroup.getTabIds().size() > 0) {
                tabGroup.selectTab(tabGroup.getTabIds().get(0));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references makes the next show call create new fragments.
        topicListFragment = null;
        payBillListFragment = null;
        takeOutFragment = null;
        specialSaleListFragment = null;
    }

    /**
     * Decides the card mark from the stored banner JSON. The mark is shown only when img_url is
     * non-empty and the card mark has not been shown yet; it is hidden otherwise or when parsing
     * fails. An empty banner string changes nothing.
     */
    public void updateTabHint() {
        AppConfigDataEngine configDataEngine = NearApplication.getInstance().getAppConfigDataEngine();
        String companyCardBanner = configDataEngine.getCompanyCardBanner();
        if (!TextUtils.isEmpty(companyCardBanner)) {
            try {
                JSONObject json = JSONObjectInstrumentation.init(companyCardBanner);
                String imgUrl = json.optString("img_url");
                if (!TextUtils.isEmpty(imgUrl) && !configDataEngine.isCardPointShown()) {
                    showTabHint();
                } else {
                    hideTabHint();
                }
            } catch (JSONException e) {
                hideTabHint();
            }
        }
    }

    private void hideTabHint() {
        tabGroup.hidePointCard();
    }

    private void showTabHint() {
        tabGroup.showPointCard();
    }

    public void showPointMe() {
        tabGroup.showPointMe();
    }

    public void hidePointMe() {
        tabGroup.hidePointMe();
    }

    /**
     * Hides the current fragment and shows or adds the new one in a single transaction with the
     * tab animations. Asking for the fragment that is already current commits nothing.
     */
    public void switchFragment(Fragment fragment) {
        FragmentManager fragmentManager = homeActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.anim.fragments_transition_in,
                R.anim.fragments_transition_out
        );
        // On the first switch, tab fragments that the fragment manager restored from an earlier
        // instance are removed so they do not stay stacked under the new one. The requested
        // fragment is kept.
        if (currentFragment == null) {
            removeRestoredTabFragments(fragmentManager, fragmentTransaction, fragment);
        }
        if (currentFragment != null && currentFragment != fragment) {
            fragmentTransaction.hide(currentFragment);
        }
        if (currentFragment != fragment) {
            currentFragment = (NearFragment) fragment;
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                // The class-name tag is what removeRestoredTabFragments looks up later.
                fragmentTransaction.add(R.id.home_fl_fragment, fragment, fragment.getClass().getName());
            }
            // commitAllowingStateLoss lets the switch run after the state has been saved. In that
            // case the change is missing if the activity is later restored from that state.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Looks up one fragment per content class by its class-name tag and removes each one found,
     * except keep.
     */
    private void removeRestoredTabFragments(FragmentManager fragmentManager, FragmentTransaction fragmentTransaction, Fragment keep) {
        String[] tags = {
                SpecialSaleListFragment.class.getName(),
                PayBillListFragment.class.getName(),
                TakeOutFragment.class.getName(),
                TopicListFragment.class.getName()
        };
        for (String tag : tags) {
            Fragment restored = fragmentManager.findFragmentByTag(tag);
            if (restored != null && restored != keep) {
                fragmentTransaction.remove(restored);
            }
        }
    }

    public void showTakeOutTab() {
        if (homeActivity == null) {
            return;
        }
        // A new instance is made when none exists yet or the soft reference has been cleared;
        // otherwise the existing one is shown again.
        if (takeOutFragment == null || takeOutFragment.get() == null) {
            takeOutFragment = new SoftReference<>(TakeOutFragment.newInstance());
        }
        switchFragment(takeOutFragment.get());
        // Title modes per tab: takeout 2, topic 4, pay bill 1, special sale 0.
        homeActivity.updateTitleMode(2);
    }

    public void showTopicTab() {
        if (homeActivity == null) {
            return;
        }
        if (topicListFragment == null || topicListFragment.get() == null) {
            topicListFragment = new SoftReference<>(TopicListFragment.newInstance());
        }
        switchFragment(topicListFragment.get());
        homeActivity.updateTitleMode(4);
    }

    public void showPayBillTab() {
        if (homeActivity == null) {
            return;
        }
        if (payBillListFragment == null || payBillListFragment.get() == null) {
            payBillListFragment = new SoftReference<>(PayBillListFragment.newInstance());
        }
        switchFragment(payBillListFragment.get());
        homeActivity.updateTitleMode(1);
    }

    public void showSpecialSaleTab() {
        if (homeActivity == null) {
            return;
        }
        if (specialSaleListFragment == null || specialSaleListFragment.get() == null) {
            specialSaleListFragment = new SoftReference<>(SpecialSaleListFragment.newInstance());
        }
        switchFragment(specialSaleListFragment.get());
        homeActivity.updateTitleMode(0);
    }

    @Override
    public void onTabChanged(int id) {
        // Ids 0 to 3 switch the content. Id 4 opens the drawer and leaves the current content in
        // place, and any other id is ignored.
        switch (id) {
            case 0:
                showSpecialSaleTab();
                break;
            case 1:
                showPayBillTab();
                break;
            case 2:
                showTakeOutTab();
                break;
            case 3:
                showTopicTab();
                break;
            case 4:
                homeActivity.openDrawer();
                break;
            default:
        }
    }

    public HomeTabGroup getTabGroup() {
        return tabGroup;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 is forwarded, and only while the special sale fragment still exists;
        // otherwise the result goes no further.
        if (requestCode == 4 && specialSaleListFragment != null && specialSaleListFragment.get() != null) {
            specialSaleListFragment.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Takes effect only at the next onCreateView without saved state, because that is where the
     * field is read and passed to the tab group.
     */
    public void setLastStayViewId2(int lastStayViewId) {
        this.lastStayViewId = lastStayViewId;
    }

}
