// Stand-in for Realm (io.realm, not served by the registry in a form that fits).
// A Realm keeps, in memory for the process, the objects copied into it, by class; every instance
// opened with the same configuration name sees the same objects. Writes must happen inside a
// transaction, as with Realm.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Realm {

    private static final Map<String, Map<Class<?>, List<Object>>> stores = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<Object>> store;
    private boolean inTransaction;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Map<Class<?>, List<Object>> store = stores.get(configuration.getRealmFileName());
        if (store == null) {
            store = new ConcurrentHashMap<>();
            stores.put(configuration.getRealmFileName(), store);
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public void cancelTransaction() {
        inTransaction = false;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        objects(object.getClass()).add(object);
        return object;
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        checkInTransaction();
        List<E> copied = new ArrayList<>();
        for (E object : objects) {
            copied.add(copyToRealm(object));
        }
        return copied;
    }

    public void close() {
    }

    synchronized List<Object> objects(Class<?> clazz) {
        List<Object> list = store.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            store.put(clazz, list);
        }
        return list;
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }
}
