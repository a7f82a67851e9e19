// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears the members of a group being updated.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.GroupMember;

import java.util.List;

public interface OnGroupMembersUpdateListener {
    void onGroupMembersUpdate(String groupId, List<GroupMember> groupMembers);
}
