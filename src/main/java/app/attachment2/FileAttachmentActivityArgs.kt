/*
 * Carries the list of allowed file types to the attachment activity inside an Intent under
 * "KEY_ARGS". The list is written with writeStringList and read back with createStringArrayList,
 * which keeps the same order.
 */
package app.attachment2

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class FileAttachmentActivityArgs(val fileTypes: List<String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeStringList(fileTypes)
    }

    companion object {
        @JvmField val CREATOR = FileAttachmentActivityArgsCreator()

        /**
         * Throws rather than returning null when the extra is absent.
         */
        fun fromIntent(intent: Intent): FileAttachmentActivityArgs =
            intent.getParcelableExtra("KEY_ARGS")
                ?: throw IllegalArgumentException("Required argument is missing.")
    }

    class FileAttachmentActivityArgsCreator : Parcelable.Creator<FileAttachmentActivityArgs> {
        override fun createFromParcel(source: Parcel): FileAttachmentActivityArgs =
            FileAttachmentActivityArgs(source.createStringArrayList()!!)

        override fun newArray(size: Int): Array<FileAttachmentActivityArgs?> = arrayOfNulls(size)
    }
}
