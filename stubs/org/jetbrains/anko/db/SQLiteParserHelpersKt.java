// Stands in for Anko's SQLiteParserHelpersKt (org.jetbrains.anko.db: the two-column rowParser).
package org.jetbrains.anko.db;

import kotlin.jvm.functions.Function2;
import org.jetbrains.anko.AnkoException;

public final class SQLiteParserHelpersKt {
    private SQLiteParserHelpersKt() {
    }

    /** rowParser: parses rows of exactly two columns with a two-argument function. */
    public static <T1, T2, R> RowParser<R> rowParser(final Function2<? super T1, ? super T2, ? extends R> parser) {
        return new RowParser<R>() {
            @SuppressWarnings("unchecked")
            @Override
            public R parseRow(Object[] columns) {
                if (columns.length != 2) {
                    throw new AnkoException("Invalid row: 2 columns required");
                }
                return parser.invoke((T1) columns[0], (T2) columns[1]);
            }
        };
    }
}
