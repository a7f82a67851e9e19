/*
 * Fills one row of the account-choosing list from a ChangeAccountModel, so every item in the list
 * must be that type or the cast in convert throws. For each row, convert sets the account number,
 * the broker image, the user-type icon, the row background and the active tick. It also sets a
 * status string that stays hidden.
 */
package com.solvator.followme.ui.activities.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.user.ChangeAccountModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.user.ChooseBrokerAccountActivity;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.followme.widget.BrokerTypeImage;

import java.util.List;

public class ChooseBrokerAccountSimpleAdapter extends CommonAdapter {

    private Context context2;

    public ChooseBrokerAccountSimpleAdapter(ChooseBrokerAccountActivity context, List data) {
        super(context, data, R.layout.item_choose_broker_account_simple);
        this.context2 = context;
    }

    @Override
    public final void convert(ViewHolder holder, Object item, int position) {
        ChangeAccountModel changeAccount = (ChangeAccountModel) item;
        BrokerTypeImage brokerTypeImage = (BrokerTypeImage) holder.findView(R.id.broker_type_image);
        TextView simulationText = (TextView) holder.findView(R.id.simulation_string);
        TextView brokerAccountText = (TextView) holder.findView(R.id.broker_account);
        holder.setText2(R.id.broker_account, changeAccount.getMT4Account());
        brokerTypeImage.setType(changeAccount.getBrokerId(), 20);
        // A broker id for which the image widget finds no picture marks a simulated account. In
        // that case the account number and broker image are hidden and the simulation label is
        // shown instead.
        boolean isSimulation = brokerTypeImage.isNoPicture();
        brokerAccountText.setVisibility(isSimulation ? View.GONE : View.VISIBLE);
        brokerTypeImage.setVisibility(isSimulation ? View.GONE : View.VISIBLE);
        simulationText.setVisibility(isSimulation ? View.VISIBLE : View.GONE);
        ImageView userTypeImage = (ImageView) holder.findView(R.id.user_type_image);
        TextView applyStatusText = (TextView) holder.findView(R.id.apply_status);
        userTypeImage.setImageResource(UserModel.getUserTypeImageRes(0, changeAccount.getUserType()));
        // The status starts as cancel. An account status of 1 changes it to audit failed, and an
        // audit status of 0 then overrides either value. So accountStatus 1 with auditStatus 0
        // ends as wait_audit.
        int applyStatusTextRes = R.string.cancel;
        if (changeAccount.getAccountStatus() == 1) {
            applyStatusTextRes = R.string.audit_fail;
        }
        if (changeAccount.getAuditStatus() == 0) {
            applyStatusTextRes = R.string.wait_audit;
        }
        // isRemove is true whenever one of the two overrides applied, and it only chooses the row
        // background below. The status text is set but its view is kept GONE.
        boolean isRemove = applyStatusTextRes != R.string.cancel;

        applyStatusText.setText(applyStatusTextRes);
        applyStatusText.setVisibility(View.GONE);
        userTypeImage.setVisibility(View.VISIBLE);

        View parent = holder.findView(R.id.parent);
        parent.setBackgroundResource(isRemove ? R.drawable.shape_bottom_line_bg_f8f8f8 : R.drawable.shape_bottom_line);

        ImageView selectImageView = (ImageView) holder.findView(R.id.icon_select);
        boolean isSelect = changeAccount.getIsActive() == 1;
        // INVISIBLE rather than GONE keeps the tick's space, so rows stay aligned whether or not
        // isActive equals 1.
        selectImageView.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
    }
}
