/*
 * Exposes a lazily built singleton through a holder class, a private schema version of 1 and a
 * static RealmMigration whose migrate step does nothing.
 */
package com.solvator.followme.data.realm;

import io.realm.RealmMigration;

public class RealmBusiness {

    private RealmBusiness(){}

    private final int schemaVersion = 1;

    public static RealmBusiness getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        public static final RealmBusiness instance = new RealmBusiness();
    }

    public static RealmMigration migration = new RealmBusinessMigration();
}
