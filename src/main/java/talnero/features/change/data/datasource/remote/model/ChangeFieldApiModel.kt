/*
 * Holds one change field decoded from remote JSON, with its choices, nested fields and lookup
 * config as further API models; every property and list element is nullable, so JSON nulls decode
 * without error.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear in the JSON unless the Json configuration
 * allows missing nullable keys.
 */
@Serializable
data class ChangeFieldApiModel(
    val id: Long?,
    val createdAt: String?,
    val updatedAt: String?,
    val name: String?,
    val label: String?,
    val description: String?,
    val fieldType: String?,
    val required: Boolean?,
    val requiredForClosure: Boolean?,
    val position: Int?,
    val workspaceId: Long?,
    val defaultField: Boolean?,
    val choices: List<ChoiceApiModel?>?,
    val nestedFields: List<NestedFieldApiModel?>?,
    val placeholder: String?,
    val helptext: String?,
    val hint: Boolean?,
    val content: String?,
    val displayedToAgents: Boolean?,
    val columnName: String?,
    val dataSource: String?,
    val lookupConfig: LookupConfigApiModel?,
    val exportLabel: String?,
)
