/*
 * The summary's effect, which carries the summary text to use.
 */
package option.selection

sealed interface SummaryEffect {
    data class UseSummaryEffect(val summary: String) : SummaryEffect
}
