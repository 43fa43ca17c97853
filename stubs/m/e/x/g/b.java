// Stands in for io.reactivex.internal.schedulers.ComputationScheduler under its shrunk name (wraps the real one).
package m.e.x.g;

import io.reactivex.internal.schedulers.ComputationScheduler;

/** RxJava's ComputationScheduler (final, so it is wrapped). */
public final class b extends m.e.o_2 {
    public b() {
        super(new ComputationScheduler());
    }
}
