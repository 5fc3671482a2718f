/*
 * Groups a change template's id and name with its form fields, attachments, cloud files and assets
 * in one value; being a data class, it compares and copies by all six properties.
 */
package talnero.features.change.domain.model

import talnero.features.change.data.model.ChangeTemplateAsset
import talnero.features.change.data.model.form.ChangeFormField
import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.CloudAttachment

data class ChangeTemplateDetailsWithFormFields(
    val id: Long,
    val name: String,
    val formFields: List<ChangeFormField>, // ReadOnly
    val attachments: List<Attachment>, // ReadOnly
    val cloudFiles: List<CloudAttachment>, // ReadOnly
    val assets: List<ChangeTemplateAsset> // ReadOnly
)
