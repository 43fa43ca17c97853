// Stands in for io.reactivex.internal.schedulers.NewThreadScheduler under its shrunk name (wraps the real one).
package m.e.x.g;

import io.reactivex.internal.schedulers.NewThreadScheduler;

/** RxJava's NewThreadScheduler (final, so it is wrapped). */
public final class d extends m.e.o_2 {
    public d() {
        super(new NewThreadScheduler());
    }
}
