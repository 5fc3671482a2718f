package extensions

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import ui.tracking.ViewEventTracker
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Shows the given text in the view; null clears it.
 */
fun TextView.setTextValue(value: CharSequence?) {
    text = value
}

/**
 * Shows the string with the given id in the view.
 */
fun TextView.setTextById(resId: Int) {
    ViewEventTracker.setTextById(this, resId)
}

/**
 * Adds the watcher to this view through the view tracker.
 */
fun TextView.addTextWatcher(watcher: TextWatcher) {
    ViewEventTracker.addTextChangedListener(this, watcher)
}

/**
 * Reports a click on this view to the view tracker.
 */
fun View.onViewClick() {
    ViewEventTracker.onViewClick(this)
}

/**
 * True when the text is neither null nor blank; a true result also tells the compiler it is not
 * null.
 */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrBlank(): Boolean {
    contract { returns(true) implies (this@isNotNullOrBlank != null) }
    return !isNullOrBlank()
}
