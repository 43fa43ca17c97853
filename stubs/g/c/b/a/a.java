// Stands in for the shrinker's outlined helper class g.c.b.a.a (StringBuilder and small view steps).
package g.c.b.a;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

/** Code sequences the shrinker pulled out of their callers into one place. */
public final class a {
    private a() {
    }

    /** new StringBuilder().append(first). */
    public static StringBuilder a(String first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }

    /** builder.append(first).append(second).toString(). */
    public static String a(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** new StringBuilder().append(value).append(text).toString(). */
    public static String a(Object value, String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /** Anko's dip(value) on the view's context: value dp in pixels. */
    public static int a(View view, String expression, int value) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, expression);
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** Anko's textView { id = id } in the given (themed) context. */
    public static View a(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        return view;
    }
}
