/*
 * Fills the comment preview under a reply row from a ReplyViewModel: an "all comments" bar and two
 * comment slots. The constructor injects the views and keeps the RecyclerView; bind runs for each
 * row and sets visibility, text and click handlers. The bar opens CommentListActivity. A comment
 * tap passes the permission check and then either sends the comment id to the adapter listener,
 * when the comment counts as liked, or opens the shared reply pop window. Each click path records
 * an analytics event.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.utils.Toaster;
import com.cyrabex.near.view.activity.CommentListActivity;
import com.cyrabex.near.view.adapter.TopicDetailReplyAdapter;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.umeng.analytics.MobclickAgent;

public class DetailCommentView {

    View commentAll;
    TextView tvCommentAll;
    ImageView ivCommentAll;
    View commentItem1;
    View commentItem2;
    RecyclerView recyclerView;

    public DetailCommentView(View view,RecyclerView recyclerView){
        ButterKnife.inject(this,view);
        this.recyclerView = recyclerView;
    }

    public void bind(final Context context,View itemView,final int position,final ReplyViewModel model,final TopicDetailReplyAdapter.ItemActionListener listener) {

        // The bar is hidden only when the model reports zero comments.
        if(model.getCommentsCount()==0){
        	commentAll.setVisibility(View.GONE);

        }else{
        	commentAll.setVisibility(View.VISIBLE);
        }
        
        // With no count text, the bar shows a generic label and hides its arrow icon.
        if(TextUtils.isEmpty(model.getCommentsCountText())){
        	tvCommentAll.setText(context.getString(R.string.topic_tv_check_all_comment));
        	ivCommentAll.setVisibility(View.GONE);
        }else{
        	tvCommentAll.setText(model.getCommentsCountText());
        	ivCommentAll.setVisibility(View.VISIBLE);
        }

        commentAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"topic_comment_all");
                // The intent carries the reply id, a true flag, the adapter position and the
                // model's own position.
                Intent intent=CommentListActivity.createIntent(context, model.getReplyId2(), true, position, model.getPosition());
                IntentHelper.getInstance().startTopicOrSaleForResult(context,intent);
            }
        });
        
        // The first slot shows the comment at index 1 and the second slot the comment at index 0.
        bindCommentItem(commentItem1, 1, context, recyclerView, itemView, position, model, listener);
        bindCommentItem(commentItem2, 0, context, recyclerView, itemView, position, model, listener);

    }

    /***
     *  绑定评论项
     */
    private void bindCommentItem(View commentItem,final int index,final Context context,final RecyclerView recyclerView,final View itemView,final int position,final ReplyViewModel model,final TopicDetailReplyAdapter.ItemActionListener listener){

        final View rela_iv=commentItem.findViewById(R.id.reply_ll_commentuser);

        SimpleDraweeView sdv=(SimpleDraweeView)commentItem.findViewById(R.id.reply_iv_commentuser);
        TextView tv_content=(TextView) commentItem.findViewById(R.id.reply_tv_commentcontent);
        
        final View line = commentItem.findViewById(R.id.reply_line_commentuser);
        // A slot with no comment at its index hides both its row and its divider.
        if(model.hasCommentAt(index)){
        	rela_iv.setVisibility(View.VISIBLE);
        	line.setVisibility(View.VISIBLE);
        	sdv.setImageURI(model.getCommentAvatarUri(index));
        	// The text is built with the palette orange color. A null result clears the text, so a
        	// reused row does not keep an earlier comment.
        	SpannableString spCommentContent=model.buildCommentText(context,index,context.getResources().getColor(R.color.palette_orange));
        	if(spCommentContent!=null){
        		tv_content.setText(spCommentContent);
        	}else{
        		tv_content.setText("");
        	}
        	rela_iv.setOnClickListener(new View.OnClickListener() {
        		@Override
        		public void onClick(View v) {
        			// Blocked users get a toast, and nothing else happens.
        			boolean inputlimit = NearApplication.getInstance().enabled;
        			if(!inputlimit){
        				Toaster.showShortToast(context, "对不起，您无此操作权限！");
        				return ;
        			}

        			// When the comment at this index counts as liked, the comment id, row position
        			// and slot index go to the listener. Otherwise the pop window opens to reply.
        			if(model.isCommentLikedAt(index)){
        				MobclickAgent.onEvent(context,"topic_del_comment");
        				if(listener!=null){
        					listener.onItemAction(model.getCommentId(index),position,index);
        				}
        			}else{
        				MobclickAgent.onEvent(context,"topic_comment");
        				//评论回复
        				DetailAddCommentPopWindow win=DetailAddCommentPopWindow.getInstance();
        				// Replies to this comment's author through the shared pop window, then
        				// gives it the listener and row position.
        				win.showAddComment(context, itemView,model.getReplyId2(),model.getCommentUserId(index),
        					model.getCommentNickname(index), recyclerView, itemView,true,0,2);
        				win.setItemActionListener(listener,position);
        			}
        		}
        	});
        	tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the text runs the same handler as the user row, so both share the
                    // permission check.
                    rela_iv.performClick();
                }
            });
        }else{
        	rela_iv.setVisibility(View.GONE);
        	line.setVisibility(View.GONE);
        }
    }
}
