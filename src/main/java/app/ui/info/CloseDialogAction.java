/*
 * Closes the info dialog: invoke calls dismissDialog on the Anko host's owner, whatever view it is
 * given.
 */
package app.ui.info;

import com.ellevan.secure.ui.info.InfoDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class CloseDialogAction extends Lambda implements Function1 {
    /**
     * The host must be an AnkoContextImpl and its owner an InfoDialogFragment, or invoke throws
     * ClassCastException.
     */
    public final AnkoContext host;

    public CloseDialogAction(AnkoContext ankoContext, InfoDialogView infoDialogView) {
        super(1);
        this.host = ankoContext;
    }

    @Override
    public Object invoke(Object view) {
        ((InfoDialogFragment) ((AnkoContextImpl) this.host).getOwner()).dismissDialog();
        return Unit.INSTANCE;
    }
}
