/*
 * A LinearLayout widget with three buttons for one trade order: edit the stop loss, edit the take
 * profit, and close all or part of the position. setData binds the TraderOrderItem and wires the
 * buttons. Each button opens a CustomPromptDialog whose views are filled from that item. Live
 * prices, limit checks and the order requests go through one OrderOperate taken from
 * TradeOperateFactory. Each dialog uses mOnDismissListener, so the price listener is cancelled
 * when it closes, and mIsGuadan is passed into the OrderOperate calls.
 */
package com.solvator.followme.widget.traderOrderView;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.SettingSharePrefernce;
import com.solvator.followme.httpprotocol.socketio.AppSocket;
import com.solvator.followme.httpprotocol.socketio.SocketWrapper;
import com.solvator.followme.model.trader.TraderOrderItem;
import com.solvator.basiclib.utils.ArithUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.basiclib.widget.editText.EditTextWithControl;

public class TraderOrderOperateButton extends LinearLayout {

    private LayoutInflater layoutInflater;

    TraderOrderItem traderOrderItem;
    private SocketWrapper socket = AppSocket.getInstance();

    private Button mBtnModifySL;
    private Button mBtnModifyTP;
    private Button mBtnPartPosition;

    /**
     * Passed to setRealPrice, setStopLose and setStopWin, and hides the close button both here and
     * in setData while true.
     */
    boolean mIsGuadan = false;

    Context mContext;
    OrderOperate orderOperate;

    public TraderOrderOperateButton(Context context) {
        this(context, null);
    }

