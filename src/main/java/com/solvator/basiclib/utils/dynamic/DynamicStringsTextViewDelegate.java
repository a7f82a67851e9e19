/*
 * Does its whole job in the constructor. For a TextView inflated with layout attributes, it reads
 * the resource ids of android:text and android:hint and looks up each id's entry name in the
 * dynamic strings. It sets whichever replacement exists and otherwise leaves the inflated value.
 */
package com.solvator.basiclib.utils.dynamic;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 在 TextView 创建后，用动态字符串替换布局里写的 android:text 和 android:hint
 */
class DynamicStringsTextViewDelegate {

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    DynamicStringsTextViewDelegate(DynamicStrings dynamicStrings, View view, AttributeSet attrs) {
        // Without the service (update flag off) or attributes there is nothing to replace.
        if (dynamicStrings == null || attrs == null || !(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        Resources resources = view.getResources();

        CharSequence text = lookup(dynamicStrings, resources, attrs.getAttributeResourceValue(ANDROID_NAMESPACE, "text", 0));
        if (text != null) {
            textView.setText(text);
        }
        CharSequence hint = lookup(dynamicStrings, resources, attrs.getAttributeResourceValue(ANDROID_NAMESPACE, "hint", 0));
        if (hint != null) {
            textView.setHint(hint);
        }
    }

    private static CharSequence lookup(DynamicStrings dynamicStrings, Resources resources, int id) {
        // 0 means the attribute is absent or holds literal text rather than a resource reference,
        // so there is nothing to look up.
        if (id == 0) {
            return null;
        }
        try {
            // Keyed by entry name, so @string/login is looked up as "login"; an id the Resources
            // cannot name gives null.
            return dynamicStrings.getStringResources().getText(resources.getResourceEntryName(id));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
