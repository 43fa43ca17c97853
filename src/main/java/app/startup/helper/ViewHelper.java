/*
 * Static helpers that take the context from an existing view and either turn a dip value into
 * pixels through ViewUtils.dip or hand the context to a factory function.
 */
package app.startup.helper;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.remote.ViewUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The small view helpers the product cards share: a text view with an id, a dip size read from a
 * view's context, and a view made by a factory in a parent's context.
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** A text view in context carrying id. */
    public static AppCompatTextView createTextView(Context context, int id) {
        // The view is not attached to any parent here; the caller adds it.
        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setId(id);
        return textView;
    }

    /** value dip in pixels for view's context; expression names the context in the null check. */
    public static int dimen(View view, String expression, int value) {
        Context context = view.getContext();
        // Throws a NullPointerException whose message names expression if the view has no context,
        // before any conversion runs.
        Intrinsics.checkNotNullExpressionValue(context, expression);
        return ViewUtils.dip(context, value);
    }

    /** A view made by factory in manager's context; expression names the context in the null check. */
    public static Object createView(View manager, String expression, Function1<Context, ? extends View> factory) {
        Context context = manager.getContext();
        Intrinsics.checkNotNullExpressionValue(context, expression);
        // The factory's result is returned typed as Object, so the caller casts it to the view
        // type it expects.
        return factory.invoke(context);
    }
}
