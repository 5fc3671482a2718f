/*
 * Exposes initialize(context), whose body is empty, so calling it does nothing.
 */
package app.util

import android.content.Context

object AppInitializer {

    fun initialize(context: Context) {
    }
}
