// Stands in for Anko's AnkoException under its shrunk name s.a.a.h_2.
package s.a.a;

/** Thrown for a view added to something that is neither a ViewGroup nor an AnkoContext, and for misused builders. */
public class h_2 extends RuntimeException {
    public h_2(String message) {
        super(message);
    }
}
