/*
 * Wraps non-failable use cases as RxJava 2 types that run on Dispatchers.Default once subscribed,
 * since no dispatcher is given.
 */
package com.talnero.helpdesk.v2.domain.base.extension

import talnero.libraries.core.domain.usecase.NonFailableUseCase
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

fun <P, R : Any> NonFailableUseCase<P, R>.invokeRX(parameter: P): Single<R> = rxSingle {
    invoke(parameter)
}

/**
 * The use case's result is discarded, so only completion is signalled.
 */
fun <P, R> NonFailableUseCase<P, R>.invokeRXCompletable(parameter: P): Completable = rxCompletable {
    invoke(parameter)
}
