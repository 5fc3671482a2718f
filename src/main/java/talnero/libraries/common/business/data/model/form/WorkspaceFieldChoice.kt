/*
 * Carries a workspace's name, id and logo string, all nullable, as a Parcelable that Android can
 * write to a Parcel and rebuild from it.
 */
package talnero.libraries.common.business.data.model.form

import android.os.Parcel
import android.os.Parcelable

data class WorkspaceFieldChoice(
    val name: String?,
    val id: String?,
    val workspaceLogo: String?
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them, so reordering
     * either side would swap field values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(workspaceLogo)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<WorkspaceFieldChoice> {
        override fun createFromParcel(parcel: Parcel): WorkspaceFieldChoice {
            return WorkspaceFieldChoice(parcel)
        }

        override fun newArray(size: Int): Array<WorkspaceFieldChoice?> {
            return arrayOfNulls(size)
        }
    }
}
