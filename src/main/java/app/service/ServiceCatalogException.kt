/*
 * A Throwable carrying a code, a message and arbitrary detail, of which only the message is
 * public.
 */
package app.service

class ServiceCatalogException(
    private val code: String,
    override val message: String?,
    private val detail: Any?
) : Throwable()
