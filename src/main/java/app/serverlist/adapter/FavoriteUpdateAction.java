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
import s.a.a.a0.q_2;

/**
 * Writes the server's current favorite flag to the Server table row whose id matches the server
 * id, and returns the number of rows updated.
 */
public final class FavoriteUpdateAction extends Lambda implements Function1 {

    @Override
    public Object invoke(Object value) {

        SQLiteDatabase database = (SQLiteDatabase)value;

        if (database == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }

        Boolean favorite = this.callbacks.server.isFavorite();
        Pair[] pairs = new Pair[]{ new Pair<>("favorite", favorite)};

        q_2 query = s.a.a.a0.e.a(database, "Server", pairs);
        Long serverId = this.callbacks.server.getId();
        Pair[] idPairs = new Pair[]{ new Pair<>("serverId", serverId)};

        // A query can take only one selection, so a second one is rejected.
        if (query.a) {
            throw new AnkoException("Query selection was already applied.");
        }

        query.a = true;
        // With query.b false, args stays null below, so the id reaches update() only through the
        // selection string built from the template.
        query.b = false;
        HashMap selectionArgs = new HashMap();

        for (int index = 0; index < idPairs.length; index++) {
            Pair pair = idPairs[index];
            selectionArgs.put(pair.getFirst(), pair.getSecond());
        }

        query.c = s.a.a.a0.e.a("id = {serverId}", selectionArgs);
        String selection = query.a ? query.c : null;
        String[] args = query.a && query.b ? query.d : null;

        String table = query.e;
        ContentValues values = s.a.a.a0.e.a(query.f);
        s.a.a.a0.b builder = (s.a.a.a0.b) query;
        if (table == null) {
            Intrinsics.checkNotNullParameter(null, "table");
            throw null;
        }
        return builder.g.update(table, values, selection, args);
    }

    public FavoriteUpdateAction(ServerSelectionAction callbacks) {
        super(1);
        this.callbacks = callbacks;
    }

    public final ServerSelectionAction callbacks;
}
