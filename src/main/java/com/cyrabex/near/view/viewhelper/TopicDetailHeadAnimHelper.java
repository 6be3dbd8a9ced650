/*
 * Fills a topic detail header from a view model, plays a staggered slide-in and pop animation over
 * its views, and turns a long press on the description into a copy dialog. bind injects the views,
 * sets their text and starts an AnimatorSet. A one-shot global layout listener then records the
 * description's screen rectangle and the header height, adds a HeaderItemDecoration to the comment
 * list and installs a touch listener on that list. The touch listener and longPressRunnable share
 * the press fields. AnimationListener hears when the whole set ends.
 */
package com.cyrabex.near.view.viewhelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.viewmodel.TopicDetailViewModel;
import com.cyrabex.near.view.widget.CopyTextView;

public class TopicDetailHeadAnimHelper {

    TextView tvTopic;

    TextView tvTopicContent1;

    CopyTextView tvTopicContent;

    TextView tvTopicName;

    View creater;

    TextView tvCreater;

    SimpleDraweeView ivCreater;

    LinearLayout rlHeader;

    /**
     * Tension 0.4 makes a mild overshoot past the end value before settling; the three slide
     * animators share it.
     */
    private OvershootInterpolator overshootInterpolator = new OvershootInterpolator(0.4f);
    AnimationListener animationListener;

    /**
     * Screen rectangle of tvTopicContent, filled in the layout callback; until that runs it stays
     * a single point at (0,0).
     */
    float anchorX = 0;
    float anchorY = 0;
    int anchorWidth = 0;
    int anchorHeight = 0;

    int downX = 0;
    int downY = 0;

    /**
     * Presses that began inside the anchor and whose runnable has not run yet; each run decrements
     * it, so when presses come fast only the last pending run can show the dialog.
     */
    int pressCount = 0;

    boolean moved = false;
    boolean released = false;

    /**
     * Posted only from touch handling, which happens after bind has assigned it.
     */
    Runnable longPressRunnable = null;

