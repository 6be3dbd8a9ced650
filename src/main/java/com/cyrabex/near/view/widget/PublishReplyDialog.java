/*
 * A full-width dialog for writing a reply to the topic id it is built with. It caps text at 140
 * characters and shows how many remain, and it has shop and picture pickers. Showing the dialog
 * creates the view model if needed, focuses the editor and opens the keyboard. Confirming trims
 * the text, stores it in the view model, hands the model to the listener, dismisses and clears the
 * inputs. Picker results come back through onChooseResult, which restores the draft first. The
 * submitted flag lets onDismiss tell a publish apart from a cancel for analytics.
 */
package com.cyrabex.near.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.dependency.presenter.DaggerPresenterComponent;
import com.cyrabex.near.data.service.json.UploadToken;
import com.cyrabex.near.presenter.SpecialSaleDetailPresenter;
import com.cyrabex.near.presenter.impl.PublishReplyPresenterImpl;
import com.cyrabex.near.presenter.impl.TopicDetailPresenterImpl;
import com.cyrabex.near.utils.ScreenUtil;
import com.cyrabex.near.utils.Toaster;
import com.cyrabex.near.view.activity.SpecialSaleDetailActivity;
import com.cyrabex.near.view.activity.TopicDetailActivity;
import com.cyrabex.near.view.viewmodel.PublishReplyViewModel;
import com.umeng.analytics.MobclickAgent;

/**
 * The dialog is its own dismiss and show listener; initView registers both.
 */
public class PublishReplyDialog extends Dialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {


    @InjectView(R.id.reply_et_content)
    EditText etContent;
    @InjectView(R.id.reply_tv_rest)
    TextView tvRest;
    @InjectView(R.id.reply_iv_confirm)
    ImageView ivConfirm;
    @InjectView(R.id.view_choose_shop)
    View viewChooseShop;

    DialogChosePicView chosePicView;
    DialogChoseShopView choseShopView;
    PublishReplyPresenterImpl replyPresenter;

    private PublishReplyViewModel viewModel;
    View rootView;
    Context context;
    private ReplyPublishDialog replyListener;
    private boolean chooseShopVisible = true;

    private UploadToken uploadToken = null;

    /**
     * Receives the view model on confirm. If no listener is set, confirm stores the text but
     * leaves the dialog open.
     */
    public interface ReplyPublishDialog{
        void onPublish(PublishReplyViewModel model);
    }


    /**
     * themeResId is not used; publish_dialog is always applied. Each constructor stores one
     * presenter and leaves the other null.
     */
    public PublishReplyDialog(Context context, int themeResId, String topic, SpecialSaleDetailPresenter specialSaleDetailPresenter) {
        super(context, R.style.publish_dialog);
        this.specialSaleDetailPresenter = specialSaleDetailPresenter;
        this.topic = topic;
        setContext(context);
    }

    public PublishReplyDialog(Context context, int themeResId, String topic, TopicDetailPresenterImpl presenter) {
        super(context, R.style.publish_dialog);
        this.topicDetailPresenter = presenter;
        this.topic = topic;
        setContext(context);
    }

    /**
     * Every call re-inflates the layout and builds a new reply presenter and new picker helpers.
     */
    public void setContext(Context context) {
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_publish_reply, null);
        setContentView(rootView);
        // inject(this) on a Dialog finds views in the dialog's window, so setContentView must come
        // first.
        ButterKnife.inject(this);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the window width to the full screen width.
        lp.width = ScreenUtil.getScreenWidth(getContext());
        dialogWindow.setWindowAnimations(R.style.publish_dialog_WindowAnim);
        dialogWindow.setAttributes(lp);

        replyPresenter = DaggerPresenterComponent.newBuilder()
                .build()
                .publishReplyPresenterImpl();
        replyPresenter.setDialog(this);

        setOnDismissListener(this);
        setOnShowListener(this);
        etContent.addTextChangedListener(textWatcher);
        // The length filter caps the raw, untrimmed text at 140 characters.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});

