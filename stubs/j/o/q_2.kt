// Stands in for lifecycle's LifecycleRegistry under its shrunk name j.o.q_2.
package j.o

import androidx.lifecycle.Lifecycle

/** LifecycleRegistry under its shrunk name: wraps the owner's real lifecycle. */
class q_2(lifecycle: Lifecycle) : j_2(lifecycle) {

    /** The current state, read from the real lifecycle on each access. */
    val c: j_2.b
        get() = j_2.b.valueOf(lifecycle.currentState.name)
}
