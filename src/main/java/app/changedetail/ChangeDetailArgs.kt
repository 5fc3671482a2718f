/*
 * Wraps one display ID string so it can pass through a Parcel, where it is written and read back
 * as a single string field.
 */
package app.changedetail

import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible

data class ChangeDetailArgs(val displayID: String) : BundleConvertible, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChangeDetailArgs> {
        /**
         * Throws if the read string is null, so the ID is never null.
         */
        override fun createFromParcel(parcel: Parcel): ChangeDetailArgs = ChangeDetailArgs(parcel.readString()!!)

        override fun newArray(size: Int): Array<ChangeDetailArgs?> = arrayOfNulls(size)
    }
}
