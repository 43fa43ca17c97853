// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its builder, shrunk names.
package g.g.e.p;

public class o_2 {
    public final long a;

    public o_2(b builder, Object unused) {
        this.a = builder.a;
    }

    public static class b {
        /** Minimum fetch interval in seconds; Firebase's default is 12 hours. */
        public long a = g.g.e.p.t.j_2.j;

        /** setMinimumFetchIntervalInSeconds. */
        public b a(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
            }
            this.a = seconds;
            return this;
        }
    }
}
