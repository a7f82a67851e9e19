/*
 * Writes a SecondEntity to the store through five collect calls on one cursor. The first, with
 * flags 1, opens the write, the middle ones with flags 0 add values, and only the last, with flags
 * 2, passes entity.id and returns the assigned id. Eight strings travel in two collect400000
 * calls, seven booleans go as 1 or 0 through long and int slots, and six doubles fill double
 * slots, so each non-key property is written exactly once. After the id returns, put attaches the
 * box store and applies the countryRegionEntityToMany list.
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
public final class SecondEntityCursor extends Cursor<SecondEntity> {


    private final static SecondEntity_.SecondEntityIdGetter ID_GETTER = SecondEntity_.__ID_GETTER;

    /**
     * The numeric suffix of each __id local in put matches the number MyObjectBox gives that
     * property, such as __id22 for buriedPointName.
     */
    private static final int __ID_render = SecondEntity_.render.id;
    private static final int __ID_visible = SecondEntity_.visible.id;
    private static final int __ID_advanced = SecondEntity_.advanced.id;
    private static final int __ID_type = SecondEntity_.type.id;
    private static final int __ID_name = SecondEntity_.name.id;
    private static final int __ID_key = SecondEntity_.key.id;
    private static final int __ID_defaultX = SecondEntity_.defaultX.id;
    private static final int __ID_oneWay = SecondEntity_.oneWay.id;
    private static final int __ID_unit = SecondEntity_.unit.id;
    private static final int __ID_plusFlag = SecondEntity_.plusFlag.id;
    private static final int __ID_reverse = SecondEntity_.reverse.id;
    private static final int __ID_defaultMin = SecondEntity_.defaultMin.id;
    private static final int __ID_defaultMax = SecondEntity_.defaultMax.id;
    private static final int __ID_max = SecondEntity_.max.id;
    private static final int __ID_min = SecondEntity_.min.id;
    private static final int __ID_step = SecondEntity_.step.id;
    private static final int __ID_nameLabel = SecondEntity_.nameLabel.id;
    private static final int __ID_format = SecondEntity_.format.id;
    private static final int __ID_buriedPointName = SecondEntity_.buriedPointName.id;
    private static final int __ID_itemIsChange = SecondEntity_.itemIsChange.id;
    private static final int __ID_description = SecondEntity_.description.id;

    public SecondEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SecondEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SecondEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SecondEntity entity) {
        String type = entity.type;
        // A null string gets number 0 and is left out; booleans and doubles below always pass
        // their real number.
        int __id5 = type != null ? __ID_type : 0;
        String name = entity.name;
        int __id6 = name != null ? __ID_name : 0;
        String key = entity.key;
        int __id7 = key != null ? __ID_key : 0;
        String unit = entity.unit;
        int __id10 = unit != null ? __ID_unit : 0;

        // flags 1: first call of a multi-call put
        collect400000(cursor, 0L, 1,
                __id5, type, __id6, name, __id7, key, __id10, unit);

        String nameLabel = entity.nameLabel;
        int __id18 = nameLabel != null ? __ID_nameLabel : 0;
        String format = entity.format;
        int __id19 = format != null ? __ID_format : 0;
        // buriedPointName is read through its getter, while every other value in put is read from
        // a field.
        String buriedPointName = entity.getBuriedPointName();
        int __id22 = buriedPointName != null ? __ID_buriedPointName : 0;
        String description = entity.description;
        int __id23 = description != null ? __ID_description : 0;

        collect400000(cursor, 0L, 0,
                __id18, nameLabel, __id19, format, __id22, buriedPointName, __id23, description);

        // Only long and double slots carry values here: render and visible as 1 or 0, and the
        // three default doubles. The three float slots stay empty.
        collect002033(cursor, 0L, 0,
                __ID_render, entity.render ? 1L : 0L, __ID_visible, entity.visible ? 1L : 0L,
                0, 0.0F, 0, 0.0F, 0, 0.0F,
                __ID_defaultX, entity.defaultX, __ID_defaultMin, entity.defaultMin, __ID_defaultMax, entity.defaultMax);

        // reverse and itemIsChange go into int slots as 1 or 0, while the other three booleans use
        // long slots; max takes the single double slot.
        collect313311(cursor, 0L, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_advanced, entity.advanced ? 1L : 0L, __ID_oneWay, entity.oneWay ? 1L : 0L, __ID_plusFlag, entity.plusFlag ? 1L : 0L,
                __ID_reverse, entity.reverse ? 1 : 0, __ID_itemIsChange, entity.itemIsChange ? 1 : 0, 0, 0,
                0, 0.0F, __ID_max, entity.max);

        // flags 2: completing call, returns the assigned id
        long __assignedId = collect002033(cursor, entity.id, 2,
                0, 0L, 0, 0L,
                0, 0.0F, 0, 0.0F, 0, 0.0F,
                __ID_min, entity.min, __ID_step, entity.step, 0, 0.0);

        entity.id = __assignedId;
        // The order is: id set, store attached, then the relation list applied. The class passed
        // is the relation's target named in MyObjectBox, CountryRegionEntity.
        attachEntity(entity);
        checkApplyToManyToDb(entity.countryRegionEntityToMany, CountryRegionEntity.class);
        return __assignedId;
    }

    private void attachEntity(SecondEntity entity) {
        // boxStoreForEntities comes from the Cursor base class; storing it in __boxStore links the
        // entity to this store.
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<SecondEntity> {
        @Override
        public Cursor<SecondEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SecondEntityCursor(tx, cursor, boxStore);
        }
    }
}
