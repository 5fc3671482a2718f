package heap.upload

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import consent.ConsentState
import data.DataUploaderService
import data.EventStore
import data.UploadCoordinatorService
import environment.EnvironmentManager
import io.heap.core.common.bail.HeapException
import java.util.concurrent.atomic.AtomicBoolean
import app.logging.Logger2
import network.HandlerThreadUtil
import network.NetworkMonitor
import sdk.internal.SdkFaultReporter
import sdk.internal.SdkInternalLogger

/**
 * The [UploadCoordinator] is responsible for handling upload coordination with a configured [EnvironmentManager].
 * It contains all necessary information to contact the backend uploaders and upload data.
 */
class UploadCoordinator(context: Context, val uploadIntervalMillis : Long) :
    UploadCoordinatorService {
    /**
     * After a failed upload or an empty consent state the loop backs off to four times the base
     * interval, for example 15000 ms becomes 60000 ms.
     */
    val maxUploadIntervalMillis : Long = uploadIntervalMillis * 4
    private val running = AtomicBoolean(false)
    private val stopped = AtomicBoolean(false)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val networkMonitor = NetworkMonitor(context)

    private var lastRunTime: kotlin.Long = 0
    private lateinit var environmentId : String
    private lateinit var dataUploaderService: DataUploaderService
    private lateinit var dataStoreUploaderOperations: EventStore
    private lateinit var stateManager: EnvironmentManager
    private val handlerThread = HandlerThread("heap-net-handler", Process.THREAD_PRIORITY_BACKGROUND)

    private lateinit var handler: Handler

    /**
     * Main upload loop, executed on a background thread. Uploads through [dataUploaderService] with
     * [dataStoreUploaderOperations] and the environment id of [EnvironmentManager.currentState]
     */
    private val uploadTask = object : Runnable {
        override fun run() {
            try {
                SdkFaultReporter.report(SdkFaultReporter.Fault.HANDLER_FAULT)

                // Exits without rescheduling when the coordinator is stopped while this run is
                // already queued.
                if (!running.get()) {
                    return
                }

                // This is checked both before and after the upload, so a stop request raised
                // during the upload ends the loop before it is rescheduled.
                if (SdkInternalLogger.shouldStop()) {
                    stopUploading()
                    return
                }

                // With no network, the base interval is kept and only the failed or empty-state
                // cases use the longer delay.
                var nextDelay: kotlin.Long = uploadIntervalMillis
                var uploadSuccessful = false

                if (networkMonitor.isConnected()) {
                    val state = stateManager.currentState()
                    if (state != ConsentState.EMPTY) {
                        uploadSuccessful = dataUploaderService.upload(
                            dataStoreUploaderOperations, state.environmentId()
                        )
                        nextDelay = if (uploadSuccessful) uploadIntervalMillis else maxUploadIntervalMillis

                    } else {
                        nextDelay = maxUploadIntervalMillis
                        Logger2.info("Current environment state is empty. Uploader is pushing back to max upload interval.")
                    }
                } else {
                    Logger2.warn("No active network connection found. Heap will try again later.")
                }

                onUploadResult(
                    uploadSuccessful
                )

                if (SdkInternalLogger.shouldStop()) {
                    stopUploading()
                    return
                }

                // The loop only continues by re-posting itself. Any path that returns or throws
                // before this point ends the loop.
                if (running.get()) {
                    lastRunTime = System.currentTimeMillis()
                    handler.postDelayed(this, nextDelay)
                }
            } catch (t: ThreadDeath) {
                throw t
            } catch (t: Throwable) {
                SdkInternalLogger.logError(t)
            }
        }
    }

    /**
     * Called when an upload attempt finished
     * @param success whether the upload succeeded
     */
    private fun onUploadResult(success: Boolean) {
    }

    /**
     *  Starts the coordinator and schedules the upload ([uploadTask]) to run after the initial upload
     *  interval [uploadIntervalMillis]
     *
     * @return true if the uploader was started, false if it was already running
     * @throws HeapException if the uploader was stopped before
     */
    override fun startUploading(
        envId : String,
        dataUploaderService: DataUploaderService,
        dataStoreUploaderOperations: EventStore,
        stateManager: EnvironmentManager
    ): Boolean {
        if (stopped.get()) {
            throw HeapException("Upload coordinator cannot be used after being stopped.")
        }

        if (running.get()) {
            Logger2.info("Upload coordinator is already running. Call to startUploading will be ignored.")
            return false
        }

        // All dependencies are assigned before the task is posted, so the lateinit fields are set
        // by the time the task first reads them.
        this.environmentId = envId
        this.dataUploaderService = dataUploaderService
        this.dataStoreUploaderOperations = dataStoreUploaderOperations
        this.stateManager = stateManager
        running.set(true)
        // The thread must be started before its looper can back a Handler.
        handlerThread.start()
        handler = Handler(handlerThread.looper)

        // The first upload waits one full interval and does not run immediately.
        handler.postDelayed(uploadTask, uploadIntervalMillis)
        return true
    }


    /**
     * Stops the uploader from running. Upload coordinator cannot be restarted after calling this method.
     *
     * @throws HeapException if the uploader was already stopped or was not running
     */
    override fun stopUploading() {
        // The stopped flag is set before the running check, so even a stop that throws leaves the
        // coordinator unusable.
        if (stopped.getAndSet(true)) {
            throw HeapException("Upload coordinator cannot be used after being stopped.")
        }

        // This throws before the handler is used, so a coordinator that was never started never
        // reads the uninitialized handler.
        if (!running.getAndSet(false)) {
            throw HeapException("Uploader cannot be stopped if it's not running.")
        }

        handler.removeCallbacks(uploadTask)
        HandlerThreadUtil.quit(handler.looper)
    }

    /**
     * [Factory] for constructing upload coordinator service
     */
    class Factory(context: Context, uploadIntervalMillis : Long) : UploadCoordinatorService.Factory {
        /**
         * Every create() returns the same coordinator, so once it is stopped, later calls to
         * create() also give a stopped instance.
         */
        private val lazyUploadCoordinatorService : Lazy<UploadCoordinator> = lazy {
            UploadCoordinator(context, uploadIntervalMillis)
        }

        private fun init(): UploadCoordinator {
            return lazyUploadCoordinatorService.value
        }

        /**
         * Constructs upload coordinator service
         * @return an instance of [UploadCoordinatorService]
         */
        override fun create(): UploadCoordinatorService {
            return init()
        }
    }
}
