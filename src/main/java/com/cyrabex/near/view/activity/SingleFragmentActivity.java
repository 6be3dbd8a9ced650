package com.cyrabex.near.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearActivity;

/**
 * An activity that hosts one fragment from createFragment, and the further fragments its
 * screens open, in one container. Every helper runs through one transaction method, because
 * subclasses override some helpers by calling others.
 */
public abstract class SingleFragmentActivity extends NearActivity {

    /**
     * What a hosted fragment asks of its activity: show another fragment, go back one, close.
     */
    public interface ChildFragmentManager {
        void showFragment(Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim);

        void onFragmentBack();

        void closeActivity();
    }

    private static final int REPLACE = 0;
    private static final int ADD = 1;

    /**
     * The first fragment; null leaves the screen empty.
     */
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
            }
        }
    }

    private void transact(int mode, Fragment fragment, boolean addToBackStack, int enter, int exit, int popEnter, int popExit) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        if (mode == ADD) {
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (current != null) {
                transaction.hide(current);
            }
            transaction.add(R.id.fragment_container, fragment);
        } else {
            transaction.replace(R.id.fragment_container, fragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Puts the fragment in place of the one shown.
     */
    public void switchFragment(Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim) {
        transact(REPLACE, fragment, addToBackStack, enterAnim, exitAnim, 0, 0);
    }

    /**
     * Puts the fragment over the one shown, which hears onHiddenChanged(false) when it is back:
     * the pay screens read the coupon chosen meanwhile there.
     */
    public void switchFragment(Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        transact(ADD, fragment, addToBackStack, enterAnim, exitAnim, popEnterAnim, popExitAnim);
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim) {
        transact(REPLACE, fragment, addToBackStack, enterAnim, exitAnim, 0, 0);
    }

    public void showFragment(Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim) {
        transact(REPLACE, fragment, addToBackStack, enterAnim, exitAnim, 0, 0);
    }

    public void showFragmentWithPopAnimations(Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        transact(REPLACE, fragment, addToBackStack, enterAnim, exitAnim, popEnterAnim, popExitAnim);
    }

    /**
     * Puts the fragment over the one shown, which keeps its state under it.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim) {
        transact(ADD, fragment, addToBackStack, enterAnim, exitAnim, 0, 0);
    }

    /**
     * Back to the fragment before; with none left the activity closes.
     */
    public void popFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    public void onChildFragmentReady() {
        popFragment();
    }

    /**
     * Starts over with a new first fragment.
     */
    public void reload() {
        getSupportFragmentManager().popBackStackImmediate(null, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment fragment = createFragment();
        if (fragment != null) {
            transact(REPLACE, fragment, false, 0, 0, 0, 0);
        }
    }

    /**
     * No swipe-back here: the screens close by the back key.
     */
    public void setSwipeBackEnabled(boolean enabled) {
    }
}
