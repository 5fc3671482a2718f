/*
 * Holds a string-to-string map of module names for custom translations.
 */
package talnero.libraries.user.data.model.account

data class CustomTranslations(
    val moduleNames: Map<String, String>
)
