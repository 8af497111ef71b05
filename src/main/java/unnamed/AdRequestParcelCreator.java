/*
 * Rebuilds a zzvt from a Parcel made of a header followed by tagged fields. validateObjectHeader
 * yields the end position, and the loop reads one field header at a time until the parcel position
 * reaches that end. Each recognised field id fills one local, and the locals then feed the zzvt
 * constructor, so ids missing from the parcel arrive as 0, null or false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzvt;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long firstLong = 0;
        long secondLong = 0;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        Bundle bundle = null;
        boolean flag = false;
        // The bound comes from this object's header, so reading stops at its end even if the
        // parcel holds more data after it.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits pick the field: a header of 0x00080002 masks to 2 and is read
            // into firstString.
            switch (65535 & header) {
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    fourthString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    break;
                // Any other id is passed, with its full header, to skipUnknownField.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 2 through 9 in order.
        return new zzvt(firstString, firstLong, secondString, thirdString, fourthString, bundle, flag, secondLong);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzvt[i];
    }
}
