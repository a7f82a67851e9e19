package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored entity; the no-arg constructor is the one the store uses when reading.
 */
@Entity
public class CountryRegionEntity {

    @Id
    public long id;

    public String key;

    public String nationName;

    public String value;

    public boolean isChecked;

    public CountryRegionEntity() {
    }
}
