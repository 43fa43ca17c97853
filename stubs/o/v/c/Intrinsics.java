// Stands in for kotlin.jvm.internal.Intrinsics under the shrunk package o.v.c.
package o.v.c;

/** The same Intrinsics as i_2, with the members the code calls by their real names. */
public class Intrinsics extends i_2 {
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void throwParameterIsNullException(String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, paramName);
    }

    public static void throwNpe() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }
}
