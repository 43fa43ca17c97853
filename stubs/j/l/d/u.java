// Stands in for fragment's FragmentTransaction under its shrunk name j.l.d.u.
package j.l.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** FragmentTransaction under its shrunk name: wraps one real transaction. */
public class u {

    private final FragmentTransaction transaction;

    protected u(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** FragmentTransaction.replace. */
    public u b(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** FragmentTransaction.commit. */
    public int c() {
        return transaction.commit();
    }
}
