// Stands in for Anko's DatabaseKt (org.jetbrains.anko.db: select, update, toContentValues, applyArguments).
package org.jetbrains.anko.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

public final class DatabaseKt {
    private static final Pattern ARG_PATTERN = Pattern.compile("([^\\\\])\\{([^{}]+)\\}");

    private DatabaseKt() {
    }

    /** select(table): every column. */
    public static SelectQueryBuilder select(SQLiteDatabase db, String table) {
        return new SelectQueryBuilder(db, table, new String[0]);
    }

    /** select(table, columns...). */
    public static SelectQueryBuilder select(SQLiteDatabase db, String table, String... columns) {
        return new SelectQueryBuilder(db, table, columns);
    }

    /** update(table, values...). */
    @SafeVarargs
    public static UpdateQueryBuilder update(SQLiteDatabase db, String table, Pair<String, Object>... values) {
        return new AndroidSdkDatabaseUpdateQueryBuilder(db, table, values);
    }

    /** toContentValues: column name to value, by the value's type. */
    public static ContentValues toContentValues(Pair<String, Object>[] values) {
        ContentValues contentValues = new ContentValues();
        for (Pair<String, Object> pair : values) {
            put(contentValues, pair.getFirst(), pair.getSecond());
        }
        return contentValues;
    }

    static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value);
        } else if (value instanceof Byte) {
            values.put(key, (Byte) value);
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else if (value instanceof Double) {
            values.put(key, (Double) value);
        } else if (value instanceof Float) {
            values.put(key, (Float) value);
        } else if (value instanceof Integer) {
            values.put(key, (Integer) value);
        } else if (value instanceof Long) {
            values.put(key, (Long) value);
        } else if (value instanceof Short) {
            values.put(key, (Short) value);
        } else if (value instanceof String) {
            values.put(key, (String) value);
        } else {
            throw new IllegalArgumentException("Non-supported value type: " + value.getClass().getName());
        }
    }

    /**
     * applyArguments: puts each {name} of whereClause's template in place of its value; numbers and
     * booleans (as 1/0) as they are, anything else as a quoted SQL string with its quotes doubled.
     */
    public static String applyArguments(String whereClause, Map<String, ?> args) {
        Matcher matcher = ARG_PATTERN.matcher(whereClause);
        StringBuffer buffer = new StringBuffer(whereClause.length());
        while (matcher.find()) {
            String key = matcher.group(2);
            Object value = args.get(key);
            if (value == null) {
                throw new IllegalStateException("Can't find a value for key " + key);
            }
            String valueString;
            if (value instanceof Integer || value instanceof Long || value instanceof Byte || value instanceof Short
                    || value instanceof Float || value instanceof Double) {
                valueString = value.toString();
            } else if (value instanceof Boolean) {
                valueString = ((Boolean) value) ? "1" : "0";
            } else {
                valueString = '\'' + value.toString().replace("'", "''") + '\'';
            }
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(matcher.group(1) + valueString));
        }
        matcher.appendTail(buffer);
        return buffer.toString();
    }
}
