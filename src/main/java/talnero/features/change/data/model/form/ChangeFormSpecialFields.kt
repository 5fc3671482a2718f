/*
 * Defines a closed set of change-form field variants; because the interface is sealed, a when over
 * it can cover every case without an else branch.
 */
package talnero.features.change.data.model.form

import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.form.lib.data.model.FormFieldChoice

sealed interface ChangeFormSpecialFields {

    /**
     * Variants without a payload are data objects, which gives them a readable toString and
     * equality, as the data classes have.
     */
    data object AgentField : ChangeFormSpecialFields

    data class ChangePlanningField(
        val value: String?,
        val attachments: List<Attachment>? = null
    ) : ChangeFormSpecialFields

    data class ChangeWindowField(val value: FormFieldChoice?) : ChangeFormSpecialFields

    data object GroupField : ChangeFormSpecialFields

    data object RequesterField : ChangeFormSpecialFields

    data class StatusField(
        val choices: List<FormFieldChoice>,
        val slaStatusMap: Map<String, String>
    ) : ChangeFormSpecialFields
}
