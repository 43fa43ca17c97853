package app.ui.banner;

import com.mopub.mobileads.MoPubView;

import kotlin.Unit;
import o.v.c.FunctionReference;
import o.v.c.Reflection;
import o.y.KDeclarationContainer;

/**
 * Bound reference to MoPubView.loadAd on the view passed to the constructor.
 */
public final class LoadAdFunction extends FunctionReference implements o.v.b.Function0 {

    public LoadAdFunction(MoPubView moPubView) {
        super(0, moPubView);
    }

    @Override
    public Object invoke() {
        ((MoPubView) b_3).loadAd();
        return Unit.INSTANCE;
    }

    @Override
    public final String d() {
        return "loadAd";
    }

    @Override
    public final KDeclarationContainer e() {
        return Reflection.a(MoPubView.class);
    }

    @Override
    public final String f() {
        // JVM descriptor for a method that takes no arguments and returns void.
        return "loadAd()V";
    }
}
