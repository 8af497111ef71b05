// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package com.google.android.gms.internal.ads;

import android.view.View;
import unnamed.ViewCallback;

public class zzbhb {
    public static void zza(zzbhb owner, View view, ViewCallback callback, int depth) {
    }
}
