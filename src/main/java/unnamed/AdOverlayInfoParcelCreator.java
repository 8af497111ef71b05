/*
 * Rebuilds an AdOverlayInfoParcel from a safe-parcel encoded Parcel. createFromParcel reads the
 * object header to get the end offset, then loops over tagged fields, stores each recognised id in
 * a local that starts as null, false or 0, and skips ids it does not know. After the loop it calls
 * ensureAtEnd with that offset and passes all sixteen locals to the AdOverlayInfoParcel
 * constructor. newArray supplies typed arrays for the Parcelable framework.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.zzh;
import com.google.android.gms.internal.ads.zzbaj;

public final class AdOverlayInfoParcelCreator
        implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // end is the position where this object's data stops; the loop below reads fields until
        // the parcel position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzc intentInfo = null;
        IBinder iBinder1 = null;
        IBinder iBinder2 = null;
        IBinder iBinder3 = null;
        IBinder iBinder4 = null;
        String s = null;
        String str1 = null;
        IBinder iBinder5 = null;
        String str2 = null;
        zzbaj versionInfo = null;
        String str3 = null;
        zzh options = null;
        IBinder iBinder6 = null;
        boolean flag = false;
        int i = 0;
        int i1 = 0;
        // Fields may arrive in any order and any of them may be absent; an absent field keeps its
        // starting value of null, false or 0.
        while(parcel.dataPosition() < end){
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id, and the whole header is still
            // passed to each reader call. For example, a header of 0x00040007 masked with 0xFFFF
            // gives field id 7.
            int fieldId = '\uffff' & header;
            switch(fieldId){
                case 2:{
                    intentInfo = SafeParcelReader.createParcelable(parcel, header, zzc.CREATOR);
                }break;
                case 3:{
                    iBinder1 = SafeParcelReader.readIBinder(parcel, header);
                }break;
                case 4:{
                    iBinder2 = SafeParcelReader.readIBinder(parcel, header);
                }break;
                case 5:{
                    iBinder3 = SafeParcelReader.readIBinder(parcel, header);
                }break;
                case 6:{
                    iBinder4 = SafeParcelReader.readIBinder(parcel, header);
                }break;
                case 7:{
                    s = SafeParcelReader.createString(parcel, header);
                }break;
                case 8:{
                    flag = SafeParcelReader.readBoolean(parcel, header);
                }break;
                case 9:{
                    str1 = SafeParcelReader.createString(parcel, header);
                }break;
                case 10:{
                    iBinder5 = SafeParcelReader.readIBinder(parcel, header);
                }break;
                case 11:{
                    i = SafeParcelReader.readInt(parcel, header);
                }break;
                case 12:{
                    i1 = SafeParcelReader.readInt(parcel, header);
                }break;
                case 13:{
                    str2 = SafeParcelReader.createString(parcel, header);
                }break;
                case 14:{
                    versionInfo = SafeParcelReader.createParcelable(parcel, header, zzbaj.CREATOR);
                }break;
                // No case handles id 15, so a field with that id goes to the default branch and is
                // skipped.
                case 16:{
                    str3 = SafeParcelReader.createString(parcel, header);
                }break;
                case 17:{
                    options = SafeParcelReader.createParcelable(parcel, header, zzh.CREATOR);
                }break;
                case 18:{
                    iBinder6 = SafeParcelReader.readIBinder(parcel, header);
                }break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel that carries extra
                    // fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow ascending field id order, 2 through 18 without 15. Several arguments
        // share a type, such as the six binders and four strings, so swapping two of them would
        // still compile while silently mixing values.
        return new AdOverlayInfoParcel(intentInfo, iBinder1, iBinder2, iBinder3, iBinder4, s, flag, str1, iBinder5, i, i1, str2, versionInfo, str3, options, iBinder6);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // expects.
        return new AdOverlayInfoParcel[size];
    }
}
