/*
 * Maps an index to the JSON object at that position in the refresher's data array. getJSONObject
 * throws JSONException for an element that is not an object, or for an index out of range. The
 * error is rethrown unchanged and ends the refresh loop that walks these indices.
 */
package app.remote;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServerJsonAtIndex extends Lambda implements Function1 {
    public final ServerTableRefresher refresher;

    public ServerJsonAtIndex(ServerTableRefresher refresher) {
        super(1);
        this.refresher = refresher;
    }

    @Override
    public Object invoke(Object index) {
        try {
            int position = ((Number) index).intValue();
            return refresher.data.getJSONObject(position);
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
