package com.talnero.helpdesk.v2.domain.ticket.interactor

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor

/**
 * Extension functions to expose suspend methods on ticket interactors as RxJava Single
 * for Java callers that need non-suspend APIs.
 */

fun TicketFeatureInteractor.isFreddyTranslationAvailableAndEnabledSync(workspaceId: String?): Single<Boolean> =
    rxSingle {
        // workspaceId may be null; it is passed through unchanged, with no default substituted
        // here.
        isFreddyTranslationAvailableAndEnabled(workspaceId)
    }
