// Stands in for Anko's RowParser (org.jetbrains.anko.db).
package org.jetbrains.anko.db;

/** Turns the values of one cursor row, in column order, into an object. */
public interface RowParser<T> {
    T parseRow(Object[] columns);
}
