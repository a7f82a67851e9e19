/*
 * Binds a list of FollowModel records to rows of item_follow_manage, one row per followed trader.
 * getView reuses a recycled row through its Holder tag, then fills avatar, name, strategy text,
 * profit, direction marker, broker icon and account index from the model. The follow button's
 * look, text and tag depend on whether the trader's user id appears in followedTraderIds, which is
 * read on every bind and may be null.
 */
package com.solvator.followme.ui.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.config.Config;
import com.solvator.followme.model.trader.FollowModel;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.basiclib.widget.button.FollowEditButton;
import com.solvator.followme.widget.IndexPadView;

import java.util.List;

public class FollowManageAdapter extends BaseAdapter {
    private Activity activity;
    public List<FollowModel> models;
    private LayoutInflater inflater;
    private int type;
    /**
     * Trader user ids the current user already follows; null is treated the same as an empty list.
     */
    private List<Integer> followedTraderIds;

    public FollowManageAdapter(Activity activity, List models, int type, List<Integer> followedTraderIds) {
        this.activity = activity;
        this.models = models;
        inflater = LayoutInflater.from(this.activity);
        this.type = type;
        this.followedTraderIds = followedTraderIds;
    }

    public int getCount() {
        return models.size();
    }

    public Object getItem(int position) {
        return models.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated only when no view is recycled; its child views are found once and
        // kept in a Holder stored as the tag, so later binds skip the lookups.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.item_follow_manage, null);
            holder.avatar = (AvatarImage) convertView
                    .findViewById(R.id.avater_image);
            holder.nickname = (TextView) convertView
                    .findViewById(R.id.nickname);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            holder.brokerType = (BrokerTypeImage) convertView
                    .findViewById(R.id.broker_type_image);
            holder.profit = (TextView) convertView
                    .findViewById(R.id.follow_profit);
            holder.direction = (TextView) convertView
                    .findViewById(R.id.direction);
            holder.followButton = (FollowEditButton) convertView
                    .findViewById(R.id.view_trader_msg_follow);
            holder.indexPad = (IndexPadView) convertView
                    .findViewById(R.id.index_pad_view);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        FollowModel model = models.get(position);

        String imageUrl = Config.getInstance().avatarUrl
                + model.getTraderUserId() + "/150/150";
        holder.avatar.setAvatar(model.getTraderUserId(), model.getNickName(),
                1, 0);

        holder.nickname.setText(model.getNickName());
        holder.avatar.setUserTypeVisibility(View.GONE);

        // Strategy type 1 uses the stategy_1 title and hand suffix; every other value uses
        // stategy_2 and multiple. For type 1 with follow setting "0.5" the text is the stategy_1
        // string, a space, then "0.5" followed directly by the hand string.
        int type = model.getStrategyType();
        String start_title = (type == 1 ? activity
                .getString(R.string.stategy_1) : activity
                .getString(R.string.stategy_2));
        String start_end = (type == 1 ? activity.getString(R.string.hand)
                : activity.getString(R.string.multiple));
        String followSetting = model.getFollowSetting();
        holder.number.setText(start_title + " " + followSetting + start_end);

        // The shown text comes from getBizProfit while the color is chosen from the numeric
        // getProfit.
        holder.profit.setText(model.getBizProfit());
        TextViewUtil.setColorWithDollar(activity, holder.profit, model.getProfit());

        int direct = model.getDirection();
        // INVISIBLE rather than GONE keeps the direction view's space, so the row layout does not
        // shift when the marker is hidden.
        int vis = (direct == 0 ? View.VISIBLE : View.INVISIBLE);

        holder.direction.setVisibility(vis);

        // Broker id 5 gets 20 as the second setType argument; every other id gets 15.
        if (model.getBrokerId() == 5)
            holder.brokerType.setType(model.getBrokerId(), 20);
        else
            holder.brokerType.setType(model.getBrokerId(), 15);

        holder.indexPad.setText(model.getAccountCurrentIndexPad());
        holder.followButton.setAccountIndex(model.getAccountCurrentIndex());
        holder.avatar.setAccountIndex(model.getAccountCurrentIndex(), model.getAccountCurrentIndexPad());

        TypedValue typedValue = new TypedValue();
        // Both branches set background, text, text color and tag, because a recycled button may
        // still carry the other state; tag 1 marks followed, 0 not followed.
        boolean isFollowed = followedTraderIds != null && followedTraderIds.contains(model.getTraderUserId());
        if (isFollowed) {
            holder.followButton.setBackgroundResource(R.drawable.selector_manage_follow_button);
            holder.followButton.setText(R.string.edit_follow);
            holder.followButton.setTextColor(activity.getResources().getColorStateList(R.color.color_manage_follow_button));
            holder.followButton.setTag(1);//代表已经follow
        } else {
            holder.followButton.setBackgroundResource(R.drawable.selector_follow_button);
            // The text color is looked up through the theme's white attribute, so it follows the
            // current theme.
            activity.getTheme().resolveAttribute(R.attr.white, typedValue, true);
            holder.followButton.setTextColor(activity.getResources().getColor(typedValue.resourceId));
            holder.followButton.setText(R.string.follow);
            holder.followButton.setTag(0);//代表没有follow
        }
        // Activity and trader id are rebound on every bind since the same button may now belong to
        // a different trader.
        holder.followButton.bindActivity(activity);
        holder.followButton.setTraderID(model.getTraderUserId());
        return convertView;
    }

    class Holder {
        AvatarImage avatar;
        TextView nickname;
        TextView number;
        BrokerTypeImage brokerType;
        TextView profit;
        TextView direction;
        FollowEditButton followButton;
        IndexPadView indexPad;

    }
}
