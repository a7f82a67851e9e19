package com.solvator.basiclib.data.objectbox;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Stored entity; the no-arg constructor is the one the store uses when reading.
 */
@Entity
public class BlogLabelsEntity {

    @Id
    public long entityID;

    public String id;

    public String title;

    public String type;

    public boolean isSelected;

    public boolean isCanNotChange;

    public int ownerId;

    public boolean isShowSettle;

    public boolean isShowClose;

    public boolean isShowArrow;

    public BlogLabelsEntity() {
    }
}
