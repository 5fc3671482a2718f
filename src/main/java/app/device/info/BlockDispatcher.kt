package app.device.info

import diagnostics.FaultFlags
import diagnostics.SdkInternalLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class BlockDispatcher(
  private val mode: DispatchMode = DispatchMode.ASYNCHRONOUS,
) : SdkInternalLogger.Listener {
  // Lazy property to avoid allocating until needed
  private val asyncExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

  init {
    // Registered so the logger can call shutdown(). Nothing here unregisters it.
    SdkInternalLogger.addListener(this)
  }

  enum class DispatchMode {
    /**
     * The dispatch will be scheduled to execute on a separate thread and will not block the caller.
     */
    ASYNCHRONOUS,

    /**
     * The dispatch will be synchronously executed on the caller's thread and will block until the
     * dispatch is complete.
     */
    SYNCHRONOUS,
  }

  /**
   * Dispatches the given block according to the configured DispatchMode.
   *
   * In asynchronous mode, [block] is called within a safe environment which catches errors and
   * reports them to [SdkInternalLogger].
   */
  fun dispatch(block: () -> Unit) {
    when (mode) {
      DispatchMode.ASYNCHRONOUS -> {
        // Locking the executor keeps dispatch from racing shutdown. Blocks sent after shutdown are
        // dropped silently instead of making execute throw.
        synchronized(asyncExecutor) {
          if (!asyncExecutor.isShutdown) {
            // One thread runs the blocks one at a time, in submission order.
            asyncExecutor.execute { runSafely(block) }
          }
        }
      }
      DispatchMode.SYNCHRONOUS -> {
        // The listener is the only pathway for shutting down asynchronous dispatch, but
        // if the dispatch is synchronous, we handle this here.
        if (SdkInternalLogger.isInErrorState()) {
          return
        }

        // When running in synchronous execution, we let any throwables propagate to the caller.
        block()
      }
    }
  }

  override fun shutdown() {
    if (mode == DispatchMode.ASYNCHRONOUS) {
      // Queued blocks still run but no-op once the logger is in an error state. Synchronous mode
      // never creates the lazy executor.
      synchronized(asyncExecutor) { asyncExecutor.shutdown() }
    }
  }

  /**
   * A safe wrapper that lets us catch and report any errors that occur while executing the block.
   *
   * Errors are reported to [SdkInternalLogger.logError].
   */
  private fun runSafely(block: () -> Unit) {
    try {
      // If we're in an error state, no-op.
      if (SdkInternalLogger.isInErrorState()) {
        return
      }

      block()
    } catch (ex: ThreadDeath) {
      // Let the ThreadDeath propagate and do not catch it.
      throw ex
    } catch (ex: Throwable) {
      // Record the async dispatch fault flag only when the block fails.
      FaultFlags.record(FaultFlags.Flag.ASYNC_DISPATCH_FAULT)
      SdkInternalLogger.logError(ex)
    }
  }
}
