// Stands in for kotlin.jvm.internal.Reflection under its shrunk name.
package o.v.c;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KProperty1;

/** Kotlin's Reflection: class objects and property references, handed on to the real one. */
public class s_2 {
    /** Reflection's factory. */
    public static final Factory a = new Factory();

    /** Reflection.getOrCreateKotlinClass. */
    @SuppressWarnings("unchecked")
    public static o.y.KClass a(Class jClass) {
        return new o.y.KClass(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass));
    }

    /** The real ReflectionFactory; a is property1. */
    public static final class Factory extends kotlin.jvm.internal.ReflectionFactory {
        public KProperty1 a(PropertyReference1 property) {
            return property1(property);
        }
    }
}
