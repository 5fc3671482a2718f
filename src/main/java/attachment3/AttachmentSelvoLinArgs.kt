/*
 * Carries one camera visibility flag as a Parcelable and packs itself into a Bundle under
 * "KEY_ARGS". fromBundle is the counterpart of toBundle and must read the same key, and the flag
 * crosses the Parcel as an int.
 */
package attachment3

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

data class AttachmentSelvoLinArgs(
    val isCameraVisible: Boolean
) : Parcelable {
    fun toBundle(): Bundle {
        return bundleOf("KEY_ARGS" to this)
    }

    companion object {
        /**
         * Throws IllegalArgumentException when the bundle lacks a value under "KEY_ARGS", so a
         * missing argument fails fast instead of producing a default.
         */
        fun fromBundle(bundle: Bundle): AttachmentSelvoLinArgs {
            return bundle.getParcelable<AttachmentSelvoLinArgs>("KEY_ARGS")
                ?: throw IllegalArgumentException("Required argument is missing.")
        }

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentSelvoLinArgs> {
            // Decodes the int written by writeToParcel: 1 becomes true, 0 becomes false, and any
            // other nonzero value also becomes true.
            override fun createFromParcel(parcel: Parcel): AttachmentSelvoLinArgs {
                return AttachmentSelvoLinArgs(
                    isCameraVisible = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<AttachmentSelvoLinArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isCameraVisible) 1 else 0)
    }

    /**
     * Replaces the data class default, e.g. a true flag prints as
     * "FragmentAttachmentSelvoLinDialogFragmentArgs(isCameraVisible=true)".
     */
    override fun toString(): String =
        "FragmentAttachmentSelvoLinDialogFragmentArgs(isCameraVisible=$isCameraVisible)"
}
