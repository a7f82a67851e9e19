/*
 * Feeds a list view with one row per FollowModel, inflating item_trader_follow and keeping its
 * child views in a Holder stored as the row's tag, so recycled rows skip findViewById. The type
 * flag picks whose identity a row shows. With 1 the row shows the customer's user ID, nickname,
 * user type and follow broker; with any other value it shows the trader's user ID, business
 * nickname and master broker. Each bind also fills the strategy text, colors the profit by its
 * sign, toggles the direction marker and makes the avatar open a trader detail page for the
 * nickname shown.
 */
package com.solvator.followme.ui.adapter.trader;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.followme.widget.IndexPadView;

import java.util.List;

public class TraderFollowAdapter extends BaseAdapter{
    
    /**
     * Public and held by reference, so a caller that changes this list must call
     * notifyDataSetChanged for the rows to follow it.
     */
    public List<FollowModel> followModels;
    Context context;
    private LayoutInflater inflater;
    /**
     * Chooses the identity branch in getView: 1 for customer fields, any other value for trader
     * fields.
     */
    private int type;
    /**
     * Controls the avatar's user-type badge; getView applies it on every bind.
     */
    private boolean showUserType;
    
    /**
     * The list is raw and stored as is, so every element must be a FollowModel or getView fails
     * when it reads the row through the typed field.
     */
    public TraderFollowAdapter(Context context,List followModels,int type,boolean showUserType) {
        this.context = context;
        this.followModels = followModels;
        this.type = type;
        this.showUserType = showUserType;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return followModels.size();
    }

    @Override
    public Object getItem(int position) {
        return followModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, not a value from the model.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView==null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_trader_follow, null);
            holder.avatar = (AvatarImage)convertView.findViewById(R.id.area1);
            holder.nickname = (TextView)convertView.findViewById(R.id.nickname);
            holder.number = (TextView)convertView.findViewById(R.id.number);
            holder.brokerTypeImage = (BrokerTypeImage)convertView.findViewById(R.id.broker_type_image);
            holder.followProfit = (TextView)convertView.findViewById(R.id.follow_profit);
            holder.direction = (TextView)convertView.findViewById(R.id.direction);
            holder.viewTraderMsg = (TextView)convertView.findViewById(R.id.view_trader_msg_follow);
            holder.indexPadView = (IndexPadView)convertView.findViewById(R.id.index_pad_view);
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        FollowModel followModel = followModels.get(position);
    
        // 账户类型
        holder.avatar.setAccountIndex(followModel.getAccountCurrentIndex(), followModel.getAccountCurrentIndexPad());
    
        // Final so the avatar click listener below can capture it; it holds whichever nickname the
        // type branch picked.
        final String customerNickName;
        if (type==1) {
            int customerUserId = followModel.getCustomerUserId();
            customerNickName = followModel.getCustomerNickName();
            holder.avatar.setAvatar(customerUserId, customerNickName, followModel.getUserType(),0);
            // Broker ID 5 is drawn with size argument 22 and every other ID with 15; the trader
            // branch uses the same rule for the master broker.
            if (followModel.getFollowBrokerID() == 5) {
                holder.brokerTypeImage.setType(followModel.getFollowBrokerID(),22);
            } else {
                holder.brokerTypeImage.setType(followModel.getFollowBrokerID(), 15);
            }
        }else{
            int traderUserId = followModel.getTraderUserId();
            customerNickName = followModel.getBizNickName();
            // -1 is passed as the user type for traders, where the customer branch passes the
            // model's own user type.
            holder.avatar.setAvatar(traderUserId, customerNickName,-1,0);
            if (followModel.getMasterBrokerID() == 5) {
                holder.brokerTypeImage.setType(followModel.getMasterBrokerID(),22);
            } else {
                holder.brokerTypeImage.setType(followModel.getMasterBrokerID(), 15);
            }
        }
        if (showUserType) {
            holder.avatar.setUserTypeVisibility(View.VISIBLE);
        }
        holder.nickname.setText(customerNickName);
    
        int strategyType = followModel.getStrategyType();
        // Strategy type 1 selects the stategy_1 label and the hand unit; any other value selects
        // stategy_2 and multiple. With type 1 and a setting of "0.5", the text is the label, a
        // space, then "0.5" directly followed by the unit, with no space before the unit.
        String singleUnit = strategyType == 1 ? context.getString(R.string.stategy_1) : context.getString(R.string.stategy_2);
        String settingUnits = strategyType == 1 ? context.getString(R.string.hand) : context.getString(R.string.multiple);
        String followSetting = followModel.getFollowSetting();
        holder.number.setText(singleUnit + " " + followSetting + settingUnits);
        
        TextViewUtil.setColorWithDollar(context, holder.followProfit, followModel.getProfit(), true);
        
        // This color is set after setColorWithDollar, so it is the one the view ends with. A
        // profit of -3.5 resolves main_color_orange, while 0 or 12 resolve auxiliary_color_green,
        // so zero is shown as a gain.
        TypedValue textColorValue = new TypedValue();
        try {
            Double profit = Double.valueOf(followModel.getProfit());
            int colorRef;
            if (profit<0) {
                colorRef = R.attr.main_color_orange;
            } else {
                colorRef = R.attr.auxiliary_color_green;
            }
            context.getTheme().resolveAttribute(colorRef, textColorValue, true);
            holder.followProfit.setTextColor(context.getResources().getColor(textColorValue.resourceId));
        } catch (Exception e) {
            LogUtils.e(e.toString());
            context.getTheme().resolveAttribute(R.attr.auxiliary_color_green, textColorValue, true);
            holder.followProfit.setTextColor(context.getResources().getColor(textColorValue.resourceId));
        }
        
        int direction = followModel.getDirection();
        // INVISIBLE rather than GONE keeps the marker's space, so rows keep the same layout
        // whatever the direction; only direction 0 shows it.
        holder.direction.setVisibility(direction == 0 ? View.VISIBLE : View.INVISIBLE);
        
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouterHelper.openTraderDetailByNick(context, customerNickName);
            }
        });
    
        holder.indexPadView.setText(followModel.getAccountCurrentIndexPad());
        // Set on every bind in both states, so a recycled row never carries over the previous
        // row's badge state.
        holder.avatar.setUserTypeVisibility(showUserType ? View.VISIBLE : View.GONE);
        return convertView;
    }
    
    class Holder{
        AvatarImage avatar;
        TextView nickname;
        TextView number;
        BrokerTypeImage brokerTypeImage;
        TextView followProfit;
        TextView direction;
        TextView viewTraderMsg;
        IndexPadView indexPadView;
    }
}
