/*
 * Writes BlogEditInfoEntity objects (seven string properties, a boolean and two longs) into the
 * ObjectBox store, then saves the blogLabels relation. The collect calls used here carry at most
 * four strings each, so put splits the write: a first call takes four strings and a completing
 * call takes the rest. After the id comes back, the entity is given the store, and its pending
 * label links are written against the BlogLabelsEntity box.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class BlogEditInfoEntityCursor extends Cursor<BlogEditInfoEntity> {
    @Internal
    static final class Factory implements CursorFactory<BlogEditInfoEntity> {
        @Override
        public Cursor<BlogEditInfoEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BlogEditInfoEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final BlogEditInfoEntity_.BlogEditInfoEntityIdGetter ID_GETTER = BlogEditInfoEntity_.__ID_GETTER;

    //constant ids of properties
    private static final int __ID_userId = BlogEditInfoEntity_.userId.id;
    private static final int __ID_blogId = BlogEditInfoEntity_.blogId.id;
    private static final int __ID_atUserId = BlogEditInfoEntity_.atUserId.id;
    private static final int __ID_editInfo = BlogEditInfoEntity_.editInfo.id;
    private static final int __ID_photoModels = BlogEditInfoEntity_.photoModels.id;
    private static final int __ID_blogBody = BlogEditInfoEntity_.blogBody.id;
    private static final int __ID_blogTitle = BlogEditInfoEntity_.blogTitle.id;
    private static final int __ID_isLongBlog = BlogEditInfoEntity_.isLongBlog.id;
    private static final int __ID_createTime = BlogEditInfoEntity_.createTime.id;
    private static final int __ID_commentRight = BlogEditInfoEntity_.commentRight.id;


    public BlogEditInfoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BlogEditInfoEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(BlogEditInfoEntity blogEditInfoEntity) {
        return ID_GETTER.getId(blogEditInfoEntity);
    }

    @Override
    public final long put(BlogEditInfoEntity entity) {
        long __assignedId;

        // a null string property is written with property id 0, i.e. skipped
        String __value1 = entity.getUserId();
        int __ctuc1 = __value1 == null ? 0 : __ID_userId;

        String __value2 = entity.getBlogId();
        int __ctuc2 = __value2 == null ? 0 : __ID_blogId;

        String __value3 = entity.getAtUserId();
        int __ctuc3 = __value3 == null ? 0 : __ID_atUserId;

        String __value4 = entity.getEditInfo();
        int __ctuc4 = __value4 == null ? 0 : __ID_editInfo;

        // first part of a put spread over two calls; the second call completes it
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __ctuc1, __value1, __ctuc2, __value2,
                __ctuc3, __value3, __ctuc4, __value4);


        String __value5 = entity.getPhotoModels();
        int __ctuc5 = __value5 == null ? 0 : __ID_photoModels;

        String __value6 = entity.getBlogBody();
        int __ctuc6 = __value6 == null ? 0 : __ID_blogBody;

        String __value7 = entity.getBlogTitle();
        int __ctuc7 = __value7 == null ? 0 : __ID_blogTitle;

        boolean __value8 = entity.isLongBlog();

        long __value9 = entity.getCreateTime();

        long __value10 = entity.getCommentRight();

        // The completing call carries the entity's own id, so this is where a new id is assigned
        // when id is 0. The byte-array slot stays unused (id 0), and isLongBlog goes in as 1 or 0.
        __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ctuc5, __ctuc5 != 0 ? __value5 : null, __ctuc6, __ctuc6 != 0 ? __value6 : null,
                __ctuc7, __ctuc7 != 0 ? __value7 : null, 0, null,
                __ID_createTime, __value9, __ID_commentRight, __value10, __ID_isLongBlog, __value8 ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);


        entity.id = __assignedId;

        // The relation step below needs both the entity's id and its store, so both are set before
        // it runs.
        attachEntity(entity);
        // Applies any pending changes in the blogLabels list to the BlogLabelsEntity box within
        // this same put.
        checkApplyToManyToDb(entity.blogLabels, BlogLabelsEntity.class);

        return __assignedId;
    }

    private void attachEntity(BlogEditInfoEntity entity) {
        // Stores the cursor's boxStoreForEntities on the entity so that its relations can reach
        // the store.
        entity.__boxStore = boxStoreForEntities;
    }
}
