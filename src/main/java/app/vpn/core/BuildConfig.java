package app.vpn.core;

import app.startup.ProductIds;

/**
 * Build constants of the core module.
 */
public final class BuildConfig {
    /** The subscription SKUs, shortest term first. */
    public static final String[] PRODUCT_ID_LIST = ProductIds.productSkus;
}
