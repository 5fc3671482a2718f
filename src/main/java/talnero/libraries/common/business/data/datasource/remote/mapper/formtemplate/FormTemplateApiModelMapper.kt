/*
 * Maps a remote form template to the data model, turning a missing name into an empty string.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper.formtemplate

import talnero.libraries.common.business.data.datasource.remote.model.formtemplate.FormTemplateApiModel
import talnero.libraries.common.business.data.model.formtemplate.FormTemplate

fun FormTemplateApiModel.toDataModel(): FormTemplate? {
    // With no id there is no usable template, so callers get null.
    if (id == null) return null
    return FormTemplate(
        id = id,
        name = name.orEmpty(),
        workspaceId = workspaceId
    )
}
