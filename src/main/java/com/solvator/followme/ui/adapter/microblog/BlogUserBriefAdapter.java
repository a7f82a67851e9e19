/*
 * Binds a list of users to rows that show an avatar, nickname, verification badge, followed and
 * follower counts, user type text and a prefixed introduction, plus a follow button on each row.
 * Each row's child views are looked up once and kept in a UserHolder stored as the view's tag, so
 * scrolling reuses them instead of searching again. The adapter holds the caller's list by
 * reference, so the caller and removeItem both change the same data the rows are drawn from.
 * Tapping an avatar opens the trader detail screen for that user's nickname.
 */
package com.solvator.followme.ui.adapter.microblog;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.user.UserModel;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.followme.widget.AttentionButton;
import com.solvator.followme.widget.AvatarImage;
import com.solvator.followme.widget.BrokerTypeImage;
import com.solvator.followme.widget.IndexPadView;
import com.solvator.followme.widget.VitalityView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 用户简介
 */
public class BlogUserBriefAdapter extends BaseAdapter {

    public static final String TAG = BlogUserBriefAdapter.class.getSimpleName();
    private List<UserModel> userList;
    private LayoutInflater inflater;
    Context context;
    /**
     * Given to every row's AttentionButton through addHandler.
     */
    private Handler handler;
    /**
     * Passed to every row's AttentionButton through setType and fixed for the adapter's lifetime.
     */
    private int attentionType;

    private final ImageLoader imageLoader;

    public BlogUserBriefAdapter(Context context, List<UserModel> userList, ImageLoader imageLoader,
                                Handler handler, int attentionType) {
        this.context = context;
        this.userList = userList;
        this.imageLoader = imageLoader;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.attentionType = attentionType;
    }

    /**
     * Removes the user from the same list object the caller passed in, so the caller's list
     * shrinks too. The method does not call notifyDataSetChanged, so the visible rows update only
     * when that is called.
     */
    public final void removeItem(int index) {
        userList.remove(index);
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public Object getItem(int position) {
        return userList.get(position);
    }

    /**
     * Ids are list positions, so after removeItem shifts the list the same id names a different
     * user.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        UserHolder holder;
        if (convertView == null) {
            holder = new UserHolder();
            // Because the parent is null, the row root's layout_width and layout_height from XML
            // are not applied as layout params.
            convertView = inflater.inflate(R.layout.item_micro_blog_user_brief, null);
            holder.avatar = (AvatarImage) convertView.findViewById(R.id.area1);
            holder.avatar.showSuffix(false);

            holder.nickname = (TextView) convertView.findViewById(R.id.nickname);
            holder.yieldView = (TextView) convertView.findViewById(R.id.yield);
            holder.totalRevenue = (TextView) convertView.findViewById(R.id.total_revenue);
            holder.brief = (TextView) convertView.findViewById(R.id.brief);
            holder.follow = (TextView) convertView.findViewById(R.id.follow);
            holder.userType = (TextView) convertView.findViewById(R.id.user_type);
            holder.userTypeImage = (ImageView) convertView.findViewById(R.id.user_type_image);
            holder.attention = (AttentionButton) convertView.findViewById(R.id.attention);
            holder.vitality = (VitalityView) convertView.findViewById(R.id.vitality);

            holder.indexPadView = (IndexPadView) convertView.findViewById(R.id.index_pad_view);
            holder.messageContainer = (LinearLayout) convertView.findViewById(R.id.message_container);
            holder.messageContainer2 = (LinearLayout) convertView.findViewById(R.id.message_container_2);
            holder.area2 = (TextView) convertView.findViewById(R.id.area2);
            holder.fans = (TextView) convertView.findViewById(R.id.fans);
            holder.renzhengAccount = (ImageView) convertView.findViewById(R.id.renzheng_account);
            convertView.setTag(holder);
        } else {
            holder = (UserHolder) convertView.getTag();
        }

        // Views are recycled, so every property shown must be set on every call, or a row would
        // keep values bound for an earlier position.
        holder.attention.setPosition(position);
        holder.attention.setTag(this);
        holder.attention.setType(attentionType);

        final UserModel model = userList.get(position);
        holder.avatar.setAvatar(model.getId(), model.getNickName(), model.getUserType(), model.getAccountRole());
        // getAccountInfo can return null. The exception from dereferencing it is swallowed, which
        // leaves the index pad text unchanged.
        try {
            holder.indexPadView.setText(model.getAccountInfo().getAccountIndexPad());
        } catch (Exception e) {
            // account info may be missing
        }
        holder.nickname.setText(model.getNickName());

        holder.vitality.setVisibility(View.GONE);

        //对加v处理
        int accountRole = model.getAccountRole();
        // Roles 1 and 2 get a badge from UserModel.getUserTypeImageRes, and any other role gets
        // the transport image. Both branches hide the index pad view, so only the badge differs.
        if (accountRole == 2 || accountRole == 1) {
            holder.renzhengAccount.setImageResource(UserModel.getUserTypeImageRes(model.getAccountRole(), 0));
            holder.indexPadView.setVisibility(View.GONE);
        }
        else{
            holder.indexPadView.setVisibility(View.GONE);
            holder.renzhengAccount.setImageResource(R.mipmap.transport);//其他账号
        }
        holder.messageContainer.setVisibility(View.GONE);
        holder.messageContainer2.setVisibility(View.VISIBLE);
        // The counts fill the placeholders of attention_people and fans_people. For example, a
        // followed count of 12 is formatted into the attention_people text.
        holder.area2.setText(context.getString(R.string.attention_people, model.getFollowedCount()));
        holder.fans.setText(context.getString(R.string.fans_people, model.getFollowerCount()));
        holder.userType.setText(model.getUserTypeTextRes());
        UserModel.AccountInfo accountInfo = model.getAccountInfo();
        if (accountInfo != null) {
            holder.userTypeImage.setImageResource(BrokerTypeImage.getBrokerImageResource(accountInfo.getBrokerId()));
        }

        String introduction = model.getIntroduction();
        // An introduction that StringUtils.isBlank reports as blank is replaced by the
        // no_write_introduction text before the brief_intro prefix is prepended.
        if (StringUtils.isBlank(introduction)) {
            introduction = context.getString(R.string.no_write_introduction);
        }
        holder.brief.setText(context.getString(R.string.brief_intro) + introduction);

        holder.attention.setIsAttention(model);
        holder.attention.addHandler(handler);

        // The listener captures the final model bound in this call. A recycled row gets a new
        // listener on each bind, so a tap always opens the user currently shown.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouterHelper.openTraderDetailByNick(context, model.getNickName());
            }
        });

        /**
         * 隐藏
         */
        holder.userTypeImage.setVisibility(View.GONE);
        // Together with the line above, this hides the broker image and the vitality view on every
        // bind, whatever the earlier branches set.
        holder.vitality.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    private class UserHolder {
        AvatarImage avatar;
        TextView nickname;
        TextView userType;
        TextView yieldView;
        TextView totalRevenue;
        TextView brief;
        TextView follow;
        ImageView userTypeImage;
        AttentionButton attention;
        VitalityView vitality;
        IndexPadView indexPadView;
        LinearLayout messageContainer;
        LinearLayout messageContainer2;
        TextView area2;
        TextView fans;
        ImageView renzhengAccount;
    }
}
