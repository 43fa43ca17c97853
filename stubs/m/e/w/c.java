// Stands in for io.reactivex.functions.Function under its shrunk name.
package m.e.w;

/** A real RxJava Function (here: a scheduler init hook, from the Callable to the Scheduler). */
public interface c<T, R> extends io.reactivex.functions.Function<T, R> {
}
