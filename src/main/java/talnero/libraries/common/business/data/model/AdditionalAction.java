/*
 * Carries an action's name, id and description so Android can pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the three strings in the same
 * order, and CREATOR is what the platform calls to rebuild an instance or an array.
 */
package talnero.libraries.common.business.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AdditionalAction implements Parcelable {
    public static final Creator<AdditionalAction> CREATOR = new Creator<AdditionalAction>() {
        @Override
        public AdditionalAction createFromParcel(Parcel source) {
            return new AdditionalAction(source);
        }

        @Override
        public AdditionalAction[] newArray(int size) {
            return new AdditionalAction[size];
        }
    };
    /**
     * Any of these may be null: the no-arg constructor leaves all three null and the setters
     * accept null, despite the NonNull hints on the three-argument constructor.
     */
    private String actionName;
    private String id;
    private String actionDescription;

    public AdditionalAction() {

    }

    public AdditionalAction(@NonNull String actionName, String id, @NonNull String actionDescription) {
        this.actionName = actionName;
        this.id = id;
        this.actionDescription = actionDescription;
    }

    /**
     * Reads in the order written, which is name, id, description; reordering either side silently
     * swaps the values.
     */
    protected AdditionalAction(@NonNull Parcel in) {
        this.actionName = in.readString();
        this.id = in.readString();
        this.actionDescription = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String getActionDescription() {
        return this.actionDescription;
    }

    public String getActionName() {
        return this.actionName;
    }

    public String getId() {
        return this.id;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setId(String id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String toString() {
        return "AdditionalAction{" +
                "actionName='" + this.actionName + '\'' +
                ", id='" + this.id + '\'' +
                ", actionDescription='" + this.actionDescription + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // readString returns null for a null written here, so null fields survive the round trip.
        dest.writeString(this.actionName);
        dest.writeString(this.id);
        dest.writeString(this.actionDescription);
    }
}
