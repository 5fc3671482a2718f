/*
 * Adds a Builder to FSAlertDialogFragment that collects a dialog config and an optional
 * positive-button colour, then hands both to a new fragment. Each set-prefixed builder method
 * forwards to its short-named twin, so the two styles give the same result. The colour is applied
 * in onStart, once the dialog's view exists.
 */
package dialog

import android.view.View
import android.widget.TextView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.fragment.FSAlertDialogFragment

/**
 * The alert dialog in builder form: title, message, a positive and a negative button, shown
 * through FSAlertDialogFragment's layout. color() tints the positive button's text.
 */
class AlertDialogFragment : FSAlertDialogFragment() {
    /**
     * Null keeps the colour the layout gives the positive button.
     */
    private var positiveColor: Int? = null

    override fun onStart() {
        super.onStart()
        // Runs on every start; if the view or the button is missing, the tint is skipped without
        // error.
        positiveColor?.let { view?.findViewById<TextView>(R.id.positiveButton)?.setTextColor(it) }
    }

    /**
     * Called only from Builder.build, before the fragment is shown, so onStart finds the colour
     * already set.
     */
    private fun setUp(config: AlertDialogBuilder, color: Int?) {
        setConfig(config)
        positiveColor = color
    }

    class Builder {
        private val config = AlertDialogBuilder()
        private var color: Int? = null

        fun title(title: String) = apply { config.setTitle(title) }

        fun setTitle(title: String) = title(title)

        fun message(message: String) = apply { config.setMessage(message) }

        fun setMessage(message: String) = message(message)

        /**
         * The click lambda is wrapped, which adapts the builder's (View) -> Unit into the callback
         * the config takes.
         */
        fun positiveButton(text: String, onClick: (View) -> Unit) =
            apply { config.setPositiveButton(text) { onClick(it) } }

        fun setPositiveButton(text: String, onClick: (View) -> Unit) = positiveButton(text, onClick)

        fun negativeButton(text: String?, onClick: (View) -> Unit) =
            apply { config.setNegativeButton(text) { onClick(it) } }

        fun setNegativeButton(text: String?, onClick: (View) -> Unit) = negativeButton(text, onClick)

        fun cancelable(cancelable: Boolean) = apply { config.setCancelable(cancelable) }

        fun setCancelable(cancelable: Boolean) = cancelable(cancelable)

        fun color(color: Int) = apply { this.color = color }

        /**
         * Each call makes a new fragment and passes it this builder's config object and colour.
         */
        fun build() = AlertDialogFragment().also { it.setUp(config, color) }
    }
}