    /**
     * Stays 0 until the layout callback measures rlHeader.
     */
    int headerHeight = 0;

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    /**
     * No-op listener; subclasses override only the callbacks they need.
     */
    class MyAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }

    /**
     * context must be an Activity, because createTranslationAnimator casts it; rootView must
     * contain every id the injector looks up.
     */
    public void bind(final Context context, TopicDetailViewModel model, View rootView,
                     final RecyclerView rvComment) {

        ButterKnife.inject(this, rootView);

        AnimatorSet animatorSet = new AnimatorSet();

        // tvTopic is both target and anchor, so it slides to its own left padding.
        ObjectAnimator tvTitleAnim = createTranslationAnimator(context, tvTopic, tvTopic);
        tvTopic.setText(model.getTitleLabel());
        tvTopicName.setText(model.getTitleLabel());
        // With a description, tvTopicContent1 shows an opening curly quote beside it; without one,
        // both views are blanked.
        if (!TextUtils.isEmpty(model.getDescriptionLabel())) {

            tvTopicContent1.setText("\u201c ");

            tvTopicContent.setText(model.getDescriptionLabel());

        } else {
            tvTopicContent1.setText("");
            tvTopicContent.setText("");
        }
        tvCreater.setText(model.getCreatorText());
        ivCreater.setImageURI(model.getAvatarUri());

        // Screen positions and sizes are only valid after layout, so measuring waits for the first
        // global layout pass.
        tvTopicContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                int[] location = new int[2];
                tvTopicContent.getLocationOnScreen(location);
                anchorX = location[0];
                anchorY = location[1];
                anchorWidth = tvTopicContent.getWidth();
                anchorHeight = tvTopicContent.getHeight();
                headerHeight = rlHeader.getHeight();

                HeaderItemDecoration headerItemDecoration = new HeaderItemDecoration(rvComment.getLayoutManager(), headerHeight);
                rvComment.addItemDecoration(headerItemDecoration);

                // removeOnGlobalLayoutListener exists from API 16, and older versions use the
                // deprecated name; removing the listener stops every later layout from adding
                // another decoration and touch listener.
                if (Build.VERSION.SDK_INT >= 16) {
                    tvTopicContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    tvTopicContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // detects a long press on the description area through the list's touches
                rvComment.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int x = (int) motionEvent.getX();
                        int y = (int) motionEvent.getY();

                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = x;
                                downY = y;
                                released = false;
                                moved = false;
                                // Raw coordinates are screen based, like the anchor rectangle; x
                                // and y are relative to the list and are used only for the
                                // movement test.
                                if (isInsideAnchor(motionEvent.getRawX(), motionEvent.getRawY())) {
                                    pressCount++;
                                    // A pending runnable is not cancelled on release, so run has
                                    // to check released and moved itself.
                                    new Handler().postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                                }
                                break;
                            case MotionEvent.ACTION_MOVE:
                                if (!moved) {
                                    // Example: a press at (100,100) that reaches (115,121) sets
                                    // moved, because 21 is more than 20.
                                    if (Math.abs(downX - x) > 20 || Math.abs(downY - y) > 20) {
                                        moved = true;
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                released = true;
                                break;
                            default:
                                break;
                        }
                        // Returning false leaves the event to the RecyclerView, so scrolling and
                        // child touches keep working.
                        return false;
                    }
                });
            }
        });

        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                pressCount--;
                // Example: two quick presses raise pressCount to 2; the first run drops it to 1
                // and does nothing, and the second drops it to 0 and shows the dialog if the
                // finger is still down and has not moved.
                if (pressCount <= 0 && !released && !moved) {
                    tvTopicContent.showCopyDialog();
                    pressCount = 0;
                    released = false;
                    moved = false;
                }
            }
        };

        tvTitleAnim.addListener(new MyAnimationListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // Each view is made visible when its own animator starts, so start delays also
                // delay its appearance.
                tvTopic.setVisibility(View.VISIBLE);
            }
        });

        ObjectAnimator tvContentAnim = createTranslationAnimator(context, tvTopicContent, tvTopic);

        tvContentAnim.addListener(new MyAnimationListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                tvTopicContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The quote mark appears only after the description has finished sliding in.
                tvTopicContent1.setVisibility(View.VISIBLE);
            }
        });

        ObjectAnimator tvCraterNameAnim = createTranslationAnimator(context, tvCreater, tvTopic);

        tvCraterNameAnim.addListener(new MyAnimationListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                tvCreater.setVisibility(View.VISIBLE);
            }
        });

        // Scales 0 → 1.1 → 0.9 → 1 over 800 ms, so the bounce comes from the keyframes rather than
        // from an interpolator.
        ObjectAnimator craterImageScaleX = ObjectAnimator.ofFloat(ivCreater, "scaleX", 0f, 1.1f, 0.9f, 1f)
                .setDuration(800);

        ObjectAnimator craterImageScaleY = ObjectAnimator.ofFloat(ivCreater, "scaleY", 0f, 1.1f, 0.9f, 1f)
                .setDuration(800);

        // The X and Y scale animators share a start delay, so this one listener shows the avatar
        // for both.
        craterImageScaleY.addListener(new MyAnimationListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                ivCreater.setVisibility(View.VISIBLE);
            }
        });

        // Start times are title 0, description 200, creator name 400 and avatar 600 ms; the slides
        // take 700 ms and the scaling 800 ms, so the set ends at 1400 ms.
        tvContentAnim.setStartDelay(200);
        tvCraterNameAnim.setStartDelay(400);
        craterImageScaleX.setStartDelay(600);
        craterImageScaleY.setStartDelay(600);

        tvTitleAnim.setInterpolator(overshootInterpolator);
        tvContentAnim.setInterpolator(overshootInterpolator);
        tvCraterNameAnim.setInterpolator(overshootInterpolator);

        animatorSet.playTogether(tvTitleAnim, tvContentAnim, tvCraterNameAnim, craterImageScaleX, craterImageScaleY);
        // Fires once, after the last animator in the set has ended, and does nothing if no
        // listener is set.
        animatorSet.addListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animationListener != null) {
                    animationListener.onAnimationDone();
                }
            }
        });
        animatorSet.start();
    }

    // slides the target in from the right screen edge to the anchor's left padding
    private ObjectAnimator createTranslationAnimator(Context context, TextView target, TextView anchor) {
        // The cast throws ClassCastException when context is not an Activity; each slide lasts 700
        // ms.
        return ObjectAnimator.ofFloat(target, "translationX",
                ScreenUtil.getScreenWidth((Activity) context), anchor.getPaddingLeft()).setDuration(700);
    }

    public interface AnimationListener {
        void onAnimationDone();
    }

    /**
     * Both edges count as inside; for example, an anchor at (40,300) sized 200×100 accepts
     * (240,400) but not (241,400).
     */
    public boolean isInsideAnchor(float x, float y) {
        return x >= anchorX && y >= anchorY
                && x <= anchorX + anchorWidth && y <= anchorY + anchorHeight;
    }

}
