// Stand-in for Fabric (io.fabric.sdk.android.Fabric), shrunk name: keeps the kits it is started with.
package m.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class f {
    private static volatile f singleton;

    public final Context b;
    public final List<i> c;

    private f(Context context, List<i> kits) {
        this.b = context;
        this.c = kits;
    }

    /** Fabric.with. */
    public static f a(Context context, i... kits) {
        final f fabric = new f(context, Collections.unmodifiableList(Arrays.asList(kits)));
        singleton = fabric;
        Log.d("Fabric", "Initializing Fabric with " + kits.length + " kit(s)");
        return fabric;
    }

    /** The running Fabric, or null before Fabric.with. */
    public static f a() {
        return singleton;
    }

    /** getKit: the first kit of the given class, or null. */
    public static <T extends i> T a(Class<T> kitClass) {
        final f fabric = singleton;
        if (fabric == null) {
            return null;
        }
        for (i kit : fabric.c) {
            if (kitClass.isInstance(kit)) {
                return kitClass.cast(kit);
            }
        }
        return null;
    }
}
