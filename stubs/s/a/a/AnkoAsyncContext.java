// Stands in for Anko's AnkoAsyncContext under its real simple name; it leads to s.a.a.d.
package s.a.a;

import java.lang.ref.WeakReference;

/** The context every doAsync makes, reachable as d and as AnkoAsyncContext. */
public class AnkoAsyncContext<T> extends d<T> {
    public AnkoAsyncContext(WeakReference<T> weakRef) {
        super(weakRef);
    }
}
