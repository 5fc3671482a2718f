/*
 * Defines six module kinds, each holding a type string equal to its constant name. Each kind
 * travels through a Parcel as its ordinal, and CREATOR turns that ordinal back into a constant.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

public enum ModuleType2 implements Parcelable {
    TICKETS("TICKETS"),
    CHANGES("CHANGES"),
    PROBLEMS("PROBLEMS"),
    RELEASES("RELEASES"),
    REQUESTERS("REQUESTERS"),
    ASSETS("ASSETS");

    private String type;

    ModuleType2(Parcel in) {
        type = in.readString();
    }

    ModuleType2(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so the writer and the reader must share the same
        // declaration order; reordering or inserting constants changes which constant a given int
        // maps to.
        dest.writeInt(this.ordinal());
    }

    public static final Creator<ModuleType2> CREATOR = new Creator<ModuleType2>() {
        @Override
        public ModuleType2 createFromParcel(Parcel in) {
            // An int outside 0 to 5 makes values() indexing throw ArrayIndexOutOfBoundsException.
            return ModuleType2.values()[in.readInt()];
        }

        @Override
        public ModuleType2[] newArray(int size) {
            return new ModuleType2[size];
        }
    };

    public String getType() {
        return type;
    }
}
