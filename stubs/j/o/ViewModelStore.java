// Stands in for lifecycle's ViewModelStore under the shrunk package j.o (a wrapper with its internals).
package j.o;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.Field;
import java.util.HashMap;

/** ViewModelStore under the shrunk package: wraps one real store and exposes its map. */
public final class ViewModelStore {

    /** The real store's own map of models by key (its private mMap), so writes land in the store. */
    public final HashMap<String, ViewModel> mMap;

    @SuppressWarnings("unchecked")
    public ViewModelStore(androidx.lifecycle.ViewModelStore store) {
        try {
            Field map = androidx.lifecycle.ViewModelStore.class.getDeclaredField("mMap");
            map.setAccessible(true);
            // Putting into this map skips ViewModelStore.put, which calls onCleared on the model
            // it displaces.
            this.mMap = (HashMap<String, ViewModel>) map.get(store);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
