/*
 * A TextView that, on a long press, shows a single-choice dialog built from a string array. When
 * an item is picked, it copies its current text to the clipboard, shows a toast and keeps the
 * copied string for getTextContent. The dialog is built once and reused on later presses.
 */
package com.cyrabex.near.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.utils.DialogUtils;
import com.cyrabex.near.utils.InputTypeUtil;
import com.cyrabex.near.utils.Toaster;

import timber.log.Timber;

/**
 * 长按弹出复制的TextView
 *
 */
public class CopyTextView extends TextView implements DialogUtils.SingleChooseClickListener
{

	Dialog copyDialog;

	private Context context;

	private String copiedText;

	public CopyTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initListeners(context);
	}

	public CopyTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initListeners(context);
	}

	public CopyTextView(Context context)
	{
		super(context);
		initListeners(context);
	}

	void initListeners(Context context)
	{
		this.context = context;
		setLongClickable(true);
		setOnLongClickListener(new OnLongClickListener()
		{
			@Override
            public boolean onLongClick(View v)
			{
				Timber.i("-------onLongClick--------" + v);
				if (v instanceof TextView)
				{
					// The first long press builds and stores the dialog through showCopyDialog;
					// later presses reshow that same instance.
					if (copyDialog == null)
					{
						showCopyDialog();
					} else
					{
						copyDialog.show();
					}
				}
				// Returning false reports the long press as not consumed to the view.
				return false;
			}
		});
	}

	public void showCopyDialog()
	{
		copyDialog = DialogUtils.getInstance().showSingleChoiceDialog(context,
			getResources().getStringArray(R.array.array_copy_dialog), "", 0,
			this);
	}

	public String getTextContent()
	{
		return copiedText;
	}

	@Override
	public void onItemSelected(DialogInterface dialog, int which)
	{
		// The chosen index is not read, so any item copies the text as it stands at that moment.
		// getTextContent returns null until the first selection.
		copiedText = getText().toString();
		Toaster.showShortToast(context, getContext().getString(R.string.public_toast_already_copy));
		InputTypeUtil.copyToClipboard(context, copiedText);
	}
}
