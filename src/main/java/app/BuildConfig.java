package app;

/**
 * Build constants of the app module.
 */
public final class BuildConfig {
    /** The subscription SKUs, shortest term first. */
    public static final String[] PRODUCT_ID_LIST = app.vpn.core.BuildConfig.PRODUCT_ID_LIST;
}
