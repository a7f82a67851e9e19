// Stand-in for Realm (io.realm, not served by the registry in a form that fits).
// The objects a query found; clear() removes them from the Realm (inside a transaction).
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> found;

    RealmResults(Realm realm, Class<E> clazz, List<E> found) {
        this.realm = realm;
        this.clazz = clazz;
        this.found = found;
    }

    @Override
    public E get(int index) {
        return found.get(index);
    }

    @Override
    public int size() {
        return found.size();
    }

    @Override
    public void clear() {
        realm.checkInTransaction();
        realm.objects(clazz).removeAll(found);
        found.clear();
    }
}
