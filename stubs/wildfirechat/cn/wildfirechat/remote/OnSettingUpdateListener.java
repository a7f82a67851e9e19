// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears the user's settings being updated.
package cn.wildfirechat.remote;

public interface OnSettingUpdateListener {
    void onSettingUpdate();
}
