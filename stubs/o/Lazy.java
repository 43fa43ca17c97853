// Stands in for kotlin.Lazy under the shrunk package o.
package o;

/** A real kotlin.Lazy; wrap(...) gives this type to a Lazy that Kotlin made. */
public interface Lazy<T> extends kotlin.Lazy<T> {
    static <T> Lazy<T> wrap(kotlin.Lazy<T> lazy) {
        return new Lazy<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}
