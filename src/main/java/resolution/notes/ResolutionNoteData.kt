package resolution.notes

import app.content.FreddyTranslationData
import app.content.StringValue

/**
 * Pairs a note with its author; translation data is optional and defaults to null.
 */
internal data class ResolutionNoteData(
    val note: String,
    val createdBy: StringValue,
    val freddyTranslationData: FreddyTranslationData? = null,
) {
    // Falls back to the original note when no translated text is available.
    val displayNote: String get() = freddyTranslationData?.getDisplayText(note) ?: note
}
