package com.talnero.helpdesk.v2.domain.ticket.interactor

import Dk.w_2
import Gl.c
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor

/**
 * Extension functions to expose suspend methods on ticket interactors as RxJava Single
 * for Java callers that need non-suspend APIs.
 */

fun TicketFeatureInteractor.isFreddyTranslationAvailableAndEnabledSync(workspaceId: String?): w_2<Any?> =
    c {
        // workspaceId may be null; it is passed through unchanged, with no default substituted
        // here.
        isFreddyTranslationAvailableAndEnabled(workspaceId)
    }
