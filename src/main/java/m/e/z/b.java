package m.e.z;

import app.remote.ViewUtils;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

public final class b {

  /**
   * Holds the scheduler built from the b_2 holder; b_3 holds the one built from the c holder.
   */
  public static final Scheduler a_4;
  public static final Scheduler b_3;

  // Each scheduler comes from its holder, passed through the init handler when one is installed.
  static {
    h_2 singleCallable = new h_2();
    ObjectHelper.requireNonNull(singleCallable, "Scheduler Callable can't be null");
    // Each handler field is read once, while b is initialized, so setting one afterwards does not
    // change the schedulers created here.
    Function singleHandler = ViewUtils.singleSchedulerHandler;
    if (singleHandler == null) {
      ViewUtils.initScheduler(singleCallable);
    } else {
      ViewUtils.initScheduler(singleHandler, singleCallable);
    }

    b_2 ioCallable = new b_2();
    ObjectHelper.requireNonNull(ioCallable, "Scheduler Callable can't be null");
    Function ioHandler = ViewUtils.ioSchedulerHandler;
    a_4 = ioHandler == null
        ? ViewUtils.initScheduler(ioCallable)
        : ViewUtils.initScheduler(ioHandler, ioCallable);

    c computationCallable = new c();
    ObjectHelper.requireNonNull(computationCallable, "Scheduler Callable can't be null");
    Function computationHandler = ViewUtils.computationSchedulerHandler;
    b_3 = computationHandler == null
        ? ViewUtils.initScheduler(computationCallable)
        : ViewUtils.initScheduler(computationHandler, computationCallable);

    TrampolineScheduler instance = TrampolineScheduler.instance();

    f newThreadCallable = new f();
    ObjectHelper.requireNonNull(newThreadCallable, "Scheduler Callable can't be null");
    Function newThreadHandler = ViewUtils.newThreadSchedulerHandler;
    if (newThreadHandler == null) {
      ViewUtils.initScheduler(newThreadCallable);
    } else {
      ViewUtils.initScheduler(newThreadHandler, newThreadCallable);
    }
  }

  /**
   * Each callable reads a static field of a nested holder class, so that holder's scheduler is
   * constructed only when call() first runs, not when b itself is loaded.
   */
  public static final class b_2 implements Callable {
    @Override public Object call() throws Exception {
      return a.a;
    }
  }

  public static final class h_2 implements Callable {
    @Override public Object call() throws Exception {
      return g_2.a;
    }
  }

  public static final class f implements Callable {
    @Override public Object call() throws Exception {
      return e.a;
    }
  }

  public static final class c implements Callable {
    @Override public Object call() throws Exception {
      return d.a;
    }
  }

  /**
   * Class initialization creates each holder's instance exactly once, even if several threads
   * reach the holder at the same time.
   */
  public static final class e {
    public static final Scheduler a = new NewThreadScheduler();
  }

  public static final class d {
    public static final Scheduler a = new IoScheduler();
  }

  public static final class a {
    public static final Scheduler a = new ComputationScheduler();
  }

  public static final class g_2 {
    public static final Scheduler a = new SingleScheduler();
  }

}
