// Stand-in for ObjectBox (io.objectbox), used only where its JVM native library is not served (Arm):
// runs its conditions over the box's objects, in id order.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class Query<T> {
    private final Box<T> box;
    private final List<Predicate<Object>> conditions;

    Query(Box<T> box, List<Predicate<Object>> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T object : box.getAll()) {
            if (conditions.stream().allMatch(c -> c.test(object))) result.add(object);
        }
        return result;
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public long remove() {
        List<T> found = find();
        for (T object : found) box.remove(object);
        return found.size();
    }
}
