package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored entity; the no-arg constructor is the one the store uses when reading.
 */
@Entity
public class ContactEntity {

    @Id
    public long id;

    public String userId;

    public String nickname;

    public String avatar;

    public int flag;

    public ContactEntity() {
    }
}
