/*
 * ObjectBox entity holding an ad id and an update time for each stored row.
 */
package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored entity; the no-arg constructor is the one the store uses when reading.
 */
@Entity
public class AdStatisticsEntity {

    /**
     * Left at 0, ObjectBox treats the object as new, assigns an id on put and writes it back to
     * this field.
     */
    @Id
    public long id;

    private int adId;

    private long updateTime;

    public AdStatisticsEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
