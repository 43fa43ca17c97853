// Stand-in for Fabric (io.fabric.sdk.android.Fabric): keeps the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static volatile Fabric singleton;

    public final Context context;
    public final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        final Fabric fabric = new Fabric(context, Collections.unmodifiableList(Arrays.asList(kits)));
        // Fabric.with keeps the first instance on later calls; this stub replaces it every time.
        singleton = fabric;
        Log.d("Fabric", "Initializing Fabric with " + kits.length + " kit(s)");
        return fabric;
    }

    /** The running Fabric, or null before Fabric.with. */
    public static Fabric singleton() {
        return singleton;
    }

    /** The first kit of the given class, or null. */
    public static <T extends Kit> T getKit(Class<T> kitClass) {
        final Fabric fabric = singleton;
        if (fabric == null) {
            return null;
        }
        // Fabric.getKit matches only the exact kit class; here an instance of a subclass matches
        // too.
        for (Kit kit : fabric.kits) {
            if (kitClass.isInstance(kit)) {
                return kitClass.cast(kit);
            }
        }
        return null;
    }
}
