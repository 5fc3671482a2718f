/*
 * Carries a screen route, optional Flutter extra arguments and an optional flag for the
 * notification list between Android components as one Parcelable. writeToParcel and the CREATOR
 * must keep exactly the same field order and encoding. Callers rebuild the object from either a
 * Bundle or an Intent through the companion functions.
 */
package app.routes

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelable
import app.args.requireParcelableExtra

data class FSFlutterCommonArgs(
    val screen: AppRoute,
    val fsFlutterExtraArgs: FlutterExtraArgs? = null,
    val navigateToNotificationList: Boolean? = false
) : BundleConvertible, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel reads them back in that
        // same sequence; reordering either side shifts every later read.
        dest.writeParcelable(screen, flags)
        dest.writeParcelable(fsFlutterExtraArgs, flags)
        // a leading flag tells whether the optional value follows
        if (navigateToNotificationList == null) {
            dest.writeInt(0)
        } else {
            // Worked encoding: false is written as 1 then 0, true as 1 then 1, and null as a
            // single 0.
            dest.writeInt(1)
            dest.writeInt(if (navigateToNotificationList) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FSFlutterCommonArgs> = object : Parcelable.Creator<FSFlutterCommonArgs> {
            override fun createFromParcel(parcel: Parcel): FSFlutterCommonArgs {
                // The screen is read first and asserted non-null to match its non-null parameter.
                // The flag reads one presence int and reads a second int only when the first is
                // nonzero, mirroring the writer.
                return FSFlutterCommonArgs(
                    parcel.readParcelable(FSFlutterCommonArgs::class.java.classLoader)!!,
                    parcel.readParcelable(FSFlutterCommonArgs::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FSFlutterCommonArgs?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Both overloads resolve the parcelled instance through the typed helpers, one from a
         * Bundle and one from an Intent extra.
         */
        fun toFSFlutterCommonArgs(bundle: Bundle): FSFlutterCommonArgs =
            bundle.requireParcelable<FSFlutterCommonArgs>()

        fun toFSFlutterCommonArgs(intent: Intent): FSFlutterCommonArgs =
            intent.requireParcelableExtra<FSFlutterCommonArgs>()
    }
}
