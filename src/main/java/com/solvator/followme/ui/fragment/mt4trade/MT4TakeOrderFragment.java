/*
 * Hosts the market price form and the market order form for one symbol as two child tabs switched
 * by a RadioGroup, and shows order results in a popup. onCreate reads the symbol from the
 * arguments and registers with EventBus, and onDestroy unregisters. onCreateView reuses child
 * fragments already restored under the tags "tab0" and "tab1" or creates new ones, then checks the
 * first radio button. onCheckedChanged adds any tab not yet added, under the same tag, and shows
 * only the checked one.
 */
package com.solvator.followme.ui.fragment.mt4trade;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.onlinetransaction.MT4ResultEventResponse;
import com.solvator.followme.model.mine.onlinetx.MT4Symbol;
import com.solvator.followme.widget.popupwindows.OnlineOrderPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下单界面
 */
public class MT4TakeOrderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Null if the fragment was made without arguments; onCreateView then fails on getSymbol, so
     * create the fragment through newInstance.
     */
    private MT4Symbol symbol;

    private MT4MarketPriceFragment priceFragment;
    private MT4MarketOrderFragment orderFragment;

    private Fragment[] fragments;

    private OnlineOrderPopupWindow popupWindow;

    public static MT4TakeOrderFragment newInstance(MT4Symbol symbol) {
        MT4TakeOrderFragment fragment = new MT4TakeOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CONTENT_PARAMETER", symbol);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            symbol = getArguments().getParcelable("CONTENT_PARAMETER");
        }

        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_order, container, false);

        RadioGroup rgNav = (RadioGroup) view.findViewById(R.id.rg_nav);
        TextView symbolText = (TextView) view.findViewById(R.id.tv_detail);
        symbolText.setText(symbol.getSymbol());

        FragmentManager childManager = getChildFragmentManager();
        priceFragment = (MT4MarketPriceFragment) childManager.findFragmentByTag("tab0");
        if (priceFragment == null) {
            // Each tab gets its own MT4Symbol built from this one.
            priceFragment = MT4MarketPriceFragment.newInstance(new MT4Symbol(symbol));
        }
        orderFragment = (MT4MarketOrderFragment) childManager.findFragmentByTag("tab1");
        if (orderFragment == null) {
            orderFragment = MT4MarketOrderFragment.newInstance(new MT4Symbol(symbol));
        }
        // The array order must match the order of the radio buttons in the group.
        fragments = new Fragment[]{priceFragment, orderFragment};

        // The listener is set before the first button is checked, so that check can run
        // onCheckedChanged and add the tabs.
        rgNav.setOnCheckedChangeListener(this);
        ((RadioButton) rgNav.getChildAt(0)).setChecked(true); //默认第一个选中

        popupWindow = new OnlineOrderPopupWindow(getActivity());

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MT4ResultEventResponse resultEventResponse) {
        // The popup's flag string is the open price as text. The volume text always comes from the
        // order tab, whichever tab is showing.
        String flag = String.valueOf(resultEventResponse.getOpen_price());
        String txt = orderFragment.getVolumeText();
        popupWindow.show(flag, txt, resultEventResponse);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // Child i drives fragments[i], so the group must not have more children than there are
        // fragments. The tag "tab" + i is what onCreateView looks up after recreation.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) group.getChildAt(i);

            if (!fragments[i].isAdded()) {
                ft.add(R.id.fl_container, fragments[i], "tab" + i);
            }

            if (radioButton.getId() == checkedId) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }

        // commitAllowingStateLoss lets the switch commit even after the state has been saved, at
        // the cost of that transaction being lost on restore.
        ft.commitAllowingStateLoss();
    }
}
