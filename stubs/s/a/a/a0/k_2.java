// Stands in for Anko's SqlParsersKt (parseList) under its shrunk name s.a.a.a0.k_2.
package s.a.a.a0;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    /** parseList: every row of cursor through parser, in order; the cursor is closed afterwards. */
    public static <T> List<T> a(Cursor cursor, h_2<? extends T> parser) {
        try {
            List<T> list = new ArrayList<>(cursor.getCount());
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(parser.a(readColumnsArray(cursor)));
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
