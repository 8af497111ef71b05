// Stand-in for a Google Play services type; only what the unused library copies in unnamed/ call.
package com.google.android.gms.common;

import android.app.PendingIntent;

public class ConnectionResult {
    /**
     * This stub drops every argument, while the Play services class keeps them for its getters.
     */
    public ConnectionResult(int statusCode, int resolutionCode, PendingIntent resolution, String message) {
    }
}
