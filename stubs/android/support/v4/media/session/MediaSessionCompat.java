// Stands in for shrunk statics of AndroidX (navigation, fragment-ktx) that landed on this name; no media code.
package android.support.v4.media.session;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Shrunk library statics: the NavController of a view, a fragment's lazy ViewModel. */
public final class MediaSessionCompat {

    private MediaSessionCompat() {
    }

    /** The NavController set on the view or one of its parents, or null when there is none. */
    public static j.t.NavController a(View view) {
        NavController controller;
        try {
            controller = Navigation.findNavController(view);
        } catch (IllegalStateException e) {
            return null;
        }
        return new j.t.NavController(controller);
    }

    /** fragment-ktx's createViewModelLazy: the model comes from the given store and factory on first use. */
    public static <VM extends ViewModel> Lazy<VM> a(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer);
    }
}
