// Stand-in for com.mopub.mobileads.IronSourceAdapterConfiguration: only its class name is used, as a mediation key.
package com.mopub.mobileads;

public class IronSourceAdapterConfiguration {
}
