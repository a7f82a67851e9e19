package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UrlEntityCursor extends Cursor<UrlEntity> {
    @Internal
    static final class Factory implements CursorFactory<UrlEntity> {
        @Override
        public Cursor<UrlEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UrlEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final UrlEntity_.UrlEntityIdGetter ID_GETTER = UrlEntity_.__ID_GETTER;


    //constant ids of properties
    private static final int __ID_url = UrlEntity_.url.id;
    private static final int __ID_updateTime = UrlEntity_.updateTime.id;
    private static final int __ID_showTitle = UrlEntity_.showTitle.id;
    private static final int __ID_prefetch = UrlEntity_.prefetch.id;
    private static final int __ID_msg = UrlEntity_.msg.id;
    private static final int __ID_background = UrlEntity_.background.id;

    public UrlEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UrlEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UrlEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UrlEntity entity) {
        long __assignedId;

        // a null string property is written with property id 0, i.e. skipped
        String __value1 = entity.url;
        int __ctuc1 = __value1 == null ? 0 : __ID_url;
        String __value2 = entity.msg;
        int __ctuc2 = __value2 == null ? 0 : __ID_msg;
        String __value3 = entity.background;
        int __ctuc3 = __value3 == null ? 0 : __ID_background;

        // code is the id and is assigned by the caller, so the call writes it as given. The three
        // strings take the string slots; updateTime, showTitle and prefetch (as 1 or 0) the long
        // slots.
        __assignedId = collect313311(cursor, entity.code, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ctuc1, __ctuc1 != 0 ? __value1 : null, __ctuc2, __ctuc2 != 0 ? __value2 : null,
                __ctuc3, __ctuc3 != 0 ? __value3 : null, 0, null,
                __ID_updateTime, entity.updateTime, __ID_showTitle, entity.showTitle ? 1 : 0,
                __ID_prefetch, entity.prefetch ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);

        entity.code = __assignedId;

        // Runs after the id is written back, so relation handling sees the stored id.
        attachEntity(entity);
        // Saves pending changes to requestUrl; this needs the owner's id.
        checkApplyToManyToDb(entity.requestUrl, RequestUrlEntity.class);

        return __assignedId;
    }

    /**
     * Gives the entity the store its relation fields use to reach the store.
     */
    private void attachEntity(UrlEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
