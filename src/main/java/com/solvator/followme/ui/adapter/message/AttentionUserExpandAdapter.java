/*
 * Shows contacts grouped by a numeric user type in an expandable list. The constructor copies the
 * map's keys into groupTypes in the map's iteration order, and each group position is turned back
 * into a key through that list, so group order follows the map. Group headers show a title chosen
 * from the key and an arrow icon that depends on whether the group is expanded; child rows show
 * each contact's nickname and avatar.
 */
package com.solvator.followme.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.privateLetter.ContactUserModel;
import com.solvator.followme.widget.AvatarImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 联系人列表适配器
 */
public class AttentionUserExpandAdapter extends BaseExpandableListAdapter {

    /**
     * Keyed by user type; each value holds that group's contacts in display order.
     */
    private Map<Integer,List<ContactUserModel>> childrenByGroup = new HashMap<>();

    /**
     * Group position i stands for the key at groupTypes.get(i).
     */
    private List<Integer> groupTypes = new ArrayList<>();

    private LayoutInflater inflater;

    /**
     * Returns the live list, so a caller can see which user type each group position stands for.
     */
    public final List<Integer> getGroupTypes() {
        return this.groupTypes;
    }

    public AttentionUserExpandAdapter(Context context, Map<Integer,List<ContactUserModel>> childrenByGroup){
        this.childrenByGroup = childrenByGroup;
        this.inflater = LayoutInflater.from(context);

        // The map's keys must not change after construction: groupTypes is filled only here, while
        // getGroupCount reads the map's size.
        Set<Integer> keys = this.childrenByGroup.keySet();
        if (keys != null) {
            for (Integer key: keys) {
                groupTypes.add(key);
            }
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild viewHolder = null;
        if(convertView == null) {
            viewHolder = new ViewHolderChild();
            convertView = this.inflater.inflate(R.layout.item_message_chat_attention_user_child, null);
            viewHolder.nameView = (TextView)convertView.findViewById(R.id.text_view);
            viewHolder.avatarView = (AvatarImage)convertView.findViewById(R.id.image_view);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolderChild)convertView.getTag();
        }

        // Translates the group position to its key, then indexes that group's list; a key mapped
        // to a null list makes this throw NullPointerException.
        int userType = this.groupTypes.get(groupPosition);
        List<ContactUserModel> users = this.childrenByGroup.get(userType);
        ContactUserModel currentUser = users.get(childPosition);

        //设置数据
        viewHolder.nameView.setText(currentUser.getNickName());
        // The user id is narrowed to int for setAvatar, and -1 fills the two slots where
        // PrivateLetterAdapter passes user type and account role.
        viewHolder.avatarView.setAvatar((int)currentUser.getUserId(),currentUser.getNickName(), -1,-1);
        return convertView;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int userType = this.groupTypes.get(groupPosition);
        List<ContactUserModel> users = this.childrenByGroup.get(userType);
        // Uses the same lookup as getChildView, so the count and the child rows come from the same
        // list.
        return users.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // Equals groupTypes.size() as long as the map's keys are unchanged since construction.
        return this.childrenByGroup.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null){
            convertView = this.inflater.inflate(R.layout.item_message_chat_attention_user, null);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.text_view);
            viewHolder.iconView = (ImageView)convertView.findViewById(R.id.image_view);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        //设置文字
        int stringResId = 0;
        // Keys 0 to 4 each map to a fixed title; any other key, for example 7, falls to the
        // unknown title.
        switch(this.groupTypes.get(groupPosition)){
            case 0:{ //工作人员运营号
                stringResId = R.string.official_account;
                break;
            }
            case 1:{//认证用户
                stringResId = R.string.certification_user;
                break;
            }
            case 2:{
                stringResId = R.string.investor;
                break;
            }
            case 3:{//交易员
                stringResId = R.string.trader;
                break;
            }
            case 4:{
                stringResId = R.string.normal_user;
                break;
            }
            default:{
                stringResId = R.string.unknown;
                break;
            }
        }
        viewHolder.titleView.setText(stringResId);

        //设置图标
        int iconResId = R.mipmap.followme_v2_private_message_new_icon_retract;
        if(isExpanded){
            iconResId = R.mipmap.followme_v2_private_message_new_icon_develop;
        }

        viewHolder.iconView.setImageResource(iconResId);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive click events.
        return true;
    }

    private class ViewHolder{
        TextView titleView;
        ImageView iconView;
    }

    private class ViewHolderChild{
        TextView nameView;
        AvatarImage avatarView;
    }
}
