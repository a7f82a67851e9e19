// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry):
// hears the connection state change (values of client.ConnectionStatus).
package cn.wildfirechat.remote;

public interface OnConnectionStatusChangeListener {
    void onConnectionStatusChange(int status);
}
