// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzanv {
    public Adapter adapter;

    public interface Adapter {
        void h() throws RemoteException;

        void E() throws RemoteException;
    }
}
