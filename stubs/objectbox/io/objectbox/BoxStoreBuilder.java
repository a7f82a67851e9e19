// Stand-in for ObjectBox (io.objectbox), used only where its JVM native library is not served (Arm):
// builds an in-memory BoxStore for the registered entities.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final List<EntityInfo<?>> entities = new ArrayList<>();
    String name = "objectbox";

    public BoxStoreBuilder(byte[] model) {
        if (model == null || model.length == 0) throw new IllegalArgumentException("Model may not be empty");
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
