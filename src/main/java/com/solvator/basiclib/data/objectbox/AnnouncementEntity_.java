/*
 * Describes the AnnouncementEntity type to ObjectBox: its four properties, which one is the id,
 * the entity's name and number in the store, how to read an object's id, and which factory builds
 * its cursors. AnnouncementEntityCursor reads its property ids and id getter from the static
 * fields here, so both files depend on the same numbers.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AnnouncementEntity_ implements EntityInfo<AnnouncementEntity>{
    /**
     * Passed to every AnnouncementEntityCursor as its entity info. Declared before the
     * properties, which take it as their entity.
     */
    public static final AnnouncementEntity_ __INSTANCE = new AnnouncementEntity_();

    /**
     * The arguments are the owning info, the position in __ALL_PROPERTIES, the property id that
     * the cursor uses as a slot id, the Java type and the name. The two extra arguments on ids
     * mark it as the id property and give its stored name.
     */
    public static final Property<AnnouncementEntity> ids = new Property<>(__INSTANCE, 0, 4, long.class, "ids", true, "ids");
    public static final Property<AnnouncementEntity> announcementCreateTime = new Property<>(__INSTANCE, 1, 2, long.class, "announcementCreateTime");
    public static final Property<AnnouncementEntity> groupChatId = new Property<>(__INSTANCE, 2, 3, String.class, "groupChatId");
    public static final Property<AnnouncementEntity> closed = new Property<>(__INSTANCE, 3, 5, boolean.class, "closed");

    @SuppressWarnings("unchecked")
    public static final Property[] __ALL_PROPERTIES = new Property[]{ids, announcementCreateTime, groupChatId, closed};

    public static final Property __ID_PROPERTY = ids;

    public static final String __DB_NAME = "AnnouncementEntity";

    /**
     * getEntityId returns the literal 19 rather than this field, so changing one needs the other
     * changed too.
     */
    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "AnnouncementEntity";

    public static final Class<AnnouncementEntity> __ENTITY_CLASS = AnnouncementEntity.class;

    public static final CursorFactory<AnnouncementEntity> __CURSOR_FACTORY = new AnnouncementEntityCursor.Factory();

    @Internal
    static final AnnouncementEntityIdGetter __ID_GETTER = new AnnouncementEntityIdGetter();

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<AnnouncementEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<AnnouncementEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AnnouncementEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        return 19;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class AnnouncementEntityIdGetter implements IdGetter<AnnouncementEntity>{
        @Override
        public long getId(AnnouncementEntity entity) {
            // Reads the public ids field directly, so the cursor gets the id without going through
            // getIds.
            return entity.ids;
        }
    }
}
