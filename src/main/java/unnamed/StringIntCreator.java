/*
 * Rebuilds a zzayn from a parcel by reading tagged fields up to the object's end. Field 1 is a
 * string, field 2 is an int, and any other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzayn;

public final class StringIntCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // end marks where this object's fields end in the parcel.
        int end = BitmapUtils.validateObjectHeader(parcel);
        String input = null;
        // Missing fields keep these defaults: a null string and zero.
        int value = 0;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // Only the low 16 bits of the header name the field, yet each read helper is still
            // given the whole header.
            switch (65535 & header)
            {
                case 1:
                    input = BitmapUtils.createString(parcel, header);
                    break;
                case 2:
                    value = BitmapUtils.readInt(parcel, header);
                    break;
                default:
                    BitmapUtils.skipUnknownField(parcel, header);
            }
        }
        // Runs after the loop, so it sees the position after every field has been read.
        BitmapUtils.ensureAtEnd(parcel, end);
        return new zzayn(input, value);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzayn[i];
    }
}
