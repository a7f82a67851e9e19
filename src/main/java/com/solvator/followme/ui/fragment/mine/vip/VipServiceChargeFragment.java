/*
 * Shows the service charge screen and routes clicks from four of its views, namely three text
 * views and one row layout, to a single onClick that tells them apart by view id.
 */
package com.solvator.followme.ui.fragment.mine.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;

public class VipServiceChargeFragment extends BaseFragment implements View.OnClickListener {
    public static VipServiceChargeFragment newInstance() {
        return new VipServiceChargeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_service_charge, container, false);
        // Each of these ids must exist in fragment_vip_service_charge, because setOnClickListener
        // is called directly on the findViewById result.
        view.findViewById(R.id.tv_charge_statistical).setOnClickListener(this);
        view.findViewById(R.id.tv_charge_detail).setOnClickListener(this);
        view.findViewById(R.id.tv_apply_record).setOnClickListener(this);
        view.findViewById(R.id.rl_apply_charge).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // The switch matches the same four ids registered in onCreateView; clicks from any other
        // view are not routed here.
        switch (v.getId()) {
            case R.id.tv_charge_statistical:
                break;
            case R.id.tv_charge_detail:
                break;
            case R.id.tv_apply_record:
                break;
            case R.id.rl_apply_charge:
                break;
        }
    }
}
