/*
 * Shows the opening screen of the application flow with a continue button that is already
 * selected. Tapping it posts NextStepEvent(0) on EventBus and leaves the step change to whatever
 * handles that event.
 */
package com.solvator.followme.ui.fragment.mine.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.event.NextStepEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请IB第0步
  */
public class JoinStep0Fragment extends BaseFragment implements View.OnClickListener {

    public static JoinStep0Fragment newInstance() {
        return new JoinStep0Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_join_step0,container,false);
        Button button = (Button)view.findViewById(R.id.register_user_submit);
        button.setOnClickListener(this);
        // Selected from the start, since this step has nothing to validate.
        button.setSelected(true);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_user_submit:
                // The 0 matches this fragment's step number.
                EventBus.getDefault().post(new NextStepEvent(0));
                break;
        }
    }
}
