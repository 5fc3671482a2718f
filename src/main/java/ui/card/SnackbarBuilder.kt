/*
 * Setters only store values and return the builder for chaining. Nothing reaches Snackbar until
 * build, which makes a new Snackbar from the stored values on every call, so each built snackbar
 * gets the same action and its own dismiss callback.
 */
package ui.card

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Builds a snackbar on parentView with an optional action, a dismissal listener and a duration
 * (Snackbar.LENGTH_SHORT unless set).
 */
class SnackbarBuilder(private val parentView: View, private val message: String) {

    private var actionText: String? = null
    private var action: Runnable? = null
    private var dismissListener: OnDismissListener? = null
    private var duration = Snackbar.LENGTH_SHORT

    fun setAction(text: String, action: Runnable): SnackbarBuilder {
        actionText = text
        this.action = action
        return this
    }

    fun setOnDismissListener(listener: OnDismissListener): SnackbarBuilder {
        dismissListener = listener
        return this
    }

    fun setDuration(duration: Int): SnackbarBuilder {
        this.duration = duration
        return this
    }

    fun build(): Snackbar {
        val snackbar = Snackbar.make(parentView, message, duration)
        // The action is attached only after setAction, which also sets actionText, so the label is
        // never null here.
        action?.let { action -> snackbar.setAction(actionText) { action.run() } }
        // Only dismissals are forwarded; the callback's shown event is ignored.
        dismissListener?.let { listener ->
            snackbar.addCallback(object : Snackbar.Callback() {
                // event is one of the Snackbar.Callback DISMISS_EVENT_* codes.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    listener.onDismissed(event)
                }
            })
        }
        // Returned without being shown; the caller calls show().
        return snackbar
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnDismissListener {
        fun onDismissed(event: Int)
    }
}
