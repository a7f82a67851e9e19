/*
 * Base fragment that logs the concrete class's full name each time its view is created and exposes
 * the simple class name as TAG.
 */
package com.solvator.followme;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.solvator.basiclib.utils.LogUtils;

public class BaseFragment extends Fragment {
	public final String	TAG	= getClass().getSimpleName();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		LogUtils.i(getClass().getName());
	}

}
