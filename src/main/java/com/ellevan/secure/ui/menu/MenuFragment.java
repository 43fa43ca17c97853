/*
 * The items list fixes the rows and their order. MenuAdapter draws them and calls onItemSelected
 * with a row's position, which maps back to a destination id. The NavController is always looked
 * up through the activity's R.id.main view, so the menu works only while the main screen's
 * navigation host is attached. Every choice goes through select, which avoids stacking a second
 * copy of a destination and then closes the menu.
 */
package com.ellevan.secure.ui.menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.lifetimevpn.secure.R;

import java.util.Arrays;
import java.util.List;

import app.menu.MenuAdapter;
import app.menu.MenuItem;
import app.menu.MenuScreenFactory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoContext;

/**
 * The menu: one row per destination of the main screen's graph, the current one drawn selected,
 * and the disable-ads button. Choosing a row, or the button, goes there and closes the menu.
 */
public final class MenuFragment extends AppCompatDialogFragment implements MenuAdapter.ItemSelectListener {
    /**
     * onItemSelected reads this list by position, and the adapter is built from this same list.
     * Because of that, the order here is the order of the rows.
     */
    public final List<MenuItem> items = Arrays.asList(
            new MenuItem(R.id.connection, R.drawable.ic_menu_connection, R.string.service, true),
            new MenuItem(R.id.profile, R.drawable.ic_menu_profile, R.string.my_profile, true),
            new MenuItem(R.id.prices, R.drawable.ic_menu_prices, R.string.prices, true),
            new MenuItem(R.id.settings, R.drawable.ic_menu_settings, R.string.settings, true),
            new MenuItem(R.id.help, R.drawable.ic_menu_help, R.string.help, true),
            new MenuItem(R.id.about, R.drawable.ic_menu_about, R.string.about, true));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MenuScreenFactory menuScreenFactory = new MenuScreenFactory();
        AnkoContext.Companion companion = AnkoContext.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        return menuScreenFactory.createView(companion.create(context, this, false));
    }

    @Override
    public int getTheme() {
        return R.style.DialogTheme;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog window is stretched to full screen, so the menu covers the whole
                // screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        MenuAdapter adapter = new MenuAdapter(items, this);
        NavDestination current = navController().getCurrentDestination();
        if (current != null) {
            // With no current destination, selectedId keeps the adapter's default and no row is
            // drawn as selected.
            adapter.selectedId = current.getId();
        }
        ((RecyclerView) view.findViewById(R.id.items)).setAdapter(adapter);
    }

    private NavController navController() {
        return Navigation.findNavController(requireActivity(), R.id.main);
    }

    @Override
    public void onItemSelected(int position) {
        select(items.get(position).itemId);
    }

    /** Goes to the prices screen. */
    public final void selectPrices() {
        select(R.id.prices);
    }

    /** Goes back to destination id when it is on the back stack, otherwise to a new one; stays when it is shown. */
    private void select(int id) {
        NavController navController = navController();
        NavDestination current = navController.getCurrentDestination();
        // Example: with the stack connection then prices, choosing connection pops prices and does
        // not navigate. Choosing prices while on prices does nothing. Choosing profile when it is
        // not on the stack makes popBackStack return false, so a new profile is navigated to.
        if ((current == null || current.getId() != id) && !navController.popBackStack(id, false)) {
            navController.navigate(id);
        }
        // The menu closes in every case, including when the destination was already shown.
        dismiss();
    }
}
