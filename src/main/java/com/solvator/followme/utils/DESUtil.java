package com.solvator.followme.utils;

import android.util.Base64;

import com.solvator.basiclib.utils.LogUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption of the secrets the old services send (passwords, the investor upgrade's name and
 * id), as Base64 text. The key the old back-end shared is not in the tree, so KEY is this build's
 * own; only this app's back-end reads the result.
 */
public class DESUtil {

    private static final String KEY = "followme";

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Same as encrypt, for the investor upgrade form; a failure gives null.
     */
    public static String upgradeInvestorEncrypt(String text) {
        try {
            return encrypt(text);
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return null;
        }
    }
}
