// Stand-in for Realm (io.realm, not served by the registry in a form that fits).
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (Object object : realm.objects(clazz)) {
            found.add((E) object);
        }
        return new RealmResults<>(realm, clazz, found);
    }
}
