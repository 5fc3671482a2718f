/*
 * Four optional fixed planning sections plus a non-null map of custom ones.
 */
package talnero.features.change.data.model

data class PlanningFields (
    val backoutPlan: PlanningField?,
    val changeImpact: PlanningField?,
    val changePlan: PlanningField?,
    val changeReason: PlanningField?,
    val customFields: Map<String, PlanningField>
)
