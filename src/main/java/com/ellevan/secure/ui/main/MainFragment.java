/*
 * Builds its layout in code: a vertical LinearLayout in which the toolbar takes its natural height
 * and the R.id.main frame takes the rest. The child fragment manager owns both the
 * NavigationFragment placed in that frame and the menu dialog tagged "menu". openMenu, reset and
 * reload all find these through the child fragment manager, by id or by tag. reload replaces the
 * host with a fresh one, while reset keeps the host and only pops its back stack.
 */
package com.ellevan.secure.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ellevan.secure.NavigationFragment;
import com.ellevan.secure.ui.base.BaseFragment;
import com.ellevan.secure.ui.menu.MenuFragment;
import com.lifetimevpn.secure.R;

import app.remote.ViewUtils;

/**
 * The main screen: the custom toolbar above the navigation host, whose graph starts at the
 * connection screen, and the menu, opened over both. The toolbar shows on tablets only, where the
 * screens hide their own.
 */
public final class MainFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);

        Toolbar toolbar = new Toolbar(requireContext());
        toolbar.setId(R.id.custom_toolbar);
        toolbar.setBackgroundResource(R.drawable.toolbar_background);
        toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMenu();
            }
        });
        // The tablet check is made once, when the view is created. GONE takes up no space, so on
        // phones the frame starts at the top.
        toolbar.setVisibility(ViewUtils.isTablet(requireContext()) ? View.VISIBLE : View.GONE);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The navigation host is added with this container's id, so the container carries its
        // NavController and the activity finds it by R.id.main.
        FrameLayout main = new FrameLayout(requireContext());
        main.setId(R.id.main);
        // A height of 0 with weight 1 makes the frame fill all the height the toolbar leaves.
        root.addView(main, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After recreation the fragment manager restores the host itself.
        if (getChildFragmentManager().findFragmentById(R.id.main) == null) {
            showNavigation();
        }
    }

    private void showNavigation() {
        NavigationFragment navigationFragment = new NavigationFragment();
        // Making the host the primary navigation fragment lets the fragment manager pass back
        // presses to it. commitNow adds the host at once, so findFragmentById finds it straight
        // afterwards.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.main, navigationFragment)
                .setPrimaryNavigationFragment(navigationFragment)
                .commitNow();
    }

    /** Shows the menu over the screen. */
    public final void openMenu() {
        // An open menu is found by its tag, so a second tap does not put another menu on top of
        // it.
        if (getChildFragmentManager().findFragmentByTag("menu") == null) {
            new MenuFragment().show(getChildFragmentManager(), "menu");
        }
    }

    /** Closes the menu and goes back to the start destination, the connection screen. */
    public final void reset() {
        DialogFragment menu = (DialogFragment) getChildFragmentManager().findFragmentByTag("menu");
        if (menu != null) {
            // dismissAllowingStateLoss still closes the menu when this is called after the state
            // has been saved.
            menu.dismissAllowingStateLoss();
        }
        NavHostFragment host = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.main);
        if (host != null) {
            // With inclusive set to false the connection screen itself stays on the stack. When it
            // is not on the stack the call returns false and nothing changes.
            host.getNavController().popBackStack(R.id.connection, false);
        }
    }

    /** Closes the menu and builds the navigation host anew, at its start destination. */
    public final void reload() {
        DialogFragment menu = (DialogFragment) getChildFragmentManager().findFragmentByTag("menu");
        if (menu != null) {
            menu.dismissAllowingStateLoss();
        }
        // replace drops the old host together with its whole back stack.
        showNavigation();
    }
}
