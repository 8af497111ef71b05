// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package com.google.android.gms.internal.ads;

public class zzawd {
    public zzawd(String first, String second, zzyb request) {
    }
}
