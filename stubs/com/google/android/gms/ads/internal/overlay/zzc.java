// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package com.google.android.gms.ads.internal.overlay;

import android.os.Parcelable;

public class zzc {
    public static final Parcelable.Creator<zzc> CREATOR = null;
}
