/*
 * A Parcelable cloud attachment that hands its fileName, a zero long and its provider to
 * AttachmentItem. It rebuilds itself through CREATOR and the Parcel constructor.
 */
package ticket.attachment

import android.os.Parcel
import android.os.Parcelable

data class CloudAttachmentItemViewModel(
    val id: String,
    val fileName: String, // name of the attachment
    val attachmentUrl: String, // url of the attachment
    val provider: String
) : AttachmentItem(fileName, 0L, provider), Parcelable {
    /**
     * Reads four strings in order: id, fileName, attachmentUrl, provider. A null string throws at
     * the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(fileName)
        parcel.writeString(attachmentUrl)
        parcel.writeString(provider)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CloudAttachmentItemViewModel> {
        override fun createFromParcel(parcel: Parcel): CloudAttachmentItemViewModel {
            return CloudAttachmentItemViewModel(parcel)
        }

        override fun newArray(size: Int): Array<CloudAttachmentItemViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
