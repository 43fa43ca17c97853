/*
 * Builds the host's navigation graph in code instead of from a resource. Six fragment
 * destinations, each with an id, a fragment class and a label from string resources, go into a
 * graph whose id is R.id.main and whose start destination is R.id.connection. The graph is built
 * and installed each time onCreate runs, after the base class has created the controller. The view
 * cache is emptied whenever the view is destroyed.
 */
package com.ellevan.secure;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;
import androidx.navigation.fragment.NavHostFragment;

import com.lifetimevpn.secure.R;
import com.ellevan.secure.ui.about.AboutFragment;
import com.ellevan.secure.ui.help.HelpFragment;
import com.ellevan.secure.ui.prices.PricesFragment;
import com.ellevan.secure.ui.profile.ProfileFragment;
import com.ellevan.secure.ui.settings.SettingsFragment;
import com.ellevan.secure.ui.vpn.ElleVanFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class NavigationFragment extends NavHostFragment {
    /**
     * Read only by clearViewCache, which skips it while it is null; nothing in this class assigns
     * it.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: NavHostFragment creates its NavController here, and getNavController
        // fails before that.
        super.onCreate(savedInstanceState);
        NavController navController = getNavController();

        Intrinsics.checkNotNullExpressionValue(navController, "navController");
        NavigatorProvider navigatorProvider = navController.getNavigatorProvider();
        Intrinsics.checkNotNullExpressionValue(navigatorProvider, "navigatorProvider");
        // The arguments are the provider that resolves navigators, the graph's own id and the
        // start destination id. R.id.connection is the id of the first destination added below, so
        // the ElleVanFragment destination is the one opened when the graph starts.
        final NavGraphBuilder navGraphBuilder = new NavGraphBuilder(navigatorProvider, R.id.main, R.id.connection);
        {
            // Each block repeats the same four steps for one destination. It fetches the
            // FragmentNavigator registered in the provider, creates a destination for the given id
            // and fragment class, sets its label from a string resource and adds it to the
            // builder.
            NavigatorProvider provider = navGraphBuilder.getProvider();
            Navigator navigator = provider.getNavigator(FragmentNavigator.class);
            Intrinsics.checkNotNullExpressionValue(navigator, "getNavigator(clazz.java)");
            NavDestinationBuilder destination = new FragmentNavigatorDestinationBuilder((FragmentNavigator) navigator, R.id.connection, Reflection.getOrCreateKotlinClass(ElleVanFragment.class));
            destination.setLabel(getString(R.string.service));
            navGraphBuilder.destination(destination);
        }
        {
            NavigatorProvider provider = navGraphBuilder.getProvider();
            Navigator navigator = provider.getNavigator(FragmentNavigator.class);
            Intrinsics.checkNotNullExpressionValue(navigator, "getNavigator(clazz.java)");
            NavDestinationBuilder destination = new FragmentNavigatorDestinationBuilder((FragmentNavigator) navigator, R.id.profile, Reflection.getOrCreateKotlinClass(ProfileFragment.class));
            destination.setLabel(getString(R.string.my_profile));
            navGraphBuilder.destination(destination);
        }
        {
            NavigatorProvider provider = navGraphBuilder.getProvider();
            Navigator navigator = provider.getNavigator(FragmentNavigator.class);
            Intrinsics.checkNotNullExpressionValue(navigator, "getNavigator(clazz.java)");
            NavDestinationBuilder destination = new FragmentNavigatorDestinationBuilder((FragmentNavigator) navigator, R.id.prices, Reflection.getOrCreateKotlinClass(PricesFragment.class));
            destination.setLabel(getString(R.string.prices));
            navGraphBuilder.destination(destination);
        }
        {
            NavigatorProvider provider = navGraphBuilder.getProvider();
            Navigator navigator = provider.getNavigator(FragmentNavigator.class);
            Intrinsics.checkNotNullExpressionValue(navigator, "getNavigator(clazz.java)");
            NavDestinationBuilder destination = new FragmentNavigatorDestinationBuilder((FragmentNavigator) navigator, R.id.settings, Reflection.getOrCreateKotlinClass(SettingsFragment.class));
            destination.setLabel(getString(com.lifetimevpn.secure.R.string.settings));
            navGraphBuilder.destination(destination);
        }
        {
            NavigatorProvider provider = navGraphBuilder.getProvider();
            Navigator navigator = provider.getNavigator(FragmentNavigator.class);
            Intrinsics.checkNotNullExpressionValue(navigator, "getNavigator(clazz.java)");
            NavDestinationBuilder destination = new FragmentNavigatorDestinationBuilder((FragmentNavigator) navigator, R.id.help, Reflection.getOrCreateKotlinClass(HelpFragment.class));
            destination.setLabel(getString(R.string.help));
            navGraphBuilder.destination(destination);
        }
        {
            NavigatorProvider provider = navGraphBuilder.getProvider();
            Navigator navigator = provider.getNavigator(FragmentNavigator.class);
            Intrinsics.checkNotNullExpressionValue(navigator, "getNavigator(clazz.java)");
            NavDestinationBuilder destination = new FragmentNavigatorDestinationBuilder((FragmentNavigator) navigator, R.id.about, Reflection.getOrCreateKotlinClass(AboutFragment.class));
            destination.setLabel(getString(R.string.about));
            navGraphBuilder.destination(destination);
        }
        // build() turns the collected destinations into a NavGraph; the null means the start
        // destination gets no arguments.
        navController.setGraph(navGraphBuilder.build(), null);
    }

    /**
     * Empties the view cache once the base class has torn down the view, so no cached entry
     * outlives the view it came from.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * A null cache is left as is; otherwise every entry is removed but the map itself is kept.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
