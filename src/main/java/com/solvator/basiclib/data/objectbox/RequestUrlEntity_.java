/*
 * Supplies ObjectBox with the model of RequestUrlEntity: three Property objects, the array and id
 * property built from them, the cursor factory and an IdGetter. All of these are static fields
 * that the EntityInfo methods return as is.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model metadata for RequestUrlEntity: property list, id property, cursor factory and entity id.
 */
public final class RequestUrlEntity_ implements EntityInfo<RequestUrlEntity> {

    public static final String __ENTITY_NAME = "RequestUrlEntity";

    public static final int __ENTITY_ID = 6;

    public static final Class<RequestUrlEntity> __ENTITY_CLASS = RequestUrlEntity.class;

    public static final String __DB_NAME = "RequestUrlEntity";

    public static final CursorFactory<RequestUrlEntity> __CURSOR_FACTORY = new RequestUrlEntityCursor.Factory();

    @Internal
    static final RequestUrlEntityIdGetter __ID_GETTER = new RequestUrlEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final RequestUrlEntity_ __INSTANCE = new RequestUrlEntity_();

    /**
     * id has property id 4 while name and url have 1 and 2. The ordinals run 0, 1, 2 and fix the
     * array slots.
     */
    public static final Property<RequestUrlEntity> id = new Property<>(__INSTANCE, 0, 4, long.class, "id", true, "id");
    public static final Property<RequestUrlEntity> name = new Property<>(__INSTANCE, 1, 1, String.class, "name");
    public static final Property<RequestUrlEntity> url = new Property<>(__INSTANCE, 2, 2, String.class, "url");

    /**
     * Entries are in ordinal order and are declared below all three properties, so no slot is
     * null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<RequestUrlEntity>[] __ALL_PROPERTIES = new Property[]{id, name, url};

    public static final Property<RequestUrlEntity> __ID_PROPERTY = id;

    @Override
    public Property<RequestUrlEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<RequestUrlEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<RequestUrlEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<RequestUrlEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RequestUrlEntity> getIdGetter() {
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
    static final class RequestUrlEntityIdGetter implements IdGetter<RequestUrlEntity> {
        /**
         * Returns the entity's id field without a lookup; an id of 0 tells ObjectBox on put that
         * the object is new.
         */
        @Override
        public long getId(RequestUrlEntity entity) {
            return entity.id;
        }
    }
}
