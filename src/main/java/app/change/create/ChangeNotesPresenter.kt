/*
 * Runs the actions on the change detail screen: move, assign to me, close, delete, restore and
 * edit, and hands a notes fragment to the view. Each server action calls showSaved on the view
 * first, then picks the ChangeInteractor3 path or the legacy path by the CHANGE_API_V2_Q4_2024
 * flag. The subscription is added to disposables, and when it finishes the view gets showDiscard
 * plus a message or an error. setChangeDetail and setFieldValues store state that performAction,
 * onMaintenanceWindowClicked and openChangeEditor read later. CLOSE, DELETE and RESTORE first ask
 * for confirmation through showOption, and the work runs only when performConfirmedAction is
 * called.
 */
package app.change.create

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import androidx.fragment.app.Fragment
import account.ModuleType2
import app.analytics2.AnalyticsTracker
import app.args.UserItem
import app.change2.ChangeAttachmentMapper.ChangeAction2
import app.change2.ChangePropertyValidator
import app.converters.RhsMenuItemMapper
import app.login.contract.WorkspaceLoginView
import app.presenter.BaseAccountPresenter.ErrorDisplay
import app.presenter.Schedulers
import app.rhs.presenter.RhsMenuPresenter
import app.template.TemplateRenderer
import change.ChangeDetailViewModel
import interactor.ChangeInteractor3
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor
import com.talnero.helpdesk.domain.change.model.ChangeFieldProperty
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.ui.user.note.fragment.NoteListFragment
import com.talnero.helpdesk.R
import app.presenter.AccountView
import com.talnero.helpdesk.v2.domain.base.extension.invokeRX
import com.talnero.helpdesk.v2.domain.change.interactor.closeChangeRx
import com.talnero.helpdesk.v2.domain.change.interactor.deleteChangesRx
import com.talnero.helpdesk.v2.domain.change.interactor.moveChangeWorkspaceRx
import com.talnero.helpdesk.v2.domain.change.interactor.pickupChangesRx
import com.talnero.helpdesk.v2.domain.change.interactor.restoreChangesRx
import talnero.features.change.data.model.LantaRixChangeParam
import talnero.features.change.domain.usecase.LantaRixChangeUseCase
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.common.business.domain.usecase.GetRHSMenuListUseCase
import talnero.libraries.feature.flag.FeatureFlag
import talnero.libraries.feature.flag.FeatureFlagManager
import talnero.libraries.user.data.model.account.Workspace
import lantarix.LantaRixArgs
import lantarix.LantaRixResult
import org.apache.commons.lang.StringUtils
import pigeon.change.PGEditChangeParam
import pigeon.change.MoveChangeWorkspaceParam
import presentation.contract.ChangeFormView as ChangeDetailView
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The constructor parameters without val go only to RhsMenuPresenter, so userInteractor in the
 * methods below resolves to the base class member, as do view, disposables, entityId and
 * handleError.
 */
