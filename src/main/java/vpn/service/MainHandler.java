/*
 * Supplies one Handler bound to the main looper, built on first use. Companion.getInstance reads
 * the static Lazy, and the Lazy's initializer, MainHandlerFactory, builds the handler from
 * Looper.getMainLooper. Work posted to it runs on the main thread.
 */
package vpn.service;

import android.os.Handler;
import android.os.Looper;

import app.remote.ViewUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MainHandler extends Handler {
    public static final Companion companion = new Companion(null);
    /**
     * Nothing builds the handler until the first getValue call; from then on the Lazy returns its
     * cached value.
     */
    public static final Lazy instance = ViewUtils.lazy(MainHandlerFactory.INSTANCE);

    /**
     * The marker is never read. It only gives this constructor its own signature, and
     * MainHandlerFactory passes null for it.
     */
    public MainHandler(Looper looper, DefaultConstructorMarker marker) {
        super(looper);
    }

    public static final class Companion {
        public static final KProperty[] $$delegatedProperties;

        static {
            KProperty[] kPropertyArr = new KProperty[1];
            // Nothing reads this property entry. getInstance's handler depends only on the lazy.
            PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lnet/alrolin/core/OpenVpnMainHandler;");
            Reflection.property1(propertyReference);
            kPropertyArr[0] = propertyReference;
            $$delegatedProperties = kPropertyArr;
        }

        public Companion() {
        }

        /**
         * The cast holds because MainHandlerFactory.invoke returns a MainHandler.
         */
        public final MainHandler getInstance() {
            Lazy lazy = MainHandler.instance;
            return (MainHandler) lazy.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
