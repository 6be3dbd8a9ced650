/*
 * Builds Android dialogs through one lazily created singleton and shows each one before returning
 * it, so callers keep the Dialog only to dismiss it later. The one- and two-button methods hand
 * layout to CustomDialogBuilder and pass its clicks to a DialogButtonClickListener. The wheel,
 * sale and share methods inflate their own layouts into a styled Dialog and size and place its
 * window, while the single-choice method uses a support AlertDialog. The only mutable state is
 * selectedIndex on the singleton: a wheel dialog's scroll callback writes it and its confirm
 * button reads it, so the value carries over from one wheel dialog to the next.
 */
package com.cyrabex.near.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.uimodule.builder.CustomDialogBuilder;
import com.cyrabex.near.view.widget.WheelView;

import java.util.ArrayList;

import timber.log.Timber;

public class DialogUtils {
    private static volatile DialogUtils instance;

    private DialogUtils() {
    }

    private Context context = NearApplication.getInstance().getApplicationContext();

    /**
     * Callbacks for the custom button dialogs: onConfirm fires for the confirm button, and
     * onCancel for the two-button dialog's other button.
     */
    public interface DialogButtonClickListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * Receives the clicked item's index in the items array, together with the dialog it came from.
     */
    public interface SingleChooseClickListener {
        void onItemSelected(DialogInterface dialog, int position);
    }

    /**
     * Receives an index into the data list passed to showWheelDialog.
     */
    public interface WheelChooseListener {
        void onWheelSelected(int position);
    }

    public interface DeliveryShareDialogClickListener {
        void onWechatFriendClick();
        void onWechatCommentClick();
    }


