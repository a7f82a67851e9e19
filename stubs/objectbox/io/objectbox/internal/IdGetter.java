// Stand-in for ObjectBox (io.objectbox), used only where its JVM native library is not served (Arm).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
