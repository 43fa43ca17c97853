/*
 * Replaces the stored server rows with the entries of a JSON array while carrying over each
 * server's saved flag. It first reads existing rows as pairs of longs through LongPairLambda and
 * builds a map from id to flag. It then clears rows with database.delete and inserts one row per
 * JSON object that passes two ServerJsonFilters checks. Each row holds the id parsed from text,
 * the name, the host, the lowercased country code, and a boolean flag looked up by id. Any failure
 * is rethrown unchanged through sneakyThrow.
 */
package app.remote;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import org.jetbrains.anko.db.DatabaseKt;
import org.jetbrains.anko.db.RowParser;
import org.jetbrains.anko.db.SQLiteParserHelpersKt;
import org.jetbrains.anko.db.SelectQueryBuilder;
import org.jetbrains.anko.db.SqlParsersKt;

import app.strings.StringDecoder;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ServerTableRefresher extends Lambda implements Function1 {
    public final JSONArray data;

    public ServerTableRefresher(JSONArray data) {
        super(1);
        this.data = data;
    }

    @Override
    public Object invoke(Object receiver) {
        try {
            SQLiteDatabase database = (SQLiteDatabase) receiver;
            String receiverName = StringDecoder.decodeString(44);
            if (database == null) {
                Intrinsics.checkNotNullParameter(null, receiverName);
                throw null;
            }
            SelectQueryBuilder query = DatabaseKt.select(database, StringDecoder.decodeString(45), StringDecoder.decodeString(46), StringDecoder.decodeString(47));
            LongPairLambda pairLambda = LongPairLambda.INSTANCE;
            // Each row's two selected columns become a Pair of longs, and the first value is the
            // key later matched against server ids.
            RowParser parser = SQLiteParserHelpersKt.rowParser(pairLambda);
            Cursor cursor = query.doExec();
            List pairs;
            try {
                pairs = SqlParsersKt.parseList(cursor, parser);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    ViewUtils.closeFinally(cursor, error);
                }
            }
            ViewUtils.closeFinally(cursor, null);
            int size = pairs.size();
            Map savedFavorites;
            // Builds the map one of three ways by row count: an empty map for none, a single-entry
            // map for one, and otherwise a LinkedHashMap sized for the rows. With duplicate keys,
            // toMap keeps the later pair.
            if (size != 0) {
                if (size != 1) {
                    savedFavorites = new LinkedHashMap<>(MapsKt.mapCapacity(pairs.size()));
                    MapsKt.toMap(pairs, savedFavorites);
                } else {
                    savedFavorites = ViewUtils.mapOf((Pair) pairs.get(0));
                }
            } else {
                savedFavorites = MapsKt.emptyMap();
            }
            // Runs only after savedFavorites is built. Anything that throws after this point leaves
            // the table partly filled.
            database.delete(StringDecoder.decodeString(48), null, null);
            // Covers indices 0 through length minus 1. An empty array yields no inserts, so no
            // rows remain after the delete.
            IntRange range = RangesKt.until(0, data.length());
            if (range == null) {
                Intrinsics.checkNotNullParameter(null, "$this$asSequence");
                throw null;
            }
            // ServerJsonAtIndex turns each index into its JSON object, and the results then pass
            // ServerJsonFilters.NON_NULL and NON_EMPTY before reaching the loop body.
            for (Iterator iterator = ViewUtils.filterSequence(ViewUtils.filterSequence(ViewUtils.mapSequence(CollectionsKt.asSequence(range), new ServerJsonAtIndex(this)), ServerJsonFilters.NON_NULL), ServerJsonFilters.NON_EMPTY)
                    .iterator(); iterator.hasNext();) {
                JSONObject serverJson = (JSONObject) iterator.next();
                String idText = serverJson.getString(StringDecoder.decodeString(49));
                Intrinsics.checkNotNullExpressionValue(idText, StringDecoder.decodeString(50));
                // The id arrives as text, and a non-numeric value throws NumberFormatException.
                long serverId = Long.parseLong(idText);
                // Keys are Long, and autoboxing serverId gives a matching Long. Ids missing from
                // the old table get 0, which is stored as false.
                Long savedFavorite = (Long) savedFavorites.get(serverId);
                long favorite = savedFavorite != null ? savedFavorite.longValue() : 0L;
                String table = StringDecoder.decodeString(51);
                Pair[] values = new Pair[5];
                String idColumn = StringDecoder.decodeString(52);
                values[0] = new Pair<>(idColumn, serverId);
                String nameColumn = StringDecoder.decodeString(53);
                String name = serverJson.getString(StringDecoder.decodeString(54));
                values[1] = new Pair<>(nameColumn, name);
                String hostColumn = StringDecoder.decodeString(55);
                String host = serverJson.getString(StringDecoder.decodeString(56));
                values[2] = new Pair<>(hostColumn, host);
                String countryCodeColumn = StringDecoder.decodeString(57);
                String countryCode = serverJson.getString(StringDecoder.decodeString(58));
                Intrinsics.checkNotNullExpressionValue(countryCode, StringDecoder.decodeString(59));
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decodeString(60));
                String lowerCased = countryCode.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCased, StringDecoder.decodeString(62));
                values[3] = new Pair<>(countryCodeColumn, lowerCased);
                String favoriteColumn = StringDecoder.decodeString(63);
                // Any nonzero saved value, such as 2, is stored as true.
                Boolean isFavorite = favorite != 0L;
                values[4] = new Pair<>(favoriteColumn, isFavorite);
                database.insert(table, null, DatabaseKt.toContentValues(values));
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
