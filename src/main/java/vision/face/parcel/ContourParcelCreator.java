/*
 * Rebuilds a ContourParcel from a SafeParcel stream by reading field headers until the object's
 * end, matching ids 2 (PointF array) and 3 (int flags) and skipping any others.
 */
package vision.face.parcel;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ContourParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        PointF[] points = null;
        // Fields absent from the stream keep these defaults, so an empty object yields null points
        // and flags 0.
        int flags = 0;
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                points = (PointF[]) SafeParcelReader.createTypedArray(parcel, header, PointF.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flags = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new ContourParcel(points, flags);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ContourParcel[size];
    }
}
