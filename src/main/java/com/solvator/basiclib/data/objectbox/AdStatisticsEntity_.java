/*
 * Static metadata ObjectBox uses to handle AdStatisticsEntity: names, the entity id, one Property
 * per stored field, the id property, a cursor factory and an id getter, all exposed through the
 * EntityInfo methods. __ALL_PROPERTIES and __ID_PROPERTY read the property fields, so they must
 * stay declared after them, or static initialization would store nulls.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model metadata for AdStatisticsEntity: property list, id property, cursor factory and entity id.
 */
public final class AdStatisticsEntity_ implements EntityInfo<AdStatisticsEntity> {

    public static final String __ENTITY_NAME = "AdStatisticsEntity";

    public static final int __ENTITY_ID = 8;

    public static final Class<AdStatisticsEntity> __ENTITY_CLASS = AdStatisticsEntity.class;

    public static final String __DB_NAME = "AdStatisticsEntity";

    public static final CursorFactory<AdStatisticsEntity> __CURSOR_FACTORY = new AdStatisticsEntityCursor.Factory();

    @Internal
    static final AdStatisticsEntityIdGetter __ID_GETTER = new AdStatisticsEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final AdStatisticsEntity_ __INSTANCE = new AdStatisticsEntity_();

    /**
     * Arguments are entity, position in __ALL_PROPERTIES, property id, Java type and name; the
     * extra true marks this as the id property, stored under the column name id.
     */
    public static final Property<AdStatisticsEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Position 1 matches this field's place in __ALL_PROPERTIES.
     */
    public static final Property<AdStatisticsEntity> adId = new Property<>(__INSTANCE, 1, 2, int.class, "adId");
    public static final Property<AdStatisticsEntity> updateTime = new Property<>(__INSTANCE, 2, 3, long.class, "updateTime");

    @SuppressWarnings("unchecked")
    public static final Property<AdStatisticsEntity>[] __ALL_PROPERTIES = new Property[]{id, adId, updateTime};

    public static final Property<AdStatisticsEntity> __ID_PROPERTY = id;

    @Override
    public Property<AdStatisticsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<AdStatisticsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<AdStatisticsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<AdStatisticsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AdStatisticsEntity> getIdGetter() {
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
    static final class AdStatisticsEntityIdGetter implements IdGetter<AdStatisticsEntity> {
        @Override
        public long getId(AdStatisticsEntity entity) {
            // Used by ObjectBox to read an object's id; 0 means it is not yet stored.
            return entity.getId();
        }
    }
}
