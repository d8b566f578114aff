// Stand-in for Realm (its served library loads only on Android devices): keeps model objects and saves them under the app's files directory.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
