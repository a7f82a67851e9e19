// Stand-in for the wildfirechat IM client SDK (cn.wildfirechat, not served by the registry): the
// connection states a client reports.
package cn.wildfirechat.client;

public final class ConnectionStatus {
    public static final int ConnectionStatusUnconnected = -1;
    public static final int ConnectionStatusConnecting = 0;
    public static final int ConnectionStatusConnected = 1;

    private ConnectionStatus() {
    }
}
