/*
 * Builds, in code, a column padded on every side that holds the title and the e-mail. The e-mail
 * is read once, from the value LoginService stores after a successful login or sign-up. A later
 * login therefore shows up only when this view is built again.
 */
package com.ellevan.secure.ui.profile;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellevan.secure.ui.base.BaseFragment;
import com.lifetimevpn.secure.R;

import app.remote.ViewUtils;

/**
 * The profile screen: the e-mail address the account last signed in with.
 */
public final class ProfileFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = ViewUtils.dip(requireContext(), 16);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(requireContext());
        title.setId(R.id.title);
        title.setText(R.string.my_profile);
        root.addView(title);

        TextView email = new TextView(requireContext());
        email.setId(R.id.username);
        // Until some login or sign-up has succeeded the key is missing, and the line is left
        // empty.
        email.setText(PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("email", ""));
        root.addView(email);
        return root;
    }
}
