/*
 * Maps the TicketAction2 from an AppReviewService call to a UserAction with toUserAction. It then
 * runs AppReviewUseCase with that action and suspends until invoke returns.
 */
package talnero.libraries.common.business.domain.usecase.appreview.impl

import app.flutter.codec.TicketAction2

import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase
import talnero.libraries.common.business.domain.usecase.appreview.mapper.toUserAction

import flutterservice.AppReviewService

class FlutterAppReviewServiceImpl(
    private val appReviewUseCase: AppReviewUseCase,
) : AppReviewService {

    override suspend fun updateUserActionAndShowAppRatingPrompt(ticketAction: TicketAction2) {
        appReviewUseCase.invoke(param = AppReviewUseCase.Param(ticketAction.toUserAction()))
    }
}
