/*
 * Lists service fee records in one of two layouts, chosen when the adapter is built. In mode 0,
 * which the accounting constructor always sets, a row shows date, volume, amount and an optional
 * status icon, and the amount turns red for disabled records when showStatus is on. Any other mode
 * uses the application layout, which shows the apply and audit dates, amounts with a dollar sign,
 * a coloured status and an optional remark. getView branches on mode, and each branch casts the
 * view tag to its own holder type, so one adapter instance must stay in a single mode.
 */
package com.solvator.followme.ui.adapter.trader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.trader.serviceFee.ServiceFeeModel;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.StringUtils;

import java.util.List;

public class ServiceFeeAdapter extends BaseAdapter {
    public static final String TAG = ServiceFeeAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    /**
     * 0 selects the accounting layout, and any other value selects the application layout.
     */
    private int mode;
    private List<ServiceFeeModel> models;
    /**
     * Set only by the accounting constructor. The mode constructor leaves it false, so mode 0
     * built that way has no status icon and no red amounts.
     */
    private boolean showStatus;

    /**
     * Holder for the accounting layout, stored as the tag of views made by createFeeView.
     */
    private class ServiceFeeHolder {
        TextView money;
        ImageView operateIcon;
        View bottomLine;
        TextView time;
        TextView hand;

        private ServiceFeeHolder() {
        }
    }

    /**
     * Holder for the application layout, stored as the tag of views made in the non-zero branch of
     * getView.
     */
    private class ServiceFeeApplyHolder {
        TextView applyTime;
        TextView approveTime;
        TextView exchangeRate;
        TextView applyMoney;
        TextView approveMoney;
        TextView approveStatus;
        TextView promptText;

        private ServiceFeeApplyHolder() {
        }
    }

    /**
     * Accounting mode. showStatus turns on the status icon and the red amount for disabled entries.
     */
    public ServiceFeeAdapter(Context context, List<ServiceFeeModel> list, boolean showStatus) {
        this.context = context;
        this.models = list;
        this.inflater = LayoutInflater.from(context);
        this.mode = 0;
        this.showStatus = showStatus;
    }

    public ServiceFeeAdapter(Context context, List<ServiceFeeModel> list, int mode) {
        this.context = context;
        this.models = list;
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
    }

