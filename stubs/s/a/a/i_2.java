// Stands in for Anko's AnkoLogger under its shrunk name s.a.a.i_2.
package s.a.a;

/** Marks a class that logs; its tag is the simple class name cut to the 23 characters Log accepts. */
public interface i_2 {
    default String getLoggerTag() {
        String tag = getClass().getSimpleName();
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
