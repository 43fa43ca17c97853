// Stands in for io.reactivex.internal.schedulers.SingleScheduler under its shrunk name (wraps the real one).
package m.e.x.g;

import io.reactivex.internal.schedulers.SingleScheduler;

/** RxJava's SingleScheduler (final, so it is wrapped). */
public final class l_2 extends m.e.o_2 {
    public l_2() {
        super(new SingleScheduler());
    }
}
