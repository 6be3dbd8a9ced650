/*
 * Binds every view field of a ReplyNoteViewHolder to its child in the reply item layout, and later
 * clears them. inject looks each id up through the ButterKnife Finder, casts the view to the
 * field's widget type and assigns it, while the plain View fields skip the cast. It also hooks the
 * like area so that a tap calls the holder's clickLike. reset nulls the same fields so the holder
 * drops its view references.
 */
package com.cyrabex.near.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.view.widget.CopyTextView;
import com.cyrabex.near.view.widget.LikeImageView;

/**
 * The type parameter ties this injector to ReplyNoteViewHolder and its subclasses; it writes the
 * holder's package-private fields directly, so it must stay in the same package.
 */
public class ReplyNoteViewHolder$$ViewInjector<T extends ReplyNoteViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent under source, and the quoted field
        // description only goes into that error message. A layout missing any of these ids
        // therefore fails at inject time rather than later with a null field.
        view = finder.findRequiredView(source, R.id.reply_iv_icon, "field \'ivUser\'");
        // castView fails with an error naming the field if the found view is not a
        // SimpleDraweeView, so a widget type changed in the layout must also be changed here and
        // in the holder.
        target.ivUser = ((SimpleDraweeView)finder.castView(view, R.id.reply_iv_icon, "field \'ivUser\'"));
        view = finder.findRequiredView(source, R.id.reply_tv_name, "field \'tvName\'");
        target.tvName = ((TextView)finder.castView(view, R.id.reply_tv_name, "field \'tvName\'"));
        view = finder.findRequiredView(source, R.id.reply_tv_time, "field \'tvTime\'");
        target.tvTime = ((TextView)finder.castView(view, R.id.reply_tv_time, "field \'tvTime\'"));
        view = finder.findRequiredView(source, R.id.reply_iv_content, "field \'ivContent\'");
        target.ivContent = ((SimpleDraweeView)finder.castView(view, R.id.reply_iv_content, "field \'ivContent\'"));
        view = finder.findRequiredView(source, R.id.reply_tv_content, "field \'tvContent\'");
        target.tvContent = ((CopyTextView)finder.castView(view, R.id.reply_tv_content, "field \'tvContent\'"));
        // lineShop and vShop are kept as plain View with no cast; the holder only toggles their
        // visibility.
        target.lineShop = finder.findRequiredView(source, R.id.reply_line_shop, "field \'lineShop\'");
        target.vShop = finder.findRequiredView(source, R.id.reply_v_shop, "field \'vShop\'");
        view = finder.findRequiredView(source, R.id.reply_iv_shop, "field \'ivShop\'");
        target.ivShop = ((SimpleDraweeView)finder.castView(view, R.id.reply_iv_shop, "field \'ivShop\'"));
        view = finder.findRequiredView(source, R.id.reply_tv_shop, "field \'tvShop\'");
        target.tvShop = ((TextView)finder.castView(view, R.id.reply_tv_shop, "field \'tvShop\'"));
        view = finder.findRequiredView(source, R.id.reply_tv_address, "field \'tvAddress\'");
        target.tvAddress = ((TextView)finder.castView(view, R.id.reply_tv_address, "field \'tvAddress\'"));
        view = finder.findRequiredView(source, R.id.reply_tv_dis, "field \'tvDistance\'");
        target.tvDistance = ((TextView)finder.castView(view, R.id.reply_tv_dis, "field \'tvDistance\'"));
        view = finder.findRequiredView(source, R.id.reply_iv_delete, "field \'ivDelete\'");
        target.ivDelete = ((ImageView)finder.castView(view, R.id.reply_iv_delete, "field \'ivDelete\'"));
        view = finder.findRequiredView(source, R.id.reply_iv_like, "field \'ivLike\'");
        target.ivLike = ((LikeImageView)finder.castView(view, R.id.reply_iv_like, "field \'ivLike\'"));
        view = finder.findRequiredView(source, R.id.reply_tv_likecount, "field \'tvLikeCount\'");
        target.tvLikeCount = ((TextView)finder.castView(view, R.id.reply_tv_likecount, "field \'tvLikeCount\'"));
        // commentView, commentAddView and replyLineTopic also stay untyped; the holder wraps
        // commentView in DetailCommentView and only gives commentAddView a click listener.
        target.commentView = finder.findRequiredView(source, R.id.reply_v_comment, "field \'commentView\'");
        target.commentAddView = finder.findRequiredView(source, R.id.reply_rela_comment, "field \'commentAddView\'");
        target.replyLineTopic = finder.findRequiredView(source, R.id.reply_line_topic, "field \'replyLineTopic\'");
        // The like area is looked up only to attach a listener and is not stored in a field. Its
        // description names the target method, so a missing id reports which binding failed.
        view = finder.findRequiredView(source, R.id.reply_rela_like, "method \'clickLike\'");
        // DebouncingOnClickListener drops repeat taps that arrive before the current click has
        // been processed, so a quick double tap does not run clickLike twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured as final, so this listener keeps the holder reachable for as
                // long as the like area view holds the listener.
                target.clickLike();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Clears the 17 fields assigned in inject, in the same order; the listener on the like
        // area is not removed here.
        target.ivUser = null;
        target.tvName = null;
        target.tvTime = null;
        target.ivContent = null;
        target.tvContent = null;
        target.lineShop = null;
        target.vShop = null;
        target.ivShop = null;
        target.tvShop = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.ivDelete = null;
        target.ivLike = null;
        target.tvLikeCount = null;
        target.commentView = null;
        target.commentAddView = null;
        target.replyLineTopic = null;
    }
}
