/*
 * Counts acquires minus releases and runs the stored callback whenever that count is zero or
 * below, after a release or setOnIdle.
 */
package app.remoteconfig

internal class IdleCallbackGate {

    private var onIdle: () -> Unit = {}
    private var depth = 0

    @Synchronized
    fun acquire() {
        depth += 1
    }

    @Synchronized
    fun release() {
        depth -= 1
        notifyIfIdle()
    }

    @Synchronized
    fun setOnIdle(onIdle: () -> Unit) {
        this.onIdle = onIdle
        notifyIfIdle()
    }

    private fun notifyIfIdle() {
        if (depth <= 0) {
            // Runs while the synchronized caller still holds the gate's lock.
            onIdle.invoke()
        }
    }
}
