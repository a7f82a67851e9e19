/*
 * Binds one row of a trade activity feed. The row shows the avatar with its account index, the
 * nickname, a follow label, and the followed trader's name, which opens that trader's detail page
 * through ActivityRouterHelper when tapped. It also shows the symbol, an open or close action with
 * its price, the time, the direction, the profit, a broker badge and an index pad. The profit
 * container is hidden on trades that are not closed. Every field is written on each call, so a
 * reused view shows only the current item.
 */
package com.solvator.followme.ui.adapter.trader;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.trader.TradeDynamicModel;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.followme.widget.IndexPadView;

import java.util.List;

public class TradeDynamicAdapter extends CommonAdapter {
    Context dynamicContext;

    public TradeDynamicAdapter(Context context, List list) {
        super(context, list, R.layout.item_trade_dynamic);
        this.dynamicContext = context;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object item, int i) {
        final TradeDynamicModel tradeDynamicModel = (TradeDynamicModel) item;
        AvatarImage avatarImage = (AvatarImage) viewHolder.findView(R.id.area1);
        avatarImage.setShowUserTypeSpecial(1);
        avatarImage.setAvatar(tradeDynamicModel.getId(), tradeDynamicModel.getNickName(), tradeDynamicModel.getUserType(), 0);
        avatarImage.setAccountIndex(tradeDynamicModel.getAccountCurrentIndex(), tradeDynamicModel.getAccountCurrentIndexPad());
        // Only user type 1 shows the type badge. Every other type hides it with GONE.
        if (tradeDynamicModel.getUserType() == 1) {
            avatarImage.setUserTypeVisibility(View.VISIBLE);
        } else {
            avatarImage.setUserTypeVisibility(View.GONE);
        }
        viewHolder.setText2(R.id.nickname, tradeDynamicModel.getNickName());
        // A traderUserId of 0 or below selects R.string.zizhuxiadan, and a positive id selects
        // R.string.follow.
        viewHolder.setText2(R.id.follow, this.dynamicContext.getString(tradeDynamicModel.getTraderUserId() <= 0 ? R.string.zizhuxiadan : R.string.follow));
        TextView followValueView = (TextView) viewHolder.findView(R.id.follow_value);
        followValueView.setText(tradeDynamicModel.getBizTraderNickName());
        // The listener is replaced on every bind and captures the final model, so a tap on a
        // reused view opens the current row's trader.
        followValueView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The trader is opened by getTraderNickName, not the displayed biz name.
                ActivityRouterHelper.openTraderDetailByNick(TradeDynamicAdapter.this.dynamicContext, tradeDynamicModel.getTraderNickName());
            }
        });
        viewHolder.setText2(R.id.sell, tradeDynamicModel.getSYMBOL());
        // "1".equals also treats a null getBizIsClosed as not closed, as it does any value other
        // than "1".
        boolean isClosed = "1".equals(tradeDynamicModel.getBizIsClosed());
        int actionRes = isClosed ? R.string.pingcang : R.string.kaicang;
        // The profit container shows only for closed trades. INVISIBLE keeps its space on open
        // trades.
        int profitVisibility = isClosed ? View.VISIBLE : View.INVISIBLE;
        viewHolder.setText2(R.id.tp, this.dynamicContext.getString(actionRes));
        viewHolder.setText2(R.id.tp_value, tradeDynamicModel.getBizShowPRICE());
        viewHolder.findView(R.id.yingkui_conatainer).setVisibility(profitVisibility);
        viewHolder.setText2(R.id.time, tradeDynamicModel.getBizTime());
        // CMD 0 shows buy, and any other value shows sell.
        viewHolder.setText2(R.id.cmd, this.dynamicContext.getString(tradeDynamicModel.getCMD() == 0 ? R.string.buy : R.string.sell));
        TextView profitView = (TextView) viewHolder.findView(R.id.buy);
        TextViewUtil.setColorWithDollar(this.dynamicContext, profitView, tradeDynamicModel.getProfit());
        TextView fromView = (TextView) viewHolder.findView(R.id.from);
        BrokerTypeImage brokerTypeImage = (BrokerTypeImage) viewHolder.findView(R.id.from_image);
        // Broker id 5 passes 23 as the second setType argument, and any other id passes 15.
        if (tradeDynamicModel.getBrokerId() == 5) {
            brokerTypeImage.setType(tradeDynamicModel.getBrokerId(), 23);
        } else {
            brokerTypeImage.setType(tradeDynamicModel.getBrokerId(), 15);
        }
        // This must run after setType, since it reads the image that setType chose. The "from"
        // label is made INVISIBLE when the badge resolves to R.mipmap.transport and is visible
        // otherwise.
        fromView.setVisibility(brokerTypeImage.getImageRes() != R.mipmap.transport ? View.VISIBLE : View.INVISIBLE);
        ((IndexPadView) viewHolder.findView(R.id.index_pad_view)).setText(tradeDynamicModel.getAccountCurrentIndexPad());
    }
}
