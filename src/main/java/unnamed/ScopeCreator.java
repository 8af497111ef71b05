package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel input) {
        // Reads the object header and returns the parcel position where this object's fields end.
        int addr = BitmapUtils.validateObjectHeader(input);
        int versionCode = 0;
        String scopeUri = null;
        while (input.dataPosition() < addr) {
            int intNodeMaybe = input.readInt();
            // The low 16 bits of each field header hold the field id; the rest is used by the read
            // helpers.
            switch (intNodeMaybe & 65535) {
                case 1:
                    versionCode = BitmapUtils.readInt(input, intNodeMaybe);
                    break;
                case 2:
                    scopeUri = BitmapUtils.createString(input, intNodeMaybe);
                    break;
                default:
                    // Fields with unknown ids are skipped, so parcels written with extra fields
                    // still read.
                    BitmapUtils.skipUnknownField(input, intNodeMaybe);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position taken from the header.
        BitmapUtils.ensureAtEnd(input, addr);
        return new Scope(versionCode, scopeUri);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
