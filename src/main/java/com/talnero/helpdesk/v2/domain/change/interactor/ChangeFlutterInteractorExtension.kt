/*
 * Wraps ChangeInteractor3 operations as extensions that run each call through invokeRxInMain, or
 * through invokeRxCompletableInMain for the three operations taking a list of change ids, so
 * callers get an Rx result. Every block except deletePlanningFieldRx passes the interactor's
 * result through getOrThrow before handing it on. The functions share no state and need no call
 * order.
 */
package com.talnero.helpdesk.v2.domain.change.interactor

import com.talnero.helpdesk.v2.domain.base.extension.invokeRxCompletableInMain
import com.talnero.helpdesk.v2.domain.base.extension.invokeRxInMain
import talnero.libraries.core.domain.model.getOrThrow
import interactor.ChangeInteractor3
import pigeon.change.PGCreateChangeSubmissionParam
import pigeon.change.PGEditChangeParam
import pigeon.change.MoveChangeWorkspaceParam
import pigeon.change.MoveMultipleChangesWorkspaceParam
import pigeon.change.PostPlanningFieldParam

/**
 * The inner getChangesList call resolves to the ChangeInteractor3 member, because Kotlin prefers
 * members over extensions, so this does not recurse into itself.
 */
fun ChangeInteractor3.getChangesList(page: Long, perPage: Long, filter: String) = invokeRxInMain {
    getChangesList(page, perPage, filter)
        .getOrThrow()
}

fun ChangeInteractor3.createChangeRx(createChangeSubmissionParam: PGCreateChangeSubmissionParam) = invokeRxInMain {
    createChange(createChangeSubmissionParam).getOrThrow()
}

fun ChangeInteractor3.editChangeRx(changeId: Long, param: PGEditChangeParam) = invokeRxInMain {
    editChange(changeId, param).getOrThrow()
}

fun ChangeInteractor3.closeChangeRx(changeId: Long, param: PGEditChangeParam) = invokeRxInMain {
    closeChange(changeId, param).getOrThrow()
}

/**
 * Only completion is signalled for this and the other id-list operations; the value left after
 * getOrThrow is not emitted.
 */
fun ChangeInteractor3.restoreChangesRx(changeIds: List<Long>) = invokeRxCompletableInMain {
    restoreChanges(changeIds).getOrThrow()
}

fun ChangeInteractor3.pickupChangesRx(changeIds: List<Long>) = invokeRxCompletableInMain {
    pickupChanges(changeIds).getOrThrow()
}

fun ChangeInteractor3.deleteChangesRx(changeIds: List<Long>) = invokeRxCompletableInMain {
    deleteChanges(changeIds).getOrThrow()
}

/**
 * Same name as the member it calls; member resolution again prevents recursion.
 */
fun ChangeInteractor3.getChangePlanningFields(changeId: Long) = invokeRxInMain {
    getChangePlanningFields(changeId).getOrThrow()
}

fun ChangeInteractor3.moveChangeWorkspaceRx(changeId: Long, param: MoveChangeWorkspaceParam) = invokeRxInMain {
    moveChangeWorkspace(changeId, param).getOrThrow()
}

fun ChangeInteractor3.moveMultipleChangeWorkspaceRx(param: MoveMultipleChangesWorkspaceParam) = invokeRxInMain {
    moveMultipleChangeWorkspace(param).getOrThrow()
}

fun ChangeInteractor3.postPlanningFieldsRx(
    postPlanningFieldParam: PostPlanningFieldParam,
    changeId: Long,
    planningFieldId: String
) = invokeRxInMain {
    // The member takes changeId first, so the arguments are reordered from this extension's
    // parameter order.
    postPlanningFields(
        changeId,
        postPlanningFieldParam,
        planningFieldId
    ).getOrThrow()
}

fun ChangeInteractor3.editPlanningFieldRx(
    changeId: Long,
    planningFieldId: String,
    planningFieldParam: PostPlanningFieldParam
) = invokeRxInMain {
    editPlanningField(
        changeId,
        planningFieldId,
        planningFieldParam
    ).getOrThrow()
}

fun ChangeInteractor3.deletePlanningFieldRx(changeId: Long, planningFieldId: String) = invokeRxInMain {
    // The member's return value is emitted as is, without getOrThrow.
    deletePlanningField(changeId, planningFieldId)
}
