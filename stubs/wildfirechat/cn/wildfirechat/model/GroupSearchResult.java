// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): a group
// matching a search.
package cn.wildfirechat.model;

public class GroupSearchResult {

    public GroupInfo groupInfo;
}
