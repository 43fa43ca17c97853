// Stands in for Anko's SqlParsersKt (org.jetbrains.anko.db: parseList).
package org.jetbrains.anko.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class SqlParsersKt {
    private SqlParsersKt() {
    }

    /** parseList: every row of cursor through parser, in order; the cursor is closed afterwards. */
    public static <T> List<T> parseList(Cursor cursor, RowParser<? extends T> parser) {
        try {
            List<T> list = new ArrayList<>(cursor.getCount());
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(parser.parseRow(readColumnsArray(cursor)));
                cursor.moveToNext();
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    private static Object[] readColumnsArray(Cursor cursor) {
        int count = cursor.getColumnCount();
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_NULL:
                    values[i] = null;
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    values[i] = cursor.getLong(i);
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values[i] = cursor.getDouble(i);
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    values[i] = cursor.getString(i);
                    break;
                default:
                    values[i] = cursor.getBlob(i);
                    break;
            }
        }
        return values;
    }
}
