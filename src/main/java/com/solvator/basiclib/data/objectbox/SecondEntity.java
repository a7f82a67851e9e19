package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

/**
 * Stored entity; the no-arg constructor is the one the store uses when reading.
 */
@Entity
public class SecondEntity {

    @Id
    public long id;

    public boolean render;

    public boolean visible;

    public boolean advanced;

    public String type;

    public String name;

    public String key;

    public double defaultX;

    public boolean oneWay;

    public String unit;

    public boolean plusFlag;

    public boolean reverse;

    public double defaultMin;

    public double defaultMax;

    public double max;

    public double min;

    public double step;

    public String nameLabel;

    public String format;

    private String buriedPointName;

    public boolean itemIsChange;

    public String description;

    public ToMany<CountryRegionEntity> countryRegionEntityToMany = new ToMany<>(this, SecondEntity_.countryRegionEntityToMany);

    /**
     * Set by the cursor on put and by the box on get; the relation fields reach the store through it.
     */
    transient BoxStore __boxStore;

    public SecondEntity() {
    }

    public String getBuriedPointName() {
        return buriedPointName;
    }

    public void setBuriedPointName(String buriedPointName) {
        this.buriedPointName = buriedPointName;
    }
}
