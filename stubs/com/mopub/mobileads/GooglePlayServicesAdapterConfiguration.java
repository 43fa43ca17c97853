// Stand-in for com.mopub.mobileads.GooglePlayServicesAdapterConfiguration: only its class name is used, as a mediation key.
package com.mopub.mobileads;

public class GooglePlayServicesAdapterConfiguration {
}
