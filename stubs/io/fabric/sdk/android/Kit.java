// Stand-in for Fabric's Kit (io.fabric.sdk.android.Kit): what Fabric.with is given.
package io.fabric.sdk.android;

/**
 * Fabric's Kit is generic, with abstract getIdentifier, getVersion and doInBackground; this one is
 * empty.
 */
public abstract class Kit {
}
