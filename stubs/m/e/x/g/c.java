// Stands in for io.reactivex.internal.schedulers.IoScheduler under its shrunk name (wraps the real one).
package m.e.x.g;

import io.reactivex.internal.schedulers.IoScheduler;

/** RxJava's IoScheduler (final, so it is wrapped). */
public final class c extends m.e.o_2 {
    public c() {
        super(new IoScheduler());
    }
}
