// Stand-in for ObjectBox (io.objectbox), used only where its JVM native library is not served (Arm).
package io.objectbox.internal;

import java.util.List;

public interface ToManyGetter<SOURCE> {
    <TARGET> List<TARGET> getToMany(SOURCE object);
}
