// Stand-in for Realm (io.realm, not served by the registry in a form that fits): the schema migration a
// Realm configuration runs when the stored schema version is older than the code's.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
