// Stands in for Anko's UpdateQueryBuilder (org.jetbrains.anko.db).
package org.jetbrains.anko.db;

import kotlin.Pair;

/**
 * An update of one table (tableName) to new values, with its selection: selectionApplied,
 * useNativeSelection, selection and nativeSelectionArgs.
 */
public abstract class UpdateQueryBuilder {
    /**
     * These are only stored; unlike Anko, nothing here has whereArgs or exec.
     */
    public boolean selectionApplied;
    public boolean useNativeSelection;
    public String selection;
    public String[] nativeSelectionArgs;
    public final String tableName;
    public final Pair<String, Object>[] values;

    protected UpdateQueryBuilder(String table, Pair<String, Object>[] values) {
        this.tableName = table;
        this.values = values;
    }
}
