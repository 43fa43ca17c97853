// Stands in for io.reactivex.internal.schedulers.TrampolineScheduler under its shrunk name (wraps the real one).
package m.e.x.g;

import io.reactivex.internal.schedulers.TrampolineScheduler;

/** RxJava's TrampolineScheduler (final, so it is wrapped); a is the one instance. */
public final class m_2 extends m.e.o_2 {
    public static final m_2 a = new m_2();

    private m_2() {
        super(TrampolineScheduler.instance());
    }
}
