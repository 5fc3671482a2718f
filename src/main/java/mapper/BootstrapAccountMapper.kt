/*
 * Converts account data from the Flutter side (the workspace map, the Freddy flags and the portal)
 * into the user library's account types. Each function is a standalone mapping with no shared
 * state.
 */
package mapper

import rensavel.user.flutter.PGFreddyConfigs
import rensavel.user.flutter.PGPortal
import talnero.libraries.user.data.model.account.AccountPortal
import talnero.libraries.user.data.model.account.FreddyConfigs
import talnero.libraries.user.data.model.account.WorkSpaceListItem
import talnero.libraries.user.data.model.account.WorkSpacePreferences

/**
 * Maps the Flutter workspace map (workspace id to {id, preferences}) to WorkSpaceListItem values;
 * entries without a key or a map value are left out, and a missing flag reads as false.
 */
fun toWorkspaceMap(workspaceMap: Map<String?, Any?>): Map<String, WorkSpaceListItem> =
    workspaceMap.entries.mapNotNull { (key, value) ->
        val item = value as? Map<*, *> ?: return@mapNotNull null
        // When preferences is absent or not a map, it stays null, so both flags below read false.
        // Only a Boolean true sets a flag: a string "true" reads false.
        val preferences = item["preferences"] as? Map<*, *>
        // The value is checked before the key, so a null key drops the entry even when its value
        // is a valid map.
        key?.let {
            // The id falls back in order. A numeric "id" such as Gson's 7.0 gives 7. Otherwise the
            // key is parsed, so "8" with no id gives 8. A key such as "ws" with no id gives 0.
            it to WorkSpaceListItem(
                id = (item["id"] as? Number)?.toLong() ?: it.toLongOrNull() ?: 0L,
                preferences = WorkSpacePreferences(
                    personalizedEmailReplies = preferences?.get("personalizedEmailReplies") == true,
                    emailSpamEnabled = preferences?.get("emailSpamEnabled") == true
                )
            )
        }
    }.toMap()

/**
 * Copies the five flags one to one. The copilot flag is read from freddyCopilotEnalbled.
 */
fun toFreddyConfigs(freddyConfigs: PGFreddyConfigs): FreddyConfigs = FreddyConfigs(
    freddyCopilotEnabled = freddyConfigs.freddyCopilotEnalbled,
    freddyTranslationsEnabled = freddyConfigs.freddyTranslationsEnabled,
    responseSuggesterEnabled = freddyConfigs.responseSuggesterEnabled,
    writingAssistantEnabled = freddyConfigs.writingAssistantEnabled,
    skipFreddyAddonCheck = freddyConfigs.skipFreddyAddonCheck
)

/**
 * The id passes through unchanged; a null name or portalUrl becomes an empty string.
 */
fun PGPortal.toAccountPortal(): AccountPortal = AccountPortal(
    id = id,
    name = name.orEmpty(),
    portalUrl = portalUrl.orEmpty()
)
