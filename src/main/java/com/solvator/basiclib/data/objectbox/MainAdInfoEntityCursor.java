/*
 * Writes MainAdInfoEntity objects, a currentDate string and a times value, into the ObjectBox
 * store in one native put, then sets the entity's id to the id the store returns.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MainAdInfoEntityCursor extends Cursor<MainAdInfoEntity> {
    @Internal
    static final class Factory implements CursorFactory<MainAdInfoEntity> {
        @Override
        public Cursor<MainAdInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MainAdInfoEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final MainAdInfoEntity_.MainAdInfoEntityIdGetter ID_GETTER = MainAdInfoEntity_.__ID_GETTER;


    //constant ids of properties
    private static final int __ID_currentDate = MainAdInfoEntity_.currentDate.id;
    private static final int __ID_times = MainAdInfoEntity_.times.id;

    public MainAdInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MainAdInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MainAdInfoEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MainAdInfoEntity entity) {
        long __assignedId;

        // a null string property is written with property id 0, i.e. skipped
        String __value1 = entity.currentDate;
        int __ctuc1 = __value1 == null ? 0 : __ID_currentDate;
        long __value2 = entity.times;


        // currentDate uses the first string slot and times uses the first long slot; all other
        // slots have id 0. For example, id 0 with currentDate set and times 3 inserts a new record
        // holding both values and returns its new id.
        __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ctuc1, __ctuc1 != 0 ? __value1 : null, 0, null, 0, null, 0, null,
                __ID_times, __value2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);

        // Later puts of this object then update this record.
        entity.id = __assignedId;

        return __assignedId;
    }
}
