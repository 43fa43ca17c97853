// Stands in for Anko's __TextWatcher (org.jetbrains.anko.sdk27.listeners.__TextWatcher).
package org.jetbrains.anko.sdk27.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Text watcher whose three callbacks are set as functions. */
public final class __TextWatcher implements TextWatcher {
    private Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> _beforeTextChanged;
    private Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> _onTextChanged;
    private Function1<? super Editable, Unit> _afterTextChanged;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (_beforeTextChanged != null) {
            _beforeTextChanged.invoke(s, start, count, after);
        }
    }

    public final void beforeTextChanged(Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        _beforeTextChanged = listener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (_onTextChanged != null) {
            _onTextChanged.invoke(s, start, before, count);
        }
    }

    public final void onTextChanged(Function4<? super CharSequence, ? super Integer, ? super Integer, ? super Integer, Unit> listener) {
        _onTextChanged = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (_afterTextChanged != null) {
            _afterTextChanged.invoke(s);
        }
    }

    public final void afterTextChanged(Function1<? super Editable, Unit> listener) {
        _afterTextChanged = listener;
    }
}
