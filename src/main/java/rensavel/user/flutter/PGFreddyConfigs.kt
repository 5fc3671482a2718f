/*
 * Carries five feature flags as a positional list of Booleans. fromList reads indices 0 to 4, and
 * toList emits them in the same order, so the two round-trip. equals compares every flag, and
 * hashCode folds them in declaration order.
 */
package rensavel.user.flutter

data class PGFreddyConfigs(
    val freddyCopilotEnalbled: Boolean,
    val freddyTranslationsEnabled: Boolean,
    val responseSuggesterEnabled: Boolean,
    val writingAssistantEnabled: Boolean,
    val skipFreddyAddonCheck: Boolean,
 ) {
    companion object {
        /**
         * Each slot must hold a non-null Boolean. A missing index, a null or any other type throws
         * rather than defaulting to false.
         */
        fun fromList(pigeonVar_list: List<Any?>): PGFreddyConfigs {
            val freddyCopilotEnalbled = pigeonVar_list[0] as Boolean
            val freddyTranslationsEnabled = pigeonVar_list[1] as Boolean
            val responseSuggesterEnabled = pigeonVar_list[2] as Boolean
            val writingAssistantEnabled = pigeonVar_list[3] as Boolean
            val skipFreddyAddonCheck = pigeonVar_list[4] as Boolean
            return PGFreddyConfigs(freddyCopilotEnalbled, freddyTranslationsEnabled, responseSuggesterEnabled, writingAssistantEnabled, skipFreddyAddonCheck)
        }
    }
    fun toList(): List<Any?> { return listOf<Any?>(
        freddyCopilotEnalbled,
        freddyTranslationsEnabled,
        responseSuggesterEnabled,
        writingAssistantEnabled,
        skipFreddyAddonCheck,
    ) }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PGFreddyConfigs) {
            return false
        }
        if (freddyCopilotEnalbled != other.freddyCopilotEnalbled) {
            return false
        }
        if (freddyTranslationsEnabled != other.freddyTranslationsEnabled) {
            return false
        }
        if (responseSuggesterEnabled != other.responseSuggesterEnabled) {
            return false
        }
        if (writingAssistantEnabled != other.writingAssistantEnabled) {
            return false
        }
        if (skipFreddyAddonCheck != other.skipFreddyAddonCheck) {
            return false
        }
        return true
    }

    // Each flag contributes 1 when set and 0 otherwise.
    override fun hashCode(): Int {
        // Folding with 31 keeps each flag's position significant. With only freddyCopilotEnalbled
        // and skipFreddyAddonCheck set, the value runs 1, 31, 961, 29791, then 923521 + 1 =
        // 923522. With only skipFreddyAddonCheck set, it gives 1.
        var pigeonVar_result = if (freddyCopilotEnalbled) 1 else 0
        pigeonVar_result = 31 * pigeonVar_result + (if (freddyTranslationsEnabled) 1 else 0)
        pigeonVar_result = 31 * pigeonVar_result + (if (responseSuggesterEnabled) 1 else 0)
        pigeonVar_result = 31 * pigeonVar_result + (if (writingAssistantEnabled) 1 else 0)
        pigeonVar_result = 31 * pigeonVar_result + (if (skipFreddyAddonCheck) 1 else 0)
        return pigeonVar_result
    }


}
