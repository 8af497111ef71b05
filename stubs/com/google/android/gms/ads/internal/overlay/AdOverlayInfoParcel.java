// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;
import com.google.android.gms.ads.internal.zzh;
import com.google.android.gms.internal.ads.zzbaj;

public class AdOverlayInfoParcel {
    public AdOverlayInfoParcel(zzc intentInfo, IBinder b1, IBinder b2, IBinder b3, IBinder b4, String s1, boolean flag, String s2,
            IBinder b5, int i1, int i2, String s3, zzbaj versionInfo, String s4, zzh options, IBinder b6) {
    }
}
