// Stands in for lifecycle's Lifecycle under its shrunk name j.o.j_2.
package j.o

import androidx.lifecycle.Lifecycle

/** Lifecycle under its shrunk name: wraps one real lifecycle. */
abstract class j_2(val lifecycle: Lifecycle) {

    /** Lifecycle.State under its shrunk name, one constant per real state. */
    enum class b(val state: Lifecycle.State) {
        DESTROYED(Lifecycle.State.DESTROYED),
        INITIALIZED(Lifecycle.State.INITIALIZED),
        CREATED(Lifecycle.State.CREATED),
        STARTED(Lifecycle.State.STARTED),
        RESUMED(Lifecycle.State.RESUMED);

        /** State.isAtLeast. */
        fun a(other: b): Boolean = state.isAtLeast(other.state)
    }
}
