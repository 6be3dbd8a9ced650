/*
 * A tap sends a like or unlike request through a presenter that is created on the first tap, and
 * requesting drops any further taps until onLikeSuccess or onLikeFailed clears it. Only success
 * flips the model, redraws the icon and plays a scale pop. The presenter is stopped and dropped
 * when the view leaves the window, so a later tap builds a new one.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.LikeReplyPresenterImpl;
import com.cyrabex.near.utils.Toaster;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;

/**
 * The like button of a reply. A tap likes or unlikes the reply on the server; once the server
 * agrees the button flips, pops, and tells its listener.
 */
public class LikeImageView extends ImageView implements NearView, View.OnClickListener {

    public interface AnimListener {
        void onLikeChanged(boolean isLiked);
    }

    private ReplyViewModel model;
    private AnimListener animListener;
    private LikeReplyPresenterImpl presenter;
    private boolean requesting;

    public LikeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setImage(ReplyViewModel model) {
        this.model = model;
        setImageResource(model.isLiked() ? R.drawable.ic_like_on : R.drawable.ic_like_off);
    }

    public void setAnimListener(AnimListener animListener) {
        this.animListener = animListener;
    }

    @Override
    public void onClick(View v) {
        // model is null until setImage runs, so a tap before binding does nothing.
        if (model == null || requesting) {
            return;
        }
        // After onDetachedFromWindow sets presenter to null, this branch runs again on the next
        // tap.
        if (presenter == null) {
            presenter = DaggerPresenterComponent.newBuilder().build().likeReplyPresenterImpl();
            presenter.attachView(this);
            presenter.start();
        }
        requesting = true;
        if (model.isLiked()) {
            presenter.cancelReply(model.getReplyId2());
        } else {
            presenter.upReply(model.getReplyId2(), 1);
        }
    }

    public void onLikeSuccess() {
        requesting = false;
        // The flag flips from the model's current state. For example, liked true leads to
        // cancelReply, and on success liked becomes false with ic_like_off.
        boolean liked = !model.isLiked();
        model.setLiked(liked);
        setImage(model);
        // The icon jumps to 1.3 times its size and shrinks back to normal over 200 ms.
        setScaleX(1.3f);
        setScaleY(1.3f);
        animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        if (animListener != null) {
            animListener.onLikeChanged(liked);
        }
    }

    public void onLikeFailed() {
        requesting = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
    }

    @Override
    public void showMessage(String message, boolean needExis) {
        // needExis is ignored, and both message callbacks show the same short toast.
        Toaster.showShortToast(getContext(), message);
    }

    @Override
    public void showToast(String message) {
        Toaster.showShortToast(getContext(), message);
    }

    /**
     * This button shows no loading state, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
