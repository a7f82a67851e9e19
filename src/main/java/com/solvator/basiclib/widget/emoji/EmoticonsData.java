package com.solvator.basiclib.widget.emoji;

/**
 * 旧版图片表情（如 "[哈哈]"）的名称到图片资源的对照。
 * 这些表情图片不在本项目的资源中（表情已改用 Unicode 的 {@link com.solvator.widget.emoji.EmojiView}），
 * 所以任何名称都查不到图片，文字中的表情标签按原文显示。
 */
public class EmoticonsData {

    /**
     * 根据表情名称获取表情的图片资源；没有对应图片时返回 -1
     */
    public static int getImageResByName(String name) {
        return -1;
    }
}
