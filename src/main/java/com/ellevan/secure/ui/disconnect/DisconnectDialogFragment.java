/*
 * Builds an alert dialog that holds a banner ad view inside a padded frame and offers disconnect
 * and cancel buttons. onCreateDialog assembles the content and wires the positive button to the
 * static disconnectVpn, which stops the VPN service only when the hosting activity is an
 * ElleVanActivity; with any other host the click does nothing beyond closing the dialog. The
 * builder takes its style from getTheme. onDestroyView empties the view cache map when the view is
 * torn down.
 */
package com.ellevan.secure.ui.disconnect;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lifetimevpn.secure.R;
import com.mopub.mobileads.MoPubView;
import com.ellevan.secure.ElleVanActivity;

import app.remote.ViewUtils;
import app.ui.banner.BannerAdFailListener;
import app.ui.banner.ViewLayoutListener;

import java.util.HashMap;

/**
 * Alert dialog that stops the VPN connection.
 */
public final class DisconnectDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = requireContext();

		FrameLayout frameLayout = new FrameLayout(context);
		// dpToPx turns density-independent units into pixels, so the padding and the frame and ad
		// sizes below scale with the screen density.
		int padding = ViewUtils.dpToPx(requireActivity(), 16);
		ViewUtils.setPadding(frameLayout, padding);
		frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewUtils.dpToPx(requireActivity(), 300), ViewUtils.dpToPx(requireActivity(), 266)));

		MoPubView moPubView = new MoPubView(context);
		moPubView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
		moPubView.setBannerAdListener(new BannerAdFailListener(moPubView));
		moPubView.setLayoutParams(new FrameLayout.LayoutParams(ViewUtils.dpToPx(requireActivity(), 336), ViewUtils.dpToPx(requireActivity(), 280), Gravity.CENTER_HORIZONTAL));
		moPubView.addOnLayoutChangeListener(new ViewLayoutListener(moPubView));
		frameLayout.addView(moPubView);

		return new AlertDialog.Builder(requireContext(), getTheme())
			.setTitle(getString(R.string.disconnect_dialog_title))
			.setView(frameLayout)
			.setPositiveButton(R.string.disconnect, new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialog, int which) {
					disconnectVpn(DisconnectDialogFragment.this);
				}
			})
			.setNegativeButton(com.lifetimevpn.secure.R.string.cancel, null)
			.create();
	}

	@Override
	public int getTheme() {
		return R.style.AlertDialogTheme;
	}

	/**
	 * Stops the VPN connection.
	 */
	public static final void disconnectVpn(DisconnectDialogFragment fragment) {
		FragmentActivity activity = fragment.getActivity();
		// getActivity returns null once the fragment is detached, and instanceof is false for
		// null, so this check covers both a missing host and a host of another type.
		if (activity instanceof ElleVanActivity) {
			((ElleVanActivity) activity).stopVpnService();
		}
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
		// Runs after the superclass has torn down the view; a null cache is skipped.
		clearViewCache();
	}
}