    /**
     * Double-checked locking. The first null test keeps later calls free of the lock, and the
     * second test inside the lock stops two threads from both creating an instance. The volatile
     * field makes the finished object visible to other threads.
     */
    public static DialogUtils getInstance() {

        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance == null) {
                    instance = new DialogUtils();
                }
            }
        }

        return instance;
    }

    /**
     * 默认只有一个确认按钮的对话框
     */
    public Dialog showConfirmDialog(Context paramContext,
                                     String paramString1,
                                     String paramString2,
                                     boolean paramBoolean,
                                     final DialogButtonClickListener listener,
                                    String title) {
        // paramString1 is the content and paramString2 the button's text. The listener is called
        // without a null check, so callers must pass one. The returned dialog is already shown.
        Dialog dialog = CustomDialogBuilder.oneButton(paramContext).setTitle(title).
                setButtonText(paramString2).
                setContent(paramString1).
                setCancelable(paramBoolean).
                setOnConfirmClickListener(new CustomDialogBuilder.OnConfrimClickListener() {
                    @Override
                    public void onConfirmClick(View paramView) {
                        listener.onConfirm();
                    }
                }).build();
        // show is called only when build has not already shown the dialog, so the dialog is never
        // shown twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }

        return dialog;
    }

    public Dialog showTwoButtonDialog(Context paramContext,
                                              String paramString1,
                                              String paramString2,
                                              String paramString3,
                                              boolean paramBoolean,
                                              final DialogButtonClickListener listener,
                                            String title) {
        // paramString1 is the content. paramString3 labels the first button, which fires
        // onCancel; paramString2 labels the second button, which fires onConfirm. The listener
        // must not be null.
        final Dialog dialog = CustomDialogBuilder.twoButton(paramContext).setTitle(title).
                setButtonText(paramString3).
                setContent(paramString1).
                setSecondButtonText(paramString2).
                setOnCancelClickListener(new CustomDialogBuilder.OnCancelCLickListener() {
                    @Override
                    public void onCancelClick(View paramView) {
                        listener.onCancel();

                    }
                }).
                setCancelable(paramBoolean).
                setOnConfirmClickListener(new CustomDialogBuilder.OnConfrimClickListener() {
                    @Override
                    public void onConfirmClick(View paramView) {
                        listener.onConfirm();
                    }
                }).build();

        if (!dialog.isShowing()) {
            dialog.show();
        }

        return dialog;
    }

    public Dialog showWheelDialog(Context paramContext,
                                         ArrayList<String> data,
                                         final WheelChooseListener listener) {
        // Each call makes a new dialog and a freshly inflated view, so the listeners and the tip
        // animation below belong to this dialog alone.
        final Dialog dialog = new Dialog(paramContext, R.style.theme_dialog);

        // The string is the value of Context.LAYOUT_INFLATER_SERVICE. Inflating with a null parent
        // drops the root's layout params, and the window sizes the view instead.
        LayoutInflater localLayoutInflater = (LayoutInflater) paramContext.getSystemService("layout_inflater");
        LinearLayout localView = (LinearLayout) localLayoutInflater.inflate(R.layout.view_single_wheel, null);
        final TextView confrimTextView = (TextView)localView.findViewById(R.id.tv_confirm);
        final LinearLayout tipLinearLayout = (LinearLayout)localView.findViewById(R.id.ll_choose_address_tip);

        confrimTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedIndex is written only by endSelect below, so it holds the last index a
                // wheel reported there, possibly from an earlier wheel dialog, or 0 if none has.
                if(listener != null) {
                    listener.onWheelSelected(selectedIndex);
                }

                dialog.dismiss();
            }
        });


        // A minimum width far larger than any screen makes the content take the full width the
        // window allows.
        localView.setMinimumWidth(10000);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity docks the wheel at the bottom of the screen, and
        // onWindowAttributesChanged then applies the edited params to the dialog.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.onWindowAttributesChanged(lp);

        WheelView wheelView = (WheelView)localView.findViewById(R.id.wheelView);
        wheelView.setData(data);
        wheelView.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int i, String s) {

                // The index is stored so the confirm button can report it. The listener is also
                // told now, so it can receive the same index twice: once here and once on confirm.
                selectedIndex = i;

                if(listener != null) {
                    listener.onWheelSelected(i);
                }
            }

            @Override
            public void selecting(int i, String s) {

                Timber.i("id----selecting--->" + i);

                // The fade starts only from fully transparent, so the many selecting calls during
                // one scroll do not restart the 500 ms animation.
                if(tipLinearLayout.getAlpha() == 0)
                    tipLinearLayout.animate().alpha(1).setInterpolator(new DecelerateInterpolator(2)).setDuration(500).start();
            }
        });
        wheelView.setDefault(0);


        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(localView);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the tip again on any dismissal, whether by confirm or by a tap outside.
                tipLinearLayout.setAlpha(0);
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        }

        return dialog;
    }


    int selectedIndex = 0;


    public Dialog showSpecialSaleDialog(Context context) {

        // Shows a centred overlay whose whole layout acts as a close button; it has no callbacks.
        final Dialog dialog = new Dialog(context, R.style.publish_dialog);
        LayoutInflater localLayoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        RelativeLayout layoutView = (RelativeLayout)localLayoutInflater.inflate(R.layout.dialog_speical_sale_list_wel, null);

        layoutView.setMinimumWidth(10000);


        Window window = dialog.getWindow();

        // An empty BitmapDrawable replaces the theme's window background, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.onWindowAttributesChanged(lp);

        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(layoutView);


        if (!dialog.isShowing()) {
            dialog.show();
        }

        // The listener is attached after show, which still works because a click can arrive only
        // once the dialog is on screen.
        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public Dialog showSingleChoiceDialog(Context context, String[] items, String title, int iconId, final SingleChooseClickListener listener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // An icon id of 0 means no icon, and an empty or null title leaves the dialog untitled.
        if (iconId != 0) {
            builder.setIcon(iconId);
        }

        if(!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        // A null list shows a toast and falls back to an empty array, so setItems never receives
        // null and an empty dialog still opens.
        if(items == null) {
            Toaster.showShortToast(context, "内容不能为空!");
            items = new String[0];
        }

        // AlertDialog dismisses itself after an item click, so the listener does not need to
        // dismiss it. The which value is the item's index in items.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(listener != null) {
                    listener.onItemSelected(dialog, which);
                }
            }
        });
        Dialog dialog =  builder.create();
        dialog.show();

        return dialog;
    }

    /**
     * 分享对话框
     */
    public Dialog showDeliveryShareDialog(Context context, String title, String content, final DeliveryShareDialogClickListener listener) {

        // The close icon dismisses without calling the listener. Each share option first calls its
        // listener method and then dismisses.
        final Dialog shareDialog = new Dialog(context, R.style.public_dialog_fullscreen);
        LayoutInflater localLayoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        RelativeLayout layoutView = (RelativeLayout)localLayoutInflater.inflate(R.layout.dialog_delivery_share, null);

        ImageView closeImageView = (ImageView)layoutView.findViewById(R.id.iv_share_close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });

        TextView titleTextView = (TextView)layoutView.findViewById(R.id.tv_share_title);
        titleTextView.setText(title);

        TextView contentTextView = (TextView)layoutView.findViewById(R.id.tv_share_content);
        contentTextView.setText(content);

        TextView wxFriendTextView = (TextView)layoutView.findViewById(R.id.tv_share_wx_friend);
        wxFriendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onWechatFriendClick();
                }

                shareDialog.dismiss();
            }
        });

        TextView commentTextView = (TextView)layoutView.findViewById(R.id.tv_share_wx_comment);
        commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWechatCommentClick();
                }

                shareDialog.dismiss();
            }
        });

        // Taps outside are ignored, so the close icon or a share option is what closes the dialog.
        shareDialog.setCanceledOnTouchOutside(false);

        shareDialog.setContentView(layoutView);

        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }

        return shareDialog;
    }
}
