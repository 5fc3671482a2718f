/*
 * Extension helpers unwrap an FSResult: a Success yields its data, while an Error yields a
 * default, null or a thrown exception, or only gets reported as failed.
 */
package talnero.libraries.core.domain.model

fun <R, T : R> FSResult<T>.getOrDefault(defaultValue: R): R =
    when (this) {
        is FSResult.Success -> data
        is FSResult.Error -> defaultValue
    }

fun <R> FSResult<R>.getOrNull(): R? =
    when (this) {
        is FSResult.Success -> data
        is FSResult.Error -> null
    }

fun <R> FSResult<R>.getOrThrow(): R =
    when (this) {
        is FSResult.Success -> data
        is FSResult.Error -> throw exception
    }

/**
 * A Success whose data is null counts as neither success nor failure under these two checks.
 */
fun FSResult<*>.isSuccess(): Boolean =
    this is FSResult.Success && data != null

fun FSResult<*>.isFailure(): Boolean =
    this is FSResult.Error
