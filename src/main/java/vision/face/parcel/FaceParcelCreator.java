/*
 * Rebuilds a FaceParcel from a SafeParcel stream: each field header's id selects which local
 * receives the next value, with ids 9 and 13 read as arrays through the LandmarkParcel and
 * ContourParcel creators. Fields that never appear keep their starting values, and the locals are
 * then passed to the FaceParcel constructor in its own argument order.
 */
package vision.face.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class FaceParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        int intField1 = 0;
        float floatField3 = 0.0f;
        float floatField4 = 0.0f;
        // Ids 7, 8 and 14 start at Float.MAX_VALUE and id 15 at -1 rather than 0, so a stream
        // lacking them yields those values for these fields.
        float floatField7 = Float.MAX_VALUE;
        float floatField8 = Float.MAX_VALUE;
        float floatField14 = Float.MAX_VALUE;
        LandmarkParcel[] landmarks = null;
        ContourParcel[] contours = null;
        int intField2 = 0;
        float floatField5 = 0.0f;
        float floatField6 = 0.0f;
        float floatField10 = 0.0f;
        float floatField11 = 0.0f;
        float floatField12 = 0.0f;
        float floatField15 = -1.0f;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            // Local names carry the field id they are read from, for example floatField10 holds id
            // 10.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    intField2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    floatField3 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    floatField4 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    floatField5 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 6:
                    floatField6 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    floatField7 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    floatField8 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 9:
                    landmarks = (LandmarkParcel[]) SafeParcelReader.createTypedArray(parcel, header, LandmarkParcel.CREATOR);
                    break;
                case 10:
                    floatField10 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 11:
                    floatField11 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 12:
                    floatField12 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 13:
                    contours = (ContourParcel[]) SafeParcelReader.createTypedArray(parcel, header, ContourParcel.CREATOR);
                    break;
                case 14:
                    floatField14 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 15:
                    floatField15 = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Any id outside 1 to 15 is skipped by its length, so extra fields from a
                    // writer do not break this reader.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads did not end exactly at the object boundary found from the header.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Argument order differs from id order: floatField14 comes ninth, before landmarks, and
        // ids 10 to 12 follow landmarks. Example: a stream with only ids 1 and 9 gives those
        // values, Float.MAX_VALUE for 7, 8 and 14, -1 for 15, zeros elsewhere and null contours.
        return new FaceParcel(intField1, intField2, floatField3, floatField4, floatField5, floatField6, floatField7, floatField8, floatField14, landmarks, floatField10, floatField11, floatField12, contours, floatField15);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new FaceParcel[size];
    }
}
