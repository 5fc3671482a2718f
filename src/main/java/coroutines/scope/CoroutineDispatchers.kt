/*
 * Gathers the standard coroutine dispatchers behind plain functions and builds scopes whose
 * SupervisorJob lets one child fail without cancelling its siblings.
 */
package coroutines.scope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineDispatchers {
    fun createScope(defaultDispatcher: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob() + defaultDispatcher)
    }

    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * Runs a dispatched block at once when already on the main thread instead of posting it.
     */
    fun mainImmediateDispatcher(): CoroutineDispatcher = Dispatchers.Main.immediate
}
