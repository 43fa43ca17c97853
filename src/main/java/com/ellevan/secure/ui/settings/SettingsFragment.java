/*
 * Builds, in code, a vertical column padded on every side that holds a single TextView with the
 * settings title under R.id.title. It uses the same id and padding as ProfileFragment's title.
 */
package com.ellevan.secure.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellevan.secure.ui.base.BaseFragment;
import com.lifetimevpn.secure.R;

import app.remote.ViewUtils;

/**
 * The settings screen. The app has no settings of its own yet, so it shows its title only.
 */
public final class SettingsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = ViewUtils.dip(requireContext(), 16);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(requireContext());
        title.setId(R.id.title);
        title.setText(R.string.settings);
        root.addView(title);
        return root;
    }
}
