/*
 * Binds each VipCustomerModel to a row with nickname, real name, created-date text, an avatar
 * built from the id, nickname and user type, and a broker icon chosen by broker id.
 */
package com.solvator.followme.ui.adapter.mine;

import android.content.Context;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.mine.VipCustomerModel;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;

import java.util.List;

/**
 * VIP客户列表适配器
 */
public class VipCustomerAdapter extends CommonAdapter<VipCustomerModel> {
    public VipCustomerAdapter(Context context, List<VipCustomerModel> dataList) {
        super(context, dataList, R.layout.item_vip_manager_list);
    }

    @Override
    public final void convert(ViewHolder helper, VipCustomerModel item, int position) {
        AvatarImage avatarImage= (AvatarImage) helper.findView(R.id.avatar_image);
        TextView tvNickname = (TextView)helper. findView(R.id.tv_nickname);
        TextView tvRealName = (TextView)helper. findView(R.id.tv_real_name);
        BrokerTypeImage ivBroker = (BrokerTypeImage)helper. findView(R.id.broker);
        TextView tvDate = (TextView)helper. findView(R.id.tv_date);

        // Every field is written on each bind, so a recycled row shows only the current customer.
        tvNickname.setText(item.getNickName());
        tvRealName.setText(item.getRealName());
        tvDate.setText(item.getCreatedDateStr());
        // The avatar gets the customer's id, nickname and user type; the last argument is passed
        // as -1.
        avatarImage.setAvatar(item.getID(),item.getNickName(),item.getUserType(),-1);
        // The broker icon is chosen from the broker id alone.
        ivBroker.setType(item.getBrokerId());
    }
}
