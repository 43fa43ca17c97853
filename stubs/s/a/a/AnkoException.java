// Stands in for Anko's AnkoException under its real simple name; it leads to s.a.a.h_2.
package s.a.a;

public class AnkoException extends h_2 {
    public AnkoException(String message) {
        super(message);
    }
}
