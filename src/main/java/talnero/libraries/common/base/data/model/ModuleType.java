/*
 * Lists the module kinds, each pairing an upper-case type name with the key of its id parameter,
 * and lets a value travel in an Android Parcel by its ordinal alone.
 */
package talnero.libraries.common.base.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public enum ModuleType implements Parcelable {

    TICKETS("TICKETS", "TICKET_ID"),
    CHANGES("CHANGES", "CHANGE_ID"),
    PROBLEMS("PROBLEMS", "PROBLEM_ID"),
    RELEASES("RELEASES", "RELEASE_ID"),
    ASSET("ASSET", "ASSET_ID"),
    /**
     * NONE has an empty parameter key, so getParamKey returns an empty string for it.
     */
    NONE("NONE", "");

    private String type;
    private String paramKey;

    ModuleType(String type, String paramKey){
        this.type = type;
        this.paramKey=paramKey;
    }

    public String getModuleString(){
        // Locale.ENGLISH keeps the lowercasing the same whatever the device locale, so TICKETS
        // always gives tickets.
        return type.toLowerCase(Locale.ENGLISH);
    }

    public String getParamKey() {
        return paramKey.toLowerCase(Locale.ENGLISH);
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the ordinal is written, so reordering or inserting constants changes what an
        // already written parcel decodes to.
        parcel.writeInt(ordinal());
    }

    public static final Parcelable.Creator<ModuleType> CREATOR = new Parcelable.Creator<ModuleType>() {
        @Override
        public ModuleType createFromParcel(Parcel parcel) {
            // An int outside 0 to 5 throws ArrayIndexOutOfBoundsException.
            return ModuleType.values()[parcel.readInt()];
        }

        @Override
        public ModuleType[] newArray(int i) {
            return new ModuleType[i];
        }
    };

}
