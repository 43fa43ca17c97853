// Stands in for fragment's BackStackRecord under its shrunk name j.l.d.a.
package j.l.d;

import androidx.fragment.app.FragmentManager;

/** BackStackRecord under its shrunk name: a new transaction of the given manager. */
public class a extends u {

    public a(FragmentManager manager) {
        super(manager.beginTransaction());
    }
}
