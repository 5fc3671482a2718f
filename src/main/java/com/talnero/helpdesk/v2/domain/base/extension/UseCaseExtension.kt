package com.talnero.helpdesk.v2.domain.base.extension

import Dk.b_2
import Dk.w_2
import Gl.c
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.UseCase

/**
 * Success yields its data; Error is thrown as its exception inside the block passed to c.
 */
fun <P, R> UseCase<P, R>.invokeRX(parameter: P): w_2<R> = c<R> {
    when (val result = this@invokeRX(parameter)) {
        is FSResult.Success -> result.data
        is FSResult.Error -> throw result.exception
    }
}

/**
 * Same Success/Error mapping as invokeRX, but Success data is discarded.
 */
fun <P, R> UseCase<P, R>.invokeRXCompletable(parameter: P): b_2 = c {
    when (val result = this@invokeRXCompletable(parameter)) {
        is FSResult.Success -> Unit
        is FSResult.Error -> throw result.exception
    }
}
