/*
 * Holds the Android config version and module config string, bound by Gson to dotted JSON keys.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import com.google.gson.annotations.SerializedName;

public class PubConfig {
    /** 配置版本号 */
    @SerializedName("pub.version.android")
    public String configVersion;
    /** 模块配置 */
    @SerializedName("pub.modules.android")
    public String modelConfigString;
}
