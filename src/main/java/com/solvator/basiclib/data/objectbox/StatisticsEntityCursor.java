/*
 * Writes a StatisticsEntity to the store in two calls on one cursor. The first, with flags 1,
 * carries the three strings, EventTime and five of the int fields. The second, with flags 2,
 * carries UserId with the entity's id and returns the assigned id, which put stores with setId.
 * All values are read through getters, and each of the ten non-key properties is written once.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated cursor.
 */
public final class StatisticsEntityCursor extends Cursor<StatisticsEntity> {
    private final static StatisticsEntity_.StatisticsEntityIdGetter ID_GETTER = StatisticsEntity_.__ID_GETTER;

    private static final int __ID_FeedId = StatisticsEntity_.FeedId.id;
    private static final int __ID_FeedType = StatisticsEntity_.FeedType.id;
    private static final int __ID_Event = StatisticsEntity_.Event.id;
    private static final int __ID_Action = StatisticsEntity_.Action.id;
    private static final int __ID_EventTime = StatisticsEntity_.EventTime.id;
    private static final int __ID_SourcePage = StatisticsEntity_.SourcePage.id;
    private static final int __ID_PostIP = StatisticsEntity_.PostIP.id;
    private static final int __ID_PostDevice = StatisticsEntity_.PostDevice.id;
    private static final int __ID_SourceId = StatisticsEntity_.SourceId.id;
    private static final int __ID_UserId = StatisticsEntity_.UserId.id;

    public StatisticsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StatisticsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(StatisticsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(StatisticsEntity entity) {
        String sourcePage = entity.getSourcePage();
        // A null string gets number 0 and is left out; given StatisticsEntity's "" defaults, this
        // only happens after a setter was given null.
        int __id7 = sourcePage != null ? __ID_SourcePage : 0;
        String postIP = entity.getPostIP();
        int __id8 = postIP != null ? __ID_PostIP : 0;
        String postDevice = entity.getPostDevice();
        // Next, the first call puts EventTime, FeedId and FeedType in its three long slots and
        // Event, Action and SourceId in its three int slots. UserId has no slot left there and
        // goes into the second call's first long slot.
        int __id9 = postDevice != null ? __ID_PostDevice : 0;

        // flags 1: first call of a multi-call put
        collect313311(cursor, 0L, 1,
                __id7, sourcePage, __id8, postIP, __id9, postDevice, 0, null,
                __ID_EventTime, entity.getEventTime(), __ID_FeedId, entity.getFeedId(), __ID_FeedType, entity.getFeedType(), __ID_Event,
                entity.getEvent(), __ID_Action, entity.getAction(), __ID_SourceId, entity.getSourceId(), 0, 0.0F, 0, 0.0);

        // flags 2: completing call, returns the assigned id
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_UserId, entity.getUserId(), 0, 0L, 0, 0L, 0, 0L);

        // Only the second call passes the entity's id as the key, so the id written back here
        // comes from that call.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<StatisticsEntity> {
        @Override
        public Cursor<StatisticsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StatisticsEntityCursor(tx, cursor, boxStore);
        }
    }
}
