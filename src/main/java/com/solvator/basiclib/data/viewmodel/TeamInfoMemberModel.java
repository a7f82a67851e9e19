/*
 * Holds one row of a team member list: an account, a nickname and an int type that marks the row
 * as an ordinary member or as one of two action entries. The two factories build those action
 * entries, leaving account null and taking the nickname from ResUtils.getString2.
 */
package com.solvator.basiclib.data.viewmodel;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

public class TeamInfoMemberModel {

    /**
     * type starts at 0, so both constructors yield TYPE_NORMAL rows; setType stores any int
     * without checking it against these three.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PLUS = 1;
    public static final int TYPE_REDUCE = 2;
    private String account;
    private String nickname;
    private int type;

    public static TeamInfoMemberModel createPlusData() {
        TeamInfoMemberModel teamMember = new TeamInfoMemberModel();
        teamMember.setType(TYPE_PLUS);
        teamMember.setNickname(ResUtils.getString2(R.string.uikit_invite_into_team));

        return teamMember;
    }

    public static TeamInfoMemberModel createReduceData() {
        TeamInfoMemberModel teamMember = new TeamInfoMemberModel();
        teamMember.setType(TYPE_REDUCE);
        teamMember.setNickname(ResUtils.getString2(R.string.team_info_remove_member));

        return teamMember;
    }

    public TeamInfoMemberModel() {
    }

    public TeamInfoMemberModel(String account, String nickname) {
        this.account = account;
        this.nickname = nickname;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public int getType() {
        return type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setType(int type) {
        this.type = type;
    }
}
