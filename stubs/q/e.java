// Stands in for okhttp3.Call under its shrunk name.
package q;

/** A call made by the client; b0 is the one that runs it. */
public interface e {
}
