/*
 * Holds the ObjectBox model data for ContactEntity in static fields: five Property objects, the
 * array and id property built from them, the cursor factory and an IdGetter. Each EntityInfo
 * method returns one of these as is, and every field that reads another is declared below it.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Model metadata for ContactEntity: property list, id property, cursor factory and entity id.
 */
public final class ContactEntity_ implements EntityInfo<ContactEntity> {

    public static final String __ENTITY_NAME = "ContactEntity";

    public static final int __ENTITY_ID = 18;

    public static final Class<ContactEntity> __ENTITY_CLASS = ContactEntity.class;

    public static final String __DB_NAME = "ContactEntity";

    public static final CursorFactory<ContactEntity> __CURSOR_FACTORY = new ContactEntityCursor.Factory();

    @Internal
    static final ContactEntityIdGetter __ID_GETTER = new ContactEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final ContactEntity_ __INSTANCE = new ContactEntity_();

    public static final Property<ContactEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ContactEntity> userId = new Property<>(__INSTANCE, 1, 2, String.class, "userId");
    public static final Property<ContactEntity> nickname = new Property<>(__INSTANCE, 2, 3, String.class, "nickname");
    /**
     * Property ids need not follow declaration order. avatar is ordinal 3 with id 6, while flag is
     * ordinal 4 with id 5. The ordinal tracks the array slot, and the id names the stored
     * property.
     */
    public static final Property<ContactEntity> avatar = new Property<>(__INSTANCE, 3, 6, String.class, "avatar");
    public static final Property<ContactEntity> flag = new Property<>(__INSTANCE, 4, 5, int.class, "flag");

    /**
     * Entries follow the ordinals 0 to 4. Reordering the array without changing the ordinals would
     * make the two disagree.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ContactEntity>[] __ALL_PROPERTIES = new Property[]{id, userId, nickname, avatar, flag};

    public static final Property<ContactEntity> __ID_PROPERTY = id;

    @Override
    public Property<ContactEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<ContactEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<ContactEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ContactEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ContactEntity> getIdGetter() {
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
    static final class ContactEntityIdGetter implements IdGetter<ContactEntity> {
        @Override
        public long getId(ContactEntity entity) {
            // ObjectBox reads this long to decide whether a put inserts or updates; 0 marks an
            // object not yet stored.
            return entity.id;
        }
    }
}
