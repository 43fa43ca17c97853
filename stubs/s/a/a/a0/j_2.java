// Stands in for Anko's SelectQueryBuilder (Android SQLite form) under its shrunk name s.a.a.a0.j_2.
package s.a.a.a0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** A select of some columns (all when none are named) of one table. */
public final class j_2 {
    private final SQLiteDatabase db;
    private final String table;
    private final String[] columns;

    public j_2(SQLiteDatabase db, String table, String[] columns) {
        this.db = db;
        this.table = table;
        this.columns = columns;
    }

    /** Runs the query and returns its cursor. */
    public Cursor a() {
        return db.query(false, table, columns.length == 0 ? null : columns, null, null, null, null, null, null);
    }
}
