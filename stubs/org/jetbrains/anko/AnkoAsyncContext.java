// Stands in for Anko's AnkoAsyncContext (org.jetbrains.anko.AnkoAsyncContext).
package org.jetbrains.anko;

import java.lang.ref.WeakReference;

/** What a doAsync task runs in: a weak reference to the object the task was started on. */
public class AnkoAsyncContext<T> {
    private final WeakReference<T> weakRef;

    public AnkoAsyncContext(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }

    public final WeakReference<T> getWeakRef() {
        return weakRef;
    }
}
