@file:JvmName("ParameterMapper")

package app.mapping4

import app.ticket.mapper.RequesterFormMapper
import app.ticket.mapper.RequesterFormMapper.RequesterFormInput
import kotlinx.coroutines.runBlocking

// Runs the suspending mapper and blocks the calling thread until it returns.
fun RequesterFormMapper.map(parameter: RequesterFormInput) = runBlocking {
    // The qualified receiver makes the call target the mapper rather than the runBlocking
    // coroutine scope.
    this@map.invoke(parameter)
}