    public TraderOrderOperateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public TraderOrderOperateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Field initializers run before this body, so this asks AppSocket again only if the first
        // getInstance call gave null.
        if(socket == null){
            socket = AppSocket.getInstance();
        }
        // Taken once per view and shared by all three dialogs, which start and cancel its price
        // listener.
        orderOperate = TradeOperateFactory.getInstance().getOrderOperate();
        // Must come after mContext is set, because initWidget builds the LayoutInflater from
        // mContext.
        initWidget();
    }

    /**
     * 创建止损， 止盈对话框
     *
     */
    final void createSLAndTPDialog(final boolean isStopWin) {
        // layoutInflater is assigned in initWidget, so this depends on the constructor having run
        // it.
        View customView = layoutInflater.inflate(R.layout.view_trader_operate_dialog_modify, null);
        TextView tradeTyp = (TextView) customView.findViewById(R.id.trade_typ);
        TextView tvKcjgValue = (TextView) customView.findViewById(R.id.kcjg_value);
        TextView tvDirection = (TextView) customView.findViewById(R.id.buy);
        // One layout serves both edits: isStopWin true hides the stop-loss row for a take-profit
        // edit, and false hides the take-profit row.
        if(!isStopWin){
            View parent = customView.findViewById(R.id.rl_stop_win);
            parent.setVisibility(View.GONE);
        }else{
            View parent = customView.findViewById(R.id.rl_stop_lose);
            parent.setVisibility(View.GONE);
        }
        TextView tvDqjgValue = (TextView) customView.findViewById(R.id.dqjg_value);
        TextView tvBuyNumber = (TextView) customView.findViewById(R.id.buy_number);
        final EditTextWithControl etwcStopWin = (EditTextWithControl) customView.findViewById(R.id.etwc_stop_win);
        final EditTextWithControl etwcStopLose = (EditTextWithControl) customView.findViewById(R.id.etwc_stop_lose);
        final TextView tvMaxStopWin = (TextView) customView.findViewById(R.id.tv_max_stop_win);
        final TextView tvMaxStopLose = (TextView) customView.findViewById(R.id.tv_max_stop_lose);

        tvBuyNumber.setText(DoubleUtil.doubleTrans(traderOrderItem.getBizVOLUME()));
        tradeTyp.setText(String.valueOf(traderOrderItem.getSYMBOL()));
        tvKcjgValue.setText(traderOrderItem.getBizOpenPrice());
        tvDirection.setText(isBuy() ? R.string.buy : R.string.sell);

       // Gets the price, both inputs and both limit labels; checkStopLimit later reads the same
       // views.
       orderOperate.setRealPrice(traderOrderItem,tvDqjgValue,etwcStopWin,etwcStopLose,tvMaxStopWin,tvMaxStopLose,mIsGuadan);

        final CustomPromptDialog customPromptDialog = new CustomPromptDialog.Builder(mContext).setPositiveButton(R.string.confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A blank field on the side being edited closes the dialog with no
                        // request. For example, the take-profit dialog with an empty take-profit
                        // field just dismisses.
                        if((TextUtils.isEmpty(etwcStopLose.getValueStr()) && !isStopWin) || (TextUtils.isEmpty(etwcStopWin.getValueStr()) && isStopWin)){
                            dialog.dismiss();
                        }else{
                            // When checkStopLimit returns false the dialog stays open, so the user
                            // can correct the value.
                            if(orderOperate.checkStopLimit(traderOrderItem,etwcStopWin,etwcStopLose,tvMaxStopWin,tvMaxStopLose,true)){
                                if(!isStopWin){
                                    orderOperate.setStopLose(traderOrderItem, etwcStopLose.getValue(), mIsGuadan);
                                }else{
                                    orderOperate.setStopWin(traderOrderItem,etwcStopWin.getValue(),mIsGuadan);
                                }
                                orderOperate.cancelPriceListener();
                                dialog.dismiss();
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderOperate.cancelPriceListener();
                        dialog.dismiss();
                    }
                }).setContentView(customView).create();
        // Outside touches do not close the dialog, and any dismissal still reaches
        // mOnDismissListener.
        customPromptDialog.setCanceledOnTouchOutside(false);
        customPromptDialog.show();
        // Set after show, and it still runs when the dialog is later dismissed.
        customPromptDialog.setOnDismissListener(mOnDismissListener);
    }


    private void initWidget() {
        layoutInflater = LayoutInflater.from(mContext);
        layoutInflater.inflate(R.layout.view_trader_order_operate, this);

        mBtnModifySL = (Button) findViewById(R.id.modify);
        mBtnModifyTP = (Button) findViewById(R.id.delete);
        mBtnPartPosition = (Button) findViewById(R.id.btn_position);


        // Wires the click listeners and reads the quick-position preference, but binds no order. A
        // later setData call supplies the item the dialogs read.
        setData(null);
    }

    /**
     * CMD values 0, 2 and 4 show as buy, and every other value shows as sell.
     */
    private boolean isBuy() {
        return traderOrderItem.getCMD() == 0 || traderOrderItem.getCMD() == 4 || traderOrderItem.getCMD() == 2;
    }

    /**
     * 创建平仓对话框第二步
     */
    public void createDeleteDialogNextStep() {
        View customView = layoutInflater.inflate(R.layout.view_trader_operate_dialog_pingcang_dialog_2, null);
        TextView tradeTyp = (TextView) customView.findViewById(R.id.trade_typ);
        TextView tvKcjgValue = (TextView) customView.findViewById(R.id.kcjg_value);
        TextView tvDqjgValue = (TextView) customView.findViewById(R.id.dqjg_value);
        TextView tvDirection = (TextView) customView.findViewById(R.id.buy);
        TextView tvBuyNumber = (TextView) customView.findViewById(R.id.buy_number);
        final EditTextWithControl etwcCloseVolume = (EditTextWithControl) customView.findViewById(R.id.edit_text_with_control);
        orderOperate.setRealPrice(traderOrderItem,tvDqjgValue);
        tradeTyp.setText(String.valueOf(traderOrderItem.getSYMBOL()));
        tvKcjgValue.setText(traderOrderItem.getBizOpenPrice());


        tvDirection.setText(isBuy() ? R.string.buy : R.string.sell);
        tvBuyNumber.setText(String.valueOf(traderOrderItem.getBizVOLUME()));
        // The close amount starts at the full position volume, so confirming it at once closes the
        // whole order.
        etwcCloseVolume.setValue(String.valueOf(traderOrderItem.getBizVOLUME()));

        final CustomPromptDialog customPromptDialog = new CustomPromptDialog.Builder(mContext).setPositiveButton(R.string.pingcang,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entered amount is scaled by 100 and truncated to an int. For
                        // example, 0.35 becomes 35, and 1.5 becomes 150, which exceeds an open
                        // VOLUME of 100 and hits the too-large branch.
                        int closeVolume = (int) ArithUtils.mul(etwcCloseVolume.getValue(), 100.00);
                        double openVolume = traderOrderItem.getVOLUME();

                        // Any amount below 0.01 truncates to 0 and lands here with the
                        // illegal-value error.
                        if (closeVolume <= 0) {
                            etwcCloseVolume.setError(mContext.getString(R.string.close_data_illegal));
                            etwcCloseVolume.showError();

                        } else if (openVolume < closeVolume) {
                            etwcCloseVolume.setError(mContext.getString(R.string.close_not_bigger_than_position));
                            etwcCloseVolume.showError();

                        } else {

                            // Sends the scaled int volume with the order's own CMD, and closes the
                            // dialog only on this valid path. Both error branches keep it open.
                            orderOperate.closeOrder(traderOrderItem,closeVolume,traderOrderItem.getCMD());
                            dialog.dismiss();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setContentView(customView).create();
        customPromptDialog.setCanceledOnTouchOutside(false);
        customPromptDialog.show();
        customPromptDialog.setOnDismissListener(mOnDismissListener);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setData(final TraderOrderItem item) {
        // The listeners below read this field when clicked, so a later setData call changes which
        // order every open path uses.
        this.traderOrderItem = item;

        mBtnModifySL.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                createSLAndTPDialog(false);
            }
        });
        mBtnModifyTP.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                createSLAndTPDialog(true);
            }
        });
        mBtnPartPosition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                createDeleteDialogNextStep();
            }
        });


        // The preference is reread on every setData call, and the button stays hidden while
        // setGuadan(true) is in effect.
        mBtnPartPosition.setVisibility(SettingSharePrefernce.isQuickPosition(mContext) && !mIsGuadan ? View.VISIBLE : View.GONE);

    }

    /**
     * Shared by all dialogs. The null check covers a dismissal when no OrderOperate was obtained.
     */
    private DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if(orderOperate != null) {
                orderOperate.cancelPriceListener();
            }
        }
    };

    /**
     * true hides the close button at once. false does not show it again; only the next setData
     * recomputes its visibility.
     */
    public void setGuadan(boolean guadan) {
        mIsGuadan = guadan;
        if (mIsGuadan) {
            mBtnPartPosition.setVisibility(GONE);
        }
    }
}
