/*
 * A shared search screen that subclasses fill in. onCreate inflates a common layout, asks the
 * subclass for a search view, an adapter listener and a data listener, hands both listeners to the
 * list and puts the search view inside the popup scroll area. The search button then acts on the
 * search view's mode: it closes the screen, reloads and slides in the results, or shows a prompt.
 * A touch released above or left of the popup closes the screen.
 */
package com.solvator.followme.ui.activities.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.android.volley.RequestQueue;
import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.basiclib.utils.InputMethodUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.utils.VolleySingleton;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.followme.widget.HeaderView;
import com.solvator.followme.widget.XListWithLoadingEx;

public abstract class CommonSearchActivity extends BaseActivity implements View.OnClickListener
{
	public static final String TAG = CommonSearchActivity.class.getSimpleName();

	HeaderView       headerView;
	Button           resetButton;
	public XListWithLoadingEx listView;
	RelativeLayout searchResultContainer;
	public ScrollView popLayout;

	public RequestQueue requestQueue;

	private XListWithLoadingEx.AddAdapterListener     addAdapterListener;
	private XListWithLoadingEx.RequestDataListener requestDataListener;

	private View.OnClickListener backClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			onBackPressed();
		}
	};

	private View.OnClickListener resetClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// searchView is set in onCreate before this listener is attached, so it is assigned by
			// the time a click arrives.
			searchView.reset();
		}
	};
	Button           searchButton;
	public CommonSearchView searchView;

	public abstract XListWithLoadingEx.AddAdapterListener createAddAdapterListener();

	public abstract CommonSearchView createSearchView();

	public abstract XListWithLoadingEx.RequestDataListener createRequestDataListener();

	/**
	 * The dialog shows the current keyword, or the generic prompt text when the keyword is blank;
	 * its confirm button only dismisses it.
	 */
	public final void showPromptDialog()
	{
		String promptMessage = searchView.getKeyword();
		if (StringUtils.isBlank(promptMessage))
		{
			promptMessage = getString(R.string.prompt);
		}
		CustomPromptDialog.Builder builder = new CustomPromptDialog.Builder(this);
		builder.setMessage(promptMessage);
		builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public void finish()
	{
		// Any exception from hiding the keyboard is logged rather than thrown, so super.finish()
		// still runs.
		try
		{
			InputMethodUtil.hiddenInputMethod(this, headerView);
		}
		catch (Exception e)
		{
			LogUtils.e(e.toString());
		}
		super.finish();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onClick(View v)
	{
		// Mode values not listed here make the click do nothing.
		switch (searchView.getMode())
		{
			case 0:
				finish();
				break;
			case 1:
				try
				{
					// The page counter is reset before the reload so results start again from the
					// first page.
					listView.initCurrentPage();
					listView.refreshWithClearData();

					// The X offset runs from one full own width to zero, so a 400px-wide container
					// starts 400px to the right and slides into place over 300 ms.
					TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
					animation.setDuration(300);
					searchResultContainer.startAnimation(animation);

					searchResultContainer.setVisibility(View.VISIBLE);
				}
				catch (Exception e)
				{
					// do nothing
				}
				break;
			case 2:
				if (StringUtils.isBlank(searchView.getKeyword()))
				{
					finish();
				}
				else
				{
					showPromptDialog();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_common);

		headerView = (HeaderView) findViewById(R.id.head_view);
		resetButton = (Button) findViewById(R.id.reset);
		searchButton = (Button) findViewById(R.id.search);
		listView = (XListWithLoadingEx) findViewById(R.id.listview);
		searchResultContainer = (RelativeLayout) findViewById(R.id.search_result_container);
		popLayout = (ScrollView) findViewById(R.id.pop_layout);

		headerView.bindActivity(this);

		requestQueue = VolleySingleton.getInstance().getRequestQueue();

		// The factory methods run after setContentView and the lookups, so subclasses may use
		// listView and the other views here; both listeners must exist before they are set on the
		// list below.
		searchView = createSearchView();
		addAdapterListener = createAddAdapterListener();
		requestDataListener = createRequestDataListener();

		listView.setAddAdapterListener(addAdapterListener);
		listView.setRequestDataListener(requestDataListener);
		searchButton.setOnClickListener(this);
		searchButton.setSelected(true);
		resetButton.setOnClickListener(resetClickListener);
		// A ScrollView accepts only one direct child, so the search view is the single view added
		// to it here.
		popLayout.addView(searchView);
		headerView.setBackImageClickListener(backClickListener);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean flag = true;
		// getTop and getLeft are relative to popLayout's parent; for example with top 200, a
		// release at y 150 closes the screen.
		int top = popLayout.getTop();
		int left = popLayout.getLeft();
		int y = (int) event.getY();
		int x = (int) event.getX();
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			// a touch released above or left of the popup closes the screen
			if (y < top)
			{
				finish();
			}
			else if (x < left)
			{
				finish();
			}
			else
			{
				// Releases inside the popup bounds and every other action go to the default
				// handling, whose result is returned.
				flag = super.onTouchEvent(event);
			}
		}
		else
		{
			flag = super.onTouchEvent(event);
		}

		return flag;
	}
}
