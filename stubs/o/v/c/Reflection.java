// Stands in for kotlin.jvm.internal.Reflection under the shrunk package o.v.c.
package o.v.c;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KProperty1;

/** The same Reflection as s_2, with the members the code calls by their real names. */
public class Reflection extends s_2 {
    public static o.y.KClass getOrCreateKotlinClass(Class jClass) {
        return a(jClass);
    }

    public static KProperty1 property1(PropertyReference1 property) {
        return kotlin.jvm.internal.Reflection.property1(property);
    }
}
