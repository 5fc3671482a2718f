/*
 * Runs a suspending block under a mutex and releases the lock in finally, even when the block
 * throws.
 */
package app.concurrency

import kotlinx.coroutines.sync.Mutex

class MutexGuard {
    private val mutex = Mutex()

    suspend fun <R> withLock(block: suspend () -> R): R {
        mutex.lock()
        return try {
            block()
        } finally {
            mutex.unlock()
        }
    }
}
