// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
    public static class NativeListener {
        public Object adapter;
        public Object listener;
    }
}
