/*
 * Writes FirstEntity objects into the ObjectBox store: the appLanguage string, the version long
 * and the isCN flag go into a single native put. After the id is assigned, the entity receives the
 * store, and the relation held in configBeanEntityToOne is applied against the SecondEntity box.
 * That relation step therefore depends on the id set just before it.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class FirstEntityCursor extends Cursor<FirstEntity> {
    @Internal
    static final class Factory implements CursorFactory<FirstEntity> {
        @Override
        public Cursor<FirstEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FirstEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final FirstEntity_.FirstEntityIdGetter ID_GETTER = FirstEntity_.__ID_GETTER;


    //constant ids of properties
    private static final int __ID_appLanguage = FirstEntity_.appLanguage.id;
    private static final int __ID_version = FirstEntity_.version.id;
    private static final int __ID_isCN = FirstEntity_.isCN.id;

    public FirstEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FirstEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FirstEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(FirstEntity entity) {
        long __assignedId;

        // a null string property is written with property id 0, i.e. skipped
        String __value1 = entity.appLanguage;
        int __ctuc1 = __value1 == null ? 0 : __ID_appLanguage;
        boolean __value3 = entity.isCN;


        // version goes straight from the field into a long slot, and isCN goes in as 1 or 0. An id
        // of 0 makes the store assign a new one.
        __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ctuc1, __ctuc1 != 0 ? __value1 : null, 0, null, 0, null, 0, null,
                __ID_version, entity.version, __ID_isCN, __value3 ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);

        entity.id = __assignedId;

        attachEntity(entity);
        checkApplyToManyToDb(entity.configBeanEntityToOne, SecondEntity.class);

        return __assignedId;
    }

    private void attachEntity(FirstEntity entity) {
        // Attaching the store lets the entity's relation fields reach it later.
        entity.__boxStore = boxStoreForEntities;
    }
}
