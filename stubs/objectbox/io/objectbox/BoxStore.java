// Stand-in for ObjectBox (io.objectbox), used only where its JVM native library is not served (Arm):
// keeps each entity's objects in memory, by id, for the life of the process.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class BoxStore {
    /** Cursor handles (one per entity table of a store) to their tables, for Cursor's static collect calls. */
    static final Map<Long, Table> TABLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private final Map<Class<?>, EntityInfo<?>> infos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    final Map<Class<?>, Long> handles = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entities) {
            long handle = NEXT_HANDLE.getAndIncrement();
            TABLES.put(handle, new Table());
            infos.put(info.getEntityClass(), info);
            handles.put(info.getEntityClass(), handle);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) infos.get(entityClass);
        if (info == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, info, handles.get(c)));
    }

    /** Runs the block while no other write of this store runs. */
    public void runInTx(Runnable runnable) {
        synchronized (this) {
            runnable.run();
        }
    }

    /** One entity's rows and its next free id. */
    static final class Table {
        final TreeMap<Long, Object> rows = new TreeMap<>();
        long lastId;

        synchronized long assign(long id) {
            if (id == 0) return ++lastId;
            lastId = Math.max(lastId, id);
            return id;
        }
    }
}
