/*
 * Parcelable record of a change status: an id, a status text and a nullable Boolean for its
 * current state. writeToParcel and the Parcel constructor must keep the same order (id, status,
 * then one byte), because Android reads values back by position.
 */
package change;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeCLStatusViewModel implements Parcelable {

    private String id;

    private String status;

    private Boolean statusCurrentState;

    public ChangeCLStatusViewModel(String id, String status, Boolean statusCurrentState) {
        this.id = id;
        this.status = status;
        this.statusCurrentState = statusCurrentState;
    }

    protected ChangeCLStatusViewModel(Parcel in) {
        id = in.readString();
        status = in.readString();
        // The byte is a three-way code for the nullable Boolean: 0 is null, 1 is true and any
        // other value is false, so for example 2 comes back as false.
        byte tmpStatusCurrentState = in.readByte();
        statusCurrentState = tmpStatusCurrentState == 0 ? null : tmpStatusCurrentState == 1;
    }

    public static final Creator<ChangeCLStatusViewModel> CREATOR = new Creator<ChangeCLStatusViewModel>() {
        @Override
        public ChangeCLStatusViewModel createFromParcel(Parcel in) {
            return new ChangeCLStatusViewModel(in);
        }

        @Override
        public ChangeCLStatusViewModel[] newArray(int size) {
            return new ChangeCLStatusViewModel[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public Boolean getStatusCurrentState() {
        return statusCurrentState;
    }

    public void setStatusCurrentState(Boolean statusCurrentState) {
        this.statusCurrentState = statusCurrentState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ChangeCLStatusViewModel{" +
                "id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", isStatusCurrentState=" + statusCurrentState +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(status);
        // Writes null as 0, true as 1 and false as 2, so Boolean.FALSE round-trips to false rather
        // than to null.
        parcel.writeByte((byte) (statusCurrentState == null ? 0 : statusCurrentState ? 1 : 2));
    }
}
