// Stand-in for com.mopub.mobileads.TapjoyAdapterConfiguration: only its class name is used, as a mediation key.
package com.mopub.mobileads;

public class TapjoyAdapterConfiguration {
}
