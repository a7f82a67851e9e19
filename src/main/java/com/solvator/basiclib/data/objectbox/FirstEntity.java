package com.solvator.basiclib.data.objectbox;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

/**
 * Stored entity; the no-arg constructor is the one the store uses when reading.
 */
@Entity
public class FirstEntity {

    @Id
    public long id;

    public long version;

    public boolean isCN;

    public String appLanguage;

    public ToMany<SecondEntity> configBeanEntityToOne = new ToMany<>(this, FirstEntity_.configBeanEntityToOne);

    /**
     * Set by the cursor on put and by the box on get; the relation fields reach the store through it.
     */
    transient BoxStore __boxStore;

    public FirstEntity() {
    }
}
