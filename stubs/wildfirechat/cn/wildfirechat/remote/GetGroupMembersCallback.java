// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// answer of a request for a group's members.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.GroupMember;

import java.util.List;

public interface GetGroupMembersCallback {
    void onSuccess(List<GroupMember> groupMembers);

    void onFail(int errorCode);
}
