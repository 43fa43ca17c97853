package app.about;

import android.view.View;

import s.a.a.f;
import s.a.a.g_2;

/**
 * Forwards toolbar navigation taps to the screen's OnBackListener.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final f parent;

    @Override
    public final void onClick(View view) {
        ((AboutScreen.OnBackListener) ((g_2) this.parent).c).onBack();
    }

    public NavigationClickListener(f parent) {
        this.parent = parent;
    }
}
