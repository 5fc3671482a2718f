/*
 * Describes the JSON response for one approval record and the item it approves, decoded with
 * kotlinx.serialization. The nested classes mirror nested JSON objects: the approval holds an
 * approvable, which holds default and custom fields, a requester, attachments, requested service
 * items and planning fields. Field values stay as raw JsonElement, so whoever reads them decides
 * their shape. Apart from the three id properties, every property is nullable, so callers must
 * handle absent values throughout.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable

/**
 * The wrapper's approval is nullable, so a null approval decodes without error and callers must
 * handle that empty case.
 */
@Serializable
data class ApprovalDetailResponseModel(
    val approval: ApprovalDetailApiModel?
) {
    /**
     * id has no default and is non-nullable, so decoding fails if the key is missing or null.
     * Status and type arrive as numbers, and the timestamps stay as unparsed strings.
     */
    @Serializable
    data class ApprovalDetailApiModel(
        val id: Long,
        val accountId: Long?,
        val approvable: ApprovableApiModel?,
        val approvableId: Long?,
        val approvableType: String?,
        val approvalStatus: Long?,
        val approvalType: Long?,
        val createdAt: String?,
        val delegateeId: Long?,
        val deleted: Boolean?,
        val lastRemindedAt: String?,
        val levelId: Long?,
        val memberId: Long?,
        val token: String?,
        val triggeredAt: String?,
        val updatedAt: String?,
        val userId: Long?
    ) {
        /**
         * customFields and defaultFields share FieldApiModel, so both lists can be read by the
         * same code.
         */
        @Serializable
        data class ApprovableApiModel(
            val customFields: List<FieldApiModel>?,
            val defaultFields: List<FieldApiModel>?,
            val requester: ApprovalRequesterApiModel?,
            val attachments: List<ApprovalAttachmentApiModel>?,
            val displayId: Long?,
            val humanDisplayId: String?,
            val serviceRequestedItems: List<ServiceRequestedItemApiModel>?,
            val planningFields: List<PlanningFieldApiModel>?,
            val showAttachments: Boolean?
        ) {
            /**
             * value is a JsonElement, so a string, number, array or object is kept as raw JSON. It
             * has to be read according to type.
             */
            @Serializable
            data class FieldApiModel(
                val descriptionHtml: String?,
                val label: String?,
                val nestedOptions: List<NestedOptionApiModel>?,
                val position: Long?,
                val type: String?,
                val value: JsonElement?
            )

            /**
             * Options sit in one flat list, and each carries its own level number instead of
             * nested children.
             */
            @Serializable
            data class NestedOptionApiModel(
                val label: String?,
                val level: Int?,
                val value: String?
            )

            /**
             * Planning fields reuse the approvable's attachment model for their own attachment
             * list.
             */
            @Serializable
            data class PlanningFieldApiModel(
                val id: Long,
                val freezeConfigId: Long?,
                val name: String?,
                val label: String?,
                val description: String?,
                val attachments: List<ApprovalAttachmentApiModel>?
            )

            /**
             * Only id is required. A null contentFileSize means the size is absent, not zero.
             */
            @Serializable
            data class ApprovalAttachmentApiModel(
                val id: Long,
                val contentContentType: String?,
                val contentFileName: String?,
                val contentFileSize: Long?
            )

            /**
             * cost and costWithCurrency are strings, not numbers. Each visibility flag is nullable
             * alongside the value it governs.
             */
            @Serializable
            data class ServiceRequestedItemApiModel(
                val cost: String?,
                val costVisibility: Boolean?,
                val costWithCurrency: String?,
                val description: String?,
                val fields: List<RequestedItemFieldApiModel>?,
                val iconUrl: String?,
                val name: String?,
                val quantity: Long?,
                val quantityVisibility: Boolean?,
                val shortDescription: String?,
                val stage: Long?,
                val stageName: String?
            ) {
                // fieldValue is raw JSON, like FieldApiModel.value. dateOnly is nullable, so its
                // absence is distinct from false.
                @Serializable
                data class RequestedItemFieldApiModel(
                    val colType: String?,
                    val dateOnly: Boolean?,
                    val fieldValue: JsonElement?,
                    val label: String?,
                    val nestedLevels: List<ReqItemNestedLevelApiModel>?
                ) {
                    /**
                     * Each nested level keeps its own level number in a flat list, like
                     * NestedOptionApiModel.
                     */
                    @Serializable
                    data class ReqItemNestedLevelApiModel(
                        val columnName: String?,
                        val fieldType: String?,
                        val label: String?,
                        val level: Int?,
                        val name: String?
                    )
                }
            }
        }
    }
}
