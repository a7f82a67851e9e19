/*
 * Renders chat rooms as rows with an icon, title, last message, online count and unread badge.
 * convert binds each row inside a try block that logs and drops any exception, so a row that
 * throws can be left partly bound. The icon choice and getItemViewType split rooms the same way —
 * own room, followed room, other — giving three row types.
 */
package com.solvator.followme.ui.adapter.chatroom;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.chatroom.ChatRoom;
import com.solvator.followme.ui.adapter.CommonAdapter;
import com.solvator.followme.ui.adapter.ViewHolder;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.badgeview.BadgeView;
import com.solvator.basiclib.widget.line.DividerLine;

import java.util.List;

public class ChatRoomListAdapter extends CommonAdapter{


    public ChatRoomListAdapter(Context context, List<ChatRoom> items){
        super(context,items,R.layout.item_chat_room_list);
    }


    @Override
    public final void convert(ViewHolder holder, Object object, int position) {
        ChatRoom temp = (ChatRoom) object;
        try {
            ImageView ivChatRoomIcon = (ImageView) holder.findView(R.id.iv_chatroom_icon);
            TextView tvChatRoomTitle = (TextView) holder.findView(R.id.tv_chatroom_title);
            TextView tvChatRoomLastMessage = (TextView) holder.findView(R.id.tv_chatroom_last_message);
            BadgeView bvChatroomUnread = (BadgeView) holder.findView(R.id.bv_chatroon_unread);
            TextView tvChatroomOnlineNum = (TextView) holder.findView(R.id.tv_chatroom_online_num);
            DividerLine dividerLine = (DividerLine) holder.findView(R.id.divider);
            // 分割线
            if(items.size() == (position+1)){
                dividerLine.setVisibility(View.GONE);
                holder.getConvertView().setBackground(ContextCompat.getDrawable(context,R.drawable.shape_dbdce4_bottom_line));
            }else {
                dividerLine.setVisibility(View.VISIBLE);
                holder.getConvertView().setBackground(null);
            }

            // Icon
            if(!temp.isSelf()){
                if(temp.isMyAttention()){
                    ivChatRoomIcon.setImageResource(R.mipmap.chattingroom_follow);
                }else{
                    ivChatRoomIcon.setImageResource(R.mipmap.chattingroom_default);
                }
            }else{
                ivChatRoomIcon.setImageResource(R.mipmap.chattingroom_buildoneself);
            }

            // Unread message number
            long unReadNum = temp.getLastMessageTime();
            // The badge is shown only when the value is exactly -1; any other value hides it.
            if(unReadNum != -1){
                bvChatroomUnread.setVisibility(View.GONE); // 这里控制未读消息数的显示
            }else{
                bvChatroomUnread.setVisibility(View.VISIBLE);
            }

            // Online user number
            String onlineUserNumber = temp.getUserCount()+"";
            // The count is turned into text and parsed back: 12 shows "12人在线", while 0 makes the
            // view INVISIBLE so its space in the layout is kept.
            if(!TextUtils.isEmpty(onlineUserNumber)
                    && Integer.parseInt(onlineUserNumber)!=0){
                tvChatroomOnlineNum.setVisibility(View.VISIBLE);
                tvChatroomOnlineNum.setText(String.format("%s人在线", onlineUserNumber));
            }else{
                tvChatroomOnlineNum.setVisibility(View.INVISIBLE);
            }

            // Title
            tvChatRoomTitle.setText(temp.getName());

            // Last message content
            tvChatRoomLastMessage.setText(temp.getLastMessageContent());

        }catch(Exception e){
            LogUtils.d(e.toString());
        }
    }

    @Override
    public int getItemViewType(int position) {
        ChatRoom chatRoom = (ChatRoom) items.get(position);
        // Returns 2 for an own room, 1 for a followed one and 0 otherwise, matching the icon
        // choice in convert.
        return chatRoom.isSelf()?2:(chatRoom.isMyAttention()?1:0);
    }

    @Override
    public int getViewTypeCount() {
        // Must be greater than the largest value getItemViewType returns, which is 2.
        return 3;
    }
}
