/*
 * Gives ObjectBox the model of MainAdInfoEntity: three Property objects, the array and id property
 * built from them, the cursor factory and an IdGetter. These are static fields set in source
 * order, and each EntityInfo method hands one back unchanged.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model metadata for MainAdInfoEntity: property list, id property, cursor factory and entity id.
 */
public final class MainAdInfoEntity_ implements EntityInfo<MainAdInfoEntity> {

    public static final String __ENTITY_NAME = "MainAdInfoEntity";

    public static final int __ENTITY_ID = 17;

    public static final Class<MainAdInfoEntity> __ENTITY_CLASS = MainAdInfoEntity.class;

    public static final String __DB_NAME = "MainAdInfoEntity";

    public static final CursorFactory<MainAdInfoEntity> __CURSOR_FACTORY = new MainAdInfoEntityCursor.Factory();

    @Internal
    static final MainAdInfoEntityIdGetter __ID_GETTER = new MainAdInfoEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final MainAdInfoEntity_ __INSTANCE = new MainAdInfoEntity_();

    public static final Property<MainAdInfoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * currentDate is ordinal 1 with property id 4, and times is ordinal 2 with id 3. The array
     * below follows the ordinals.
     */
    public static final Property<MainAdInfoEntity> currentDate = new Property<>(__INSTANCE, 1, 4, String.class, "currentDate");
    public static final Property<MainAdInfoEntity> times = new Property<>(__INSTANCE, 2, 3, int.class, "times");

    /**
     * Holds the three properties in ordinal order 0, 1, 2. It must stay below their declarations,
     * since an earlier initializer would store nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MainAdInfoEntity>[] __ALL_PROPERTIES = new Property[]{id, currentDate, times};

    /**
     * The same object as the id property, so queries and the id getter use one field.
     */
    public static final Property<MainAdInfoEntity> __ID_PROPERTY = id;

    @Override
    public Property<MainAdInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<MainAdInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<MainAdInfoEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<MainAdInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MainAdInfoEntity> getIdGetter() {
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
    static final class MainAdInfoEntityIdGetter implements IdGetter<MainAdInfoEntity> {
        @Override
        public long getId(MainAdInfoEntity entity) {
            // Reads the long id; 0 means the entity has not been put yet.
            return entity.id;
        }
    }
}
