// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears the friend list and friend requests being updated.
package cn.wildfirechat.remote;

import java.util.List;

public interface OnFriendUpdateListener {
    void onFriendListUpdate(List<String> updateFriendList);

    void onFriendRequestUpdate(List<String> newRequests);
}
