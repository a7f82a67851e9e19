package com.solvator.basiclib.utils.dynamic;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DynamicStrings使用的初始Resources.
 * <p>
 * 拦截适当的调用以提供替换
 * 字符串。
 */
final class DynamicStringsResources extends Resources {
    /**
     * dynamicStrings 服务。
     */
    private final DynamicStrings dynamicStrings;

    /**
     * 构造函数
     *
     * @param resources      适当的资源实例
     * @param dynamicStrings 动态字符串实例
     */
    DynamicStringsResources(Resources resources, DynamicStrings dynamicStrings) {
        // Shares the wrapped instance's assets, metrics and configuration, so ids without a
        // replacement resolve as before.
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
        this.dynamicStrings = dynamicStrings;
    }

    /**
     * 尝试获取字符串资源的方法。
     *
     * @param id 要获取的字符串资源。
     */
    @Nullable
    private CharSequence lookupText(int id) {
        // Matching is by entry name, not numeric id; a string with id R.string.app_name is looked
        // up as "app_name". An unknown id throws NotFoundException here, before any fallback.
        return dynamicStrings.getStringResources().getText(getResourceEntryName(id));
    }

    /**
     * 获取标识符指定的格式化文本。
     * 文本替换字符串的已知实例。
     *
     * @param id 要加载的字符串的标识符。
     * @return 格式化的字符串。
     *
     * @throws NotFoundException 标识符只是无效的。
     */
    @Override
    @NonNull
    public String getString(int id) throws NotFoundException {
        CharSequence string = lookupText(id);

        if (null != string) {
            // toString drops any styling spans carried by the replacement text.
            return string.toString();
        } else {
            return super.getString(id);
        }
    }

    /**
     * 获取字符串资源的状态。
     *
     * @param id 要获取的字符串的 ID。
     * @return 字符串。
     *
     * @throws NotFoundException  指定的字符串 ID 不存在。
     * @throws IllegalStateException 由于资源管理器内存不足，因此无法读取字符串。
     */
    @Override
    @NonNull
    public CharSequence getText(int id) throws NotFoundException {
        CharSequence text = lookupText(id);

        if (null != text) {
            return text;
        } else {
            return super.getText(id);
        }
    }

    /**
     * 获取字符串资源的状态。
     *
     * @param id  要获取的字符串的 ID。
     * @param def 句柄为空标识符。
     * @return 字符串。
     */
    @Override
    public CharSequence getText(int id, CharSequence def) {
        CharSequence text;
        try {
            text = lookupText(id);
        } catch (NotFoundException e) {
            text = null;
        }

        if (null != text) {
            return text;
        } else {
            return super.getText(id, def);
        }
    }

    /**
     * 获取并格式化字符串资源。
     *
     * @param id      字符串来源的标识符。
     * @param formats 字符串的格式。
     * @return 格式化的字符串。
     */
    @Override
    @NonNull
    public String getString(int id, Object... formats) throws NotFoundException {
        // Goes through the overridden getString, so a replacement also becomes the format pattern.
        // For example, "%1$d items" with 3 gives "3 items", formatted in the configuration's
        // locale.
        String string = getString(id);
        return String.format(getConfiguration().locale, string, formats);
    }
}
