package app.login.ui;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import o.o_2;
import o.v.c.j_2;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Click handler for the close icon; it ignores the clicked view and calls the fragment's close().
 */
public final class CloseHandler extends j_2 implements o.v.b.b {
    public final AnkoContext ui;

    public CloseHandler(AnkoContext ui, LoginDialogUi outer) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object a(Object view) {
        ((LoginDialogFragment) ((AnkoContextImpl) ui).getOwner()).close();
        return o_2.a;
    }
}
