/*
 * Describes one CAB member with a display name, id, mail and a selected flag, and moves through a
 * Parcel in a fixed field order. Strings go through writeString and readString, while the flag is
 * written with writeByte and read with readByte. Any added field must be written and read at the
 * same position in both methods.
 */
package approval.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class containing information for Cab member
 */

public class CabMemberItemViewModel
        implements Parcelable {

    public static final Creator<CabMemberItemViewModel> CREATOR =
            new Creator<CabMemberItemViewModel>() {
                @Override
                public CabMemberItemViewModel createFromParcel(Parcel in) {
                    return new CabMemberItemViewModel(in);
                }

                @Override
                public CabMemberItemViewModel[] newArray(int size) {
                    return new CabMemberItemViewModel[size];
                }
            };

    private String displayName;
    private String id;
    /**
     * Set only through the constructors and there is no setter, so a changed selection needs a new
     * instance.
     */
    private boolean select;
    private String displayMail;

    public CabMemberItemViewModel(String displayName, String id, boolean select, String displayMail) {
        this.displayName = displayName;
        this.id = id;
        this.select = select;
        this.displayMail = displayMail;
    }

    /**
     * Reads displayName, id, select, displayMail in the order writeToParcel writes them; any
     * nonzero byte counts as selected, so a stored 1 becomes true and 0 becomes false.
     */
    protected CabMemberItemViewModel(Parcel input) {
        this.displayName = input.readString();
        this.id = input.readString();
        this.select = input.readByte() != 0;
        this.displayMail = input.readString();
    }

    public String getDisplayMail() {
        return displayMail;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isSelect() {
        return select;
    }

    @Override
    public String toString() {
        return "CabMemberItemViewModel{" +
                "displayName='" + displayName + '\'' +
                ", id='" + id + '\'' +
                ", select=" + select +
                ", displayMail='" + displayMail + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        output.writeString(displayName);
        output.writeString(id);
        // Encodes the flag as 1 or 0 so the reader's readByte() != 0 test restores it.
        output.writeByte((byte) (select ? 1 : 0));
        output.writeString(displayMail);
    }
}
