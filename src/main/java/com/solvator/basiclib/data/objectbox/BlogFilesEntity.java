package com.solvator.basiclib.data.objectbox;

/**
 * 长微博草稿里的一个附件（图片、交易记录/订单截图），以 JSON 存在草稿旁边。
 * 字段名即 JSON 的键，所以保留大写开头的写法。
 */
public class BlogFilesEntity {

    /** 附件在正文中的占位 id */
    public String imageId;

    public String Url;

    public String ContentType;

    /** 附件类型，1 为交易记录 */
    public int ExtType;

    public String ExtContent;
}
