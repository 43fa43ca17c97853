// Stands in for Anko's AndroidSdkDatabaseUpdateQueryBuilder under its shrunk name s.a.a.a0.b.
package s.a.a.a0;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Pair;

/** An update builder bound to its database (g). */
public final class b extends q_2 {
    public final SQLiteDatabase g;

    public b(SQLiteDatabase db, String table, Pair<String, Object>[] values) {
        super(table, values);
        this.g = db;
    }
}
