package com.solvator.basiclib.widget.pickview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 选择地区的 view；RegionInfo 是选中的地区（国家/地区名称、数字代码、两位字母代码）
 */
public class ProvinceView extends LinearLayout {

    public ProvinceView(Context context) {
        super(context);
    }

    public ProvinceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProvinceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 选中的地区
     */
    public static class RegionInfo {
        /** 显示的名称 */
        private String value;
        /** 数字代码 */
        private long code;
        /** 两位字母代码，如 CN */
        private String twoCode;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public long getCode() {
            return code;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public String getTwoCode() {
            return twoCode;
        }

        public void setTwoCode(String twoCode) {
            this.twoCode = twoCode;
        }
    }
}
