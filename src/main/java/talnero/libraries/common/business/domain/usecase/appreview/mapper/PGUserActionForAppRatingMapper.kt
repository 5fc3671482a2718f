/*
 * Converts a codec-level ticket action into the matching app review use case action, one constant
 * to one constant, so callers work only with use case types.
 */
package talnero.libraries.common.business.domain.usecase.appreview.mapper

import app.flutter.codec.TicketAction2
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase

/**
 * The when has no else branch, so a new TicketAction2 constant stops this compiling until a
 * mapping is added here.
 */
fun TicketAction2.toUserAction(): AppReviewUseCase.UserAction = when (this) {
    TicketAction2.REPORT_ISSUE          -> AppReviewUseCase.UserAction.ReportIssue
    TicketAction2.REQUEST_SERVICE       -> AppReviewUseCase.UserAction.RequestService
    TicketAction2.CLOSE_TICKET          -> AppReviewUseCase.UserAction.CloseTicket
    TicketAction2.SUBMIT_APPROVAL       -> AppReviewUseCase.UserAction.SubmitApproval
    TicketAction2.READ_SOLUTION_ARTICLE -> AppReviewUseCase.UserAction.ReadSolutionArticle
    TicketAction2.SEEN_ANNOUNCEMENT     -> AppReviewUseCase.UserAction.SeenAnnouncement
}
