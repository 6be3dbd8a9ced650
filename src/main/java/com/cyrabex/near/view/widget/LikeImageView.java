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
 * The like button of a post. A tap likes the bound post, or takes the like back, through
 * LikeReplyPresenterImpl; once the server agrees the model flips and the listener is told.
 */
public class LikeImageView extends ImageView implements NearView, View.OnClickListener {

    public interface AnimListener {
        void onLikeChanged(boolean liked);
    }

    private ReplyViewModel model;
    private AnimListener animListener;
    private LikeReplyPresenterImpl presenter;

    public LikeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setImage(ReplyViewModel model) {
        this.model = model;
        showLiked(model.isLiked());
    }

    public void setAnimListener(AnimListener animListener) {
        this.animListener = animListener;
    }

    private void showLiked(boolean liked) {
        setImageResource(liked ? R.drawable.ic_like_sel : R.drawable.ic_like);
    }

    @Override
    public void onClick(View v) {
        if (model == null) {
            return;
        }
        if (presenter == null) {
            presenter = DaggerPresenterComponent.newBuilder().build().likeReplyPresenterImpl();
            presenter.attachView(this);
            presenter.start();
        }
        // No second request while one is on its way.
        setEnabled(false);
        if (model.isLiked()) {
            presenter.cancelReply(model.getReplyId2());
        } else {
            presenter.upReply(model.getReplyId2(), model.getPosition());
        }
    }

    public void onLikeSuccess() {
        setEnabled(true);
        model.setLiked(!model.isLiked());
        showLiked(model.isLiked());
        if (animListener != null) {
            animListener.onLikeChanged(model.isLiked());
        }
    }

    public void onLikeFailed() {
        setEnabled(true);
    }

    @Override
    public void showMessage(String message, boolean needExis) {
        showToast(message);
    }

    @Override
    public void showToast(String message) {
        Toaster.showShortToast(getContext(), message);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
