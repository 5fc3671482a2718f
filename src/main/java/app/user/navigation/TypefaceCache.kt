package app.user.navigation

import android.content.Context
import android.graphics.Typeface

internal object TypefaceCache {
    private val typefaceMap = hashMapOf<String, Typeface>()

    // Loads a typeface from the assets once and serves later calls from the cache
    fun loadTypeface(
        context: Context,
        typefaceName: String,
    ): Typeface? {
        // A failed load returns null and is not cached, so a later call with that name tries the
        // asset again.
        var tf: Typeface? = typefaceMap[typefaceName]
        if (tf == null) {
            try {
                tf = Typeface.createFromAsset(context.applicationContext.assets, typefaceName)
            } catch (e: Exception) {
                return null
            }
            typefaceMap[typefaceName] = tf
        }
        return tf
    }
}
