/*
 * Throwable that carries a string code, an optional message and arbitrary details.
 */
package app.channel

class PigeonException(val code: String, override val message: String?, val details: Any?) : Throwable()
