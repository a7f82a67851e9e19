/*
 * Writes FbcoinEntity objects, each holding only an is_show flag, into the ObjectBox store, using
 * the entity's userId field as the record id.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class FbcoinEntityCursor extends Cursor<FbcoinEntity> {
    @Internal
    static final class Factory implements CursorFactory<FbcoinEntity> {
        @Override
        public Cursor<FbcoinEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FbcoinEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final FbcoinEntity_.FbcoinEntityIdGetter ID_GETTER = FbcoinEntity_.__ID_GETTER;


    //constant ids of properties
    private static final int __ID_is_show = FbcoinEntity_.is_show.id;

    public FbcoinEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FbcoinEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FbcoinEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FbcoinEntity entity) {
        long __assignedId;

        boolean __value1 = entity.is_show;

        // userId is the key. A value of 0 makes the store assign a new id, which is then written
        // into userId, replacing the value that was there; a non-zero userId updates that record.
        // is_show is stored as 1 or 0.
        __assignedId = collect004000(cursor, entity.userId, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __ID_is_show, __value1 ? 1 : 0, 0, 0, 0, 0, 0, 0);

        entity.userId = __assignedId;

        return __assignedId;
    }
}
