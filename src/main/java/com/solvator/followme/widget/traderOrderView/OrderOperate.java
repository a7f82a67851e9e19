package com.solvator.followme.widget.traderOrderView;

import android.content.Context;
import android.widget.TextView;

import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.basiclib.widget.editText.EditTextWithControl;

/**
 * <p>
 * 订单 操作 接口
 */

public interface OrderOperate {
    /**
     * 设置当前值
     *
     * @param orderItem      订单数据
     * @param currentPriceTv 当前价格 view
     */
    void setRealPrice(final TraderOrderItem orderItem, final TextView currentPriceTv);

    /**
     * 设置当前值
     *
     * @param orderItem        订单数据
     * @param currentPriceTv   当前价格
     * @param etTakeProfit     止盈输入框
     * @param etStopLoss       止损输入框
     * @param takeProfitTV     最大值
     * @param stopLossTV       最小值
     * @param isChangeValue    是否默认赋值
     */
    void setRealPrice(TraderOrderItem orderItem,
                      TextView currentPriceTv, EditTextWithControl etTakeProfit,
                      EditTextWithControl etStopLoss, TextView takeProfitTV,
                      TextView stopLossTV, boolean isChangeValue);

    /**
     * 取消价格实时监听
     */
    void cancelPriceListener();

    /**
     * 止损 判断
     *
     * @param orderItem        订单数据
     * @param etTakeProfit     止盈输入框
     * @param etStopLoss       止损输入框
     * @param takeProfitTV     最大值
     * @param stopLossTV       最小值
     * @param isChangeValue    是否默认赋值
     */
    boolean checkStopLimit(TraderOrderItem orderItem, EditTextWithControl etTakeProfit, EditTextWithControl etStopLoss, TextView takeProfitTV,
                           TextView stopLossTV, boolean isChangeValue);

    /**
     * 平仓
     *
     * @param orderItem 订单数据
     * @param volume    手数
     * @param cmd       买卖方向
     */
    void closeOrder(TraderOrderItem orderItem, int volume, int cmd);

    /**
     * 取消挂单
     *
     * @param orderItem 挂单数据
     */
    void deleteOrder(TraderOrderItem orderItem);

    /**
     * 止损
     *
     * @param orderItem    订单数据
     * @param stopLoss     止损值
     */
    void setStopLose(TraderOrderItem orderItem, double stopLoss, boolean mIsFromTower);

    /**
     * 止盈
     *
     * @param orderItem    订单数据
     * @param stopProfit   止盈值
     */
    void setStopWin(TraderOrderItem orderItem, double stopProfit, boolean mIsFromTower);

    /**
     * 下单
     *
     * @param symbolName          产品名称
     * @param volumeAmendEditText 手数
     * @param buy               买卖方向
     */
    boolean takeOrder(Context context,String symbolName, EditTextWithControl volumeAmendEditText, boolean buy);

}
