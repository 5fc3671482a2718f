/*
 * Gathers four fixed planning fields and a string-keyed map of custom ones into one serialized
 * remote payload.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class PlanningFieldsApiModel(
    val backoutPlan: PlanningFieldApiModel?,
    val changeImpact: PlanningFieldApiModel?,
    val changePlan: PlanningFieldApiModel?,
    val changeReason: PlanningFieldApiModel?,
    val customFields: Map<String, PlanningFieldApiModel?>?,
)
