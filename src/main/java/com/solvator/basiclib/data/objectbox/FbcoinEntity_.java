/*
 * Gives ObjectBox the model of FbcoinEntity: two Property objects, the array and id property built
 * from them, the cursor factory and an IdGetter. All of these sit in static fields that the
 * EntityInfo methods return unchanged.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model metadata for FbcoinEntity: property list, id property, cursor factory and entity id.
 */
public final class FbcoinEntity_ implements EntityInfo<FbcoinEntity> {

    public static final String __ENTITY_NAME = "FbcoinEntity";

    public static final int __ENTITY_ID = 5;

    public static final Class<FbcoinEntity> __ENTITY_CLASS = FbcoinEntity.class;

    public static final String __DB_NAME = "FbcoinEntity";

    public static final CursorFactory<FbcoinEntity> __CURSOR_FACTORY = new FbcoinEntityCursor.Factory();

    @Internal
    static final FbcoinEntityIdGetter __ID_GETTER = new FbcoinEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final FbcoinEntity_ __INSTANCE = new FbcoinEntity_();

    public static final Property<FbcoinEntity> userId = new Property<>(__INSTANCE, 0, 1, long.class, "userId", true, "userId");
    public static final Property<FbcoinEntity> is_show = new Property<>(__INSTANCE, 1, 2, boolean.class, "is_show");

    @SuppressWarnings("unchecked")
    public static final Property<FbcoinEntity>[] __ALL_PROPERTIES = new Property[]{userId, is_show};

    /**
     * Both __ID_PROPERTY and __ID_GETTER point at userId. There is one stored object per user id,
     * and putting a second object with the same userId replaces the first.
     */
    public static final Property<FbcoinEntity> __ID_PROPERTY = userId;

    @Override
    public Property<FbcoinEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<FbcoinEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<FbcoinEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<FbcoinEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FbcoinEntity> getIdGetter() {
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
    static final class FbcoinEntityIdGetter implements IdGetter<FbcoinEntity> {
        @Override
        public long getId(FbcoinEntity entity) {
            // Returns userId as the object id, with no separate id field.
            return entity.userId;
        }
    }
}
