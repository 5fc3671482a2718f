/*
 * Wraps an action runner so that concurrent no-argument runs share one result: the first caller
 * starts the delegate in an async child, and later callers await that same Deferred. runWith is
 * passed straight to the delegate.
 */
package coroutines.action

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

interface ActionRunner<In, Out> {

    suspend fun run(): Out

    suspend fun runWith(input: In): Out

    abstract class ActionRunnerFactory {
        companion object {
            fun <In, Out> wrap(
                actionRunner: ActionRunner<In, Out>,
            ): ActionRunner<In, Out> {
                return WrappedActionRunner(actionRunner)
            }
        }

        class WrappedActionRunner<In, Out>(
            private val delegate: ActionRunner<In, Out>
        ) : ActionRunner<In, Out> {
            /**
             * Guarded by this wrapper's monitor.
             */
            private var pendingDeferred: Deferred<Out>? = null

            // Concurrent callers share one in-flight run; the slot is cleared once that run has finished.
            override suspend fun run(): Out = coroutineScope {
                val deferred = synchronized(this@WrappedActionRunner) {
                    pendingDeferred ?: async { delegate.run() }.apply {
                        pendingDeferred = this
                        // This is started within the first caller's coroutineScope, so that
                        // caller's scope also waits for this cleanup before it returns the
                        // deferred.
                        launch {
                            join()
                            synchronized(this@WrappedActionRunner) {
                                // The identity check stops an older cleanup from clearing a newer
                                // run's Deferred.
                                if (pendingDeferred === this@apply) pendingDeferred = null
                            }
                        }
                    }
                }
                deferred
            }.await()

            override suspend fun runWith(input: In): Out = delegate.runWith(input)
        }
    }
}
