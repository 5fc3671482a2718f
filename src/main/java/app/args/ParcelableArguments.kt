package app.args

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

/**
 * Fails fast with IllegalArgumentException when the key is absent or holds null, instead of
 * returning null.
 */
fun requireParcelable(bundle: Bundle, key: String = "KEY_ARGS"): Parcelable = bundle.getParcelable(key)
    ?: throw IllegalArgumentException("Required argument is missing.")

fun requireParcelableExtra(intent: Intent, key: String = "KEY_ARGS"): Parcelable = intent.getParcelableExtra(key)
    ?: throw IllegalArgumentException("Required argument is missing.")
