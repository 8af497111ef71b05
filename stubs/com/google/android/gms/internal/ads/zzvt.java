// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzvt {
    public zzvt(String first, long firstLong, String second, String third, String fourth, Bundle bundle, boolean flag, long secondLong) {
    }
}
