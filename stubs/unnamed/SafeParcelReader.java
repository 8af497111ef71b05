// Stand-in for a Google Play services type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Readers ignore the parcel and return 0, false or null; the Play services reader reads each field
 * and advances the parcel.
 */
public final class SafeParcelReader {
    public static int validateObjectHeader(Parcel parcel) {
        return 0;
    }

    public static String createString(Parcel parcel, int header) {
        return null;
    }

    public static long readLong(Parcel parcel, int header) {
        return 0;
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return null;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return false;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return null;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
    }

    public static int readInt(Parcel parcel, int header) {
        return 0;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return null;
    }
}
