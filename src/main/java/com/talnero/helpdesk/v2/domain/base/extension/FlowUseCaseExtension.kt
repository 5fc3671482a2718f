package com.talnero.helpdesk.v2.domain.base.extension

import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.core.domain.usecase.FlowUseCase
import io.reactivex.Observable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable

// Unwraps each result; an error result fails the stream with its exception.
fun <P, R : Any> FlowUseCase<P, R>.invokeRX(parameter: P): Observable<R> =
    invoke(parameter).map {
        // Throwing here cancels the upstream flow, so nothing after the first error result is
        // emitted.
        when (it) {
            is FSResult.Success -> it.data
            is FSResult.Error -> throw it.exception
        }
    }.asObservable()
