/*
 * Builds the shared RxJava schedulers once, when the class is first initialized. For each kind, a
 * Callable returns the scheduler from its holder class. ViewUtils.initScheduler turns that
 * Callable into a Scheduler, also taking the installed handler function when one is present. The
 * computation and IO results are kept in public fields, and the single and new-thread kinds go
 * through the same steps.
 */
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
   * Holds the scheduler built from ComputationTask; IO holds the one built from IOTask.
   */
  public static final Scheduler COMPUTATION;
  public static final Scheduler IO;

  // Each scheduler comes from its holder, passed through the init handler when one is installed.
  static {
    SingleTask singleCallable = new SingleTask();
    ObjectHelper.requireNonNull(singleCallable, "Scheduler Callable can't be null");
    // The handler field is read only here, during class initialization. A handler installed later
    // does not change the schedulers this block produced.
    Function singleHandler = ViewUtils.singleSchedulerHandler;
    if (singleHandler == null) {
      ViewUtils.initScheduler(singleCallable);
    } else {
      ViewUtils.initScheduler(singleHandler, singleCallable);
    }

    ComputationTask computationCallable = new ComputationTask();
    ObjectHelper.requireNonNull(computationCallable, "Scheduler Callable can't be null");
    Function computationHandler = ViewUtils.computationSchedulerHandler;
    // COMPUTATION and IO are final and set once in this block. Which initScheduler overload runs
    // depends only on whether the handler was null at that moment.
    COMPUTATION = computationHandler == null
        ? ViewUtils.initScheduler(computationCallable)
        : ViewUtils.initScheduler(computationHandler, computationCallable);

    IOTask ioCallable = new IOTask();
    ObjectHelper.requireNonNull(ioCallable, "Scheduler Callable can't be null");
    Function ioHandler = ViewUtils.ioSchedulerHandler;
    IO = ioHandler == null
        ? ViewUtils.initScheduler(ioCallable)
        : ViewUtils.initScheduler(ioHandler, ioCallable);

    TrampolineScheduler instance = TrampolineScheduler.instance();

    NewThreadTask newThreadCallable = new NewThreadTask();
    ObjectHelper.requireNonNull(newThreadCallable, "Scheduler Callable can't be null");
    Function newThreadHandler = ViewUtils.newThreadSchedulerHandler;
    if (newThreadHandler == null) {
      ViewUtils.initScheduler(newThreadCallable);
    } else {
      ViewUtils.initScheduler(newThreadHandler, newThreadCallable);
    }
  }

  /**
   * Returns the holder's DEFAULT rather than building a scheduler. The scheduler is therefore
   * created when call() first touches the holder class, not when b itself loads.
   */
  public static final class ComputationTask implements Callable {
    @Override public Object call() throws Exception {
      return ComputationHolder.DEFAULT;
    }
  }

  public static final class SingleTask implements Callable {
    @Override public Object call() throws Exception {
      return SingleHolder.DEFAULT;
    }
  }

  public static final class NewThreadTask implements Callable {
    @Override public Object call() throws Exception {
      return NewThreadHolder.DEFAULT;
    }
  }

  public static final class IOTask implements Callable {
    @Override public Object call() throws Exception {
      return IoHolder.DEFAULT;
    }
  }

  /**
   * The JVM runs a holder's class initialization at most once. Every call() of the matching task
   * therefore returns the same scheduler instance.
   */
  public static final class NewThreadHolder {
    public static final Scheduler DEFAULT = new NewThreadScheduler();
  }

  public static final class IoHolder {
    public static final Scheduler DEFAULT = new IoScheduler();
  }

  public static final class ComputationHolder {
    public static final Scheduler DEFAULT = new ComputationScheduler();
  }

  public static final class SingleHolder {
    public static final Scheduler DEFAULT = new SingleScheduler();
  }

}
