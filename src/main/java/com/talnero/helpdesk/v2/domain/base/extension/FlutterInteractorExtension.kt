package com.talnero.helpdesk.v2.domain.base.extension

import app.coroutine.bridge.BaseRepository as ConversationNoteProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

/**
 * Disposing the subscription cancels the running coroutine.
 */
fun ConversationNoteProvider.invokeRxCompletableInMain(invoke: suspend () -> Unit) =
    rxCompletable(Dispatchers.Main) {
        invoke()
    }

fun <T : Any> ConversationNoteProvider.invokeRxInMain(invoke: suspend () -> T) = rxSingle(Dispatchers.Main) {
    invoke()
}
