/*
 * Runs each suspend lambda in a coroutine on the main dispatcher, as a Completable or a Single,
 * started per subscription and cancelled on dispose.
 */
package com.talnero.helpdesk.v2.domain.base.extension

import app.coroutine.bridge.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

fun BaseRepository.invokeRxCompletableInMain(invoke: suspend () -> Unit) =
    rxCompletable(Dispatchers.Main) {
        invoke()
    }

fun <T : Any> BaseRepository.invokeRxInMain(invoke: suspend () -> T) = rxSingle(Dispatchers.Main) {
    invoke()
}
