// Stand-in for ObjectBox (io.objectbox), used only where its JVM native library is not served (Arm):
// the target objects of a to-many relation, kept with the source object; putting the source puts them.
package io.objectbox.relation;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ToMany<TARGET> extends AbstractList<TARGET> implements java.io.Serializable {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private final List<TARGET> targets = new ArrayList<>();

    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null || relationInfo == null) throw new IllegalArgumentException("No source entity or relation info");
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    @Override
    public TARGET get(int index) {
        return targets.get(index);
    }

    @Override
    public int size() {
        return targets.size();
    }

    @Override
    public TARGET set(int index, TARGET element) {
        return targets.set(index, element);
    }

    @Override
    public void add(int index, TARGET element) {
        targets.add(index, element);
    }

    @Override
    public TARGET remove(int index) {
        return targets.remove(index);
    }
}
