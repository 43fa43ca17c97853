// Stand-in for com.mopub.mobileads.AdColonyAdapterConfiguration: only its class name is used, as a mediation key.
package com.mopub.mobileads;

public class AdColonyAdapterConfiguration {
}
