/*
 * Holds a name and an image resource id set by the constructor; with no setters, a model does not
 * change after creation.
 */
package com.solvator.basiclib.widget.emoji;

/**
 * 一个图片表情：名称（如 "[哈哈]"）和图片资源
 */
public class EmoticonsModel {
    private String name;
    private int imageRes;

    public EmoticonsModel(String name, int imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }
}
