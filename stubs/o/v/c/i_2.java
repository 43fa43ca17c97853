// Stands in for kotlin.jvm.internal.Intrinsics under its shrunk name.
package o.v.c;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null checks and equality, handed on to the real Intrinsics. */
public class i_2 {
    /** Intrinsics.areEqual. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNullExpressionValue: throws when an expression's value is null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.throwNpe. */
    public static void a() {
        Intrinsics.throwNpe();
    }

    /** The parameter-null throw: a non-null parameter named paramName was given null. */
    public static void a(String paramName) {
        Intrinsics.checkNotNullParameter(null, paramName);
    }
}
