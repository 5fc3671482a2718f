/*
 * A single one-shot effect: copy the carried text to the clipboard.
 */
package resolutionnotes2

sealed interface GenerateResolutionNotesEvent {
    data class CopyToClipboard(val text: String) : GenerateResolutionNotesEvent
}
