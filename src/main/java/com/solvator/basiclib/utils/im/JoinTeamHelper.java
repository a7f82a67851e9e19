/*
 * Sends a user toward joining a chat group: guests go to the login screen, and logged-in users go
 * to the group application page, either directly or after a confirmation dialog. The shorter
 * overloads fill in the default group-full tip text and hand over to the longer ones.
 */
package com.solvator.basiclib.utils.im;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.utils.DialogShowHelperKt;
import com.solvator.basiclib.widget.dialog.CustomViewDialog;

public class JoinTeamHelper {
    public static void joinTeam(Context context, String groupId, String groupName, String applyCode) {
        joinTeam(context, groupId, groupName, applyCode, ResUtils.getString2(R.string.chat_followme_group_list_is_full));
    }

    public static void joinTeamAfterDialog(Context context, String title, String info, int joinType, String groupId, String groupName, String applyCode, int count) {
        joinTeamAfterDialog(context, title, info, joinType, groupId, groupName, applyCode, count, ResUtils.getString2(R.string.chat_followme_group_list_is_full));
    }

    /**
     * Opens the chat for teamId with chat type 1.
     */
    public static void jumpToTeamPage(String teamId) {
        ActivityRouterHelper.openChatByType(teamId, 1);
    }

    public static void joinTeam(Context context, String groupId, String groupName, String applyCode, String fullTip) {
        // 游客先跳转登录
        if (!UserManager.isLogin()) {
            ActivityRouterHelper.openLastLoginDefault();
            return;
        }
        // The context is cast to Activity, so callers must pass an Activity or this throws
        // ClassCastException.
        ActivityRouterHelper.openApplyGroupInfo((Activity) context, groupId, applyCode, "", -1);
    }

    public static void joinTeamAfterDialog(Context context, String title, String info, int joinType, String groupId, String groupName, String applyCode, int count, String fullTip) {
        // 游客先跳转登录
        if (!UserManager.isLogin()) {
            ActivityRouterHelper.openLastLoginDefault();
            return;
        }
        // The dialog shows the title, the formatted discussion count and the info text; a joinType
        // of 0 gets the join label and any other value the apply label.
        CustomViewDialog customViewDialog = DialogShowHelperKt.showJoinTeamTipsView(context);
        View contentView = customViewDialog.getContentView();
        ((TextView) (contentView.findViewById(R.id.tv_title))).setText(title);
        ((TextView) (contentView.findViewById(R.id.tv_tips))).setText(ResUtils.getFormattedString(R.string.chat_followme_num_of_team_discuss, count));
        ((TextView) (contentView.findViewById(R.id.tv_info))).setText(info);
        ((TextView) (contentView.findViewById(R.id.tv_ok))).setText(joinType == 0 ? ResUtils.getString2(R.string.user_invite_join_team) : ResUtils.getString2(R.string.user_invite_join_team_apply));
        contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes back through joinTeam, which checks login again; groupName + ""
                // turns a null name into the text "null".
                joinTeam(context, groupId, groupName + "", applyCode, fullTip);
                customViewDialog.dismiss();
            }
        });
    }
}
