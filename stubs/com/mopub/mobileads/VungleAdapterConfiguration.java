// Stand-in for com.mopub.mobileads.VungleAdapterConfiguration: only its class name is used, as a mediation key.
package com.mopub.mobileads;

public class VungleAdapterConfiguration {
}
