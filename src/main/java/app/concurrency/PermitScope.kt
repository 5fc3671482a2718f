package app.concurrency

import kotlinx.coroutines.sync.Semaphore

class PermitScope(permits: Int) {
    private val semaphore = Semaphore(permits)

    // Runs the block with the given input while holding one permit.
    suspend fun <T, R> withPermit(input: T, block: suspend (T) -> R): R {
        // Acquire stays outside try, so a wait cancelled before a permit is taken never releases a
        // permit it did not hold.
        semaphore.acquire()
        return try {
            block(input)
        } finally {
            semaphore.release()
        }
    }
}
