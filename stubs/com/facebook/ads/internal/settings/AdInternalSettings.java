// Stand-in for the Facebook Audience Network SDK: no ad service here, so no ad ever loads.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
