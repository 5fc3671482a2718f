/*
 * Carries a String-to-String map across a Parcel. Instances come only from the Parcel constructor
 * through CREATOR, since no other constructor exists, and writeToParcel writes the map back with
 * writeMap.
 */
package approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class PublicApprovalChangePlanningViewModel
        implements Parcelable {

    public static final Creator<PublicApprovalChangePlanningViewModel> CREATOR =
            new Creator<PublicApprovalChangePlanningViewModel>() {
                @Override
                public PublicApprovalChangePlanningViewModel createFromParcel(Parcel in) {
                    return new PublicApprovalChangePlanningViewModel(in);
                }

                @Override
                public PublicApprovalChangePlanningViewModel[] newArray(int size) {
                    return new PublicApprovalChangePlanningViewModel[size];
                }
            };

    private Map<String, String> planningFieldsDescrMap;

    protected PublicApprovalChangePlanningViewModel(Parcel input) {
        // A fresh HashMap is filled by readMap, with String's class loader passed for reading the
        // entries.
        planningFieldsDescrMap = new HashMap<>();
        input.readMap(planningFieldsDescrMap, String.class.getClassLoader());
    }

    /**
     * Returns the map itself, so edits by callers change this object's state.
     */
    public Map<String, String> getPlanningFieldsDescrMap() {
        return planningFieldsDescrMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PublicApprovalChangePlanningViewModel{" +
                "planningFieldsDescrMap='" + planningFieldsDescrMap + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        output.writeMap(planningFieldsDescrMap);
    }
}
