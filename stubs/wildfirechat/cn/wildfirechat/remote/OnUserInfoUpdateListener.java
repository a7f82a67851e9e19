// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears user profiles being updated.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.UserInfo;

import java.util.List;

public interface OnUserInfoUpdateListener {
    void onUserInfoUpdate(List<UserInfo> userInfos);
}
