package com.solvator.basiclib.utils;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;

import java.util.UUID;

/**
 * Device identity sent with requests (machine code header, verification codes).
 */
public class MachineInfo {

    private MachineInfo() {
    }

    /**
     * A code stable for this install of the app on this device (blankj's unique device id, which is
     * derived from the Android id / MAC and kept once computed).
     */
    public static String getMachineCode(Context context) {
        return DeviceUtils.getUniqueDeviceId();
    }

    /**
     * A fresh random UUID, e.g. as a one-time request id.
     */
    public static String getRandomUUUID() {
        return UUID.randomUUID().toString();
    }
}
