/*
 * One recent search row or the list's title row, chosen by constructor; itemType is final, so a
 * row never changes kind. The title row keeps id 0 and a null name.
 */
package com.solvator.basiclib.data.viewmodel;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 最近搜索的一条记录：id 是保存时的毫秒时间，name 是搜索词。无参构造得到列表的标题行。
 * Natural order puts the newest search first.
 */
public class RecentSearchEntity implements MultiItemEntity, Comparable<RecentSearchEntity> {

    public static final int TYPE_SEARCH_HISTORY_TITLE = 0;
    public static final int TYPE_SEARCH_HISTORY_ITEM = 1;

    private long id;
    private String name;
    private final int itemType;

    /**
     * 标题行
     */
    public RecentSearchEntity() {
        this.itemType = TYPE_SEARCH_HISTORY_TITLE;
    }

    public RecentSearchEntity(long id, String name) {
        this.id = id;
        this.name = name;
        this.itemType = TYPE_SEARCH_HISTORY_ITEM;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int compareTo(@NonNull RecentSearchEntity other) {
        // The arguments are swapped so larger ids come first, e.g. ids 200 and 100 sort as 200,
        // 100; a title row's id 0 sorts after every positive id.
        return Long.compare(other.id, id);
    }
}
