// Stands in for Anko's AnkoAsyncContext under its shrunk name s.a.a.d.
package s.a.a;

import java.lang.ref.WeakReference;

/** What a doAsync task runs in: a weak reference to the object the task was started on. */
public class d<T> {
    public final WeakReference<T> a;

    public d(WeakReference<T> weakRef) {
        this.a = weakRef;
    }
}
