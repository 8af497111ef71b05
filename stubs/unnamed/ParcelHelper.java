// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static void writeBinder(Parcel parcel, IInterface value) {
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return null;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
    }
}
