// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears groups being updated.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.GroupInfo;

import java.util.List;

public interface OnGroupInfoUpdateListener {
    void onGroupInfoUpdate(List<GroupInfo> groupInfos);
}
