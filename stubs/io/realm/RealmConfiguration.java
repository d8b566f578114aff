// Stand-in for Realm (its served library loads only on Android devices): keeps model objects and saves them under the app's files directory.
package io.realm;

public class RealmConfiguration {
    public static class Builder {
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
