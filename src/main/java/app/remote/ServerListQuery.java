/*
 * Stateless query, shared through INSTANCE, that reads every row of the Server table and parses
 * each row into a Server using the parser from ViewUtils.classParser. PingAllTask runs it against
 * the app database to get the servers to ping.
 */
package app.remote;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.data.Server;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.anko.db.RowParser;
import org.jetbrains.anko.db.SelectQueryBuilder;
import org.jetbrains.anko.db.SqlParsersKt;

public final class ServerListQuery extends Lambda implements Function1 {
    public static final ServerListQuery INSTANCE = new ServerListQuery();

    public ServerListQuery() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        SQLiteDatabase database = (SQLiteDatabase) receiver;
        if (database == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        SelectQueryBuilder query = DatabaseKt.select(database, "Server");
        RowParser parser = ViewUtils.classParser(Server.class);
        Cursor cursor = query.doExec();
        List servers;
        try {
            // The cursor is closed on both paths. On failure, closeFinally receives the error
            // before it propagates; on success, it receives null after parsing.
            servers = SqlParsersKt.parseList(cursor, parser);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                ViewUtils.closeFinally(cursor, error);
            }
        }
        ViewUtils.closeFinally(cursor, null);
        return servers;
    }
}
