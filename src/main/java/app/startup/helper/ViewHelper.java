package app.startup.helper;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.remote.ViewUtils;

import o.v.c.i_2;

/**
 * The small view helpers the product cards share: a text view with an id, a dip size read from a
 * view's context, and a view made by a factory in a parent's context.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** A text view in context carrying id. */
    public static AppCompatTextView createTextView(Context context, int id) {
        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setId(id);
        return textView;
    }

    /** value dip in pixels for view's context; expression names the context in the null check. */
    public static int dimen(View view, String expression, int value) {
        Context context = view.getContext();
        i_2.a(context, expression);
        return ViewUtils.dip(context, value);
    }

    /** A view made by factory in manager's context; expression names the context in the null check. */
    public static Object createView(View manager, String expression, o.v.b.b<Context, ? extends View> factory) {
        Context context = manager.getContext();
        i_2.a(context, expression);
        return factory.invoke(context);
    }
}
