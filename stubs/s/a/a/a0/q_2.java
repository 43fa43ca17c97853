// Stands in for Anko's UpdateQueryBuilder under its shrunk name s.a.a.a0.q_2.
package s.a.a.a0;

import kotlin.Pair;

/**
 * An update of one table: a selectionApplied, b useNativeSelection, c selection, d native
 * selection args, e table, f the new values.
 */
public abstract class q_2 {
    public boolean a;
    public boolean b;
    public String c;
    public String[] d;
    public final String e;
    public final Pair<String, Object>[] f;

    protected q_2(String table, Pair<String, Object>[] values) {
        this.e = table;
        this.f = values;
    }
}
