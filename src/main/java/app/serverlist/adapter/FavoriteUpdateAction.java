/*
 * Writes one server's favorite flag to the Server table, taking the SQLiteDatabase as its single
 * argument. It reads the flag and id from the callbacks' server and builds an Anko update query
 * for the favorite column. It then expands the "id = {serverId}" template into a literal selection
 * and calls SQLiteDatabase.update on the builder's database, returning the number of rows changed.
 */
package app.serverlist.adapter;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ellevan.secure.ui.serverlist.ServerSelectionAction;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko.db.AndroidSdkDatabaseUpdateQueryBuilder;
import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.anko.db.UpdateQueryBuilder;

public final class FavoriteUpdateAction extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {

        SQLiteDatabase database = (SQLiteDatabase)value;

        if (database == null) {
            // A null database throws here, before any query is built.
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }

        Boolean favorite = this.callbacks.server.isFavorite();
        Pair[] pairs = new Pair[]{ new Pair<>("favorite", favorite)};

        UpdateQueryBuilder query = DatabaseKt.update(database, "Server", pairs);
        Long serverId = this.callbacks.server.getId();
        Pair[] idPairs = new Pair[]{ new Pair<>("serverId", serverId)};

        // A builder takes only one selection; applying a second would throw here.
        if (query.selectionApplied) {
            throw new AnkoException("Query selection was already applied.");
        }

        query.selectionApplied = true;
        // With query.useNativeSelection false, args stays null below, so the id reaches update() only through the
        // selection string built from the template.
        query.useNativeSelection = false;
        HashMap selectionArgs = new HashMap();

        for (int index = 0; index < idPairs.length; index++) {
            Pair pair = idPairs[index];
            selectionArgs.put(pair.getFirst(), pair.getSecond());
        }

        // The id value replaces {serverId} in the template, so server 42 yields the selection "id
        // = 42".
        query.selection = DatabaseKt.applyArguments("id = {serverId}", selectionArgs);
        // selectionApplied was set true above, so the expanded string is always the selection
        // used.
        String selection = query.selectionApplied ? query.selection : null;
        String[] args = query.selectionApplied && query.useNativeSelection ? query.nativeSelectionArgs : null;

        String table = query.tableName;
        ContentValues values = DatabaseKt.toContentValues(query.values);
        AndroidSdkDatabaseUpdateQueryBuilder builder = (AndroidSdkDatabaseUpdateQueryBuilder) query;
        if (table == null) {
            Intrinsics.checkNotNullParameter(null, "table");
            throw null;
        }
        // Returns the boxed count of rows updated, which is 0 when no row has that id.
        return builder.db.update(table, values, selection, args);
    }

    public FavoriteUpdateAction(ServerSelectionAction callbacks) {
        super(1);
        this.callbacks = callbacks;
    }

    /**
     * Supplies the server whose favorite flag and id are written.
     */
    public final ServerSelectionAction callbacks;
}
