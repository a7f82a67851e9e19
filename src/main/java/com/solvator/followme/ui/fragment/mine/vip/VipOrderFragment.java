/*
 * Shows a fixed layout for the order screen, with no data loading and no click handling;
 * newInstance only calls the no-argument constructor.
 */
package com.solvator.followme.ui.fragment.mine.vip;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.followme.R;

/**
 * VIP订单
 *
 */

public class VipOrderFragment extends Fragment {
    public static VipOrderFragment newInstance() {
        return new VipOrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_order, container, false);
    }
}
