// Stands in for Anko's AndroidSdkDatabaseUpdateQueryBuilder (org.jetbrains.anko.db).
package org.jetbrains.anko.db;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Pair;

/** An update builder bound to its database (db). */
public final class AndroidSdkDatabaseUpdateQueryBuilder extends UpdateQueryBuilder {
    public final SQLiteDatabase db;

    public AndroidSdkDatabaseUpdateQueryBuilder(SQLiteDatabase db, String table, Pair<String, Object>[] values) {
        super(table, values);
        this.db = db;
    }
}
