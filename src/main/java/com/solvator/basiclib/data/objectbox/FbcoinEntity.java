package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored entity; the no-arg constructor is the one the store uses when reading.
 */
@Entity
public class FbcoinEntity {

    @Id(assignable = true)
    public long userId;

    public boolean is_show;

    public FbcoinEntity() {
    }
}
