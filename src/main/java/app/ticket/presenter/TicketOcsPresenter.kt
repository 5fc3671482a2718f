/*
 * Loads the on-call groups for one ticket and hands them to the attached view. showMessage stores
 * the ticket id and shows progress. It then waits for both the ticket's OCS data and the
 * agents-groups relation through zipWith, maps the pair into an OcsGroupsViewModel, and subscribes
 * using Schedulers.completableSchedulers. A feature flag picks either the notifications source or
 * the groups source, and each source has its own combine and map functions. Both paths share the
 * same success and failure handlers, which hide progress. Each subscription is added to the
 * inherited disposables.
 */
package app.ticket.presenter

import android.content.Context
import app.presenter.BaseAccountPresenter
import app.presenter.Schedulers
import app.presenter.ErrorView
import app.ticket.detail.OcsGroupsView
import app.ui.ErrorView as OcsGroupsPresenter
import app.ticket.mapper.GroupNotificationsMapper
import app.ticket.mapper.NotificationsResponseMapper
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor
import com.talnero.helpdesk.domain.ticket.model.v2.OcsNotificationsResponse
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import ticket.viewmodel.OcsGroupsViewModel
import com.talnero.helpdesk.v2.domain.base.extension.invokeRX
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.feature.flag.FeatureFlag
import talnero.libraries.feature.flag.FeatureFlagManager

class TicketOcsPresenter(private val context: Context,
                         userInteractor: UserInteractor,
                         private val ticketInteractor: TicketInteractor,
                         private val commonInteractor: FSCommonInteractor,
                         private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase
) : BaseAccountPresenter<OcsGroupsView>(userInteractor), OcsGroupsPresenter {

    /**
     * Remembers the id from the latest showMessage call.
     */
    private var ticketDisplayId: String? = null
    /**
     * Holds the model from the last successful load. It stays null until then, and a failure keeps
     * the previous value.
     */
    private var groupsModel: OcsGroupsViewModel? = null

    override fun showMessage(ticketDisplayId: String) {
        this.ticketDisplayId = ticketDisplayId
        // The whole request sits inside view?.apply, so nothing is fetched when no view is
        // attached.
        view?.apply {
            showProgress()
            // With on-call IR details enabled the groups come from the notifications endpoint
            if (FeatureFlagManager.isEnabled(FeatureFlag.ON_CALL_IR_DETAILS)) {
                // zipWith runs the combiner only when both sources succeed. If either source
                // errors, onLoadOcsGroupsFailure receives that error.
                ticketInteractor.getOcsNotifications(ticketDisplayId)
                    .zipWith(
                        agentsGroupsRelationUseCase.invokeRX(AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()),
                        ::combineNotifications
                    )
                    .flatMap(::mapNotifications)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(::onLoadOcsGroupsSuccess, ::onLoadOcsGroupsFailure)
                    .also { disposables.add(it) }
            } else {
                // Same pipeline, but this endpoint yields a raw List<*> that goes to
                // GroupNotificationsMapper.
                ticketInteractor.getOcsGroups(ticketDisplayId)
                    .zipWith(
                        agentsGroupsRelationUseCase.invokeRX(AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()),
                        ::combineGroups
                    )
                    .flatMap(::mapGroups)
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(::onLoadOcsGroupsSuccess, ::onLoadOcsGroupsFailure)
                    .also { disposables.add(it) }
            }
        }
    }

    /**
     * A new mapper is built on each call, so it reads the user's 12/24-hour setting at mapping
     * time.
     */
    private fun mapGroups(fetchTicketDataResult: Pair<List<*>, AgentsGroupsRelationModel>) =
        GroupNotificationsMapper(context, userInteractor.isUser24HrFormat()).convert(fetchTicketDataResult)

    /**
     * zipWith's combiner packs both results into one Pair, because flatMap passes only a single
     * value to mapGroups.
     */
    private fun combineGroups(ocsGroupsResponse: List<*>, agentGroupsRelationModel: AgentsGroupsRelationModel): Pair<List<*>, AgentsGroupsRelationModel> {
        return Pair(ocsGroupsResponse, agentGroupsRelationModel)
    }

    /**
     * Counterpart of mapGroups for the notifications response.
     */
    private fun mapNotifications(fetchTicketDataResult: Pair<OcsNotificationsResponse, AgentsGroupsRelationModel>) =
        NotificationsResponseMapper(context, userInteractor.isUser24HrFormat()).convert(fetchTicketDataResult)

    /**
     * Same pairing as combineGroups, typed for the notifications response.
     */
    private fun combineNotifications(ocsGroupsResponse: OcsNotificationsResponse, agentGroupsRelationModel: AgentsGroupsRelationModel): Pair<OcsNotificationsResponse, AgentsGroupsRelationModel> {
        return Pair(ocsGroupsResponse, agentGroupsRelationModel)
    }

    /**
     * super<BaseAccountPresenter> explicitly selects the base presenter's attachView among the
     * inherited declarations.
     */
    override fun attachView(view: ErrorView?) {
        super<BaseAccountPresenter>.attachView(view)
    }

    /**
     * Hides the loading shown in showMessage before reporting the error on the view.
     */
    private fun onLoadOcsGroupsFailure(e: Throwable) {
        // If the view has detached by the time the error arrives, the error is dropped silently.
        view?.apply {
            hideProgress()
            handleError(e, BaseAccountPresenter.ErrorDisplay.View)
        }
    }

    /**
     * The model is cached before the view is touched, so it is kept even when no view is attached.
     */
    private fun onLoadOcsGroupsSuccess(groupsModel: OcsGroupsViewModel) {
        this.groupsModel = groupsModel
        view?.apply {
            hideProgress()
            showOcsGroups(groupsModel)
        }
    }
}
