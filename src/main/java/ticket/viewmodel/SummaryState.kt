/*
 * Models a summary's loading, failure and loaded states, and the loaded state can render its HTML
 * translated and as plain text.
 */
package ticket.viewmodel

import app.content.FreddyTranslationData
import app.user.navigation.HtmlUtils

sealed class SummaryState {
    object Loading : SummaryState()
    object Failed : SummaryState()

    data class SummaryData(
        val summaryHtml: String,
        val createdBy: String,
        val updatedAt: String,
        val createdAt: String,
        val actions: List<Any>,

        val freddyTranslationData: FreddyTranslationData?
    ) : SummaryState() {

        /**
         * Falls back to the raw HTML when the translation data or its display text is null.
         */
        fun getTranslatedSummary(): String = freddyTranslationData?.getDisplayText(summaryHtml) ?: summaryHtml
        /**
         * Parses the translated summary rather than the raw HTML, so the plain text follows the
         * same translation choice.
         */
        fun getSummaryPlainText(): String = HtmlUtils.fromHtml(getTranslatedSummary()).toString()
    }
}
