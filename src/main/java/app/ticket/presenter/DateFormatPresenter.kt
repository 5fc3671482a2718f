/*
 * Formats a Date for the attached due-date view in the signed-in user's time zone. showDate turns
 * the instant into a zoned date-time and has the format use case render it as text. It then passes
 * both the text and the zoned value to the view. Nothing is shown while no view is attached.
 */
package app.ticket.presenter

import app.presenter.BaseAccountPresenter
import app.ticket.detail.DueDateView as TicketDueDateView
import app.ui.DueDateView
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.common.extension.invokeSync
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import java.util.Date

class DateFormatPresenter(
    userInteractor: UserInteractor,
    private val formatDateUseCase: FormatDateUseCase
) : BaseAccountPresenter<TicketDueDateView>(userInteractor), DueDateView {

    override fun showDate(date: Date) {
        // The instant itself does not change. Only the user's zone is applied, so the text shows
        // that zone's wall-clock time for the same moment.
        val zonedDateTime = date.toInstant()
            .atZone(userInteractor.userDetail.userTimeZone)
        val dueDateText = formatDateUseCase.invokeSync(
            FormatDateUseCase.Parameter(
                FSDate.FSZonedDateTime(zonedDateTime),
                FSFormat.EEE_dd_MMM_hh_mm_a
            )
        )

        view?.showDueDate(dueDateText, zonedDateTime)
    }

    override fun hasDate(): Boolean = userInteractor.isUser24HrFormat

    fun attachView(view: TicketDueDateView) {
        super.attachView(view)
    }
}
