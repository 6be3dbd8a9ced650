/*
 * A load-more footer that inflates its layout into itself. Its only constructor takes just a
 * Context, so it is built in code rather than from XML.
 */
package com.cyrabex.near.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrabex.near.R;

public class DefaultLoadMoreView extends RelativeLayout
{

	public DefaultLoadMoreView(Context context) {
		super(context);
		ButterKnife.inject(this, LayoutInflater.from(context).inflate(R.layout.view_default_load_more, this));
	}
}
