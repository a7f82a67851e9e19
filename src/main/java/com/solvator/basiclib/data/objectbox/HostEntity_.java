/*
 * Describes HostEntity to ObjectBox through static fields: two Property objects, the array and id
 * property built from them, the cursor factory and an IdGetter. Each EntityInfo method returns one
 * of them unchanged.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model metadata for HostEntity: property list, id property, cursor factory and entity id.
 */
public final class HostEntity_ implements EntityInfo<HostEntity> {

    public static final String __ENTITY_NAME = "HostEntity";

    public static final int __ENTITY_ID = 16;

    public static final Class<HostEntity> __ENTITY_CLASS = HostEntity.class;

    public static final String __DB_NAME = "HostEntity";

    public static final CursorFactory<HostEntity> __CURSOR_FACTORY = new HostEntityCursor.Factory();

    @Internal
    static final HostEntityIdGetter __ID_GETTER = new HostEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final HostEntity_ __INSTANCE = new HostEntity_();

    /**
     * id sits at ordinal 0 but carries property id 2, while host has ordinal 1 and id 1. Only the
     * ordinal has to match the array position.
     */
    public static final Property<HostEntity> id = new Property<>(__INSTANCE, 0, 2, long.class, "id", true, "id");
    public static final Property<HostEntity> host = new Property<>(__INSTANCE, 1, 1, String.class, "host");

    /**
     * Declared after id and host so that neither slot is null when the array is built.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HostEntity>[] __ALL_PROPERTIES = new Property[]{id, host};

    public static final Property<HostEntity> __ID_PROPERTY = id;

    @Override
    public Property<HostEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<HostEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<HostEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<HostEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HostEntity> getIdGetter() {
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
    static final class HostEntityIdGetter implements IdGetter<HostEntity> {
        @Override
        public long getId(HostEntity entity) {
            // Returns the id field; ObjectBox treats 0 as an object not yet stored.
            return entity.id;
        }
    }
}
