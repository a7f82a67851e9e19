/*
 * Compares a file's MD5 digest, computed by the blankj FileUtils helper, with an expected hex
 * string.
 */
package com.solvator.basiclib.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

/**
 * MD5 校验
 */
public class MD5Util {

    /**
     * 文件的 MD5 是否与给出的 MD5（十六进制，不分大小写）一致；文件不存在时为 false
     */
    public static boolean md5Judge(String filePath, String md5) {
        String fileMd5 = FileUtils.getFileMD5ToString(filePath);
        // The emptiness check stops an empty digest from matching an empty md5, and a null md5
        // never matches.
        return !TextUtils.isEmpty(fileMd5) && fileMd5.equalsIgnoreCase(md5);
    }
}
