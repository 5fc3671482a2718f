/*
 * Runs the suspending date formatter under runBlocking, so the calling thread waits for the
 * formatted string.
 */
package com.talnero.helpdesk.v2.domain.common.extension

import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import kotlinx.coroutines.runBlocking

fun FormatDateUseCase.invokeSync(parameter: FormatDateUseCase.Parameter): String {
    return runBlocking { this@invokeSync(parameter) }
}
