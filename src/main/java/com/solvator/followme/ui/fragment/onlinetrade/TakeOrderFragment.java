/*
 * Shows one instrument's trading screen with two child pages, a market-price page and a
 * market-order page, switched by a radio group and kept alive by hiding rather than replacing
 * them. The instrument arrives as a Parcelable argument, and its offer symbol labels the header.
 * While the fragment exists it listens on the EventBus for order results. A result whose offer id
 * matches this instrument opens the order popup, filled with the volume text from whichever child
 * page matches the result type.
 */
package com.solvator.followme.ui.fragment.onlinetrade;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvator.followme.BaseFragment;
import com.solvator.followme.R;
import com.solvator.followme.httpprotocol.response.onlinetransaction.ResultEventResponse;
import com.solvator.followme.model.mine.onlinetx.Symbol;
import com.solvator.followme.widget.popupwindows.OnlineOrderPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 挂单交易,市价成交
* */
public class TakeOrderFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {


    /**
     * Read from the arguments in onCreate; onCreateView and onEvent dereference it, so newInstance
     * needs a non-null symbol.
     */
    private Symbol symbol;

    private MarketPriceFragment marketPriceFragment;
    private MarketOrderFragment marketOrderFragment;
    private OnlineOrderPopupWindow  orderPopupWindow;
    /**
     * Indexed in step with the radio group's children: child i of the group selects fragments[i]
     * and the tag "page"+i.
     */
    private Fragment[] fragments ;

    public static TakeOrderFragment newInstance(Symbol symbol) {
        Bundle args = new Bundle();
        args.putParcelable("CONTENT_PARAMETER", symbol);
        TakeOrderFragment fragment = new TakeOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            symbol = getArguments().getParcelable("CONTENT_PARAMETER");
        }
        // Paired with unregister in onDestroy, so events arrive for the fragment's whole life, not
        // just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_take_order, container, false);
        RadioGroup group = (RadioGroup) rootView.findViewById(R.id.rg_nav);
        TextView detail = (TextView) rootView.findViewById(R.id.tv_detail);
        detail.setText(symbol.getOffersymb());

        // Each child page gets its own new Symbol built from this one, not the shared instance.
        // Pages kept by the child fragment manager (after recreation) are reused instead of added again.
        marketPriceFragment = (MarketPriceFragment) getChildFragmentManager().findFragmentByTag("page0");
        if (marketPriceFragment == null) {
            marketPriceFragment = MarketPriceFragment.newInstance(new Symbol(symbol));
        }
        marketOrderFragment = (MarketOrderFragment) getChildFragmentManager().findFragmentByTag("page1");
        if (marketOrderFragment == null) {
            marketOrderFragment = MarketOrderFragment.newInstance(new Symbol(symbol));
        }
        fragments  = new Fragment[]{marketPriceFragment, marketOrderFragment};
        // The listener is set before the first button is checked, so that check fires
        // onCheckedChanged, which adds both pages and shows page 0.
        group.setOnCheckedChangeListener(this);
        ((RadioButton) group.getChildAt(0)).setChecked(true);
        orderPopupWindow = new OnlineOrderPopupWindow(getActivity());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One transaction per switch. Any page not yet added is added under tag "page"+i, which
        // matches the lookup in onCreateView. The checked page is then shown and all others
        // hidden, so each page keeps its state.
        androidx.fragment.app.FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (!fragments[i].isAdded()) {
                ft.add(R.id.fl_container, fragments[i], "page" + i);
            }
            if (button.getId() == checkedId) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
        }
        // Allows a commit after state has been saved; such a transaction may be lost if the
        // fragment is restored.
        ft.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResultEventResponse event){
        String ofd = event.getOfd();
        String name = symbol.getOffersymb();
        // Results for other instruments are ignored. Type 4 takes its volume from the market-price
        // page and any other type from the market-order page; for example, type 2 reads
        // marketOrderFragment.
        if (TextUtils.equals(ofd,symbol.getOfferid())){
            if (event.getType() == 4){
                orderPopupWindow.show(name, marketPriceFragment.getVolumeText(), event);
            }else{
                orderPopupWindow.show(name, marketOrderFragment.getVolumeText(), event);
            }
        }
    }
}
