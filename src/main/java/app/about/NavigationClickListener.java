/*
 * Forwards toolbar navigation clicks to the About screen's back handler by casting the stored
 * context's owner to OnBackListener and calling onBack.
 */
package app.about;

import android.view.View;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class NavigationClickListener implements View.OnClickListener {
    public final AnkoContext parent;

    @Override
    public final void onClick(View view) {
        ((AboutScreen.OnBackListener) ((AnkoContextImpl) this.parent).getOwner()).onBack();
    }

    public NavigationClickListener(AnkoContext parent) {
        this.parent = parent;
    }
}
