package vision.face.parcel;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

public final class ContourParcel extends wa.a_2 {
    public static final Parcelable.Creator<ContourParcel> CREATOR = new ContourParcelCreator();
    public final int flags;
    public final PointF[] points;

    public ContourParcel(PointF[] points, int flags) {
        this.points = points;
        this.flags = flags;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int parcelableFlags) {
        // The value from the first call is handed to the last one, so every field write must sit
        // between them.
        int headerStart = wa.b_2.a(parcel);
        // Field ids 2 and 3 must match the ids read in ContourParcelCreator.
        wa.b_2.q(parcel, 2, this.points, parcelableFlags, false);
        wa.b_2.j(parcel, 3, this.flags);
        wa.b_2.b(parcel, headerStart);
    }
}
