/*
 * Five independent boolean switches; as a data class, equality compares all five.
 */
package talnero.libraries.user.data.model.account

data class FreddyConfigs(
    val freddyCopilotEnabled: Boolean,
    val freddyTranslationsEnabled: Boolean,
    val responseSuggesterEnabled: Boolean,
    val writingAssistantEnabled: Boolean,
    val skipFreddyAddonCheck: Boolean
)
