/*
 * Rebuilds a ConnectionResult from a Parcel: validateObjectHeader gives the end position, then
 * tagged fields are read until that position is reached and are passed to the ConnectionResult
 * constructor.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = null;
        int secondInt = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        int firstInt = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id; ids 1 to 4 fill the locals, and
            // any other id goes to skipUnknownField.
            switch (65535 & header) {
                case 1:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    // Field 3 is decoded with PendingIntent.CREATOR and stays null when absent.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow ids 1 to 4; a missing int arrives as 0.
        return new ConnectionResult(firstInt, secondInt, pendingIntent, text);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionResult[i];
    }
}
