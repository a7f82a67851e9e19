/*
 * Writes CountryRegionEntity objects into the ObjectBox store. The factory creates one cursor per
 * transaction. put reads the key, nationName and value strings and the isChecked flag straight
 * from the entity's fields, writes them in one native call, and sets id to the result so that
 * repeat puts update the same record.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CountryRegionEntityCursor extends Cursor<CountryRegionEntity> {
    @Internal
    static final class Factory implements CursorFactory<CountryRegionEntity> {
        @Override
        public Cursor<CountryRegionEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CountryRegionEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final CountryRegionEntity_.CountryRegionEntityIdGetter ID_GETTER = CountryRegionEntity_.__ID_GETTER;


    //constant ids of properties
    private static final int __ID_key = CountryRegionEntity_.key.id;
    private static final int __ID_nationName = CountryRegionEntity_.nationName.id;
    private static final int __ID_value = CountryRegionEntity_.value.id;
    private static final int __ID_isChecked = CountryRegionEntity_.isChecked.id;

    public CountryRegionEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CountryRegionEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CountryRegionEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CountryRegionEntity entity) {
        long __assignedId;

        // a null string property is written with property id 0, i.e. skipped
        String __value1 = entity.key;
        int __ctuc1 = __value1 == null ? 0 : __ID_key;
        String __value2 = entity.nationName;
        int __ctuc2 = __value2 == null ? 0 : __ID_nationName;
        String __value3 = entity.value;
        int __ctuc3 = __value3 == null ? 0 : __ID_value;
        boolean __value4 = entity.isChecked;


        // The entity's current id decides between insert and update: 0 lets the store choose a new
        // id. isChecked becomes 1 or 0 in the first numeric slot. For example, key set, nationName
        // null and isChecked true stores key and isChecked=1, with no nationName.
        __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ctuc1, __ctuc1 != 0 ? __value1 : null, __ctuc2, __ctuc2 != 0 ? __value2 : null,
                __ctuc3, __ctuc3 != 0 ? __value3 : null, 0, null,
                __ID_isChecked, __value4 ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);

        entity.id = __assignedId;

        return __assignedId;
    }
}
