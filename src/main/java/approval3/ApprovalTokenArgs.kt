/*
 * Carries a single non-null token string between screens, written to and read back from a Parcel.
 * The static from reads an instance out of an incoming Intent, and CREATOR rebuilds it from a
 * Parcel.
 */
package approval3

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelableExtra

class ApprovalTokenArgs(val token: String) : BundleConvertible {

    companion object {

        fun from(intent: Intent): ApprovalTokenArgs = requireParcelableExtra(intent = intent)

        @JvmField
        val CREATOR: Parcelable.Creator<ApprovalTokenArgs> =
            object : Parcelable.Creator<ApprovalTokenArgs> {
                // Reads the one string written by writeToParcel; the non-null assertion throws if
                // the parcel holds a null string there.
                override fun createFromParcel(parcel: Parcel): ApprovalTokenArgs =
                    ApprovalTokenArgs(parcel.readString()!!)

                override fun newArray(size: Int): Array<ApprovalTokenArgs?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
    }
}
