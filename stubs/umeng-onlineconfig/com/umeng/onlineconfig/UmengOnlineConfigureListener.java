// Stand-in for Umeng online config (com.umeng.onlineconfig, not served): told when parameters arrive.
package com.umeng.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
