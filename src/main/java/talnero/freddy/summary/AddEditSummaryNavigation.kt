/*
 * Closed set of navigation targets; only NavigateToFreddyScreen carries data, the
 * GenerateSummaryArgs for that destination.
 */
package talnero.freddy.summary

import summary.args.GenerateSummaryArgs

sealed interface AddEditSummaryNavigation {
    object NavigateBack : AddEditSummaryNavigation
    data class NavigateToFreddyScreen(val args: GenerateSummaryArgs) : AddEditSummaryNavigation
    object NavigateUp : AddEditSummaryNavigation
    object Close : AddEditSummaryNavigation
}
