// Stand-in for ObjectBox (io.objectbox), used only where its JVM native library is not served (Arm):
// collects conditions on properties; all must hold.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class QueryBuilder<T> {
    private final Box<T> box;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    private static long asLong(Object value) {
        if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
        return value == null ? 0 : ((Number) value).longValue();
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(o -> asLong(property.valueOf(o)) == value);
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1 : 0);
    }

    /**
     * Compares with exact case in this stub, unlike ObjectBox, where this form without a
     * StringOrder ignores case.
     */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        conditions.add(o -> Objects.equals(property.valueOf(o), value));
        return this;
    }

    public QueryBuilder<T> contains(Property<T> property, String value) {
        conditions.add(o -> {
            Object v = property.valueOf(o);
            return v != null && v.toString().contains(value);
        });
        return this;
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        conditions.add(o -> asLong(property.valueOf(o)) < value);
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions));
    }
}
