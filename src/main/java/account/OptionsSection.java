/*
 * Groups a list of Option entries under a section name and makes the group Parcelable.
 * writeToParcel writes the name and then the options as a typed list. The Parcel constructor reads
 * them back in that order and rebuilds each entry through Option.CREATOR.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OptionsSection implements Parcelable {
    private String sectionName;
    private List<Option> options;

    public static final Parcelable.Creator<OptionsSection> CREATOR = new Parcelable.Creator<OptionsSection>() {
        @Override
        public OptionsSection createFromParcel(Parcel in) {
            return new OptionsSection(in);
        }

        @Override
        public OptionsSection[] newArray(int size) {
            return new OptionsSection[size];
        }
    };

    public OptionsSection(String sectionName, List<Option> options) {
        this.sectionName = sectionName;
        // The list is stored by reference, so mutations made by the caller afterwards change this
        // section's options too.
        this.options = options;
    }

    protected OptionsSection(Parcel in) {
        sectionName = in.readString();
        // If writeTypedList was given null, it wrote a -1 count and this read returns null;
        // otherwise it returns a new list.
        options = in.createTypedArrayList(Option.CREATOR);
    }

    public List<Option> getOptions() {
        return options;
    }

    public String getSectionName() {
        return sectionName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "OptionsSection{" +
                "sectionName='" + sectionName + '\'' +
                ", options=" + options +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionName);
        // Must stay second, after the name, to line up with the reads in the Parcel constructor.
        dest.writeTypedList(options);
    }
}
