/*
 * Decides delegate approval by matching the requester's plan name against a fixed set of plan
 * values.
 */
package talnero.libraries.user.data.model.account

/**
 * Uses exact, case-sensitive string equality against nine PlanName values, so any other name
 * yields false.
 */
fun RequesterBootstrapAccount.isDelegateApprovalEnabled() =
    this.planName == PlanName.ESTATEFEB2018.value || this.planName == PlanName.FORESTFEB2018.value || this.planName == PlanName.FOREST.value || this.planName == PlanName.ENTERPRISE.value || this.planName == PlanName.ESSENTIALS.value || this.planName == PlanName.PRO.value || this.planName == PlanName.GROWTH.value || this.planName == PlanName.GARDENFEB2018.value || this.planName == PlanName.GARDEN.value
