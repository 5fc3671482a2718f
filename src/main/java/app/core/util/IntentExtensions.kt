package app.core.util

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/**
 * The typed getParcelableExtra on every API level; null when the extra is absent or of another type.
 */
fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, key, clazz)
