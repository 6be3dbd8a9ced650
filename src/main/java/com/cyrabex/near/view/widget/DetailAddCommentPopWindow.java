/*
 * A shared popup for replying under a post, kept as a process-wide singleton. showAddComment
 * inflates the input, binds it to the shared DetailAddCommentView and opens the keyboard. It also
 * registers a layout listener on the list that places the popup above the keyboard, scrolls the
 * tapped item into view and dismisses the popup when the keyboard closes. Dismissal removes every
 * registered listener and saves the draft.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import com.cyrabex.near.R;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.view.adapter.TopicDetailReplyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 添加评论的popwindow
 */
public class DetailAddCommentPopWindow implements DetailAddCommentView.AddReplyListener
{
    private static DetailAddCommentPopWindow instance;

    private Context context;

    PopupWindow popupWindow;

    DetailAddCommentView addCommentView;

	private TopicDetailReplyAdapter.ItemActionListener itemActionListener;

	private String userId;

	private String nickname;

	private int position;

	private int replyMode = 0;

	/**
	 * Static, so a dismissal also removes listeners left by earlier showAddComment calls.
	 */
	static List<ViewTreeObserver.OnGlobalLayoutListener> layoutListeners;

	int keyboardHeight = 0;

    public static DetailAddCommentPopWindow getInstance()
    {
        if (instance == null)
        {
            instance = new DetailAddCommentPopWindow();
        }
		if(layoutListeners == null)
		{
			layoutListeners = new ArrayList<>();
		}
        return instance;
    }


    public void showAddComment(final Context context, final View anchor, String postId,
							   String userId, String nickname, final RecyclerView parentView, final View bottomView,
							   final boolean clickBottom,
							   final int scrollToPosition, int replyMode)
    {
        this.context = context;
		this.userId = userId;
		this.nickname = nickname;
        View addCommentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.popwindow_detail_reply, null, false);
		popupWindow = new PopupWindow(addCommentView, ScreenUtil.getScreenWidth(context),
			(int) context.getResources().getDimension(R.dimen.detail_reply_addcomment_height), true);

        this.addCommentView = DetailAddCommentView.getInstance();
        this.addCommentView.bind(addCommentView, postId, userId, this.nickname, replyMode);
		this.addCommentView.setReplyListener(this);
		// setReplyPosition receives the replyMode field set through setReplyMode; the parameter of
		// the same name goes only to bind.
		this.addCommentView.setReplyPosition(this.replyMode);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.palette_gray_light));
        //点击PopupWindow外层，使其消失
        popupWindow.setOutsideTouchable(true);
        //唤起键盘
		toggleKeyboard(context);
		// Resetting to zero makes the first positive height after the keyboard opens count as a
		// change.
		keyboardHeight = 0;
		final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				Rect rect = new Rect();
				parentView.getWindowVisibleDisplayFrame(rect);
				//获取屏幕的高度
				int screenHeight = parentView.getRootView().getHeight();
				//计算键盘的高度
				int keyHeight = screenHeight - rect.bottom;

				// Acts only on a changed, positive height, so repeated layouts with the keyboard
				// steady do not re-show or re-scroll.
				if(keyboardHeight!=keyHeight && keyHeight>0)
				{
					popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, keyHeight);
					popupWindow.update(0, keyHeight,popupWindow.getWidth(),popupWindow.getHeight(), true);
					//滚动，保持点击落在键盘最上面的评论上
					if(clickBottom)
					{
						// For example, anchor top 1300, bottom view 100 and visible bottom 1100
						// scroll the list 300 pixels.
						parentView.scrollBy(0, anchor.getTop()+bottomView.getHeight()-rect.bottom);
					}else
					{
						parentView.scrollToPosition(scrollToPosition);
					}
				}
				// A zero height means the keyboard has closed, and this dismissal runs the dismiss
				// listener below.
				if(keyHeight == 0 && popupWindow!=null)
				{
					popupWindow.dismiss();
				}
				keyboardHeight = keyHeight;
			}
		};
		parentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
		layoutListeners.add(listener);
		//关闭时移除布局监听
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
		  {
			  @Override
			  public void onDismiss()
			  {
				  for(ViewTreeObserver.OnGlobalLayoutListener listenerForDelete: layoutListeners)
				  {
					  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					  {
						  parentView.getViewTreeObserver().removeOnGlobalLayoutListener(listenerForDelete);
					  } else
					  {
						  parentView.getViewTreeObserver().removeGlobalOnLayoutListener(listenerForDelete);
					  }
				  }
				  layoutListeners.clear();
				  DetailAddCommentPopWindow.this.addCommentView.saveDraft();
			  }
		  });
    }

    private void dismissPopup()
    {
        if (popupWindow != null)
        {
            popupWindow.dismiss();
        }
    }

    private void toggleKeyboard(Context context)
    {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles, so if the keyboard is already open the call hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


	@Override
	public void onReplyAdded(String message, String id)
	{
		// Dismissing first saves the draft before the reply is forwarded with the user, nickname
		// and position set for this popup.
		dismissPopup();
		if(itemActionListener!=null)
		{
			itemActionListener.onItemReply(userId, nickname, id, position, message);
		}
	}

	/**
	 * 设置ItemActionListener,不然无CallBack
	 */
	public void setItemActionListener(TopicDetailReplyAdapter.ItemActionListener itemActionListener, int position)
	{
		this.itemActionListener = itemActionListener;
		this.position = position;
	}

	/**
	 * Also pushes the mode to a comment view that is already bound; otherwise it takes effect at
	 * the next showAddComment.
	 */
	public void setReplyMode(int mode)
	{
		replyMode = mode;
		if(addCommentView!=null)
		{
			addCommentView.setReplyPosition(replyMode);
		}
	}
}
