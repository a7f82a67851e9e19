/*
 * Writes AdStatisticsEntity objects to the ObjectBox store through a transaction's native cursor
 * and reads their ids. The nested factory builds one cursor per transaction. put packs the two
 * long properties into a single native collect call, then writes the returned id back into the
 * entity so that later puts update the same record.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class AdStatisticsEntityCursor extends Cursor<AdStatisticsEntity> {
    @Internal
    static final class Factory implements CursorFactory<AdStatisticsEntity> {
        @Override
        public Cursor<AdStatisticsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AdStatisticsEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final AdStatisticsEntity_.AdStatisticsEntityIdGetter ID_GETTER = AdStatisticsEntity_.__ID_GETTER;


    //constant ids of properties
    private static final int __ID_adId = AdStatisticsEntity_.adId.id;
    private static final int __ID_updateTime = AdStatisticsEntity_.updateTime.id;


    public AdStatisticsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AdStatisticsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AdStatisticsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(AdStatisticsEntity entity) {
        long __assignedId;

        long updateTime = entity.getUpdateTime();
        long adId = entity.getAdId();

        // Setting both flags makes this one call a complete put. An entity id of 0 makes the store
        // assign a new id, and any other id overwrites that record. Unused long slots are passed
        // with id 0.
        __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_updateTime, updateTime, __ID_adId, adId, 0, 0, 0, 0);

        entity.setId(__assignedId);

        return __assignedId;
    }
}
