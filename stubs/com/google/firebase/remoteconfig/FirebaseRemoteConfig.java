// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig under its real name; the work is in g.g.e.p.i_2 (see there for the remoteconfig.<key> system properties).
package com.google.firebase.remoteconfig;

public abstract class FirebaseRemoteConfig {
    public static FirebaseRemoteConfig getInstance() {
        return g.g.e.p.i_2.a();
    }

    /** The string value of a key (shrunk name). */
    public abstract String a(String key);

    public String getString(String key) {
        return a(key);
    }
}
