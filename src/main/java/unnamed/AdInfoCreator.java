/*
 * Rebuilds a zzawd from a parcel by reading tagged fields until the object's end offset. Fields 1
 * and 2 are strings and field 3 is a zzyb read through its CREATOR. Any other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzawd;
import com.google.android.gms.internal.ads.zzyb;

public final class AdInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // end is the end offset of this object's data, and the loop reads fields until it is
        // reached.
        int end = BitmapUtils.validateObjectHeader(parcel);
        // A field missing from the parcel stays null in the zzawd built below.
        String value = null;
        String value2 = null;
        zzyb value3 = null;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field, so field order in the parcel does not
            // matter. A repeated id overwrites the earlier value.
            switch (65535 & header)
            {
                case 1:
                    value = BitmapUtils.createString(parcel, header);
                    break;
                case 2:
                    value2 = BitmapUtils.createString(parcel, header);
                    break;
                case 3:
                    value3 = BitmapUtils.readParcelable(parcel, header, zzyb.CREATOR);
                    break;
                default:
                    BitmapUtils.skipUnknownField(parcel, header);
            }
        }
        BitmapUtils.ensureAtEnd(parcel, end);
        return new zzawd(value, value2, value3);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // The array's elements all start as null.
        return new zzawd[i];
    }
}
