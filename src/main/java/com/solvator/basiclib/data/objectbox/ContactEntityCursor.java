/*
 * Writes ContactEntity objects into the ObjectBox store. Three string fields and one long flag go
 * into a single native put, and the id the store assigns is written back to the entity's id field
 * so that a later put of the same object updates it.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ContactEntityCursor extends Cursor<ContactEntity> {
    @Internal
    static final class Factory implements CursorFactory<ContactEntity> {
        @Override
        public Cursor<ContactEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContactEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final ContactEntity_.ContactEntityIdGetter ID_GETTER = ContactEntity_.__ID_GETTER;

    //constant ids of properties
    private static final int __ID_userId = ContactEntity_.userId.id;
    private static final int __ID_nickname = ContactEntity_.nickname.id;
    private static final int __ID_avatar = ContactEntity_.avatar.id;
    private static final int __ID_flag = ContactEntity_.flag.id;


    public ContactEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContactEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ContactEntity contactEntity) {
        return ID_GETTER.getId(contactEntity);
    }

    @Override
    public final long put(ContactEntity entity) {
        long __assignedId;

        // a null string property is written with property id 0, i.e. skipped
        String __value1 = entity.userId;
        int __ctuc1 = __value1 == null ? 0 : __ID_userId;
        String __value2 = entity.nickname;
        int __ctuc2 = __value2 == null ? 0 : __ID_nickname;
        String __value3 = entity.avatar;
        int __ctuc3 = __value3 == null ? 0 : __ID_avatar;
        long __value4 = entity.flag;


        // Both flags make this a one-step put. Each string slot carries its property id only when
        // the value is non-null, so a contact with a null avatar stores userId and nickname but no
        // avatar. flag uses the first long slot; all remaining slots have id 0 and are ignored.
        __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ctuc1, __ctuc1 != 0 ? __value1 : null, __ctuc2, __ctuc2 != 0 ? __value2 : null,
                __ctuc3, __ctuc3 != 0 ? __value3 : null, 0, null,
                __ID_flag, __value4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0d);

        entity.id = __assignedId;

        return __assignedId;
    }
}
