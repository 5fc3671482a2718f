/*
 * Drawable sizing helper, plus one lazily created main-thread Handler exposed through a read-only
 * property.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

fun Drawable.getIntrinsicSize(): Size {
    // Android reports -1 when a drawable has no intrinsic size, so either negative side yields
    // Size.Unspecified.
    return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
}

private val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

val mainHandlerCompat: Handler
    get() = mainHandler
