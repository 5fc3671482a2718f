/*
 * Carries shift and shift-event ids, names and times through an Intent as a Parcelable.
 * writeToParcel writes the fields in declaration order, and createFromParcel must read them in
 * that same order, so any field that is added or moved must change in both. workspaceId sits
 * behind an int presence flag. Nullable end times travel as null serializables.
 */
package shift.delegate

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelableExtra
import java.time.ZonedDateTime

data class EvleRioArgs(
    val workspaceId: Long?,
    val scheduleId: Long,
    val shiftId: Long,
    val shiftName: String,
    val selectedAgentId: Long,
    val groupId: Long,
    val shiftStartTime: ZonedDateTime,
    val shiftEndTime: ZonedDateTime?,
    val shiftEventStartTime: ZonedDateTime,
    val shiftEventEndTime: ZonedDateTime?,
    val rosterType: String,
    val rosterId: Long,
    val shiftEventId: Long,
) : BundleConvertible, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel long cannot be null, so a 0 or 1 flag comes first. For workspaceId = 42 the
        // parcel holds 1 then 42; for null it holds only 0.
        if (workspaceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(workspaceId)
        }
        parcel.writeLong(scheduleId)
        parcel.writeLong(shiftId)
        parcel.writeString(shiftName)
        parcel.writeLong(selectedAgentId)
        parcel.writeLong(groupId)
        // ZonedDateTime is Serializable, so each time goes through Java serialization. A null end
        // time is written as a null entry and read back as null.
        parcel.writeSerializable(shiftStartTime)
        parcel.writeSerializable(shiftEndTime)
        parcel.writeSerializable(shiftEventStartTime)
        parcel.writeSerializable(shiftEventEndTime)
        parcel.writeString(rosterType)
        parcel.writeLong(rosterId)
        parcel.writeLong(shiftEventId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvleRioArgs> {
        override fun createFromParcel(parcel: Parcel): EvleRioArgs {
            // The first argument reads the long only when the flag is nonzero. The !! reads and
            // the non-null casts throw if a string or a start time comes back null.
            return EvleRioArgs(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readSerializable() as ZonedDateTime,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<EvleRioArgs?> {
            return arrayOfNulls(size)
        }

        fun fromIntent(intent: Intent) =
            intent.requireParcelableExtra<EvleRioArgs>()
    }

}
