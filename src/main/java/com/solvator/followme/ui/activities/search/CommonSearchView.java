/*
 * An abstract panel placed in the search screen's popup; subclasses supply the keyword, clearing
 * logic, the mode that drives the search button, and request data for each page.
 */
package com.solvator.followme.ui.activities.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.solvator.basiclib.net.model.oldmodel.RequestDataType;

public abstract class CommonSearchView extends RelativeLayout
{
	public CommonSearchView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public abstract String getKeyword();

	public abstract void reset();

	public abstract int getMode();

	public abstract RequestDataType getRequestDataType(int page);
}
