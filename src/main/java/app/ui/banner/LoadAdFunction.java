/*
 * A bound Kotlin function reference to loadAd on one MoPubView, so a reload can be passed around
 * as a no-argument function.
 */
package app.ui.banner;

import com.mopub.mobileads.MoPubView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LoadAdFunction extends FunctionReference implements Function0 {

    public LoadAdFunction(MoPubView moPubView) {
        // Arity 0, with the view stored as the bound receiver that invoke casts back to MoPubView.
        super(0, moPubView);
    }

    @Override
    public Object invoke() {
        ((MoPubView) receiver).loadAd();
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "loadAd";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MoPubView.class);
    }

    /**
     * Name, owner and this JVM signature describe MoPubView.loadAd returning void for Kotlin
     * reflection.
     */
    @Override
    public final String getSignature() {
        return "loadAd()V";
    }
}
