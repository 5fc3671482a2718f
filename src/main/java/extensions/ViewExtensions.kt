package extensions

import android.widget.TextView
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Shows the given text in the view; null clears it.
 */
fun TextView.setTextValue(value: CharSequence?) {
    text = value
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
