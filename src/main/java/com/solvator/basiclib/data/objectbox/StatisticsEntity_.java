/*
 * Describes the stored StatisticsEntity to the ObjectBox store. Each EntityInfo getter returns one
 * of the static constants declared here: name, numeric entity id, class, property list, id
 * property, id getter and cursor factory. The properties are built against the shared __INSTANCE,
 * so that instance has to be initialized before them in declaration order. Cursors for reading and
 * writing rows come from StatisticsEntityCursor.Factory, and the id of a row is read through the
 * entity's getId().
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model metadata for StatisticsEntity: property list, id property, cursor factory and entity id.
 */
public final class StatisticsEntity_ implements EntityInfo<StatisticsEntity> {

    public static final String __ENTITY_NAME = "StatisticsEntity";

    /**
     * Numeric id of this entity in the store model; UrlEntity_ uses 4, so the two entities differ.
     */
    public static final int __ENTITY_ID = 2;

    public static final Class<StatisticsEntity> __ENTITY_CLASS = StatisticsEntity.class;

    public static final String __DB_NAME = "StatisticsEntity";

    public static final CursorFactory<StatisticsEntity> __CURSOR_FACTORY = new StatisticsEntityCursor.Factory();

    @Internal
    static final StatisticsEntityIdGetter __ID_GETTER = new StatisticsEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final StatisticsEntity_ __INSTANCE = new StatisticsEntity_();

    /**
     * Property arguments are the entity info, the ordinal in __ALL_PROPERTIES, the property id,
     * the Java type and the name, plus the id flag and db name for the id. In this file the
     * ordinal is the property id minus one, e.g. UserId has ordinal 10 and id 11.
     */
    public static final Property<StatisticsEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<StatisticsEntity> FeedId = new Property<>(__INSTANCE, 1, 2, int.class, "FeedId");
    public static final Property<StatisticsEntity> FeedType = new Property<>(__INSTANCE, 2, 3, int.class, "FeedType");
    public static final Property<StatisticsEntity> Event = new Property<>(__INSTANCE, 3, 4, int.class, "Event");
    public static final Property<StatisticsEntity> Action = new Property<>(__INSTANCE, 4, 5, int.class, "Action");
    public static final Property<StatisticsEntity> EventTime = new Property<>(__INSTANCE, 5, 6, long.class, "EventTime");
    /**
     * SourcePage, PostIP and PostDevice are the String properties of this entity; the rest are int
     * or long values.
     */
    public static final Property<StatisticsEntity> SourcePage = new Property<>(__INSTANCE, 6, 7, String.class, "SourcePage");
    public static final Property<StatisticsEntity> PostIP = new Property<>(__INSTANCE, 7, 8, String.class, "PostIP");
    public static final Property<StatisticsEntity> PostDevice = new Property<>(__INSTANCE, 8, 9, String.class, "PostDevice");
    public static final Property<StatisticsEntity> SourceId = new Property<>(__INSTANCE, 9, 10, int.class, "SourceId");
    public static final Property<StatisticsEntity> UserId = new Property<>(__INSTANCE, 10, 11, int.class, "UserId");

    /**
     * Index n must hold the property whose ordinal is n, so a new property goes in at its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<StatisticsEntity>[] __ALL_PROPERTIES = new Property[]{id, FeedId, FeedType, Event, Action, EventTime, SourcePage, PostIP, PostDevice, SourceId, UserId};

    /**
     * The id property is the long id, and __ID_GETTER reads its value from an entity.
     */
    public static final Property<StatisticsEntity> __ID_PROPERTY = id;

    @Override
    public Property<StatisticsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<StatisticsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<StatisticsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<StatisticsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StatisticsEntity> getIdGetter() {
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
    static final class StatisticsEntityIdGetter implements IdGetter<StatisticsEntity> {
        @Override
        public long getId(StatisticsEntity entity) {
            // Reads the id through the entity's getter, while UrlEntity_ reads its code field
            // directly.
            return entity.getId();
        }
    }
}
