/*
 * Writes AnnouncementEntity objects into the ObjectBox store through a transaction's native
 * cursor. AnnouncementEntity_ hands out the nested factory, which creates one cursor per
 * transaction. The property ids are read from AnnouncementEntity_, so the slots in put match the
 * properties declared there.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class AnnouncementEntityCursor extends Cursor<AnnouncementEntity> {
    @Internal
    static final class Factory implements CursorFactory<AnnouncementEntity> {
        @Override
        public Cursor<AnnouncementEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AnnouncementEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final AnnouncementEntity_.AnnouncementEntityIdGetter ID_GETTER = AnnouncementEntity_.__ID_GETTER;

    //constant ids of properties
    private static final int __ID_groupChatId = AnnouncementEntity_.groupChatId.id;
    private static final int __ID_closed = AnnouncementEntity_.closed.id;
    private static final int __ID_announcementCreateTime = AnnouncementEntity_.announcementCreateTime.id;

    public AnnouncementEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AnnouncementEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AnnouncementEntity announcementEntity) {
        return ID_GETTER.getId(announcementEntity);
    }

    @Override
    public final long put(AnnouncementEntity entity) {
        long __assignedId;

        // a null string property is written with property id 0, i.e. skipped
        String __value1 = entity.getGroupChatId();
        int __ctuc1 = __value1 == null ? 0 : __ID_groupChatId;
        boolean __value2 = entity.isClosed();
        long createTime = entity.getAnnouncementCreateTime();

        // One call does the whole put. It passes three string slots and a byte-array slot, then
        // long, int, float and double slots, each as an id/value pair. The boolean goes in as 1 or
        // 0: for example, closed=true with ids=0 stores closed as 1 under a newly assigned id.
        __assignedId = collect313311(cursor, entity.ids, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ctuc1, __value1, 0, null, 0, null, 0, null,
                __ID_announcementCreateTime, createTime, __ID_closed, __value2 ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);

        // Storing the returned id in ids makes the next put of the same object update the record
        // rather than insert a new one.
        entity.ids = __assignedId;

        return __assignedId;
    }
}
