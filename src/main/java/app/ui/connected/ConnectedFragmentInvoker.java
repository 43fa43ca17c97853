/*
 * Wraps a captured ConnectedFragment in a no-argument Kotlin function, so each invoke calls the
 * static ConnectedFragment.handleCallback with it.
 */
package app.ui.connected;

import com.ellevan.secure.ui.connected.ConnectedFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectedFragmentInvoker extends Lambda implements Function0 {
    /**
     * Fixed at construction and passed on every invoke.
     */
    public final ConnectedFragment fragment;

    public ConnectedFragmentInvoker(ConnectedFragment connectedFragment) {
        super(0);
        this.fragment = connectedFragment;
    }

    @Override
    public Object invoke() {
        ConnectedFragment.handleCallback(fragment);
        return Unit.INSTANCE;
    }
}
