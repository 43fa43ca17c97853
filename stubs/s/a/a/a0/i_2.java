// Stands in for the two-column rowParser of Anko's db package under its shrunk name s.a.a.a0.i_2.
package s.a.a.a0;

import kotlin.jvm.functions.Function2;
import org.jetbrains.anko.AnkoException;

/** Parses rows of exactly two columns with a two-argument function. */
public final class i_2<T1, T2, R> implements h_2<R> {
    private final Function2<? super T1, ? super T2, ? extends R> parser;

    public i_2(Function2<? super T1, ? super T2, ? extends R> parser) {
        this.parser = parser;
    }

    @SuppressWarnings("unchecked")
    @Override
    public R a(Object[] columns) {
        if (columns.length != 2) {
            throw new AnkoException("Invalid row: 2 columns required");
        }
        return parser.invoke((T1) columns[0], (T2) columns[1]);
    }
}
