/*
 * Converts the generated-text API response into its data model, copying the text unchanged and
 * treating a missing success flag as false.
 */
package talnero.features.ticket.data.datasource.remote.mapper.freddy

import talnero.features.ticket.data.datasource.remote.model.response.freddy.GenerateFreddyTextApiModel
import talnero.features.ticket.data.model.freddy.GenerateFreddyTextResponse

fun GenerateFreddyTextApiModel.toDataModel(): GenerateFreddyTextResponse {
    return GenerateFreddyTextResponse(
        generatedText = this.generatedText,
        success = this.success ?: false
    )
}
