package app.ui.info;

import com.ellevan.secure.ui.info.InfoDialogFragment;

import kotlin.Unit;
import o.v.c.Lambda;

import s.a.a.AnkoContext;
import s.a.a.AnkoContextImpl;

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
        ((InfoDialogFragment) ((AnkoContextImpl) this.host).c).dismissDialog();
        return Unit.INSTANCE;
    }
}
