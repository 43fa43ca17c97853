// Stands in for Anko's SelectQueryBuilder (org.jetbrains.anko.db, Android SQLite form).
package org.jetbrains.anko.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** A select of some columns (all when none are named) of one table. */
public final class SelectQueryBuilder {
    private final SQLiteDatabase db;
    private final String table;
    private final String[] columns;

    public SelectQueryBuilder(SQLiteDatabase db, String table, String[] columns) {
        this.db = db;
        this.table = table;
        this.columns = columns;
    }

    /** Runs the query and returns its cursor. */
    public Cursor doExec() {
        // Unlike Anko's select, there is no where, order or limit here, so every row comes back.
        return db.query(false, table, columns.length == 0 ? null : columns, null, null, null, null, null, null);
    }
}
