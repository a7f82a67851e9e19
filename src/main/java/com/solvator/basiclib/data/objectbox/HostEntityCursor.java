/*
 * Writes HostEntity objects, each holding one host string, into the ObjectBox store, and stores
 * the assigned id back on the entity.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class HostEntityCursor extends Cursor<HostEntity> {
    @Internal
    static final class Factory implements CursorFactory<HostEntity> {
        @Override
        public Cursor<HostEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HostEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final HostEntity_.HostEntityIdGetter ID_GETTER = HostEntity_.__ID_GETTER;


    //constant ids of properties
    private static final int __ID_host = HostEntity_.host.id;

    public HostEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HostEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HostEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HostEntity entity) {
        long __assignedId;

        // a null string property is written with property id 0, i.e. skipped
        String __value1 = entity.host;
        int __ctuc1 = __value1 == null ? 0 : __ID_host;


        // Only the first string slot is used; every numeric slot has id 0. With a null host all
        // slots are skipped, so the put stores only the record id. An id of 0 gets a new id from
        // the store.
        __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ctuc1, __ctuc1 != 0 ? __value1 : null, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);

        // Keeping the id on the entity makes a later put replace this record instead of adding
        // another.
        entity.id = __assignedId;

        return __assignedId;
    }
}
