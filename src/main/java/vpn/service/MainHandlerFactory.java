/*
 * Acts as the initializer for MainHandler's lazy instance. Each invoke wraps the main looper in a
 * new MainHandler, so there is only one handler because the Lazy calls invoke once.
 */
package vpn.service;

import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda implements Function0 {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    public MainHandlerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkExpressionValueIsNotNull(mainLooper, "Looper.getMainLooper()");
        return new MainHandler(mainLooper, null);
    }
}
