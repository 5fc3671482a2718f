/*
 * Pairs optional description text with an attachment list that Kotlin typing keeps non-null.
 */
package talnero.features.change.data.model

import talnero.libraries.common.business.data.model.Attachment

data class PlanningField(
    val description: String?,
    val attachments: List<Attachment>
)
