// Stand-in for Realm (io.realm, not served by the registry in a form that fits).
// A configuration names a Realm (its store of objects) and carries its migration.
package io.realm;

import android.content.Context;

public class RealmConfiguration {
    private final String name;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        migration = builder.migration;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public String getRealmFileName() {
        return name;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private String name = "default.realm";
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;

        /**
         * The context is ignored here; Realm uses it to place the file in the app's files
         * directory.
         */
        public Builder(Context context) {
        }

        /**
         * A null or empty name is accepted here; Realm throws IllegalArgumentException.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
