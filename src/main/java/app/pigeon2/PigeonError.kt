package app.pigeon2

/**
 * Extends Throwable so it can be thrown with its code and details.
 */
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
/** Error carrying a code, a message and optional details. */
class PigeonError(
    val code: String,
    override val message: String?,
    val details: Any?
) : Throwable()
