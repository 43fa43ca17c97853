// Stands in for lifecycle's Observer under the shrunk package j.o.
package j.o;

/** androidx.lifecycle.Observer under the shrunk package. */
public interface Observer<T> extends androidx.lifecycle.Observer<T> {
}