        choseShopView = new DialogChoseShopView(this, context);
        chosePicView = new DialogChosePicView(this, context);
    }

    public void setReplyListener(ReplyPublishDialog replyListener) {
        this.replyListener = replyListener;
    }

    public PublishReplyViewModel getViewModel() {
        return viewModel;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * This can only hide the area; passing true does not show it again.
     */
    public void setChooseShopVisible(boolean chooseShopVisible) {
        this.chooseShopVisible = chooseShopVisible;
        if (!chooseShopVisible) {
            viewChooseShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A dismiss without a publish logs a cancel event.
        if (submitted);else {
            MobclickAgent.onEvent(context,"topic_post_cancel");
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The view model is created once and reused on later shows until resetInput drops it, so a
        // draft survives closing and reopening. The flags are reset on every show.
        if (viewModel == null) {
            viewModel = new PublishReplyViewModel();
            viewModel.setReplyId(topic);
        }
        submitting = false;
        submitted = false;
        etContent.requestFocus();
        new Handler().postDelayed(new Runnable() { //open the soft input board !
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        }, 500);
    }

    public void reloadTopic() {
        uploadToken = null;
        replyPresenter.requestUploadToken(topic);
    }

    public UploadToken getUploadToken() {
        return uploadToken;
    }

    @OnClick(R.id.reply_iv_confirm)
    void clickConfirm() {
        if (submitting) return;
        // The event is logged on every tap past the guard, including taps with empty content.
        MobclickAgent.onEvent(context,"topic_post_ok");

        // Whitespace-only input counts as empty: "  " trims to "" and gets a toast.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            Toaster.showShortToast(context, context.getString(R.string.topic_toast_empty_topic_content));
            return;
        }
        viewModel.setContent(etContent.getText().toString().trim());
        if (replyListener != null) {
            replyListener.onPublish(viewModel);
            // submitted is set before dismiss() so that onDismiss does not log a cancel. The input
            // is reset after the dialog closes.
            submitted = true;
            dismiss();
            resetInput();
        }
    }


    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter uses trimmed length, so "hello" shows "135/140". Because of the filter,
            // the trimmed length never exceeds 140, so the else branch only covers exactly 140.
            String content = s.toString().trim();

            if (content.length() < 140) {
                tvRest.setText(140 - content.length() + "/140");
            } else {
                tvRest.setText("0 /140");
            }
            // The confirm icon switches to btn_confirm_sel as soon as there is any non-blank text.
            if (content.length() > 0) {
                ivConfirm.setImageResource(R.drawable.btn_confirm_sel);
            } else {
                ivConfirm.setImageResource(R.drawable.btn_confirm);
            }
        }

    };

    public void onChooseResult(int requestCode, int resultCode, Intent data) {
        // Request code 13 is the shop picker; any other code is treated as a picture result.
        if (requestCode == 13) {
            choseShopView.setShopFromIntent(data);
        } else {
            // The content view is set again, and the text saved by saveDraft is restored into the
            // editor.
            setContentView(rootView);
            // 设置文字
            if (viewModel != null) {
                if (!TextUtils.isEmpty(viewModel.getContent())) {
                    etContent.setText(viewModel.getContent());
                    // The cursor goes to the end. For "abc" it lands at 3.
                    etContent.setSelection(viewModel.getContent().toString().length());
                }
                // The shop name and image are restored from the view model.
                choseShopView.setShop(viewModel.getShopName(), viewModel.getImageUri());


            }
            // Only OK goes to the picture helper. CANCELED gets a cancel toast, and any other code
            // gets a failure toast.
            if (resultCode != Activity.RESULT_OK && resultCode != Activity.RESULT_CANCELED) {
                Toaster.showShortToast(context, context.getString(R.string.public_toast_choose_pic_fail));
            } else {
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toaster.showShortToast(context, context.getString(R.string.public_toast_choose_cancel));
                } else {
                    chosePicView.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private boolean submitting=false;
    private boolean submitted=false;
    private SpecialSaleDetailPresenter specialSaleDetailPresenter;
    private String topic;
    private TopicDetailPresenterImpl topicDetailPresenter;

    /**
     * Clears the text, picture and shop. The view model is dropped only when hosted by
     * TopicDetailActivity or SpecialSaleDetailActivity, so the next show creates a fresh one for
     * the topic; other hosts keep it.
     */
    private void resetInput() {
        submitting=false;
        etContent.setText("");
        chosePicView.resetPicView();
        choseShopView.clearShop();
        if (context instanceof TopicDetailActivity) {
            viewModel = null;
        }
        if (context instanceof SpecialSaleDetailActivity) {
            viewModel = null;
        }
    }

    /**
     * Stores the untrimmed text so onChooseResult can put it back after a picker returns.
     */
    public void saveDraft() {
        if (viewModel != null) {
            viewModel.setContent(etContent.getText().toString());
        }
    }

}
