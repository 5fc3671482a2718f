/*
 * Carries a ModuleType to LantaRixActivity inside an Intent. writeToParcel writes the module as a
 * nested parcelable, and createFromParcel reads it back with this class's loader. The two must
 * stay in the same order.
 */
package lantarix

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelableExtra
import talnero.libraries.common.base.data.model.ModuleType

data class LantaRixArgs(
    val module: ModuleType,
) : BundleConvertible, Parcelable {
    companion object CREATOR : Parcelable.Creator<LantaRixArgs> {

        fun fromIntent(intent: Intent): LantaRixArgs {
            return intent.requireParcelableExtra()
        }

        override fun createFromParcel(parcel: Parcel): LantaRixArgs {
            // If the parcel holds a null module, the !! throws NullPointerException.
            return LantaRixArgs(parcel.readParcelable<ModuleType>(LantaRixArgs::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<LantaRixArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(module, flags)
    }
}
