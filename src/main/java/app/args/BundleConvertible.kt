/*
 * Lets a Parcelable wrap itself in a one-entry Bundle under a key.
 */
package app.args

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

interface BundleConvertible : Parcelable {
    fun toBundle(key: String = "KEY_ARGS"): Bundle = bundleOf(key to this)
}
