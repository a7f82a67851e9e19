// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// which property of a group a modifyGroupInfo request changes.
package cn.wildfirechat.model;

public enum ModifyGroupInfoType {
    Modify_Group_PrivateChat
}
