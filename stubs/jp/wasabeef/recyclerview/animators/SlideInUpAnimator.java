package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Stand-in for recyclerview-animators' SlideInUpAnimator (not served): hands the list's item
 * animations on to RecyclerView's DefaultItemAnimator.
 */
public class SlideInUpAnimator extends DefaultItemAnimator {
}
