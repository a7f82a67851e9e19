/*
 * Holds one process-wide Socket.IO client in static fields. init builds it from a host plus
 * optional credentials, and getInstance hands it out until clear drops it. init does not connect,
 * so callers fetch the wrapper and call connect themselves. clear must run before init can build a
 * new socket.
 */
package com.solvator.followme.httpprotocol.socketio;

import android.text.TextUtils;

import com.solvator.basiclib.utils.LogUtils;

import io.socket.client.IO;

import java.net.URLEncoder;

public class AppSocket {
    private static SocketWrapper sSocket;

    private static String sToken;
    private static String MT4Account;

    public static void clear() {
        sSocket = null;
    }

    public static SocketWrapper getInstance() {
        return sSocket;
    }

    public static String getMT4Account() {
        return MT4Account;
    }

    public static String getToken() {
        return sToken;
    }

    public static void init(String serverUrl, String token, int userId, String mt4Account) throws Exception {
        // Repeat calls do nothing while a socket exists. An empty host leaves getInstance
        // returning null.
        if (sSocket == null && !TextUtils.isEmpty(serverUrl)) {
            String socketUrl;

            if (TextUtils.isEmpty(token) && TextUtils.isEmpty(mt4Account)) {
                socketUrl = "http://" + serverUrl;
            } else {
                // Token "ab==" is stored as "ab@@" and sent URL-encoded as "ab%40%40". The stored
                // token and account change only on this branch, so an init without credentials
                // keeps the earlier values.
                String tokenTemp = token == null ? "" : token.replace("=", "@");
                MT4Account = mt4Account == null ? "" : mt4Account.trim();
                sToken = tokenTemp;
                socketUrl = "http://" + serverUrl + "?token=" + URLEncoder.encode(tokenTemp, "utf-8")
                        + "&userID=" + userId + "&sac=" + MT4Account;
            }

            // the full url carries the token, so only the host is logged
            LogUtils.i("socket io url " + "http://" + serverUrl);
            sSocket = new SocketWrapper(IO.socket(socketUrl));
        }
    }
}
