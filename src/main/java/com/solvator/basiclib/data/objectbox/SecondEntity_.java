/*
 * Describes SecondEntity to ObjectBox: twenty-two Property objects for its long id, booleans,
 * doubles and strings, the array and id property built from them, the cursor factory, an IdGetter
 * and a RelationInfo for its stand-alone to-many link to CountryRegionEntity. Building a
 * SecondEntity initializes this class, because its ToMany field is made from that RelationInfo.
 * The relation reads CountryRegionEntity_.__INSTANCE, and FirstEntity_'s relation reads this
 * class's __INSTANCE in turn.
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
 * Model metadata for SecondEntity: property list, id property, cursor factory and entity id.
 */
public final class SecondEntity_ implements EntityInfo<SecondEntity> {

    public static final String __ENTITY_NAME = "SecondEntity";

    public static final int __ENTITY_ID = 14;

    public static final Class<SecondEntity> __ENTITY_CLASS = SecondEntity.class;

    public static final String __DB_NAME = "SecondEntity";

    public static final CursorFactory<SecondEntity> __CURSOR_FACTORY = new SecondEntityCursor.Factory();

    @Internal
    static final SecondEntityIdGetter __ID_GETTER = new SecondEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final SecondEntity_ __INSTANCE = new SecondEntity_();

    /**
     * Ordinals and property ids move in step here, each id being the ordinal plus one, from id at
     * 0/1 up to format at 18/19.
     */
    public static final Property<SecondEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SecondEntity> render = new Property<>(__INSTANCE, 1, 2, boolean.class, "render");
    public static final Property<SecondEntity> visible = new Property<>(__INSTANCE, 2, 3, boolean.class, "visible");
    public static final Property<SecondEntity> advanced = new Property<>(__INSTANCE, 3, 4, boolean.class, "advanced");
    public static final Property<SecondEntity> type = new Property<>(__INSTANCE, 4, 5, String.class, "type");
    public static final Property<SecondEntity> name = new Property<>(__INSTANCE, 5, 6, String.class, "name");
    public static final Property<SecondEntity> key = new Property<>(__INSTANCE, 6, 7, String.class, "key");
    public static final Property<SecondEntity> defaultX = new Property<>(__INSTANCE, 7, 8, double.class, "defaultX");
    public static final Property<SecondEntity> oneWay = new Property<>(__INSTANCE, 8, 9, boolean.class, "oneWay");
    public static final Property<SecondEntity> unit = new Property<>(__INSTANCE, 9, 10, String.class, "unit");
    public static final Property<SecondEntity> plusFlag = new Property<>(__INSTANCE, 10, 11, boolean.class, "plusFlag");
    public static final Property<SecondEntity> reverse = new Property<>(__INSTANCE, 11, 12, boolean.class, "reverse");
    public static final Property<SecondEntity> defaultMin = new Property<>(__INSTANCE, 12, 13, double.class, "defaultMin");
    public static final Property<SecondEntity> defaultMax = new Property<>(__INSTANCE, 13, 14, double.class, "defaultMax");
    public static final Property<SecondEntity> max = new Property<>(__INSTANCE, 14, 15, double.class, "max");
    public static final Property<SecondEntity> min = new Property<>(__INSTANCE, 15, 16, double.class, "min");
    public static final Property<SecondEntity> step = new Property<>(__INSTANCE, 16, 17, double.class, "step");
    public static final Property<SecondEntity> nameLabel = new Property<>(__INSTANCE, 17, 18, String.class, "nameLabel");
    public static final Property<SecondEntity> format = new Property<>(__INSTANCE, 18, 19, String.class, "format");
    /**
     * The ordinal-plus-one pattern breaks here: buriedPointName is 19→22, itemIsChange 20→21 and
     * description 21→23, while the ordinal still sets the array slot. Unlike the other public
     * fields, the Java field behind this one is private in SecondEntity and reached through
     * getBuriedPointName and setBuriedPointName.
     */
    public static final Property<SecondEntity> buriedPointName = new Property<>(__INSTANCE, 19, 22, String.class, "buriedPointName");
    public static final Property<SecondEntity> itemIsChange = new Property<>(__INSTANCE, 20, 21, boolean.class, "itemIsChange");
    public static final Property<SecondEntity> description = new Property<>(__INSTANCE, 21, 23, String.class, "description");

    /**
     * Twenty-two entries in ordinal order. A new property takes ordinal 22 and the next slot at
     * the end, and the array must stay below every property it lists.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SecondEntity>[] __ALL_PROPERTIES = new Property[]{id, render, visible, advanced, type, name, key, defaultX, oneWay, unit, plusFlag, reverse, defaultMin, defaultMax, max, min, step, nameLabel, format, buriedPointName, itemIsChange, description};

    public static final Property<SecondEntity> __ID_PROPERTY = id;

    /**
     * Stand-alone to-many relation 7 to CountryRegionEntity.
     */
    public static final RelationInfo<SecondEntity, CountryRegionEntity> countryRegionEntityToMany = new RelationInfo<>(__INSTANCE, CountryRegionEntity_.__INSTANCE,
            new ToManyGetter<SecondEntity>() {
                // Returns the entity's own ToMany, the same object SecondEntity built from this
                // RelationInfo, so the relation and the field are one list.
                @Override
                public List<CountryRegionEntity> getToMany(SecondEntity entity) {
                    return entity.countryRegionEntityToMany;
                }
            }, 7);

    @Override
    public Property<SecondEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<SecondEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<SecondEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<SecondEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SecondEntity> getIdGetter() {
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
    static final class SecondEntityIdGetter implements IdGetter<SecondEntity> {
        @Override
        public long getId(SecondEntity entity) {
            // Reads the id field directly; 0 marks a SecondEntity not yet put.
            return entity.id;
        }
    }
}
