package app.ui.info;

import com.ellevan.secure.ui.info.InfoDialogFragment;

import o.Unit;
import o.v.c.Lambda;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Dismisses the dialog fragment held by the host context. The clicked view plays no part.
 */
public final class CloseDialogAction extends Lambda implements o.v.b.Function1 {
    public final AnkoContext host;

    public CloseDialogAction(AnkoContext ankoContext, InfoDialogView infoDialogView) {
        super(1);
        this.host = ankoContext;
    }

    @Override
    public Object a(Object view) {
        ((InfoDialogFragment) ((AnkoContextImpl) this.host).getOwner()).dismissDialog();
        return Unit.a;
    }
}
