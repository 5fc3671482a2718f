/*
 * Rebuilds a LandmarkParcel from a SafeParcel stream by reading field headers up to the object's
 * end: ids 1 and 4 as ints, ids 2 and 3 as floats, and any other id skipped.
 */
package vision.face.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class LandmarkParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        int intField1 = 0;
        float floatField2 = 0.0f;
        float floatField3 = 0.0f;
        int intField4 = 0;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                intField1 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                floatField2 = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId == 3) {
                floatField3 = SafeParcelReader.readFloat(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intField4 = SafeParcelReader.readInt(parcel, header);
            }
        }
        // A stream holding only ids 2 and 3 yields a LandmarkParcel with those two floats and 0
        // for ids 1 and 4, since absent fields keep their zero defaults.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new LandmarkParcel(intField1, floatField2, floatField3, intField4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new LandmarkParcel[size];
    }
}
