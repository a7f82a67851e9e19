/*
 * Shows the activity_online_select_symbol layout and has no other behaviour.
 */
package com.solvator.followme.ui.activities.mine.onlinetrade;

import android.os.Bundle;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;

public class OnlineSelectSymbolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_select_symbol);
    }
}