class ChangeNotesPresenter(
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val changeInteractor: ChangeInteractor,
    userInteractor: UserInteractor,
    commonInteractor: FSCommonInteractor,
    module: ModuleType2,
    moduleId: String,
    private val lantaRixChangeUseCase: LantaRixChangeUseCase,
    private val changeUtil: ChangePropertyValidator,
    getRHSMenuListUseCase: GetRHSMenuListUseCase,
    getRHSMenuItemViewModelMapper: RhsMenuItemMapper,
    private val changeFlutterInteractor: ChangeInteractor3
) : RhsMenuPresenter(
    userInteractor,
    commonInteractor,
    module,
    moduleId,
    getRHSMenuListUseCase,
    getRHSMenuItemViewModelMapper
), WorkspaceLoginView {
    /**
     * The queue hands fragments from addPendingFragment to the thread waiting in
     * waitForPendingFragment. It is unbounded, so adding never blocks, and a fragment with no
     * waiter stays queued for the next call.
     */
    private val pendingFragments = LinkedBlockingQueue<Fragment>()
    /**
     * This stays null until setChangeDetail runs, and while it is null EDIT, the CLOSE fallback
     * and MOVE do nothing.
     */
    private var changeDetailViewModel: ChangeDetailViewModel? = null
    /**
     * This is keyed by field name: onMaintenanceWindowClicked looks up "change_window", and CLOSE
     * casts the whole map to Map<String, ChangeFieldProperty> for validation.
     */
    private var changeFieldValues: Map<String?, Any?>? = null

    /**
     * Both branches send the workspace, group and agent from result for this one change, and each
     * ends in onChangesUpdated on success or showChangeError on failure.
     */
    override fun moveChange(
        result: LantaRixResult,
        ticketId: Long
    ) {
        (view as ChangeDetailView).apply {
            showSaved()
            if (FeatureFlagManager.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
                moveChangeWorkspaceFlutter(lantaRixArgs = result, changeId = ticketId)
            } else {
                moveChangeWorkspaceLegacy(lantaRixArgs = result, changeId = ticketId)
            }
        }
    }

    /**
     * Unlike the legacy path, no Schedulers transformer is composed onto this stream before
     * subscribing.
     */
    private fun moveChangeWorkspaceFlutter(
        lantaRixArgs: LantaRixResult,
        changeId: Long
    ) {
        disposables.add(
            changeFlutterInteractor.moveChangeWorkspaceRx(
                changeId,
                MoveChangeWorkspaceParam(
                    lantaRixArgs.workspace,
                    lantaRixArgs.group,
                    lantaRixArgs.agent
                )
            ).subscribe(
                { onChangesUpdated() },
                { e -> showChangeError(e) }
            )
        )
    }

    private fun moveChangeWorkspaceLegacy(
        lantaRixArgs: LantaRixResult,
        changeId: Long
    ) {
        // LantaRixChangeParam takes the ids, then workspace, agent, group, which is a
        // different order from the other param. Swapping them would silently swap agent and group.
        disposables.add(
            lantaRixChangeUseCase.invokeRX(
                LantaRixChangeParam(
                    listOf(changeId),
                    lantaRixArgs.workspace,
                    lantaRixArgs.agent,
                    lantaRixArgs.group
                )
            ).compose(Schedulers.completableSchedulers()).subscribe(
                { onChangesUpdated() },
                { e -> showChangeError(e) }
            )
        )
    }

    // Waits up to 8 seconds for the notes fragment, then hands it to the view on the view's looper.
    private fun waitForPendingFragment() {
        // The blocking poll runs on the HandlerThread started in showPendingFragment, so the caller's thread
        // never waits on it. A fragment queued before the call is returned at once; each call
        // takes at most one fragment.
        val pendingFragment: Fragment = pendingFragments.poll(8, TimeUnit.SECONDS) ?: return
        // If the view is gone after the wait, the fragment is dropped, because poll has already
        // removed it from the queue.
        val changeView = view as ChangeDetailView? ?: return
        // Posting to the view's looper moves showFragment off the HandlerThread. The view is read
        // again inside the post because it may have been cleared by the time the message runs.
        Handler(changeView.looper).post {
            (view as ChangeDetailView?)?.showFragment(pendingFragment)
        }
    }

    override fun setChangeDetail(changeDetailViewModel: ChangeDetailViewModel) {
        this.changeDetailViewModel = changeDetailViewModel
    }

    override fun setFieldValues(changeFieldValues: Map<String?, Any?>?) {
        this.changeFieldValues = changeFieldValues
    }

    override fun showEmptyState() {
        super.showEmptyState()
    }

    /**
     * For example, with statusId 3, a locked map {3: {12}} and a change_window field with id 12,
     * changeWindowLocked is true and setLoading gets false. If any lookup on the way is null, or
     * the id is not in the set, setLoading gets true.
     */
    override fun onMaintenanceWindowClicked() {
        val changeStatusId = changeDetailViewModel?.statusId
        // The map value for the current status is cast to a Set, which is then checked for the
        // change_window field's id.
        val disabledFields = changeDetailViewModel?.lockedFieldsForChangeStatusMap?.let {
            it.get(changeStatusId) as Set<*>?
        }
        val changeWindowLocked = disabledFields?.let {
            val changeWindowField = changeFieldValues?.get("change_window") as ChangeFieldProperty?
            changeWindowField?.let { field -> disabledFields.contains(field.id) }
        }
        (view as ChangeDetailView).setLoading(changeWindowLocked == null || !changeWindowLocked)
    }

    /**
     * Each call starts its own thread, which waits up to 8 seconds for one fragment. Two calls
     * therefore start two waiters, and each waiter takes at most one queued fragment.
     */
    override fun showPendingFragment() {
        val thread = HandlerThread("Notes-Tab-Handler-Thread")
        thread.start()
        val handler = Handler(thread.looper)
        handler.post(Runnable {
            waitForPendingFragment()
            // quitSafely runs after the wait returns, so the thread ends once its single task is
            // done and does not keep a looper alive.
            thread.quitSafely()
        })
    }

    override fun onAccountSwitchSkipped() {
        (view as ChangeDetailView?)?.dismiss2()
    }

    /**
     * With refresh false nothing is shown, and with a null view the call returns at once.
     */
    override fun onChangeEdited(refresh: Boolean) {
        if (view == null) return
        val changeView = view as ChangeDetailView?
        if (refresh) {
            changeView?.showMessage(context.getString(R.string.a_main_menu_data_syncing))
            changeView?.hideDiscard()
        }
    }

    override fun handleAccountSwitchNotification(
        changeDetailView: ChangeDetailView,
        accountId: String,
        srcIntent: Intent
    ): Boolean {
        // This forwards to the inherited overload, passing the view as AccountView together with
        // this presenter's context.
        return handleAccountSwitchNotification(changeDetailView as AccountView, accountId, srcIntent, context)
    }

    /**
     * A lookup happens only with ESM enabled and more than one workspace. A null workspaceId gives
     * null without a lookup, and the result is dropped when StringUtils.equals(it?.id, "1") is true.
     */
    override fun findWorkspace(workspaceId: String?): Workspace? {
        // Without ESM, or with a single workspace, this returns null before any lookup is made.
        if (userInteractor.isESMEnabled && !userInteractor.hasSingleWorkspace()) {
            return workspaceId?.let {
                userInteractor.getWorkspace(it)
            }.takeUnless {
                StringUtils.equals(it?.id, "1")
            }
        }
        return null
    }

    override fun isAccountSwitchRequired(accountId: String): Boolean {
        return super.isAccountSwitchRequired(accountId)
    }

    override fun performAction(action: ChangeAction2, requesterId: String?) {
        // A null view makes every action a no-op, so the casts to ChangeDetailView below only run
        // with a view present.
        view ?: return
        when (action) {
            ChangeAction2.ADD_TIME -> {
                (view as ChangeDetailView).showDeleteDialog(entityId)
            }

            ChangeAction2.EDIT -> {
                // EDIT does nothing until setChangeDetail has stored a view model.
                changeDetailViewModel?.let {
                    openChangeEditor(requesterId, null)
                }
            }

            ChangeAction2.CLOSE -> {
                // If every field is valid, the user sees a close confirmation. Otherwise the
                // editor opens with default status "6", the same value closeChangeFlutter sends as
                // the status.
                if (changeUtil.areAllPropertiesValid(changeFieldValues as Map<String, ChangeFieldProperty>?)) {
                    (view as ChangeDetailView).showOption(
                        action,
                        TemplateRenderer.render(
                            context.resources.getQuantityString(com.talnero.helpdesk.R.plurals.ticket_close_msg, 1, 1)
                        )
                    )
                } else {
                    changeDetailViewModel?.let {
                        openChangeEditor(requesterId, "6")
                    }
                }
            }
            ChangeAction2.DELETE -> {
                (view as ChangeDetailView).showOption(
                    action,
                    TemplateRenderer.render(
                        context.resources.getQuantityString(com.talnero.helpdesk.R.plurals.ticket_delete_msg, 1, 1)
                    )
                )
            }

            ChangeAction2.RESTORE -> {
                (view as ChangeDetailView).showOption(
                    action,
                    TemplateRenderer.render(
                        context.resources.getQuantityString(com.talnero.helpdesk.R.plurals.ticket_restore_msg, 1, 1)
                    )
                )
            }
            // This needs no confirmation, unlike CLOSE, DELETE and RESTORE, and runs the pickup
            // straight away.
            ChangeAction2.ASSIGN_TO_ME -> assignChangeToMe()
            // MOVE only opens the selection through the view. The server call happens later in
            // moveChange.
            ChangeAction2.MOVE -> openLantaRix()
        }
    }

    /**
     * Without a stored view model nothing opens, and the arguments carry only ModuleType.CHANGES.
     */
    private fun openLantaRix() {
        changeDetailViewModel ?: return
        val args = LantaRixArgs(ModuleType.CHANGES)
        (view as ChangeDetailView).showResult(args)
    }

    private fun assignChangeToMe() {
        view ?: return
        (view as ChangeDetailView).showSaved()
        // The flag is read on each call, so a change to it takes effect on the next action.
        if (FeatureFlagManager.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
            pickUpChangesFlutter()
        } else {
            pickUpChangesLegacy()
        }
    }

    /**
     * The string ids are converted with toLong before the Rx call. A non-numeric entityId throws
     * NumberFormatException on the calling thread rather than reaching the error callback.
     */
    private fun pickUpChangesFlutter() {
        disposables.add(
            changeFlutterInteractor.pickupChangesRx(
                selectedChangeIds().map { it.toLong() }
            ).subscribe(
                { onPickupSuccess() },
                { throwable -> showPickupError(throwable) }
            )
        )
    }

    /**
     * The legacy interactor takes the string ids as they are and gets observableSchedulers
     * composed on.
     */
    private fun pickUpChangesLegacy() {
        disposables.add(
            changeInteractor.pickUp(selectedChangeIds())
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                    { onPickupSuccess() },
                    { throwable -> showPickupError(throwable) }
                )
        )
    }

    /**
     * This behaves the same as handleChangeError and showChangeError: showDiscard is called first,
     * then the error is shown as a message.
     */
    private fun showPickupError(throwable: Throwable) {
        if (view == null) return
        (view as ChangeDetailView).showDiscard()
        handleError(throwable, ErrorDisplay.Message)
    }

    /**
     * showDiscard runs first, then the success message is shown, and hideDiscard runs last.
     */
    private fun onPickupSuccess() {
        if (view == null) return
        (view as ChangeDetailView).apply {
            showDiscard()
            val result = context.getString(R.string.assigned_to_you_msg)
            showMessage(result)
            hideDiscard()
        }
    }

    override fun performConfirmedAction(action: ChangeAction2) {
        when (action) {
            // This runs the confirmed action for CLOSE, DELETE and RESTORE. Every other action is
            // ignored here because performAction already handles it.
            ChangeAction2.CLOSE -> closeChangeAction()
            ChangeAction2.DELETE -> deleteChangeAction()
            ChangeAction2.RESTORE -> restoreChangeAction()
            else -> {
            }
        }
    }

    /**
     * Restore acts on selectedChangeIds, which holds only entityId.
     */
    private fun restoreChangeAction() {
        view ?: return
        (view as ChangeDetailView).showSaved()
        if (FeatureFlagManager.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
            restoreChangesFlutter()
        } else {
            restoreChangesLegacy()
        }
    }

    private fun restoreChangesFlutter() {
        disposables.add(
            changeFlutterInteractor.restoreChangesRx(selectedChangeIds().map { it.toLong() })
                .subscribe(
                    { onRestoreSuccess() },
                    { throwable -> handleChangeError(throwable) }
                )
        )
    }

    private fun restoreChangesLegacy() {
        disposables.add(
            changeInteractor.restore(selectedChangeIds())
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                    { onRestoreSuccess() },
                    { throwable -> handleChangeError(throwable) }
                )
        )
    }

    /**
     * Restore, delete and close success show their text with showReason, where pickup and move use
     * showMessage, and none of these three calls hideDiscard.
     */
    private fun onRestoreSuccess() {
        if (view == null) return
        (view as ChangeDetailView).apply {
            showDiscard()
            val result = context.getString(R.string.main_ticket_snackbar_restore)
            showReason(result)
        }
    }

    private fun handleChangeError(throwable: Throwable) {
        if (view != null) {
            (view as ChangeDetailView).showDiscard()
            handleError(throwable, ErrorDisplay.Message)
        }
    }

    /**
     * The check is view == null, unlike the elvis return used by restore and assign; both stop the
     * same way.
     */
    private fun deleteChangeAction() {
        if (view == null) return
        (view as ChangeDetailView).showSaved()
        if (FeatureFlagManager.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
            deleteChangesFlutter()
        } else {
            deleteChangesLegacy()
        }
    }

    private fun deleteChangesLegacy() {
        disposables.add(
            changeInteractor.delete(selectedChangeIds())
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                    { onDeleteSuccess() },
                    { throwable -> handleChangeError(throwable) }
                )
        )
    }

    private fun deleteChangesFlutter() {
        disposables.add(
            changeFlutterInteractor.deleteChangesRx(selectedChangeIds().map { it.toLong() })
                .subscribe(
                    { onDeleteSuccess() },
                    { throwable -> handleChangeError(throwable) }
                )
        )
    }

    private fun onDeleteSuccess() {
        if (view == null) return
        // The screen name is set only on success, not when the delete fails.
        analytics.setScreenName("Change details delete success")
        (view as ChangeDetailView).apply {
            showDiscard()
            val result = context.getString(R.string.change_msg_delete_success)
            showReason(result)
        }
    }

    private fun closeChangeAction() {
        if (view == null) return
        (view as ChangeDetailView).showSaved()
        if (FeatureFlagManager.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
            // Close passes entityId directly instead of the list from selectedChangeIds.
            closeChangeFlutter(entityId)
        } else {
            closeChangeLegacy(entityId)
        }
    }

    private fun closeChangeLegacy(changeId: String) {
        disposables.add(
            changeInteractor.close(changeId)
                .compose(Schedulers.observableSchedulers())
                .subscribe(
                    { onCloseSuccess() },
                    { throwable -> handleChangeError(throwable = throwable) }
                )
        )
    }

    /**
     * changeId.toLong throws on a non-numeric id before any request is made, and the status sent
     * is "6" converted to Long.
     */
    private fun closeChangeFlutter(changeId: String) {
        disposables.add(
            changeFlutterInteractor.closeChangeRx(
                changeId.toLong(),
                PGEditChangeParam(
                    status = "6".toLong()
                ),
            ).subscribe(
                { onCloseSuccess() },
                { throwable -> handleChangeError(throwable = throwable) }
            )
        )
    }

    private fun onCloseSuccess() {
        if (view == null) return
        analytics.setScreenName("Change details close success")
        (view as ChangeDetailView).apply {
            showDiscard()
            val result = context.getString(R.string.change_msg_close_success)
            showReason(result)
        }
    }

    /**
     * This always returns a one-element list holding entityId, so every bulk call here acts on
     * exactly the change shown.
     */
    private fun selectedChangeIds(): List<String> {
        val changeIds = ArrayList<String>(1)
        changeIds.add(entityId)
        return changeIds
    }

    override fun getPrimaryWorkspaceId(): String {
        // With no primary workspace this falls back to "1", the same id that findWorkspace drops
        // from its result.
        return userInteractor.primaryWorkspace?.id ?: "1"
    }

    /**
     * If no thread is waiting, the fragment stays queued, and the next showPendingFragment
     * receives it immediately.
     */
    override fun addPendingFragment(notesListFragment: NoteListFragment) {
        pendingFragments.add(notesListFragment)
    }

    /**
     * This is used by both move paths and has the same effect as handleChangeError.
     */
    private fun showChangeError(e: Throwable) {
        if (view == null) return
        (view as ChangeDetailView).showDiscard()
        handleError(e, ErrorDisplay.Message)
    }

    /**
     * This requires changeDetailViewModel to be set by setChangeDetail first, because the !! reads
     * below throw otherwise. The requester may be null, giving a null userItem.
     */
    private fun openChangeEditor(requesterId: String?, defaultStatus: String?) {
        // With no requester, userItem is null and is passed on as null, while workspaceId is read
        // null-safely.
        val userItem = changeDetailViewModel?.requester?.let { user ->
            UserItem(
                user.name,
                user.email,
                user.id,
                user.avatarUrl
            )
        }
        (view as ChangeDetailView).showChangeForm(
            changeDetailViewModel?.workspaceId,
            entityId,
            userItem,
            changeDetailViewModel!!.stateFlowId,
            changeDetailViewModel!!.approvalStatus,
            changeDetailViewModel!!.planning,
            changeDetailViewModel!!.changeWindowMeta,
            requesterId,
            defaultStatus
        )
    }

    /**
     * The plural is requested for a count of 1 and passed through TemplateRenderer before being
     * inserted into the success string.
     */
    private fun onChangesUpdated() {
        if (view == null) return
        (view as ChangeDetailView).apply {
            showDiscard()
            // No format arguments are given to getQuantityString here, so the plural text is used
            // as it stands.
            val quantityString = context.resources.getQuantityString(com.talnero.helpdesk.R.plurals.TICKET_COUNT, 1)
            val tickets = TemplateRenderer.render(quantityString)
            val message = context.getString(R.string.change_canned_filter_update_success, tickets)
            showMessage(message)
            hideDiscard()
        }
    }
}
