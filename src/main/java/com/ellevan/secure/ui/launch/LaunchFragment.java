/*
 * Shows the about screen inside a BaseFragment: onCreateView has AboutScreenFactory build the view
 * through an AnkoContext bound to this fragment, and onDestroyView clears the view cache after the
 * base class has torn the view down.
 */
package com.ellevan.secure.ui.launch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.about.AboutScreenFactory;

import com.ellevan.secure.ui.base.BaseFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AnkoContext;

public final class LaunchFragment extends BaseFragment implements AboutScreenFactory.AboutParams {

    /**
     * Emptied by clearViewCache, which tolerates it being null.
     */
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        AboutScreenFactory aboutScreenFactory = new AboutScreenFactory();
        AnkoContext.Companion companion = AnkoContext.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The false flag keeps Anko from installing the view as an activity's content, so the
        // built view is only returned for the fragment system to attach.
        return aboutScreenFactory.createView(companion.create(context, this, false));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
