/*
 * Builds each broker-account row in one of three forms, picked by the model's audit status and
 * broker id. Each bind first resets visibility and click listeners, because recycled rows may hold
 * the previous row's state. An account whose audit status is not 3 shows its status prompt and
 * account (or a waiting text), and a tap opens ApplyStatusActivity. An audited account with broker
 * id 3 is shown as a simulation account with days until expiry and a fold/unfold toggle. Any other
 * audited account shows its strategy text and account number, and its strategy area opens the
 * profile editor.
 */
package com.solvator.followme.ui.adapter.mine;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.user.ChangeAccountModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.activities.setting.ApplyStatusActivity;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.basiclib.widget.line.DividerLine;

import java.util.List;

/**
 * 选择经纪商账户列表
 */
public class ChooseBrokerAccountAdapter extends CommonAdapter<ChangeAccountModel> {
    /**
     * Keeps the constructor's context; the string lookups in the audited branch use it.
     */
    private Context context3;
    public ChooseBrokerAccountAdapter(Context context, List data) {
        super(context, data, R.layout.item_choose_broker_account);
        this.context3=context;
    }

    @Override
    public final void convert(ViewHolder holder, final ChangeAccountModel model, int position) {

        DividerLine divider = (DividerLine) holder.findView(R.id.divider);
        TextView tvAccount = (TextView) holder.findView(R.id.tv_account);
        TextView toDateTime=(TextView)holder.findView(R.id.to_date_time);
        BrokerTypeImage ivIcon = (BrokerTypeImage) holder.findView(R.id.iv_icon);
        TextView tvCreateTime = (TextView) holder.findView(R.id.tv_create_time);
        TextView applyStatusPrompt=(TextView)holder.findView(R.id.apply_status_prompt);
        holder.findView(R.id.icon_next);
        TextView tvStrategy = (TextView) holder.findView(R.id.tv_strategy);

        ViewGroup apply_status_container = (ViewGroup) holder.findView(R.id.apply_status_container);
        TextView broker_sort_number = (TextView) holder.findView(R.id.broker_sort_number);
        ImageView broker_type_image = (ImageView) holder.findView(R.id.broker_type_image);

        ViewGroup tradeStrategyContainer = (ViewGroup)holder.findView(R.id.trade_strategy_container);
        ViewGroup simulationContainer = (ViewGroup) holder.findView(R.id.simulation_container);
        final ViewGroup foldContainer = (ViewGroup) holder.findView(R.id.fold_container);
        final ViewGroup unfoldContainer = (ViewGroup) holder.findView(R.id.unfold_container);
        // Defaults for every row: status area hidden, simulation and strategy areas and divider
        // shown, both fold panels hidden. The branches below then change only what differs.
        apply_status_container.setVisibility(View.GONE);
        simulationContainer.setVisibility(View.VISIBLE);
        tradeStrategyContainer.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        foldContainer.setVisibility(View.GONE);
        unfoldContainer.setVisibility(View.GONE);

        toDateTime.setVisibility(View.GONE);
        // Every form shows the creation time, and a simulation row also counts its days to expiry
        // from it.
        tvCreateTime.setText(DateUtils.formatData3(model.getCreateTime()));
        ivIcon.setType(model.getBrokerId(),35);
        // A default image; the audited branch replaces it with the user-type image.
        broker_type_image.setImageResource(R.mipmap.transport);
        // Any status other than 3 counts as still in audit. For example, status 3 takes the else
        // branch and any other value shows the apply-status form.
        boolean auditing = !(model.getAuditStatus() == 3);
        // Listeners from an earlier binding are removed before this row sets its own.
        apply_status_container.setOnClickListener(null);
        simulationContainer.setOnClickListener(null);
        View rootView = holder.findView(R.id.root_view);
        rootView.setOnClickListener(null);
        // Passing null to setOnClickListener still leaves the view clickable, so clickability is
        // turned off separately. The audit branch gives the root a listener again, which makes it
        // clickable.
        rootView.setClickable(false);
        if (auditing) {
            simulationContainer.setVisibility(View.GONE);
            tradeStrategyContainer.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            broker_sort_number.setVisibility(View.GONE);

            tvAccount.setText(model.getMT4Account());
            // An account without an MT4 number yet shows the waiting-for-broker-audit text in its
            // place.
            if (StringUtils.isBlank(model.getMT4Account())) {
                tvAccount.setText(R.string.wait_broker_audit);
            }
            apply_status_container.setVisibility(View.VISIBLE);
            applyStatusPrompt.setText(model.getAuditsStatusString());
            holder.findView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current audit status goes to the status screen.
                    ApplyStatusActivity.start(context,model.getAuditStatus());
                }
            });
            // The prompt color resource comes from the model, matching the status string set
            // above.
            applyStatusPrompt.setTextColor(context.getResources().getColor(model.getAuditsStatusColor()));
        } else {
            // Broker id 3 marks a simulation account. The strategy area and the simulation area
            // are shown one at a time, never both.
            boolean simulation = model.getBrokerId() == 3;
            divider.setVisibility(View.VISIBLE);
            tradeStrategyContainer.setVisibility(simulation ? View.GONE : View.VISIBLE);
            simulationContainer.setVisibility(simulation ? View.VISIBLE : View.GONE);
            broker_sort_number.setText(model.getAccountIndexPad());
            broker_sort_number.setVisibility(View.VISIBLE);
            // The user-type image replaces the default one set earlier.
            broker_type_image.setImageResource(UserModel.getUserTypeImageRes(0, model.getUserType()));
            if (simulation) {
                tvAccount.setText(context3.getString(R.string.simulation_account));

                // A simulation row always starts folded; the fold state is not stored, so
                // rebinding resets it.
                foldContainer.setVisibility(View.VISIBLE);
                unfoldContainer.setVisibility(View.GONE);
                toDateTime.setVisibility(View.VISIBLE);
                ivIcon.setImageRes(R.mipmap.icon_head_demo_35);
                // Days left from the creation time. For example, 5 gives the expire-time text with
                // 5, while 0 or -2 gives the has-expired text.
                int days=DateUtils.calculateDatePoor(model.getCreateTime());
                String str=context3.getString(R.string.expire_time,days);
                toDateTime.setText(days<=0?context3.getString(R.string.has_expire):str);
            } else {
                // A blank strategy description falls back to the no-strategy text.
                tvStrategy.setText(!StringUtils.isBlank(model.getStrategyDescription())
                        ? model.getStrategyDescription() : context3.getString(R.string.no_set_strategy));
                tvAccount.setText(model.getMT4Account());
                // Opens the profile editor (where the strategy is edited) with request code 16. This only
                // happens when the context is an Activity; otherwise the tap does nothing.
                tradeStrategyContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof Activity) {
                            ActivityRouterHelper.openPersonalEdit((Activity) context, 16);
                        }
                    }
                });
            }
        }

        // Both containers share the same toggle: the tapped one hides and the other one shows.
        // Tapping the folded view reveals the unfolded one, and tapping the unfolded view folds it
        // back.
        foldContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == foldContainer) {
                    unfoldContainer.setVisibility(View.VISIBLE);
                } else {
                    foldContainer.setVisibility(View.VISIBLE);
                }
                v.setVisibility(View.GONE);
            }
        });
        // Here v is unfoldContainer, so the else path runs and shows the folded view.
        unfoldContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == foldContainer) {
                    unfoldContainer.setVisibility(View.VISIBLE);
                } else {
                    foldContainer.setVisibility(View.VISIBLE);
                }
                v.setVisibility(View.GONE);
            }
        });
    }
}
