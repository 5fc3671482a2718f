/*
 * Carries one camera-permission description string to the scanner screen as a Parcelable intent
 * extra under "KEY_ARGS", and reads it back out. writeToParcel and ArgsCreator must stay in step:
 * exactly one string written, one string read, in the same order.
 */
package ocr

import android.content.Intent
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

data class OcrBarcodeScannerArgs constructor(
    val cameraPermissionDescription: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OcrBarcodeScannerArgs> = ArgsCreator()

        /**
         * Uses the typed getParcelableExtra from API 33 up and the deprecated untyped one below. A
         * missing extra throws IllegalArgumentException instead of returning null.
         */
        private fun extractArgs(intent: Intent): OcrBarcodeScannerArgs {
            return if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    "KEY_ARGS", OcrBarcodeScannerArgs::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<OcrBarcodeScannerArgs>("KEY_ARGS")
            } ?: throw IllegalArgumentException("Required argument is missing.")
        }

        fun getArgs(intent: Intent): OcrBarcodeScannerArgs {
            return extractArgs(intent)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cameraPermissionDescription)
    }

    class ArgsCreator : Parcelable.Creator<OcrBarcodeScannerArgs> {
        override fun createFromParcel(parcel: Parcel): OcrBarcodeScannerArgs {
            // The non-null assertion holds because writeToParcel writes the non-null field.
            return OcrBarcodeScannerArgs(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OcrBarcodeScannerArgs?> {
            return arrayOfNulls(size)
        }
    }
}
