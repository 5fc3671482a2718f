/*
 * Reads a required Parcelable argument from a Bundle or an Intent extra, and throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.args

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

/**
 * The cast is unchecked under erasure, so a Parcelable of another type passes here and fails
 * later, where the caller uses it as T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> requireParcelable(bundle: Bundle, key: String = "KEY_ARGS"): T = bundle.getParcelable<Parcelable>(key) as T?
    ?: throw IllegalArgumentException("Required argument is missing.")

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> requireParcelableExtra(intent: Intent, key: String = "KEY_ARGS"): T = intent.getParcelableExtra<Parcelable>(key) as T?
    ?: throw IllegalArgumentException("Required argument is missing.")

/**
 * Receiver forms of the two functions above, typed by the caller.
 */
@JvmName("requireParcelableTyped")
inline fun <reified T : Parcelable> Bundle.requireParcelable(key: String = "KEY_ARGS"): T = requireParcelable<T>(this, key)

/**
 * The distinct JVM names keep these receiver forms from clashing with the plain functions, which
 * have the same JVM signature.
 */
@JvmName("requireParcelableExtraTyped")
inline fun <reified T : Parcelable> Intent.requireParcelableExtra(key: String = "KEY_ARGS"): T = requireParcelableExtra<T>(this, key)
