/*
 * Shows a full-screen dialog with an icon and a message passed in as fragment arguments.
 * Companion.newInstance packs the icon id and text under the keys "icon" and "text", and
 * onCreateView reads them back under the same keys, then builds the content with InfoDialogView.
 * Missing arguments fall back to icon 0 and the error_occurred string. onViewCreated then
 * stretches the dialog window to the whole screen.
 */
package com.ellevan.secure.ui.info;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.lifetimevpn.secure.R;

import app.remote.ViewUtils;
import app.ui.info.InfoDialogView;

import java.util.HashMap;

import kotlin.Pair;
import org.jetbrains.anko.AnkoContext;

/**
 * Information dialog.
 *
 * Shows an icon and a text.
 */
public final class InfoDialogFragment extends AppCompatDialogFragment {

	public static final class Companion {

		/** Creates a new information dialog fragment with [icon] and [text]. */
		public final InfoDialogFragment newInstance(int icon, String text) {
			// Values kept in the fragment arguments are restored with the fragment when the system
			// recreates it, which constructor parameters would not be.
			InfoDialogFragment fragment = new InfoDialogFragment();
			Pair[] arguments = new Pair[2];
			// These keys must match the getInt and getString lookups in onCreateView.
			arguments[0] = new Pair<>("icon", icon);
			arguments[1] = new Pair<>("text", text);
			ViewUtils.attachArguments(fragment, arguments);
			return fragment;
		}

		private Companion() {
		}
	}

	public static final Companion companion = new Companion();

	/**
	 * Closes the dialog.
	 */
	public final void dismissDialog() {
		dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {

		Bundle iconArguments = getArguments();
		// Without a bundle the icon is 0, and getInt also returns 0 when the key is absent.
		int icon = iconArguments != null ? iconArguments.getInt("icon") : 0;
		Bundle textArguments = getArguments();
		String text;
		// The assignment inside the condition reads the text once; either a missing bundle or a
		// missing text entry switches to the generic error message.
		if (textArguments == null || (text = textArguments.getString("text")) == null) {
			text = getString(R.string.error_occurred);
		}
		InfoDialogView dialogView = new InfoDialogView(icon, text);
		Context context = requireContext();
		// false keeps Anko from setting the view as an activity's content view; the returned view
		// becomes this fragment's root.
		return dialogView.createView(AnkoContext.Companion.create(context, this, false));
	}

	@Override
	public int getTheme() {
		return R.style.InfoDialogTheme;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Dialog dialog = getDialog();
		// A null dialog or window stops with an exception rather than silently skipping the
		// resize.
		if (dialog == null) {
			throw new IllegalArgumentException("Required value was null.");
		}
		Window window = dialog.getWindow();
		if (window == null) {
			throw new IllegalArgumentException("Required value was null.");
		}
		// The dialog window fills the screen in both directions. By this point the window
		// exists.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public HashMap viewCache;

	public void clearViewCache() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after the superclass has torn down the view, so cached entries do not outlive it.
		clearViewCache();
	}
}
