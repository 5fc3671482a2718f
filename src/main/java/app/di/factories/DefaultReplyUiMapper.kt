/*
 * Produces a fixed, input-free starting state for the reply composer. It has an empty body and no
 * attachments, CC or BCC users. Attachments are enabled, CC, BCC, solutions and canned responses
 * are hidden, and a single placeholder response action is set.
 */
package app.di.factories

import app.content.OptionModel
import app.content.StringValue
import app.resources.StringResources
import app.ticket.common.ResponseUIData
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class DefaultReplyUiMapper(
    dispatcher: CoroutineDispatcher,
) : DispatchedMapper<Unit, ResponseUIData>(dispatcher) {

    override suspend fun map(data: Unit): ResponseUIData =
        buildDefaultUiData(data)

    /**
     * The Unit input is ignored, so the result depends only on buildDefaultProperties.
     */
    private suspend fun buildDefaultUiData(input: Unit): ResponseUIData {

        val properties = buildDefaultProperties()
        // Fields not named here, such as fromField and toField, take ResponseUIData's defaults.
        return ResponseUIData(
            body = "",
            isShowSolution = false,
            attachments = emptyList(),
            responseActions = properties,
            isShowCCField = false,
            ccUsers = emptyList(),
            isShowBCCField = false,
            bccUsers = emptyList(),
            isShowCannedResponse = false,
            isShowAttachment = true,
        )
    }

    /**
     * Returns one option with the placeholder id "-1" and a localized default label, so
     * responseActions is never empty.
     */
    private fun buildDefaultProperties(): List<OptionModel> {
        return listOf(
            OptionModel(
                id = "-1",
                displayName = StringValue.StringID(StringResources.defaultOptionLabel)
            )
        )
    }
}
