// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a
// member of a group: the group, the member's user id and the member's role.
package cn.wildfirechat.model;

public class GroupMember {

    public enum GroupMemberType {
        Normal(0),
        Manager(1),
        Owner(2),
        Muted(3);

        private final int value;

        GroupMemberType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public String groupId;
    public String memberId;
    public GroupMemberType type = GroupMemberType.Normal;
}
