package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

/**
 * Stored entity; the no-arg constructor is the one the store uses when reading.
 */
@Entity
public class UrlEntity {

    @Id(assignable = true)
    public long code;

    public String url;

    public long updateTime;

    public boolean showTitle;

    public boolean prefetch;

    public String msg;

    public String background;

    public ToMany<RequestUrlEntity> requestUrl = new ToMany<>(this, UrlEntity_.requestUrl);

    /**
     * Set by the cursor on put and by the box on get; the relation fields reach the store through it.
     */
    transient BoxStore __boxStore;

    public UrlEntity() {
    }
}
