// Stand-in for Answers' AnswersAttributes, shrunk name: the validated attributes of an event.
package g.f.a.c;

import java.util.LinkedHashMap;
import java.util.Map;

public class d {
    public final e a;
    public final Map<String, Object> b = new LinkedHashMap<>();

    public d(e validator) {
        this.a = validator;
    }

    /** put(String, String). */
    public void a(String key, String value) {
        if (!a.a(key, "key") && !a.a(value, "value")) {
            a(a.a(key), (Object) a.a(value));
        }
    }

    /** putAttribute. */
    public void a(String key, Object value) {
        b.put(key, value);
    }
}
