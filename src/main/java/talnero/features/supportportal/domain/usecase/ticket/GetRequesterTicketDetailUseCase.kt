/*
 * Loads a requester's ticket detail and replaces its form fields with the output of the form field
 * type integration use case. If the load or integration throws RedirectToAgentPortal, it first may
 * update the signed-in user's stored day-pass state, then rethrows the same exception so the
 * caller still sees the redirect.
 */
package talnero.features.supportportal.domain.usecase.ticket

import talnero.features.supportportal.data.exception.ticket.GetRequesterDetailException
import talnero.features.supportportal.data.model.ticket.detail.TicketDetailSupportPortal
import talnero.features.supportportal.data.model.ticket.detail.TicketFormField
import talnero.features.supportportal.data.repository.TicketSupportPortalRepository
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.form.lib.domain.usecase.FormFieldTypeIntegrationUseCase
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class GetRequesterTicketDetailUseCase(
    dispatcher: CoroutineDispatcher,
    private val ticketSupportPortalRepository: TicketSupportPortalRepository,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val formFieldTypeIntegrationUseCase: FormFieldTypeIntegrationUseCase<TicketFormField>,
) : UseCase<Long, TicketDetailSupportPortal>(
    dispatcher
) {

    override suspend fun execute(ticketId: Long): TicketDetailSupportPortal {
        try {
            val ticketDetailSupportPortal = ticketSupportPortalRepository.getTicketDetailForRequester(ticketId)
            val integrationResult = formFieldTypeIntegrationUseCase(ticketDetailSupportPortal.formFieldList)

            return ticketDetailSupportPortal.copy(formFieldList = integrationResult.getOrThrow())
        } catch (ex: GetRequesterDetailException.RedirectToAgentPortal) {
            checkAndUpdateDayPassStatusForOAIfNeeded()
            throw ex
        }
    }

    /**
     * Both saves run only when the current user is an occasional agent whose user type is
     * REQUESTER: the day pass is marked consumed, then the saved occasional-agent local user type
     * is cleared to null.
     */
    private suspend fun checkAndUpdateDayPassStatusForOAIfNeeded() {
        authenticatedUserInteractor.getCurrentUser().let { user ->
            if (user.isOccasionalAgent && user.userType == User.UserType.REQUESTER) {
                authenticatedUserInteractor.saveCurrentUserDayPassConsumed(dayPassConsumed = true)
                authenticatedUserInteractor.saveOccasionalAgentLocalUserType(localUserType = null)
            }
        }
    }
}
