// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package com.google.android.gms.ads.internal;

import android.os.Parcelable;

public class zzh {
    public static final Parcelable.Creator<zzh> CREATOR = null;
}
