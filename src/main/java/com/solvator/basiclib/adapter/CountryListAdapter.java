/*
 * Binds a list of CountriesBean items to rows of the user_item_rv_country layout, showing each
 * country's display name and its dial code.
 */
package com.solvator.basiclib.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.CountriesBean;
import com.solvator.basiclib.utils.AreaCodeUtil;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

public class CountryListAdapter extends AdapterWrap<CountriesBean, BaseViewHolder> {

    public CountryListAdapter(@Nullable List<CountriesBean> data) {
        super(R.layout.user_item_rv_country, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountriesBean item) {
        // The name shown is derived by AreaCodeUtil from both the item's name and its Chinese
        // name. The dial code gets a plus prefix, so a code of 44 shows as +44.
        helper.setText(R.id.item_country_name, AreaCodeUtil.getRealNationName(item.getName(), item.getChineseName()))
                .setText(R.id.item_country_value, "+" + item.getDialCode());
    }
}
