/*
 * Builds a device identifier string from the first non-empty source among the IMEI, the Wi-Fi MAC
 * address and the SIM serial, falling back to a random UUID.
 */
package com.solvator.logsdk.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    /**
     * 获取设备唯一标识：依次尝试IMEI、MAC地址、SIM卡序列号，都获取不到时使用随机UUID
     */
    public static String getUniqueId(Context context) {
        StringBuilder id = new StringBuilder();
        // Every result starts with "a" and then a tag naming its source, e.g. "a" + "wifi" + the
        // MAC address.
        id.append("a");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Tried first; each later source is read only if every earlier one came back null or
            // empty.
            String data = telephonyManager.getDeviceId();
            if (!isEmpty(data)) {
                id.append("imei");
                id.append(data);
                return id.toString();
            }
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            data = wifiManager.getConnectionInfo().getMacAddress();
            if (!isEmpty(data)) {
                id.append("wifi");
                id.append(data);
                return id.toString();
            }
            data = telephonyManager.getSimSerialNumber();
            if (!isEmpty(data)) {
                id.append("sn");
                id.append(data);
                return id.toString();
            }
            // A random UUID differs on each call, since nothing here stores it.
            data = generateUuid(context);
            if (!isEmpty(data)) {
                id.append("id");
                id.append(data);
                return id.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a missing permission, abandons the remaining sources; nothing
            // beyond "a" has been appended yet, so the result is "aid" plus a UUID.
            id.append("id").append(generateUuid(context));
        }
        return id.toString();
    }


    /**
     * 生成随机UUID
     */
    private static String generateUuid(Context context) {
        return UUID.randomUUID().toString();
    }

    private static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}
