/*
 * Fragment for the about screen, whose view is built in code by the AboutScreen singleton through
 * an Anko context, with the fragment as owner and back listener. Its back action calls the base
 * class's reloadMain, and its view cache is emptied whenever the view is destroyed.
 */
package com.ellevan.secure.ui.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellevan.secure.ui.base.BaseFragment;

import app.about.AboutScreen;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoContext;

public final class AboutFragment extends BaseFragment implements AboutScreen.OnBackListener {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater != null) {
            AboutScreen aboutScreen = AboutScreen.INSTANCE;
            AnkoContext.Companion companion = AnkoContext.Companion;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // false tells Anko not to set the view as activity content, because the view is
            // returned to the fragment system instead.
            return aboutScreen.createView(companion.create(context, this, false));
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onBack() {
        reloadMain();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
