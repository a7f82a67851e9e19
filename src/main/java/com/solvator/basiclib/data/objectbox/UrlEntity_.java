/*
 * Describes UrlEntity to the ObjectBox store: the EntityInfo getters return static constants for
 * the name, entity id 4, class, properties, id property, id getter and the UrlEntityCursor
 * factory. The id is the long field code, and UrlEntityCursor reads the property ids declared here
 * to know where each field is written. The requestUrl RelationInfo links UrlEntity to
 * RequestUrlEntity, and the ToMany field on UrlEntity is built from it. __INSTANCE comes before
 * the properties and the relation because they take it as their entity.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;
import java.util.List;

/**
 * Model metadata for UrlEntity: property list, id property, cursor factory and entity id.
 */
public final class UrlEntity_ implements EntityInfo<UrlEntity> {

    public static final String __ENTITY_NAME = "UrlEntity";

    public static final int __ENTITY_ID = 4;

    public static final Class<UrlEntity> __ENTITY_CLASS = UrlEntity.class;

    public static final String __DB_NAME = "UrlEntity";

    public static final CursorFactory<UrlEntity> __CURSOR_FACTORY = new UrlEntityCursor.Factory();

    @Internal
    static final UrlEntityIdGetter __ID_GETTER = new UrlEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final UrlEntity_ __INSTANCE = new UrlEntity_();

    /**
     * code is flagged as the id property, so UrlEntityCursor passes it as the row id; property ids
     * run 1 to 7, each one more than its ordinal.
     */
    public static final Property<UrlEntity> code = new Property<>(__INSTANCE, 0, 1, long.class, "code", true, "code");
    public static final Property<UrlEntity> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");
    public static final Property<UrlEntity> updateTime = new Property<>(__INSTANCE, 2, 3, long.class, "updateTime");
    /**
     * showTitle and prefetch are booleans, and UrlEntityCursor writes them as 1 or 0 in long
     * slots.
     */
    public static final Property<UrlEntity> showTitle = new Property<>(__INSTANCE, 3, 4, boolean.class, "showTitle");
    public static final Property<UrlEntity> prefetch = new Property<>(__INSTANCE, 4, 5, boolean.class, "prefetch");
    public static final Property<UrlEntity> msg = new Property<>(__INSTANCE, 5, 6, String.class, "msg");
    public static final Property<UrlEntity> background = new Property<>(__INSTANCE, 6, 7, String.class, "background");

    /**
     * Index n must hold the property whose ordinal is n.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UrlEntity>[] __ALL_PROPERTIES = new Property[]{code, url, updateTime, showTitle, prefetch, msg, background};

    public static final Property<UrlEntity> __ID_PROPERTY = code;

    /**
     * Stand-alone to-many relation 1 to RequestUrlEntity.
     */
    public static final RelationInfo<UrlEntity, RequestUrlEntity> requestUrl = new RelationInfo<>(__INSTANCE, RequestUrlEntity_.__INSTANCE,
            new ToManyGetter<UrlEntity>() {
                // Returns the entity's own ToMany list, so the changes queued on it are the ones
                // checkApplyToManyToDb in UrlEntityCursor saves.
                @Override
                public List<RequestUrlEntity> getToMany(UrlEntity entity) {
                    return entity.requestUrl;
                }
            }, 1);

    @Override
    public Property<UrlEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<UrlEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<UrlEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<UrlEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UrlEntity> getIdGetter() {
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
    static final class UrlEntityIdGetter implements IdGetter<UrlEntity> {
        @Override
        public long getId(UrlEntity entity) {
            // Reads code directly; since the caller assigns it, this is the value put writes
            // unchanged.
            return entity.code;
        }
    }
}
