/*
 * Describes BlogLabelsEntity to the ObjectBox store. It holds the entity names and ids, one
 * Property per stored field, the id property, the cursor factory and an id getter in static
 * fields, and each EntityInfo method hands one back unchanged. Java runs these static initializers
 * top to bottom, so the singleton is built first, then the ten properties, and then the array and
 * id property that read them.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model metadata for BlogLabelsEntity: property list, id property, cursor factory and entity id.
 */
public final class BlogLabelsEntity_ implements EntityInfo<BlogLabelsEntity> {

    public static final String __ENTITY_NAME = "BlogLabelsEntity";

    /**
     * Numeric entity id returned by getEntityId; the property ids passed to each Property below
     * are a separate numbering within this entity.
     */
    public static final int __ENTITY_ID = 7;

    public static final Class<BlogLabelsEntity> __ENTITY_CLASS = BlogLabelsEntity.class;

    public static final String __DB_NAME = "BlogLabelsEntity";

    public static final CursorFactory<BlogLabelsEntity> __CURSOR_FACTORY = new BlogLabelsEntityCursor.Factory();

    @Internal
    static final BlogLabelsEntityIdGetter __ID_GETTER = new BlogLabelsEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final BlogLabelsEntity_ __INSTANCE = new BlogLabelsEntity_();

    /**
     * The arguments are the owning info, the ordinal, the property id, the Java type and the field
     * name. Only this id property also passes true and a database name. Each ordinal equals the
     * property's index in __ALL_PROPERTIES, here 0.
     */
    public static final Property<BlogLabelsEntity> entityID = new Property<>(__INSTANCE, 0, 1, long.class, "entityID", true, "entityID");
    public static final Property<BlogLabelsEntity> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public static final Property<BlogLabelsEntity> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
    public static final Property<BlogLabelsEntity> type = new Property<>(__INSTANCE, 3, 4, String.class, "type");
    public static final Property<BlogLabelsEntity> isSelected = new Property<>(__INSTANCE, 4, 5, boolean.class, "isSelected");
    public static final Property<BlogLabelsEntity> isCanNotChange = new Property<>(__INSTANCE, 5, 6, boolean.class, "isCanNotChange");
    public static final Property<BlogLabelsEntity> ownerId = new Property<>(__INSTANCE, 6, 7, int.class, "ownerId");
    public static final Property<BlogLabelsEntity> isShowSettle = new Property<>(__INSTANCE, 7, 8, boolean.class, "isShowSettle");
    public static final Property<BlogLabelsEntity> isShowClose = new Property<>(__INSTANCE, 8, 9, boolean.class, "isShowClose");
    public static final Property<BlogLabelsEntity> isShowArrow = new Property<>(__INSTANCE, 9, 10, boolean.class, "isShowArrow");

    /**
     * Built after all ten property fields. Placed above them, it would capture ten nulls, because
     * those statics would not yet be set.
     */
    @SuppressWarnings("unchecked")
    public static final Property<BlogLabelsEntity>[] __ALL_PROPERTIES = new Property[]{entityID, id, title, type, isSelected, isCanNotChange, ownerId, isShowSettle, isShowClose, isShowArrow};

    /**
     * The same object as entityID, so the id is the long field that __ID_GETTER reads below.
     */
    public static final Property<BlogLabelsEntity> __ID_PROPERTY = entityID;

    @Override
    public Property<BlogLabelsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<BlogLabelsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<BlogLabelsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<BlogLabelsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BlogLabelsEntity> getIdGetter() {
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
    static final class BlogLabelsEntityIdGetter implements IdGetter<BlogLabelsEntity> {
        /**
         * Returns the raw field; ObjectBox treats an id of 0 on put as an object not yet stored.
         */
        @Override
        public long getId(BlogLabelsEntity entity) {
            return entity.entityID;
        }
    }
}
