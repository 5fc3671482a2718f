package com.talnero.helpdesk.v2.domain.base.extension

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.UseCase

/**
 * Success yields its data; Error is thrown as its exception inside the block passed to rxSingle.
 * An Error that comes once the Single was disposed (the request that its disposal cancelled) has
 * no one to go to: the block ends as cancelled instead.
 */
fun <P, R : Any> UseCase<P, R>.invokeRX(parameter: P): Single<R> = rxSingle<R> {
    when (val result = this@invokeRX(parameter)) {
        is FSResult.Success -> result.data
        is FSResult.Error -> {
            ensureActive()
            throw result.exception
        }
    }
}

/**
 * Same Success/Error mapping as invokeRX, but Success data is discarded.
 */
fun <P, R> UseCase<P, R>.invokeRXCompletable(parameter: P): Completable = rxCompletable {
    when (val result = this@invokeRXCompletable(parameter)) {
        is FSResult.Success -> Unit
        is FSResult.Error -> {
            ensureActive()
            throw result.exception
        }
    }
}
