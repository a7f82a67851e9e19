/*
 * Runs a multi-step join wizard in a single container, moving between step fragments as events
 * arrive on the default EventBus. Step 0 is placed with replace in onCreate; later steps are added
 * on top and pushed onto the back stack, so pressing back returns to the previous step. The cancel
 * button opens a centered confirmation popup whose confirm action finishes the activity.
 * Registration happens in onCreate and is undone in onDestroy.
 */
package com.solvator.followme.ui.activities.mine.vip;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.solvator.followme.BaseActivity;
import com.solvator.followme.R;
import com.solvator.followme.event.NextStepEvent;
import com.solvator.followme.event.VipModelEvent;
import com.solvator.followme.httpprotocol.request.mime.ApplyIBRequestType;
import com.solvator.followme.ui.fragment.mine.vip.JoinStep0Fragment;
import com.solvator.followme.ui.fragment.mine.vip.JoinStep1Fragment;
import com.solvator.followme.ui.fragment.mine.vip.JoinStep2Fragment;
import com.solvator.followme.ui.fragment.mine.vip.JoinStep3Fragment;
import com.solvator.basiclib.widget.popupwindow.CommitPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JoinVipActivity extends BaseActivity implements View.OnClickListener {

    private FragmentManager fragmentManager;
    private CommitPopupWindow commitPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_vip);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.back_image).setOnClickListener(this);
        // Registration lasts until onDestroy, so events posted while the activity is alive reach
        // both onEvent handlers.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        JoinStep0Fragment fragment = JoinStep0Fragment.newInstance();
        // Uses replace with no back stack entry, so backing out of step 0 leaves the activity.
        fragmentManager.beginTransaction().replace(R.id.fl_container, fragment)
                .commit();

        // Created once and reused for every cancel tap. Its click callback ends the whole wizard.
        commitPopupWindow = new CommitPopupWindow(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commitPopupWindow.setTitle(getString(R.string.cancel_to_join_vip));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.cancel:
                //设置Popupwindow显示位置（居中）
                commitPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
        }
    }

    @Subscribe
    public void onEvent(NextStepEvent event) {
        Fragment fragment = null;
        // Only steps 0 and 2 are handled: step 0 leads to step 1, and step 2 leads to step 3
        // carrying the event's email. Any other step number is ignored, and the move to step 2
        // arrives through VipModelEvent instead.
        switch (event.getStep()) {
            case 0:
                fragment = JoinStep1Fragment.newInstance();
                showStep(event, fragment);
                break;
            case 2:
                fragment = JoinStep3Fragment.newInstance(event.getEmail());
                showStep(event, fragment);
                break;
        }
    }

    @Subscribe
    public void onEvent(VipModelEvent event) {
        ApplyIBRequestType.MemberInfoEntity memberInfoEntity = event.getMemberInfo();
        // Step 2 receives the member info from the event, and its back stack entry is named by the
        // event's toString.
        fragmentManager.beginTransaction().add(R.id.fl_container, JoinStep2Fragment.newInstance(memberInfoEntity)).
                show(JoinStep2Fragment.newInstance(memberInfoEntity)).addToBackStack(event.toString()).commitAllowingStateLoss();
    }

    private void showStep(NextStepEvent event, Fragment fragment) {
        // commitAllowingStateLoss lets the step change go through even after state has been saved,
        // but the change may be lost if the activity is recreated. The entry is named by the step
        // number.
        fragmentManager.beginTransaction().add(R.id.fl_container, fragment).show(fragment)
                .addToBackStack(String.valueOf(event.getStep())).commitAllowingStateLoss();
    }
}
