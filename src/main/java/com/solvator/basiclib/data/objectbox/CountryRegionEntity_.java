/*
 * Supplies ObjectBox with the model of CountryRegionEntity as static fields: five Property
 * objects, the array and id property built from them, the cursor factory and an IdGetter. Each
 * EntityInfo method returns one of these unchanged, and the fields are set in source order, so the
 * array and id property come after the properties.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model metadata for CountryRegionEntity: property list, id property, cursor factory and entity id.
 */
public final class CountryRegionEntity_ implements EntityInfo<CountryRegionEntity> {

    public static final String __ENTITY_NAME = "CountryRegionEntity";

    public static final int __ENTITY_ID = 9;

    public static final Class<CountryRegionEntity> __ENTITY_CLASS = CountryRegionEntity.class;

    public static final String __DB_NAME = "CountryRegionEntity";

    public static final CursorFactory<CountryRegionEntity> __CURSOR_FACTORY = new CountryRegionEntityCursor.Factory();

    @Internal
    static final CountryRegionEntityIdGetter __ID_GETTER = new CountryRegionEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final CountryRegionEntity_ __INSTANCE = new CountryRegionEntity_();

    /**
     * The id property uses the seven-argument form with true and its database name. Its property
     * id is 4 although it sits at ordinal 0.
     */
    public static final Property<CountryRegionEntity> id = new Property<>(__INSTANCE, 0, 4, long.class, "id", true, "id");
    /**
     * Property ids here run 4, 8, 2, 6, 3 against ordinals 0 to 4, so neither sequence can be
     * derived from the other.
     */
    public static final Property<CountryRegionEntity> key = new Property<>(__INSTANCE, 1, 8, String.class, "key");
    public static final Property<CountryRegionEntity> nationName = new Property<>(__INSTANCE, 2, 2, String.class, "nationName");
    public static final Property<CountryRegionEntity> value = new Property<>(__INSTANCE, 3, 6, String.class, "value");
    public static final Property<CountryRegionEntity> isChecked = new Property<>(__INSTANCE, 4, 3, boolean.class, "isChecked");

    /**
     * The array index equals each ordinal. key sits at index 1 because its ordinal is 1, not
     * because of its id 8.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CountryRegionEntity>[] __ALL_PROPERTIES = new Property[]{id, key, nationName, value, isChecked};

    public static final Property<CountryRegionEntity> __ID_PROPERTY = id;

    @Override
    public Property<CountryRegionEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<CountryRegionEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<CountryRegionEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<CountryRegionEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CountryRegionEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class CountryRegionEntityIdGetter implements IdGetter<CountryRegionEntity> {
        @Override
        public long getId(CountryRegionEntity entity) {
            // Reads the id field itself; a value of 0 means the object has not been put yet.
            return entity.id;
        }
    }
}
