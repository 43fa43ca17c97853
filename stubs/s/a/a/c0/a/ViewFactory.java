// Stands in for the view factories of Anko's $$Anko$Factories classes.
package s.a.a.c0.a;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** Makes one kind of view for a context, as a Kotlin Function1. */
public final class ViewFactory<T extends View> implements Function1<Context, T> {
    private final java.util.function.Function<Context, T> make;

    public ViewFactory(java.util.function.Function<Context, T> make) {
        this.make = make;
    }

    @Override
    public T invoke(Context ctx) {
        return make.apply(ctx);
    }
}
