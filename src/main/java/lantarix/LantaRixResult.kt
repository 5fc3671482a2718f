/*
 * A parcelable result holding a workspace id and optional group and agent ids.
 */
package lantarix

import android.os.Parcel
import android.os.Parcelable

data class LantaRixResult(
    val workspace: Long,
    val group: Long?,
    val agent: Long?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable long is written as an int flag, then the value only when it is present.
        // For example, group=null and agent=5 write workspace, 0, 1, 5.
        with(dest) {
            writeLong(workspace)
            writeInt(if (group != null) 1 else 0)
            group?.let { writeLong(it) }
            writeInt(if (agent != null) 1 else 0)
            agent?.let { writeLong(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<LantaRixResult> {

        override fun createFromParcel(source: Parcel?): LantaRixResult {
            // Reads back in the same order as writeToParcel; a null source throws
            // NullPointerException.
            return with(source!!) {
                val workspace = readLong()
                val group = if (readInt() == 0) null else readLong()
                val agent = if (readInt() == 0) null else readLong()
                LantaRixResult(workspace, group, agent)
            }
        }

        override fun newArray(size: Int): Array<LantaRixResult?> {
            return arrayOfNulls(size)
        }
    }
}
