/*
 * Throwable carrying a code and details alongside its message, of which only message is public.
 */
package rensavel.user.flutter

class PGBootstrapException(
    private val code: String,
    override val message: String?,
    private val details: Any?,
) : Throwable()
