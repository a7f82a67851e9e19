/*
 * Supplies ObjectBox with the model of FirstEntity: four Property objects, the id property, the
 * cursor factory, an IdGetter and a RelationInfo for the stand-alone to-many link to SecondEntity.
 * FirstEntity builds its ToMany field from that RelationInfo, so each new FirstEntity initializes
 * this class. The relation reads SecondEntity_.__INSTANCE, which initializes that class as well.
 * Relations are kept apart from __ALL_PROPERTIES.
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
 * Model metadata for FirstEntity: property list, id property, cursor factory and entity id.
 */
public final class FirstEntity_ implements EntityInfo<FirstEntity> {

    public static final String __ENTITY_NAME = "FirstEntity";

    public static final int __ENTITY_ID = 13;

    public static final Class<FirstEntity> __ENTITY_CLASS = FirstEntity.class;

    public static final String __DB_NAME = "FirstEntity";

    public static final CursorFactory<FirstEntity> __CURSOR_FACTORY = new FirstEntityCursor.Factory();

    @Internal
    static final FirstEntityIdGetter __ID_GETTER = new FirstEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final FirstEntity_ __INSTANCE = new FirstEntity_();

    public static final Property<FirstEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<FirstEntity> version = new Property<>(__INSTANCE, 1, 3, long.class, "version");
    /**
     * isCN has property id 6 and appLanguage has id 5, so ids are not in ordinal order. The array
     * below follows the ordinals 0 to 3.
     */
    public static final Property<FirstEntity> isCN = new Property<>(__INSTANCE, 2, 6, boolean.class, "isCN");
    public static final Property<FirstEntity> appLanguage = new Property<>(__INSTANCE, 3, 5, String.class, "appLanguage");

    @SuppressWarnings("unchecked")
    public static final Property<FirstEntity>[] __ALL_PROPERTIES = new Property[]{id, version, isCN, appLanguage};

    public static final Property<FirstEntity> __ID_PROPERTY = id;

    /**
     * Stand-alone to-many relation 5 to SecondEntity.
     */
    public static final RelationInfo<FirstEntity, SecondEntity> configBeanEntityToOne = new RelationInfo<>(__INSTANCE, SecondEntity_.__INSTANCE,
            new ToManyGetter<FirstEntity>() {
                // Returns the very ToMany the entity holds, not a copy, so changes a caller made
                // to that list are what ObjectBox sees.
                @Override
                public List<SecondEntity> getToMany(FirstEntity entity) {
                    return entity.configBeanEntityToOne;
                }
            }, 5);

    @Override
    public Property<FirstEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<FirstEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<FirstEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<FirstEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FirstEntity> getIdGetter() {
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
    static final class FirstEntityIdGetter implements IdGetter<FirstEntity> {
        @Override
        public long getId(FirstEntity entity) {
            // Reads the id field directly; 0 marks a FirstEntity not yet put.
            return entity.id;
        }
    }
}
