// Stand-in for Firebase Remote Config's ConfigMetadataClient (shrunk): the settings and fetch times in SharedPreferences.
package g.g.e.p.t;

import android.content.SharedPreferences;

public class m {
    public final SharedPreferences a;

    public m(SharedPreferences preferences) {
        this.a = preferences;
    }
}
