package com.solvator.followme.ui.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.user.ChangeAccountModel;
import com.solvator.followme.model.user.UserModel;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.followme.widget.IndexPadView;

import java.util.List;

/**
 * Binds each ChangeAccountModel to a user-account row: a broker name chosen by broker id, a
 * colored user-type label, the account's index pad, and a follow badge that shows only when
 * isFollow is 1. Accounts with broker id 3 hide the user-type label and the separator.
 */
public class ChooseUserAdapter extends CommonAdapter<ChangeAccountModel> {
    /**
     * Holds the constructor's context for string and color lookups.
     */
    private Context context4;
    public ChooseUserAdapter(Context context, List data) {
        super(context, data, R.layout.item_choose_user_account);
        this.context4=context;
    }

    @Override
    public final void convert(ViewHolder holder, ChangeAccountModel model, int position) {
        // The broker id maps to a string resource id, which is resolved to text on the next line.
        int strId = BrokerTypeImage.getBrokerTextResourceHanzi(model.getBrokerId());
        holder.setText2(R.id.broker_account_view, context4.getString(strId));

        TextView tvUserType = (TextView) holder.findView(R.id.user_type);
        tvUserType.setText(UserModel.getUserTypeTextRes(model.getUserType()));
        // User type 1 gets the color_ff8500 color and any other type gets color_0fa1e0.
        int color = model.getUserType() == 1 ? R.color.color_ff8500 : R.color.color_0fa1e0;
        tvUserType.setTextColor(context4.getResources().getColor(color));

        IndexPadView indexPadView = (IndexPadView) holder.findView(R.id.index_pad_view);
        indexPadView.setText(model.getAccountIndexPad());

        //追随状态
        TextView tvFollowStatus = (TextView) holder.findView(R.id.follow_status);

        // INVISIBLE, unlike GONE, keeps the badge's space, so rows with and without it keep the
        // same layout.
        tvFollowStatus.setVisibility(model.getIsFollow() == 1 ? View.VISIBLE : View.INVISIBLE);

        // For broker id 3 the separator and type label are made invisible but keep their space.
        holder.findView(R.id.sperate_line).setVisibility(model.getBrokerId() == 3 ? View.INVISIBLE : View.VISIBLE);
        tvUserType.setVisibility(model.getBrokerId() == 3 ? View.INVISIBLE : View.VISIBLE);
    }
}
