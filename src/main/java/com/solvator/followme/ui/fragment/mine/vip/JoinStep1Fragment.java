package com.solvator.followme.ui.fragment.mine.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;

/**
 * 申请IB第1步: the applicant's form, as a person or as an enterprise (JoinPersonFragment or
 * JoinEnterpriseFragment, chosen with the two tabs); submitting the form leads on to step 2.
 */
public class JoinStep1Fragment extends BaseFragment {

    public static JoinStep1Fragment newInstance() {
        return new JoinStep1Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_step1, container, false);
        RadioGroup typeGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showForm(checkedId == R.id.enterprise);
            }
        });
        if (savedInstanceState == null) {
            showForm(false);
        }
        return view;
    }

    final void showForm(boolean enterprise) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_form, enterprise ? JoinEnterpriseFragment.newInstance() : JoinPersonFragment.newInstance())
                .commitAllowingStateLoss();
    }
}
