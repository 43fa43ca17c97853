// Stand-in for Firebase Remote Config's ConfigContainer and its builder, shrunk names.
package g.g.e.p.t;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class f {
    /** The configs, key to string value. */
    public final JSONObject a;
    /** Fetch time; defaults have time 0. */
    public final Date b;

    private f(JSONObject configs, Date fetchTime) {
        this.a = configs;
        this.b = fetchTime;
    }

    /** newBuilder. */
    public static b a() {
        return new b();
    }

    public static class b {
        public JSONObject a = new JSONObject();
        public Date b = new Date(0L);

        /** build: copies the configs, as Firebase does. */
        public f a() throws JSONException {
            return new f(new JSONObject(this.a.toString()), this.b);
        }
    }
}
