package app.form2

import lk.l_2

/**
 * value is typed Any, though FormBuilder only stores Numbers.
 */
data class FormPart(val key: String, val value: Any, val headers: l_2)
