/*
 * An Option that also carries an ancestry string and can be parcelled. The Parcel constructor lets
 * Option read its own fields through super(in) before reading ancestry. writeToParcel likewise
 * writes the superclass fields first and ancestry last, so the two orders match.
 */
package app.viewmodel;

import account.Option;

import android.os.Parcel;
import android.os.Parcelable;

public class AncestryViewModel extends Option implements Parcelable {

    private String ancestry;

    public AncestryViewModel(String id, String name, String ancestry) {
        super(id, name);

        this.ancestry = ancestry;
    }

    public AncestryViewModel(Parcel in) {
        // Option's fields come first in the parcel, so super(in) must run before ancestry is read.
        super(in);
        ancestry = in.readString();
    }

    public String getAncestry() {
        return ancestry;
    }

    public static final Creator<AncestryViewModel> CREATOR = new Creator<AncestryViewModel>() {
        @Override
        public AncestryViewModel createFromParcel(Parcel in) {
            return new AncestryViewModel(in);
        }

        @Override
        public AncestryViewModel[] newArray(int size) {
            return new AncestryViewModel[size];
        }
    };

    @Override
    public String toString() {
        return "CITypeViewModel{" +
                "ancestry='" + ancestry + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the superclass fields before ancestry keeps this method in step with the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(ancestry);
    }
}
