/*
 * Shows a full-screen dialog for an in-app message. Factory.create packs title, body, action and
 * actionUrl into the fragment's arguments, and onCreateView hands those arguments to
 * InAppMessageScreen to build the content. onViewCreated then stretches the dialog window to fill
 * the screen. openActionUrl reads actionUrl back from the same arguments, opens it when it is
 * non-empty and dismisses the dialog.
 */
package com.ellevan.secure.ui.modal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.remote.ViewUtils;
import app.vpn.client.ui.modal.InAppMessageScreen;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.AnkoContext;

public final class InAppMessageDialogFragment extends AppCompatDialogFragment {

    /**
     * Entry point for building instances together with their arguments; the null marker passed in
     * is ignored by the constructor.
     */
    public static final Factory Companion = new Factory(null);
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        Bundle arguments = getArguments();
        // A fragment created without arguments, for instance not through Factory.create, fails
        // here with IllegalArgumentException before any view is built.
        if (arguments == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        InAppMessageScreen screen = new InAppMessageScreen(arguments);
        AnkoContext.Companion companion = AnkoContext.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        return screen.createView(companion.create(context, this, false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        // requireDialog throws if the fragment has no dialog, and a dialog without a window is
        // rejected with IllegalArgumentException.
        Dialog dialog = requireDialog();
        Intrinsics.checkNotNullExpressionValue(dialog, "requireDialog()");
        Window window = dialog.getWindow();
        if (window == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The dialog fills the screen both ways instead of wrapping its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int getTheme() {
        // DialogFragment applies this style when it creates the dialog.
        return com.lifetimevpn.secure.R.style.DialogTheme;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Opens "actionUrl" only when it is non-empty, and calls dismissAllowingStateLoss in every case.
     */
    public final void openActionUrl() {
        String actionUrl;
        Bundle arguments = getArguments();
        if (arguments != null) {
            actionUrl = arguments.getString("actionUrl");
        } else {
            actionUrl = null;
        }
        // Missing arguments and a missing actionUrl key both end up as an empty string, which
        // skips the open step below.
        if (actionUrl == null) {
            actionUrl = "";
        }
        boolean hasActionUrl = true;
        if (actionUrl.length() <= 0) {
            hasActionUrl = false;
        }
        if (hasActionUrl) {
            // A URL that fails to open is only logged, so dismissAllowingStateLoss still runs.
            try {
                ViewUtils.openUrl(this, actionUrl, false);
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
        // The state-loss variant lets the dismiss go through even after the host has saved its
        // state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker defaultMarker) {
        }

        /**
         * Every argument must be non-null, and a null one ends in an exception naming it. The four
         * values are stored under the keys title, body, action and actionUrl, the last of which
         * openActionUrl reads back.
         */
        public final InAppMessageDialogFragment create(String title, String body,
            String action, String actionUrl) {
            if (title == null) {
                Intrinsics.checkNotNullParameter(null, "title");
                throw null;
            }
            if (body == null) {
                Intrinsics.checkNotNullParameter(null, "body");
                throw null;
            }
            if (action == null) {
                Intrinsics.checkNotNullParameter(null, "action");
                throw null;
            }
            if (actionUrl == null) {
                Intrinsics.checkNotNullParameter(null, "actionUrl");
                throw null;
            }
            InAppMessageDialogFragment inAppMessageDialogFragment = new InAppMessageDialogFragment();
            ViewUtils.setArguments(inAppMessageDialogFragment,
                new Pair<>("title", title),
                new Pair<>("body", body),
                new Pair<>("action", action),
                new Pair<>("actionUrl", actionUrl)
            );
            return inAppMessageDialogFragment;
        }
    }
}
