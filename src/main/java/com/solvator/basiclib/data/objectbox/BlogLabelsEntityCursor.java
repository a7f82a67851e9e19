/*
 * Writes BlogLabelsEntity objects into the ObjectBox store. Unlike the other cursors, this entity
 * keeps its store id in entityID, while a separate string property named id is stored as ordinary
 * data. put packs three strings, one long and five booleans into a single native call and writes
 * the assigned key back into entityID.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BlogLabelsEntityCursor extends Cursor<BlogLabelsEntity> {
    @Internal
    static final class Factory implements CursorFactory<BlogLabelsEntity> {
        @Override
        public Cursor<BlogLabelsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BlogLabelsEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final BlogLabelsEntity_.BlogLabelsEntityIdGetter ID_GETTER = BlogLabelsEntity_.__ID_GETTER;


    //constant ids of properties
    private static final int __ID_id = BlogLabelsEntity_.id.id;
    private static final int __ID_title = BlogLabelsEntity_.title.id;
    private static final int __ID_type = BlogLabelsEntity_.type.id;
    private static final int __ID_isSelected = BlogLabelsEntity_.isSelected.id;
    private static final int __ID_isCanNotChange = BlogLabelsEntity_.isCanNotChange.id;
    private static final int __ID_ownerId = BlogLabelsEntity_.ownerId.id;
    private static final int __ID_isShowSettle = BlogLabelsEntity_.isShowSettle.id;
    private static final int __ID_isShowClose = BlogLabelsEntity_.isShowClose.id;
    private static final int __ID_isShowArrow = BlogLabelsEntity_.isShowArrow.id;

    public BlogLabelsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BlogLabelsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BlogLabelsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BlogLabelsEntity entity) {
        // a null string property is written with property id 0, i.e. skipped
        String __value1 = entity.id;
        // This is the string property named id, not the record key; the key lives in entityID.
        int __ctuc1 = __value1 == null ? 0 : __ID_id;
        String __value2 = entity.title;
        int __ctuc2 = __value2 == null ? 0 : __ID_title;
        String __value3 = entity.type;
        int __ctuc3 = __value3 == null ? 0 : __ID_type;
        boolean __value4 = entity.isSelected;
        boolean __value5 = entity.isCanNotChange;
        long __value6 = entity.ownerId;
        boolean __value7 = entity.isShowSettle;
        boolean __value8 = entity.isShowClose;
        boolean __value9 = entity.isShowArrow;

        // A single complete put keyed by entityID: 0 gets a fresh id, and any other value replaces
        // that record. The long slot takes ownerId, and the five booleans go in as 1 or 0. For
        // example, isSelected=true with the rest false writes 1 under isSelected and 0 under the
        // others. The assigned id is stored straight into entityID and returned.
        entity.entityID = collect313311(cursor, entity.entityID, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ctuc1, __ctuc1 != 0 ? __value1 : null, __ctuc2, __ctuc2 != 0 ? __value2 : null,
                __ctuc3, __ctuc3 != 0 ? __value3 : null, 0, null,
                __ID_ownerId, __value6, __ID_isSelected, __value4 ? 1 : 0, __ID_isCanNotChange, __value5 ? 1 : 0,
                __ID_isShowSettle, __value7 ? 1 : 0, __ID_isShowClose, __value8 ? 1 : 0, __ID_isShowArrow, __value9 ? 1 : 0, 0, 0.0f, 0, 0.0d);

        return entity.entityID;
    }
}
