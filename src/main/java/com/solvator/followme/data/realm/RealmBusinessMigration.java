/*
 * A Realm migration that ignores the old and new version numbers and changes no schema.
 */
package com.solvator.followme.data.realm;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

final class RealmBusinessMigration implements RealmMigration {

    @Override
    public final void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // no migration steps
    }

}
