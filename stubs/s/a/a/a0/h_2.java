// Stands in for Anko's RowParser (org.jetbrains.anko.db) under its shrunk name s.a.a.a0.h_2.
package s.a.a.a0;

/** Turns the values of one cursor row, in column order, into an object. */
public interface h_2<T> {
    T a(Object[] columns);
}
