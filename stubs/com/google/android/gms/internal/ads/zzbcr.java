// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

public class zzbcr extends View {
    public zzbcr(Context context) {
        super(context);
    }

    public void h() {
    }

    public void i() {
    }
}
