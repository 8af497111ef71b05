// Stand-in for a Google Mobile Ads SDK internal type; only what the unused library copies in unnamed/ call.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelCodec {
    public static void writeBinder(Parcel parcel, IInterface value) {
    }
}
