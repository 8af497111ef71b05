// Stand-in for a renamed Google Mobile Ads SDK piece: no ad service here, so no ad ever loads.
// The parcelable form of the native ad options.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.NativeAdOptions;

public class zzadx implements Parcelable {

    public final NativeAdOptions options;

    public zzadx(NativeAdOptions options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
