/*
 * Assembles the options for the response action menu. The attachment, solution and canned-response
 * entries are added when their flags are set, followed by every supplied action converted with
 * toPlatform.
 */
package app.response.actions

import android.content.Context
import account.Option
import app.content.OptionModel
import app.mapping3.toPlatform
import app.template.TemplateRenderer
import com.talnero.helpdesk.R

object ResponseActionsBuilder {

    fun buildActions(
        context: Context,
        showCannedResponse: Boolean,
        showSolutions: Boolean,
        showAttachments: Boolean,
        responseActions: List<OptionModel>
    ): List<Option> {
        return buildList<Option> {
            if (showAttachments) {
                add(Option(context.getString(R.string.attach_files), "ACTION_ATTACHMENT", R.drawable.ic_attachment))
            }

            if (showSolutions) {
                // The solution label is run through TemplateRenderer before use, unlike the other
                // built-in labels.
                val editSolution = TemplateRenderer.render(context.getString(R.string.edit_solution))
                add(Option(editSolution, "ACTION_SOLUTIONS", R.drawable.ic_white_star))
            }

            if (showCannedResponse) {
                add(Option(context.getString(R.string.select_canned_response), "ACTION_CANNED_RESPONSE", R.drawable.ic_white_star))
            }

            // Custom actions always follow the built-in ones and keep their input order.
            responseActions.forEach { add(it.toPlatform(context)) }
        }
    }
}
