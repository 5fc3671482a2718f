/*
 * Formats a date for the signed-in user. The caller's format choice is combined with the account's
 * date format and the user's time format to build a formatter. The date is then rendered in the
 * user's time zone.
 */
package talnero.libraries.common.business.domain.date.usecase

import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.model.formatDate
import talnero.libraries.common.business.domain.date.model.getFSDateFormatter
import talnero.libraries.core.domain.usecase.NonFailableUseCase
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class FormatDateUseCase(
    val authenticatedUserInteractor: AuthenticatedUserInteractor,
    dispatcher: CoroutineDispatcher,
) : NonFailableUseCase<FormatDateUseCase.Parameter, String>(dispatcher) {

    data class Parameter(val date: FSDate, val format: FSFormat)

    override suspend fun execute(parameter: Parameter): String {
        val currentUserDetail = authenticatedUserInteractor.getCurrentUserDetail()
        val accountDetail = authenticatedUserInteractor.getCurrentUserAccountDetail()

        val accountDateFormat = accountDetail.dateFormat
        val userTimeFormat = currentUserDetail.userTimeFormat
        val userTimeZone = currentUserDetail.userTimeZone

        /**
         * The date style comes from the account, while the time style and zone come from the user.
         * Two users on one account can therefore get the same date part but different time text.
         */
        val fsDateFormatter = parameter.format.getFSDateFormatter(accountDateFormat, userTimeFormat)

        return parameter.date.formatDate(fsDateFormatter, userTimeZone)
    }
}
