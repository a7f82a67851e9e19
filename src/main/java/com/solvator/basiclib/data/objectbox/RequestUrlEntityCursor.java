/*
 * Writes a RequestUrlEntity to the store in one step. put reads name and url and pairs each with
 * its property number. It hands them to a single collect313311 call that both opens and completes
 * the write, then copies the returned id into the entity. The Factory creates this cursor for a
 * transaction.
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
public final class RequestUrlEntityCursor extends Cursor<RequestUrlEntity> {

    private final static RequestUrlEntity_.RequestUrlEntityIdGetter ID_GETTER = RequestUrlEntity_.__ID_GETTER;

    private static final int __ID_name = RequestUrlEntity_.name.id;
    private static final int __ID_url = RequestUrlEntity_.url.id;

    public RequestUrlEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RequestUrlEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RequestUrlEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(RequestUrlEntity entity) {
        String name = entity.name;
        // A null string gets number 0, matching the 0/null pairs of the unused slots, so it is
        // left out of the write; url below follows the same rule.
        int __id1 = name != null ? __ID_name : 0;
        String url = entity.url;
        int __id2 = url != null ? __ID_url : 0;

        // flags 3: first and complete in a single call
        long __assignedId = collect313311(cursor, entity.id, 3,
                __id1, name, __id2, url, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Writing the id back leaves the caller's object holding the id the store assigned.
        entity.id = __assignedId;

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<RequestUrlEntity> {
        @Override
        public Cursor<RequestUrlEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RequestUrlEntityCursor(tx, cursor, boxStore);
        }
    }
}
