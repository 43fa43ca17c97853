// Stands in for Anko's AnkoContextImpl under its shrunk name s.a.a.g_2.
package s.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the context (b) and the owner (c) of a screen, and keeps the one root view added to it.
 * With setContentView the root also becomes the activity's content.
 */
public class g_2<T> implements org.jetbrains.anko.AnkoContext<T> {
    public final Context b;
    public final T c;
    private final boolean setContentView;
    private View myView;

    public g_2(Context ctx, T owner, boolean setContentView) {
        this.b = ctx;
        this.c = owner;
        this.setContentView = setContentView;
    }

    /** The root view added so far. */
    public final View a() {
        if (myView == null) {
            throw new IllegalStateException("View was not set previously");
        }
        return myView;
    }

    @Override
    public Context getCtx() {
        return b;
    }

    @Override
    public T getOwner() {
        return c;
    }

    @Override
    public View getView() {
        return a();
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params) {
        if (view == null) {
            return;
        }
        if (myView != null) {
            throw new IllegalStateException("View is already set: " + myView);
        }
        myView = view;
        if (setContentView) {
            doAddView(b, view);
        }
    }

    private static void doAddView(Context context, View view) {
        if (context instanceof Activity) {
            ((Activity) context).setContentView(view);
        } else if (context instanceof ContextWrapper) {
            doAddView(((ContextWrapper) context).getBaseContext(), view);
        } else {
            throw new IllegalStateException("Context is not an Activity, can't set content view");
        }
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void removeView(View view) {
        throw new UnsupportedOperationException();
    }
}
