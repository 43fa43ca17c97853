// Stands in for lifecycle's ViewModelStore under its shrunk name j.o.h0.
package j.o;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.lang.reflect.Field;
import java.util.HashMap;

/** ViewModelStore under its shrunk name: wraps one real store and exposes its map. */
public final class h0 {

    /** The real store's own map of models by key (its private mMap), so writes land in the store. */
    public final HashMap<String, ViewModel> a;

    @SuppressWarnings("unchecked")
    public h0(ViewModelStore store) {
        try {
            Field map = ViewModelStore.class.getDeclaredField("mMap");
            map.setAccessible(true);
            this.a = (HashMap<String, ViewModel>) map.get(store);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
