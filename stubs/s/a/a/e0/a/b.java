// Stands in for Anko's __TextWatcher (sdk listeners) under its shrunk name s.a.a.e0.a.b.
package s.a.a.e0.a;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Text watcher whose three callbacks are set as functions: a before, b on, c after the change. */
public final class b implements TextWatcher {
    public Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> a;
    public Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> b;
    public Function1<? super Editable, Unit> c;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (a != null) {
            a.invoke(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (b != null) {
            b.invoke(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (c != null) {
            c.invoke(s);
        }
    }
}
