/*
 * Fixed name and id pair for a CAB item that can be passed between Android components as a
 * Parcelable. writeToParcel writes the two strings, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package approval.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class containing item information for CAB submodule
 */

public class CabItemViewModel
        implements Parcelable {

    /**
     * Required by the Parcelable contract; Android uses it to rebuild single items and typed
     * arrays from a Parcel.
     */
    public static final Creator<CabItemViewModel> CREATOR = new Creator<CabItemViewModel>() {
        @Override
        public CabItemViewModel createFromParcel(Parcel in) {
            return new CabItemViewModel(in);
        }

        @Override
        public CabItemViewModel[] newArray(int size) {
            return new CabItemViewModel[size];
        }
    };

    private String name;
    private String id;

    public CabItemViewModel(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Reads name then id; this order must match writeToParcel, or the two values come back
     * swapped.
     */
    protected CabItemViewModel(Parcel input) {
        this.name = input.readString();
        this.id = input.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "CabItemViewModel{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        output.writeString(name);
        output.writeString(id);
    }
}
