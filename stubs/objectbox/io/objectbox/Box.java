// Stand-in for ObjectBox (io.objectbox), used only where its JVM native library is not served (Arm):
// puts, removes and queries one entity's objects in its BoxStore's memory.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final long handle;

    Box(BoxStore store, EntityInfo<T> info, long handle) {
        this.store = store;
        this.info = info;
        this.handle = handle;
    }

    private BoxStore.Table table() {
        return BoxStore.TABLES.get(handle);
    }

    public long put(T entity) {
        synchronized (store) {
            long id = info.getCursorFactory().createCursor(new Transaction(store), handle, store).put(entity);
            table().rows.put(id, entity);
            return id;
        }
    }

    public void put(Collection<T> entities) {
        store.runInTx(() -> {
            for (T entity : entities) put(entity);
        });
    }

    @SuppressWarnings("unchecked")
    public T get(long id) {
        synchronized (store) {
            return (T) table().rows.get(id);
        }
    }

    /** Relations of an object made outside the box work without it here; kept for the callers. */
    public void attach(T entity) {
    }

    public boolean remove(long id) {
        synchronized (store) {
            return table().rows.remove(id) != null;
        }
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public void removeAll() {
        synchronized (store) {
            table().rows.clear();
        }
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** The stored objects in id order. */
    @SuppressWarnings("unchecked")
    public List<T> getAll() {
        synchronized (store) {
            return new ArrayList<>((Collection<T>) table().rows.values());
        }
    }
}
