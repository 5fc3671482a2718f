/*
 * ImageTarget bound to one ImageView that reads and sets that view's drawable. Equality and
 * hashCode follow the view, so two targets on the same view are equal.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(
    override val view: ImageView
) : ImageTarget() {

    override fun getDrawable22(): Drawable? {
        return view.drawable
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ImageViewTarget && view == other.view
    }

    override fun setDrawable(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }
}