    /**
     * Builds or rebinds one accounting row. It adjusts the divider for the last row, then writes
     * the date, the volume with two decimals, the formatted amount and the status icon.
     */
    private View createFeeView(int i, View view) {
        View itemView;
        ServiceFeeHolder serviceFeeHolder;
        // isLastRow stays true only for the last index. The last divider then runs full width with no
        // margin, while the others are inset by 15dp.
        boolean isLastRow = true;
        if (view == null) {
            serviceFeeHolder = new ServiceFeeHolder();
            itemView = this.inflater.inflate(R.layout.item_service_fee_accouting, null);
            serviceFeeHolder.time = (TextView) itemView.findViewById(R.id.time);
            serviceFeeHolder.hand = (TextView) itemView.findViewById(R.id.hand);
            serviceFeeHolder.money = (TextView) itemView.findViewById(R.id.money);
            serviceFeeHolder.operateIcon = (ImageView) itemView.findViewById(R.id.operate_icon);
            serviceFeeHolder.bottomLine = itemView.findViewById(R.id.bottom_line);
            itemView.setTag(serviceFeeHolder);
        } else {
            itemView = view;
            serviceFeeHolder = (ServiceFeeHolder) view.getTag();
        }
        // Any exception here is swallowed and binding goes on, for example when the divider's
        // layout params are not RelativeLayout.LayoutParams. The margin then keeps its previous
        // value.
        try {
            // With four models, index 3 is the last row and gets a margin of 0, while indexes 0 to
            // 2 get 15dp converted to pixels.
            if (this.models.size() - 1 != i) {
                isLastRow = false;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) serviceFeeHolder.bottomLine.getLayoutParams();
            layoutParams.leftMargin = isLastRow ? DisplayUtils.dip2px(this.context, 0.0f) : DisplayUtils.dip2px(this.context, 15.0f);
            serviceFeeHolder.bottomLine.setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
        ServiceFeeModel serviceFeeModel = this.models.get(i);
        serviceFeeHolder.time.setText(serviceFeeModel.getBizDate());
        serviceFeeHolder.hand.setText(StringUtils.doubleFormat2Decimal(serviceFeeModel.getVolume()));
        serviceFeeHolder.money.setText(StringUtils.formatDoubleValue(serviceFeeModel.getAmount()));
        // INVISIBLE rather than GONE keeps the icon's space, so amounts line up whether or not the
        // status is shown.
        serviceFeeHolder.operateIcon.setVisibility(this.showStatus ? View.VISIBLE : View.INVISIBLE);
        serviceFeeHolder.operateIcon.setImageResource(R.mipmap.followme_popup_icon_next);
        if (this.showStatus) {
            // getIsEnable equal to 0 gives the red colour, and any other value gives the normal
            // text colour.
            serviceFeeHolder.money.setTextColor(this.context.getResources().getColor(serviceFeeModel.getIsEnable() == 0 ? R.color.color_e61f19 : R.color.color_333333));
        } else {
            // Reset on every bind so that a reused view cannot keep a red amount.
            serviceFeeHolder.money.setTextColor(this.context.getResources().getColor(R.color.color_333333));
        }
        return itemView;
    }

    public int getCount() {
        return this.models.size();
    }

    public Object getItem(int i) {
        return this.models.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        ServiceFeeApplyHolder serviceFeeApplyHolder;
        if (this.mode == 0) {
            itemView = createFeeView(i, view);
        } else {
            int statusColor;
            if (view == null) {
                serviceFeeApplyHolder = new ServiceFeeApplyHolder();
                itemView = this.inflater.inflate(R.layout.item_service_fee_apply, null);
                serviceFeeApplyHolder.applyTime = (TextView) itemView.findViewById(R.id.apply_time);
                serviceFeeApplyHolder.approveTime = (TextView) itemView.findViewById(R.id.approve_time);
                serviceFeeApplyHolder.exchangeRate = (TextView) itemView.findViewById(R.id.exchange_rate);
                serviceFeeApplyHolder.applyMoney = (TextView) itemView.findViewById(R.id.apply_money);
                serviceFeeApplyHolder.approveMoney = (TextView) itemView.findViewById(R.id.approve_money);
                serviceFeeApplyHolder.approveStatus = (TextView) itemView.findViewById(R.id.apply_status);
                serviceFeeApplyHolder.promptText = (TextView) itemView.findViewById(R.id.prompt_text);
                itemView.setTag(serviceFeeApplyHolder);
            } else {
                itemView = view;
                serviceFeeApplyHolder = (ServiceFeeApplyHolder) view.getTag();
            }
            // The application branch rebinds every field from the model at this position,
            // including visibility, so reused views carry nothing over.
            ServiceFeeModel serviceFeeModel = this.models.get(i);
            serviceFeeApplyHolder.applyTime.setText(serviceFeeModel.getBizApplyDate());
            serviceFeeApplyHolder.applyMoney.setText("$" + serviceFeeModel.getBizAmount());
            serviceFeeApplyHolder.approveStatus.setText(serviceFeeModel.getBizStatus());
            // Status -1 is orange, 1 is green, and any other value uses the secondary text colour.
            switch (serviceFeeModel.getStatus()) {
                case -1:
                    statusColor = R.color.main_color_orange;
                    break;
                case 1:
                    statusColor = R.color.auxiliary_color_green;
                    break;
                default:
                    statusColor = R.color.second_text_color;
                    break;
            }
            serviceFeeApplyHolder.approveStatus.setTextColor(this.context.getResources().getColor(statusColor));
            String remark = serviceFeeModel.getRemark();
            if (StringUtils.isBlank(remark)) {
                // GONE, so a blank remark also removes the prompt's space.
                serviceFeeApplyHolder.promptText.setVisibility(View.GONE);
            } else {
                serviceFeeApplyHolder.promptText.setVisibility(View.VISIBLE);
                serviceFeeApplyHolder.promptText.setText(remark);
            }
            String bizAuditDate = serviceFeeModel.getBizAuditDate();
            // A blank audit date makes the view INVISIBLE. It still takes layout space, and
            // the placeholder gives it a date-sized width.
            CharSequence approveTimeText = "0000/00/00 00:00";
            if (StringUtils.isBlank(bizAuditDate)) {
                serviceFeeApplyHolder.approveTime.setVisibility(View.INVISIBLE);
            } else {
                serviceFeeApplyHolder.approveTime.setVisibility(View.VISIBLE);
                approveTimeText = bizAuditDate;
            }
            serviceFeeApplyHolder.approveTime.setText(approveTimeText);
            // The exchange_rate view shows getBankFee formatted to two decimals.
            serviceFeeApplyHolder.exchangeRate.setText(StringUtils.doubleFormat2Decimal(serviceFeeModel.getBankFee()));
            serviceFeeApplyHolder.approveMoney.setText("$" + serviceFeeModel.getBizRealPay());
        }
        return itemView;
    }
}
