// Stand-in for com.mopub.common.MediationSettings: a network's settings marker.
package com.mopub.common;

public interface MediationSettings {
}
