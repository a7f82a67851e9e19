/*
 * Static helpers that decide whether dynamic strings are active and locate the downloaded strings
 * file for the current language. A string flag in a private SharedPreferences file gates
 * everything: putIsNeedUpdate writes it, isNeedUpdate reads it, and getFileInputStream opens a
 * file only when the flag is on and the file exists. loadLocalStrings then either feeds that
 * stream to the application's DynamicStrings or clears them, so it needs
 * DynamicStringsApplication.onCreate to have run first.
 */
package com.solvator.basiclib.utils.dynamic.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.basiclib.utils.dynamic.DynamicStringsApplication;

import java.io.File;
import java.io.FileInputStream;

/**
 * 翻译服务
 */
public class DynamicStringsUtils {

    /** 保存默认路径 */
    public static final String SAVE_DYNAMIC_PATH = PathUtils.getInternalAppFilesPath();
    /** 保存默认strings文件名 */
    public static String FILES_NAME = "strings.xml";
    /** 是否更新动态字符串的 key */
    public static String IS_UPDATE_DYNAMIC_STRING = "is_update_dynamic_string";
    /** strings文件路径*/
    public static String STRING_ZH_CN = SAVE_DYNAMIC_PATH + "/DynamicString/value";
    public static String STRING_EN = SAVE_DYNAMIC_PATH + "/DynamicString/value-en";
    public static String STRING_ZH_TW = SAVE_DYNAMIC_PATH + "/DynamicString/value-zh-rTW";
    public static String STRING_ID_ID = SAVE_DYNAMIC_PATH + "/DynamicString/value-id-rID";
    public static String STRING_JA_JP = SAVE_DYNAMIC_PATH + "/DynamicString/value-ja-rJP";
    public static String STRING_KO_KR = SAVE_DYNAMIC_PATH + "/DynamicString/value-ko-rKR";
    public static String STRING_MS_MY = SAVE_DYNAMIC_PATH + "/DynamicString/value-ms-rMY";
    public static String STRING_TH_TH = SAVE_DYNAMIC_PATH + "/DynamicString/value-th-rTH";
    public static String STRING_VI_VN = SAVE_DYNAMIC_PATH + "/DynamicString/value-vi-rVN";
    /**
     * Unlike the other entries, the zu-ZA folder has no region suffix.
     */
    public static String STRING_ZU_ZA = SAVE_DYNAMIC_PATH + "/DynamicString/value-zu";

    /** 动态字符串url */
    public static String DYNAMIC_STRING_URL =
        "https://api.example/api/v2/translate/action/hotupdate/android?projectId=13&language=%1$s&hash=%2$s";

    /** sp name*/
    public static final String SHARED_PREFERENCES_NAME = "dynamic_shared_preferences_name";

    /** 获取当前语言的strings目录路径 */
    public static String getDynamicStringRootPath() {
        String savePath;
        String currentLanguageType = MultiLanguageUtil.Companion.getInstance().getCurrentLanguageType();
        switch (currentLanguageType) {
            case "id-ID":
                savePath = STRING_ID_ID;
                break;
            case "ja-JP":
                savePath = STRING_JA_JP;
                break;
            case "ko-KR":
                savePath = STRING_KO_KR;
                break;
            case "ms-MY":
                savePath = STRING_MS_MY;
                break;
            case "th-TH":
                savePath = STRING_TH_TH;
                break;
            case "vi-VN":
                savePath = STRING_VI_VN;
                break;
            case "zh-CN":
                savePath = STRING_ZH_CN;
                break;
            case "zh-TW":
                savePath = STRING_ZH_TW;
                break;
            case "zu-ZA":
                savePath = STRING_ZU_ZA;
                break;
            // Any tag not listed falls back to the English folder, so "fr-FR" resolves to
            // .../DynamicString/value-en.
            default:
                savePath = STRING_EN;
                break;
        }
        return savePath;
    }

    /** 获取文件输入流*/
    public static FileInputStream getFileInputStream(Context context) {
        FileInputStream fileInputStream = null;

        String savePath = getDynamicStringRootPath();
        String fileName = FILES_NAME;
        // For example, zh-TW gives <internal files path>/DynamicString/value-zh-rTW/strings.xml.
        String filePath = savePath + File.separator + fileName;

        try {
            // Both conditions must hold. With the flag off, a file left from an earlier download
            // is ignored and null is returned.
            if (FileUtils.isFileExists(filePath) && isNeedUpdate(context)) {
                //文件存在
                fileInputStream = new FileInputStream(FileUtils.getFileByPath(filePath));
            }
        } catch (Exception e) {
            // Any failure while opening is printed and becomes a null result, which callers treat
            // as having no dynamic strings.
            e.printStackTrace();
        }
        // The stream is returned open; this method never closes it.
        return fileInputStream;
    }

    /** 是否需要需要更新dynamicStrings*/
    public static boolean isNeedUpdate(Context context) {
        SharedPreferences sharedPreferences =
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Only the exact string "true" enables the feature. A missing key defaults to "false", and
        // values such as "TRUE" or "1" count as off.
        return sharedPreferences.getString(IS_UPDATE_DYNAMIC_STRING, "false").equals("true");
    }

    /**
     * 加载本地文件
     * @param context 需要 context
     */
    public static void loadLocalStrings(Context context) {
        FileInputStream assetsStream = getFileInputStream(context);
        // Null means the flag is off, the file is missing or opening failed; in each case the
        // application's strings are cleared.
        if (assetsStream != null) { //加载本地文件
            DynamicStringsApplication.getInstance().dynamicStrings().loadStrings(assetsStream);
        } else {
            //清理动态字符串
            DynamicStringsApplication.getInstance().dynamicStrings().clearStrings();
        }
    }

    /** 保存是否需要更新dynamicStrings*/
    public static void putIsNeedUpdate(Context context, String isNeedUpdate) {
        SharedPreferences sharedPreferences =
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The flag is stored as text, so callers must pass exactly "true" to switch the feature
        // on.
        editor.putString(IS_UPDATE_DYNAMIC_STRING, isNeedUpdate);
        // apply writes to disk asynchronously but updates the in-memory value at once, so an
        // isNeedUpdate call right after already sees it.
        editor.apply();
    }
}
