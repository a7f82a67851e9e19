/*
 * Static metadata ObjectBox uses for BlogEditInfoEntity: names, the entity id, one Property per
 * stored field collected in __ALL_PROPERTIES, the id property, a cursor factory, an id getter, and
 * a RelationInfo for the to-many link to BlogLabelsEntity. The entity's ToMany field takes that
 * RelationInfo when each object is constructed, and the relation's getter hands the ToMany back to
 * the store. Fields that read other static fields, such as __ALL_PROPERTIES, __ID_PROPERTY and the
 * relation, must stay below what they read.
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
 * Model metadata for BlogEditInfoEntity: property list, id property, cursor factory and entity id.
 */
public final class BlogEditInfoEntity_ implements EntityInfo<BlogEditInfoEntity> {

    public static final String __ENTITY_NAME = "BlogEditInfoEntity";

    public static final int __ENTITY_ID = 3;

    public static final Class<BlogEditInfoEntity> __ENTITY_CLASS = BlogEditInfoEntity.class;

    public static final String __DB_NAME = "BlogEditInfoEntity";

    /**
     * Cursors from this factory read and write the entity's fields for the box.
     */
    public static final CursorFactory<BlogEditInfoEntity> __CURSOR_FACTORY = new BlogEditInfoEntityCursor.Factory();

    @Internal
    static final BlogEditInfoEntityIdGetter __ID_GETTER = new BlogEditInfoEntityIdGetter();

    /**
     * Declared before the properties, which take it as their entity.
     */
    public static final BlogEditInfoEntity_ __INSTANCE = new BlogEditInfoEntity_();

    /**
     * Arguments are entity, ordinal, property id, type and name, then, for the id only, isId and
     * the column name.
     */
    public static final Property<BlogEditInfoEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<BlogEditInfoEntity> createTime = new Property<>(__INSTANCE, 1, 2, long.class, "createTime");
    /**
     * Ordinals run 0 to 10 in declaration order, while property ids follow no such order: userId
     * has ordinal 2 and id 6, and blogId has ordinal 3 and id 4.
     */
    public static final Property<BlogEditInfoEntity> userId = new Property<>(__INSTANCE, 2, 6, String.class, "userId");
    public static final Property<BlogEditInfoEntity> blogId = new Property<>(__INSTANCE, 3, 4, String.class, "blogId");
    public static final Property<BlogEditInfoEntity> atUserId = new Property<>(__INSTANCE, 4, 7, String.class, "atUserId");
    public static final Property<BlogEditInfoEntity> editInfo = new Property<>(__INSTANCE, 5, 5, String.class, "editInfo");
    public static final Property<BlogEditInfoEntity> photoModels = new Property<>(__INSTANCE, 6, 8, String.class, "photoModels");
    public static final Property<BlogEditInfoEntity> blogBody = new Property<>(__INSTANCE, 7, 9, String.class, "blogBody");
    public static final Property<BlogEditInfoEntity> blogTitle = new Property<>(__INSTANCE, 8, 11, String.class, "blogTitle");
    public static final Property<BlogEditInfoEntity> isLongBlog = new Property<>(__INSTANCE, 9, 10, boolean.class, "isLongBlog");
    public static final Property<BlogEditInfoEntity> commentRight = new Property<>(__INSTANCE, 10, 12, int.class, "commentRight");

    @SuppressWarnings("unchecked")
    public static final Property<BlogEditInfoEntity>[] __ALL_PROPERTIES = new Property[]{id, createTime, userId, blogId, atUserId, editInfo, photoModels, blogBody, blogTitle, isLongBlog, commentRight};

    /**
     * The id property is the one built with isId set to true.
     */
    public static final Property<BlogEditInfoEntity> __ID_PROPERTY = id;

    /**
     * Stand-alone to-many relation 2 to BlogLabelsEntity.
     */
    public static final RelationInfo<BlogEditInfoEntity, BlogLabelsEntity> blogLabels = new RelationInfo<>(__INSTANCE, BlogLabelsEntity_.__INSTANCE,
            new ToManyGetter<BlogEditInfoEntity>() {
                @Override
                public List<BlogLabelsEntity> getToMany(BlogEditInfoEntity entity) {
                    // Returns the entity's own ToMany, so the adds and removes pending on it are
                    // what the store applies on put.
                    return entity.blogLabels;
                }
            }, 2);

    @Override
    public Property<BlogEditInfoEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<BlogEditInfoEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<BlogEditInfoEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<BlogEditInfoEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BlogEditInfoEntity> getIdGetter() {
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
    static final class BlogEditInfoEntityIdGetter implements IdGetter<BlogEditInfoEntity> {
        @Override
        public long getId(BlogEditInfoEntity entity) {
            // Reads the public field directly; AdStatisticsEntity_ goes through the getter
            // instead, with the same result.
            return entity.id;
        }
    }
}
