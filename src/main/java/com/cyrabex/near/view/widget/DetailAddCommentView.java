/*
 * Keeps one shared comment-input controller that links an EditText and a send button to a
 * presenter built from the Dagger component. bind must run first: it injects the views, stores the
 * context, creates the presenter and installs the send and input listeners. Sending copies the
 * field into the static draftText, and the presenter reports the outcome through onCommentAdded or
 * showAddFailed. The application-wide enabled flag gates both typing and sending. Because
 * draftText is static, the draft outlives destroy and rebinding, and setupInput restores it.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearView;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.presenter.impl.DetailAddCommentPresenterImpl;
import com.cyrabex.near.utils.InputTypeUtil;
import com.cyrabex.near.utils.Toaster;

public class DetailAddCommentView implements NearView{

	EditText etAddContent;
	ImageButton ibtnAddComment;
	/**
	 * The shared view. getInstance creates it lazily and destroy drops it.
	 */
	private static DetailAddCommentView instance;

	Context context;
	DetailAddCommentPresenterImpl presenter;
	private AddReplyListener replyListener;
	/**
	 * Sent with every submitComment call. It stays 0 until setReplyPosition changes it.
	 */
	int replyPosition = 0;
	/**
	 * Set by setupInput. A value of 1 means a plain comment; any other value is a reply to a user.
	 */
	int replyType;

	/**
	 * Static, so a draft survives destroy and later binds. It is filled on send and by saveDraft,
	 * and emptied in onCommentAdded after a success.
	 */
	static String draftText;

	public static DetailAddCommentView getInstance(){
		if(null == instance){
			instance = new DetailAddCommentView();
		}
		return instance;
	}

	/**
	 * Stops the presenter before dropping the instance. draftText is left as it is, so the next
	 * bind restores the unsent draft.
	 */
	public static void destroy(){
		if(null != instance && null != instance.getPresenter()){
			instance.getPresenter().stop();
		}
		instance = null;
	}





	public void bind(View view,final String postId,final String userId,String nickname,int replyType){
		ButterKnife.inject(this, view);
		context = view.getContext();
		// Each bind builds a fresh presenter and registers the static instance as its view, so
		// results reach that instance's callbacks.
		presenter = DaggerPresenterComponent
				.newBuilder()
				.build()
				.addCommentPresenterImpl();
		presenter.setView(instance);
		setSendTouchListener(postId, userId);
		setupInput(replyType, nickname);
	}

	public void setSendTouchListener(final String postId, final String userId) {
		ibtnAddComment.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_DOWN triggers a send. Later events of the same gesture fall through
				// to return false.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					boolean inputlimit = NearApplication.getInstance().enabled;
					if(!inputlimit){
						Toaster.showShortToast(context, "对不起，您无此操作权限！");
						// Consuming the event stops the button from handling the rest of this
						// touch.
						return true;
					}
					// The text is stored before the empty check, so onCommentAdded can later hand
					// the sent content to the listener.
					draftText = etAddContent.getText().toString();
					if(!TextUtils.isEmpty(draftText)){
						// Type 1 is a plain comment and sends an empty reply-to name. Other types
						// reply to userId.
						if(replyType == 1){
							presenter.submitComment(postId, "", draftText,replyPosition);
						}else{
							presenter.submitComment(postId, userId, draftText,replyPosition);
						}
					}else{//发送内容为空时
						Toaster.showShortToast(context, context.getString(R.string.topic_toast_empty_comment_tip));
					}


				}
				// Returning false lets the button's normal press handling continue.
				return false;
			}
		});
	}

	public void setupInput(int type,final String nickname) {
		// The type is recorded even before bind, when the views are still null, so a later send
		// uses it.
		replyType = type;
		if(etAddContent == null){
			return;
		}
		if(replyType == 1){
			etAddContent.setHint(context.getString(R.string.topic_hint_add_comment));
		}else{
			etAddContent.setHint("回复"+nickname+"："); 	
		}
		etAddContent.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A blocked user's touch is consumed, so the field does not respond to it.
				boolean inputlimit = NearApplication.getInstance().enabled;
				if(!inputlimit){
					Toaster.showShortToast(context, "对不起，您无此操作权限！");

					return true;
				}return false;
			}
		});

		// Switches the send icon to its selected form whenever the field holds at least one
		// character.
		etAddContent.addTextChangedListener(new NearTextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				if(s.length()>0){
					ibtnAddComment.setImageResource(R.drawable.ic_comment_sel);
				}else{
					ibtnAddComment.setImageResource(R.drawable.ic_comment);
				}
			}

		});

		// 恢复之前的草稿
		if(!TextUtils.isEmpty(draftText)){
			// Restores a pending draft and puts the cursor after its last character.
			etAddContent.setText(draftText);
			etAddContent.setSelection(draftText.length());
		}
	}

	/**
	 * Drops focus, hides the keyboard and keeps the current text so the next setupInput can
	 * restore it.
	 */
	public void saveDraft(){
		etAddContent.clearFocus();
		InputTypeUtil.hideSoftKeyboard(context, etAddContent);
		draftText = etAddContent.getText().toString();

	}

	@Override
	public Context getContext() {
		return context;
	}

	public DetailAddCommentPresenterImpl getPresenter(){
		return presenter;
	}

	/**
	 * The listener receives draftText before it is cleared, so this order matters. Clearing the
	 * field also switches the icon back through the text watcher.
	 */
	public void onCommentAdded(String replyId){
		if(replyListener != null){
			replyListener.onReplyAdded(replyId,draftText);
		}
		draftText = "";
		etAddContent.setText("");
		InputTypeUtil.hideSoftKeyboard(getContext(), etAddContent);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {
	}

	/**
	 * The field and draftText are left unchanged, so the user can try again.
	 */
	public void showAddFailed(){
		Toaster.showShortToast(context, context.getString(R.string.topic_toast_add_comment_fail));

	}

	@Override
	public void showToast(String msg) {
		Toaster.showShortToast(context, msg);
	}

	@Override
	public void showMessage(String msg, boolean isForce) {

	}

	public void setReplyListener(AddReplyListener listener){
		this.replyListener = listener;
	}

	public void setReplyPosition(int replyPosition){
		this.replyPosition = replyPosition;
	}
	/**
	 * 评论监听器
	 */
	public interface AddReplyListener{
		
		/**
		 * 评论成功回调
		 */
		void onReplyAdded(String replyId,String copntent);
	}
}
