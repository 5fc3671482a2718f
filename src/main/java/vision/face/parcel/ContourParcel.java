/*
 * Parcelable holding a PointF array and an int flags value, written in SafeParcel format as field
 * ids 2 and 3, which ContourParcelCreator reads back.
 */
package vision.face.parcel;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ContourParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContourParcel> CREATOR = new ContourParcelCreator();
    public final int flags;
    public final PointF[] points;

    public ContourParcel(PointF[] points, int flags) {
        this.points = points;
        this.flags = flags;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int parcelableFlags) {
        // beginObjectHeader returns the start position that finishObjectHeader needs to fill in
        // the object's total length.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false a null points array is left out, so the reader keeps its null
        // default.
        SafeParcelWriter.writeTypedArray(parcel, 2, this.points, parcelableFlags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.flags);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
