/*
 * Carries an ApprovalUiStatus and a boolean flag across an Android Parcel. writeToParcel writes
 * the status as its enum name and then the flag as one byte. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two sides must change together.
 */
package approval;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus;

public class ApprovalStatusParcelable implements Parcelable {

    private ApprovalUiStatus status;
    private boolean flag;

    protected ApprovalStatusParcelable(Parcel in) {
        // Enum.valueOf throws if the string read back matches no ApprovalUiStatus constant.
        status = ApprovalUiStatus.valueOf(in.readString());
        flag = in.readByte() != 0;
    }

    public static final Creator<ApprovalStatusParcelable> CREATOR = new Creator<ApprovalStatusParcelable>() {
        @Override
        public ApprovalStatusParcelable createFromParcel(Parcel in) {
            return new ApprovalStatusParcelable(in);
        }

        @Override
        public ApprovalStatusParcelable[] newArray(int size) {
            return new ApprovalStatusParcelable[size];
        }
    };

    public ApprovalUiStatus getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status.name());
        dest.writeByte((byte) (flag ? 1 : 0));
    }
}
