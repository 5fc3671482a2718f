/*
 * Extends the merge item with one flag telling whether the ticket is already added for merging.
 * When parcelled, it writes the inherited ten strings first and then the flag as one byte. The
 * Parcel constructor reads them back in the same order.
 */
package ticket.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketMergeSearchItemViewModel extends TicketMergeItemViewModel implements Parcelable {
    public static final Creator<TicketMergeSearchItemViewModel> CREATOR = new Creator<TicketMergeSearchItemViewModel>() {
        @Override
        public TicketMergeSearchItemViewModel createFromParcel(Parcel source) {
            return new TicketMergeSearchItemViewModel(source);
        }

        @Override
        public TicketMergeSearchItemViewModel[] newArray(int size) {
            return new TicketMergeSearchItemViewModel[size];
        }
    };
    private boolean alreadyAddedForMerge;

    /**
     * The flag starts false here, since only the Parcel constructor assigns it.
     */
    public TicketMergeSearchItemViewModel() {
    }

    /**
     * super(in) consumes the ten inherited strings first. The next byte is the flag, and any
     * non-zero value reads as true.
     */
    protected TicketMergeSearchItemViewModel(Parcel in) {
        super(in);
        this.alreadyAddedForMerge = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isTicketAlreadyAddedForMerge() {
        return alreadyAddedForMerge;
    }

    @Override
    public String toString() {
        return "TicketMergeSearchItemViewModel{" +
                "isTicketAlreadyAddedForMerge=" + alreadyAddedForMerge +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the inherited fields, matching the read that follows super(in).
        dest.writeByte(this.alreadyAddedForMerge ? (byte) 1 : (byte) 0);
    }
}
