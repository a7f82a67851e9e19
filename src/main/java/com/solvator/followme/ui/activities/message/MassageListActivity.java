/*
 * Shows the message list by adding a MessageFragment to the layout's container on first creation.
 * When the activity is recreated with saved state it returns early, so the fragment manager
 * restores the existing fragment and no second copy is stacked on top.
 */
package com.solvator.followme.ui.activities.message;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.ui.fragment.message.MessageFragment;

public class MassageListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_massage_list);
        if (savedInstanceState != null) return;
        MessageFragment fragment = new MessageFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.message_list_activity_fragment,fragment);
        transaction.commit();
    }
}
