// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
    }

    public static void writeBundle(Parcel parcel, Bundle value) {
    }
}
