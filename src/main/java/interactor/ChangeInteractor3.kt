/*
 * Suspend calls for changes. Every method except deletePlanningField returns an FSResult, so
 * callers get failures back as Error values; deletePlanningField returns UnitValue directly, and
 * its failures reach the caller as exceptions. The success types mix Unit and UnitValue, so
 * callers must match each method's type. Bulk actions take lists of change ids, and planning-field
 * calls name a field by the change id plus a planning field id string.
 */
package interactor

import app.coroutine.bridge.BaseRepository
import app.core.util.UnitValue
import pigeon.change.MoveChangeWorkspaceParam
import pigeon.change.MoveMultipleChangesWorkspaceParam
import pigeon.change.NorveRioFilterListItem
import pigeon.change.NorveRioListItem
import pigeon.change.NorveRioPlanningField
import pigeon.change.PGCreateChangeSubmissionParam
import pigeon.change.PGEditChangeParam
import pigeon.change.PostPlanningFieldParam
import talnero.libraries.core.domain.model.FSResult

/**
 * The change calls that go through the Flutter change channel: the list and its filters, create,
 * edit and close, bulk actions, workspace moves and the planning fields. Java callers use the Rx
 * forms in ChangeFlutterInteractorExtension.
 */
interface ChangeInteractor3 : BaseRepository {
    /**
     * page and perPage are sent as query parameters; filter becomes part of the request path.
     */
    suspend fun getChangesList(page: Long, perPage: Long, filter: String): FSResult<List<NorveRioListItem>>

    suspend fun getChangeFilters(): FSResult<List<NorveRioFilterListItem>>

    suspend fun createChange(createChangeSubmissionParam: PGCreateChangeSubmissionParam): FSResult<UnitValue>

    suspend fun editChange(changeId: Long, param: PGEditChangeParam): FSResult<Unit>

    /**
     * The implementation saves the edit first and then closes, so a failed close can still leave
     * the edit saved.
     */
    suspend fun closeChange(changeId: Long, param: PGEditChangeParam): FSResult<UnitValue>

    suspend fun restoreChanges(changeIds: List<Long>): FSResult<Unit>

    suspend fun pickupChanges(changeIds: List<Long>): FSResult<Unit>

    suspend fun deleteChanges(changeIds: List<Long>): FSResult<Unit>

    suspend fun getChangePlanningFields(changeId: Long): FSResult<List<NorveRioPlanningField?>>

    suspend fun moveChangeWorkspace(changeId: Long, param: MoveChangeWorkspaceParam): FSResult<UnitValue>

    suspend fun moveMultipleChangeWorkspace(param: MoveMultipleChangesWorkspaceParam): FSResult<UnitValue>

    /**
     * Takes the param before the planning field id, while editPlanningField takes the id first;
     * the two orders differ.
     */
    suspend fun postPlanningFields(
        changeId: Long,
        postPlanningFieldParam: PostPlanningFieldParam,
        planningFieldId: String,
    ): FSResult<NorveRioPlanningField>

    suspend fun editPlanningField(
        changeId: Long,
        planningFieldId: String,
        planningFieldParam: PostPlanningFieldParam,
    ): FSResult<NorveRioPlanningField>

    /**
     * Not wrapped in FSResult, so errors from the request are thrown to the caller.
     */
    suspend fun deletePlanningField(changeId: Long, planningFieldId: String): UnitValue
}
