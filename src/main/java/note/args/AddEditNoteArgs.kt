/*
 * Carries the inputs for adding or editing a note through an Intent as a Parcelable: a mode flag,
 * a module, its id and an optional note. writeToParcel and createFromParcel must handle the fields
 * in the same order, because a Parcel stores no field names.
 */
package note.args

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import account.ModuleType2
import app.note.NoteListViewModel

data class AddEditNoteArgs(
    val isAddNote: Boolean,
    val module: ModuleType2,
    val moduleId: String,
    val note: NoteListViewModel?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isAddNote) 1 else 0)
        parcel.writeParcelable(module, flags)
        parcel.writeString(moduleId)
        parcel.writeParcelable(note, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddEditNoteArgs> {
        override fun createFromParcel(parcel: Parcel): AddEditNoteArgs {
            return AddEditNoteArgs(
                parcel.readInt() != 0,
                parcel.readParcelable(AddEditNoteArgs::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(AddEditNoteArgs::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AddEditNoteArgs?> {
            return arrayOfNulls(size)
        }

        /**
         * The extra must be stored under "KEY_ARGS"; if it is absent, this throws instead of
         * returning null.
         */
        fun fromIntent(intent: Intent): AddEditNoteArgs = intent.getParcelableExtra<AddEditNoteArgs>("KEY_ARGS")
            ?: throw IllegalArgumentException("Required argument is missing.")
    }
}
