/*
 * Parcelable container for a change's plan items, two flags for the edit and delete options, and a
 * set of locked field names. The set starts empty, and ChangeDetailViewModel replaces it with a
 * fresh copy when its locked-field map is set. Parcelling writes the items, both flags and the set
 * in that order, and the Parcel constructor reads them back in the same order.
 */
package change;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.List;

public class ChangePlanningViewModel implements Parcelable {

    private List<ChangePlanItemViewModel> planningDetails;

    private boolean isShowEditOption;

    private boolean isShowDeleteOption;

    /**
     * Starts as an empty set, so getLockedFields returns a set even if setLockedFields is never
     * called. setLockedFields stores the passed reference, not a copy.
     */
    private HashSet lockedFields = new HashSet();

    public ChangePlanningViewModel(List planningDetails, boolean isShowEditOption, boolean isShowDeleteOption) {
        this.planningDetails = planningDetails;
        this.isShowEditOption = isShowEditOption;
        this.isShowDeleteOption = isShowDeleteOption;
    }

    public ChangePlanningViewModel(Parcel in) {
        planningDetails = in.createTypedArrayList(ChangePlanItemViewModel.CREATOR);
        isShowEditOption = in.readByte() != 0;
        isShowDeleteOption = in.readByte() != 0;
        // The set travels as a Serializable and is cast back to HashSet, so its elements must be
        // serializable too.
        lockedFields = (HashSet) in.readSerializable();
    }

    public static final Creator<ChangePlanningViewModel> CREATOR = new Creator<ChangePlanningViewModel>() {
        @Override
        public ChangePlanningViewModel createFromParcel(Parcel in) {
            return new ChangePlanningViewModel(in);
        }

        @Override
        public ChangePlanningViewModel[] newArray(int size) {
            return new ChangePlanningViewModel[size];
        }
    };

    public HashSet getLockedFields() {
        return lockedFields;
    }

    public List<ChangePlanItemViewModel> getPlanningDetails() {
        return planningDetails;
    }

    public void setLockedFields(HashSet lockedFields) {
        this.lockedFields = lockedFields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ChangePlanningViewModel{" +
                "planningDetails=" + planningDetails +
                ", isShowEditOption=" + isShowEditOption +
                ", isShowDeleteOption=" + isShowDeleteOption +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(planningDetails);
        dest.writeByte((byte) (isShowEditOption ? 1 : 0));
        dest.writeByte((byte) (isShowDeleteOption ? 1 : 0));
        dest.writeSerializable(lockedFields);
    }
}
