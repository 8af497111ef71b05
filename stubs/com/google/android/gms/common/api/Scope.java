// Stand-in for a Google Play services type; only what the unused library copies in unnamed/ call.
package com.google.android.gms.common.api;

public class Scope {
    /**
     * This stub drops both arguments, while the Play services class keeps the scope URI.
     */
    public Scope(int versionCode, String scopeUri) {
    }
}
