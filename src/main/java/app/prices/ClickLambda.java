package app.prices;

import android.view.View;

import app.remote.Product;
import org.jetbrains.anko.AnkoContext;

/**
 * Only action is kept; the other constructor arguments and the clicked view are ignored.
 */
public final class ClickLambda extends o.v.c.j_2 implements o.v.b.b {
    public ClickLambda(final AnkoContext $ui, final int $dimen, final Product $item, final int $start, final int $end, final o.v.b.a action) {
        super(1);
        this.action = action;
    }

    @Override
    public Object a(final Object obj) {
        final View view = (View) obj;
        this.action.invoke();
        return o.o_2.a;
    }

    private final o.v.b.a action;
}
