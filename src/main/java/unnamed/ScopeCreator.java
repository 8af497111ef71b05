/*
 * Rebuilds a Scope from a parcel by reading tagged fields until the end position returned by the
 * header check.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel input) {
        int end = BitmapUtils.validateObjectHeader(input);
        int versionCode = 0;
        String scopeUri = null;
        while (input.dataPosition() < end) {
            int header = input.readInt();
            // The low 16 bits of each header are the field id: 1 is the version code and 2 is the
            // scope URI, and any other id is skipped. A missing field therefore stays 0 or null.
            switch (header & 65535) {
                case 1:
                    versionCode = BitmapUtils.readInt(input, header);
                    break;
                case 2:
                    scopeUri = BitmapUtils.createString(input, header);
                    break;
                default:
                    BitmapUtils.skipUnknownField(input, header);
                    break;
            }
        }
        BitmapUtils.ensureAtEnd(input, end);
        return new Scope(versionCode, scopeUri);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
