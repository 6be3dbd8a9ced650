/*
 * Collects texts, listeners and the cancelable flag through chained setters. build then turns them
 * into either a CustomProgressDialog or a Dialog inflated from dialog_custom, chosen by the
 * factory's type. The built dialog is kept in a field, so setMessage and setCancelable also reach
 * it afterwards, while the other setters only affect the next build. Button clicks call back into
 * the builder's listener fields, which are read at click time.
 */
package com.cyrabex.near.uimodule.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.near.uimodule.R;
import com.cyrabex.near.uimodule.widget.CustomProgressDialog;

/**
 * Builds the app's dialogs: a message with one button (oneButton), with a cancel and a confirm
 * button (twoButton), or a loading dialog (newBuilder). The cancel button closes the dialog after
 * its listener has run; the confirm listener closes it itself, once its work allows it.
 */
public class CustomDialogBuilder {

    public interface OnConfrimClickListener {
        void onConfirmClick(View view);
    }

    public interface OnCancelCLickListener {
        void onCancelClick(View view);
    }

    /**
     * The type is fixed by the factory and build switches on it; any value other than LOADING and
     * ONE_BUTTON gets the two-button layout.
     */
    private static final int LOADING = 0;
    private static final int ONE_BUTTON = 1;
    private static final int TWO_BUTTONS = 2;

    private final Context context;
    private final int type;
    private String title;
    private String content;
    private String buttonText;
    private String secondButtonText;
    private boolean cancelable = true;
    private OnConfrimClickListener confirmClickListener;
    private OnCancelCLickListener cancelClickListener;
    /**
     * The last dialog build made; it is null until then, which getDialog uses to build lazily.
     */
    private Dialog dialog;

    private CustomDialogBuilder(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public static CustomDialogBuilder oneButton(Context context) {
        return new CustomDialogBuilder(context, ONE_BUTTON);
    }

    /**
     * The first button (setButtonText) cancels, the second (setSecondButtonText) confirms.
     */
    public static CustomDialogBuilder twoButton(Context context) {
        return new CustomDialogBuilder(context, TWO_BUTTONS);
    }

    public static CustomDialogBuilder newBuilder(Context context) {
        return new CustomDialogBuilder(context, LOADING);
    }

    public CustomDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * The loading dialog's text; it is the content of the others.
     */
    public CustomDialogBuilder setMessage(String message) {
        this.content = message;
        // A dialog already built as a loading dialog gets the new text at once, if its message
        // view exists; otherwise the text is only stored as content.
        if (dialog instanceof CustomProgressDialog && ((CustomProgressDialog) dialog).getLoadingMsg() != null) {
            ((CustomProgressDialog) dialog).getLoadingMsg().setText(message);
        }
        return this;
    }

    public CustomDialogBuilder setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public CustomDialogBuilder setSecondButtonText(String secondButtonText) {
        this.secondButtonText = secondButtonText;
        return this;
    }

    public CustomDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Before build the flag is only stored; build applies it at its end.
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    public CustomDialogBuilder setOnConfirmClickListener(OnConfrimClickListener listener) {
        this.confirmClickListener = listener;
        return this;
    }

    public CustomDialogBuilder setOnCancelClickListener(OnCancelCLickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }

    /**
     * The dialog built so far, built on the first call.
     */
    public Dialog getDialog() {
        // build itself always makes a fresh dialog and replaces the field, so calling it twice
        // yields two dialogs and getDialog then returns the second.
        return dialog != null ? dialog : build();
    }

    public Dialog build() {
        if (type == LOADING) {
            final CustomProgressDialog progressDialog = new CustomProgressDialog(context, R.style.theme_dialog);
            progressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    // The text is set from content each time the dialog is shown, so whatever
                    // content holds at a later show is what appears.
                    progressDialog.getLoadingMsg().setText(content);
                }
            });
            dialog = progressDialog;
        } else {
            dialog = new Dialog(context, R.style.theme_dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            setText(view, R.id.tv_dialog_title, title);
            setText(view, R.id.tv_dialog_content, content);
            TextView firstButton = setText(view, R.id.tv_dialog_button, buttonText);
            TextView secondButton = setText(view, R.id.tv_dialog_second_button, secondButtonText);
            if (type == ONE_BUTTON) {
                // With one button, the first button confirms and the second is hidden.
                secondButton.setVisibility(View.GONE);
                firstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm(v);
                    }
                });
            } else {
                firstButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A listener set after build still applies, since the field is read at
                        // click time; with none set, the tap only closes the dialog.
                        if (cancelClickListener != null) {
                            cancelClickListener.onCancelClick(v);
                        }
                        dialog.dismiss();
                    }
                });
                secondButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirm(v);
                    }
                });
            }
            dialog.setContentView(view);
        }
        // Applies to both types, so a non-cancelable dialog ignores back presses and outside taps.
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * The confirm listener closes the dialog itself, once its work allows it.
     */
    private void confirm(View v) {
        // With no listener, a confirm tap does nothing and the dialog stays open; like the cancel
        // listener, it is read at click time.
        if (confirmClickListener != null) {
            confirmClickListener.onConfirmClick(v);
        }
    }

    /**
     * An empty text hides a title or content; a button keeps its default word.
     */
    private TextView setText(View parent, int id, String text) {
        TextView textView = (TextView) parent.findViewById(id);
        // Null counts as empty here. Any id other than title and content, which means the two
        // buttons, is left untouched and visible.
        if (text != null && text.length() > 0) {
            textView.setText(text);
        } else if (id == R.id.tv_dialog_title || id == R.id.tv_dialog_content) {
            textView.setVisibility(View.GONE);
        }
        return textView;
    }
}
