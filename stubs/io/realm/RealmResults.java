// Stand-in for Realm (its served library loads only on Android devices): keeps model objects and saves them under the app's files directory.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> found;

    RealmResults(Realm realm, List<E> found) {
        this.realm = realm;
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

    public boolean deleteAllFromRealm() {
        boolean changed = realm.objects.removeAll(found);
        found.clear();
        return changed;
    }
}
