/*
 * Acts as a Kotlin predicate over JSONObject entries, with the behaviour chosen by kind; invoke
 * returns a Boolean. NON_EMPTY calls length() without a null check, so it must come after NON_NULL
 * in a filter chain. Any kind other than 0 or 1 reaches throw null, which throws a
 * NullPointerException.
 */
package app.remote;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The two filters ServerTableRefresher applies to the config's server entries before it writes
 * them. Kind 0 (NON_NULL) keeps entries that are present, kind 1 (NON_EMPTY) keeps
 * entries that hold at least one field, so no empty entry reaches the Server table.
 */
public final class ServerJsonFilters extends Lambda implements Function1 {
    public static final ServerJsonFilters NON_NULL = new ServerJsonFilters(0);
    public static final ServerJsonFilters NON_EMPTY = new ServerJsonFilters(1);

    public final int kind;

    public ServerJsonFilters(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        JSONObject json = (JSONObject) entry;
        switch (kind) {
            case 0:
                return json != null;
            case 1:
                return json.length() != 0;
            default:
                throw null;
        }
    }
}
