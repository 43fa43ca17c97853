// Stands in for Anko's AnkoException (org.jetbrains.anko.AnkoException).
package org.jetbrains.anko;

/** Thrown for a view added to something that is neither a ViewGroup nor an AnkoContext, and for misused builders. */
public class AnkoException extends RuntimeException {
    public AnkoException(String message) {
        super(message);
    }
}
