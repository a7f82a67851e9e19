// Stand-in for Realm (io.realm, not served by the registry in a form that fits): the schema-level view
// of a Realm handed to a migration. The app keeps no Realm database here, so it has no schema to change.
package io.realm;

public class DynamicRealm {
    private final long version;

    public DynamicRealm(long version) {
        this.version = version;
    }

    public long getVersion() {
        return version;
    }
}
