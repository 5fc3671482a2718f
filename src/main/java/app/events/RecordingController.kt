/*
 * Keeps recording state, data storage and registered sources in step as the app tracks users,
 * events and lifecycle changes. Most tracking calls take the fair update lock, ask
 * EnvironmentManager for an UpdateResults, copy the current sources and bridges, and queue
 * sendUpdates on the data-store dispatcher. That copy means work already queued keeps the source
 * list that was current when it was queued. sendUpdates reads the change flags and calls sources,
 * bridges, storage, pruning and settings refresh in a fixed order. Services are built lazily on
 * first use, and startRecording registers the app-state and activity callbacks.
 */
package app.events

import activity.ActivityInfo
import activity.AppStateObserver
import activity.Tracker

import app.device.info.BlockDispatcher
import app.device.info.PropertyUtils
import app.device.info.SdkInfo

import app.session.ActivityTracker
import app.session.SessionSettings

import app.settings.js.HeapJsSettings
import app.settings.upload.SettingsUploader

import app.environment.EnvironmentManager

import app.sources.SourceRegistry

import app.store.services.DataUploaderService
import app.store.services.EventStore
import app.store.services.InfoBuilder
import app.store.services.PruneService
import app.store.services.SdkOperations
import app.store.services.StateStoreService
import app.store.services.UploadCoordinatorService

import app.tracking.InteractionTracker

import app.update.ConsentState
import app.update.UpdateRequest
import app.update.UpdateResults

import com.google.protobuf.Empty
import com.google.protobuf.Timestamp

import heap.pageview.Pageview
import heap.pageview.PageviewProperties
import heap.pageview.SourceInfo

import io.heap.core.Options
import io.heap.core.api.plugin.contract.RuntimeBridge
import io.heap.core.api.plugin.contract.Source
import io.heap.core.common.proto.CommonProtos
import io.heap.core.common.proto.TrackProtos

import app.logging.Logger2

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.locks.ReentrantLock

import kotlinx.coroutines.runBlocking

/**
 * The constructor receives providers and factories, not service instances, so no store, uploader
 * or info builder is created until a method first touches it.
 */
class RecordingController(
    stateStoreServiceProvider: StateStoreService.Provider,
    dataStorePruneServiceProvider: PruneService.Provider,
    dataStoreSdkOperationsProvider: SdkOperations.Provider,
    dataStoreUploaderOperationsProvider: EventStore.Provider,
    infoBuilderProvider: InfoBuilder.ProviderFactory,
    private val dataUploaderServiceProvider: DataUploaderService.UploaderFactory,
    uploadCoordinatorServiceProvider: UploadCoordinatorService.Provider,
    private val dataStoreExecutor: BlockDispatcher = BlockDispatcher()
) : Tracker {
    /**
     * Each lazy wrapper is read only through the matching private getter below, so the provider's
     * create() runs at most once per controller and only on first access.
     */
    private val stateStoreServiceLazy =
        lazy { stateStoreServiceProvider.create() }
    private val pruneServiceLazy = lazy { dataStorePruneServiceProvider.create() }
    private val sdkOperationsLazy = lazy { dataStoreSdkOperationsProvider.create() }
    private val uploaderOperationsLazy = lazy { dataStoreUploaderOperationsProvider.create() }
    private val infoBuilderLazy = lazy { infoBuilderProvider.create() }
    private val uploadCoordinatorLazy =
        lazy { uploadCoordinatorServiceProvider.create() }
    /**
     * Building the EnvironmentManager forces creation of the state store and the info builder,
     * because both are passed in as constructor arguments.
     */
    private val environmentManagerLazy =
        lazy { EnvironmentManager(stateStoreService, infoBuilder) }
    private val sourcesStoreLazy = lazy { SourceRegistry() }
    private val settingsUploaderLazy = lazy { SettingsUploader() }
    /**
     * Lifecycle callback registered in startRecording. One timestamp is taken before any
     * notification, so every source and bridge gets the same time. Sources are copied into a list
     * first and notified before tracked bridges. Each call is wrapped in runBlocking, so the
     * notifying thread waits for each handler to finish before calling the next. App states other
     * than background and foreground are only logged.
     */
    private val appStateCallback = object : AppStateObserver {
        override fun onAppStateChanged(state: SessionSettings.AppVisibility) {
            val timestamp = Date()
            val sourcesByName = sourcesStore.sourcesByName
            val notifiableSources = ArrayList<Source>(sourcesByName.size)
            for (entry in sourcesByName.entries) {
                notifiableSources.add(entry.value)
            }
            val trackedSources = sourcesStore.trackedSources
            when (state) {
                SessionSettings.AppVisibility.VISIBILITY_STATE_APP_BACKGROUND -> {
                    for (source in notifiableSources) {
                        runBlocking { source.onApplicationBackgrounded(timestamp) }
                    }
                    for (bridge in trackedSources) {
                        runBlocking { bridge.onApplicationBackgrounded(timestamp) }
                    }
                }
                SessionSettings.AppVisibility.VISIBILITY_STATE_APP_FOREGROUND -> {
                    for (source in notifiableSources) {
                        runBlocking { source.onApplicationForegrounded(timestamp) }
                    }
                    for (bridge in trackedSources) {
                        runBlocking { bridge.onApplicationForegrounded(timestamp) }
                    }
                }
                else -> Logger2.info("SDK encountered an unknown app state.")
            }
        }
    }
    /**
     * Activity-resume counterpart of the app-state callback: named sources are notified before
     * tracked bridges, with one shared timestamp, and each handler completes before the next one
     * starts.
     */
    private val activityCallback = object : ActivityTracker.Listener {
        override fun onActivityVisible(activity: ActivityInfo) {
            val sourcesByName = sourcesStore.sourcesByName
            val notifiableSources = ArrayList<Source>(sourcesByName.size)
            for (entry in sourcesByName.entries) {
                notifiableSources.add(entry.value)
            }
            val trackedSources = sourcesStore.trackedSources
            val timestamp = Date()
            for (source in notifiableSources) {
                runBlocking { source.onActivityResumed(activity, timestamp) }
            }
            for (bridge in trackedSources) {
                runBlocking { bridge.onActivityResumed(activity, timestamp) }
            }
        }
    }
    /**
     * Assigned as a fair lock in init, so waiting threads get it roughly in arrival order.
     * Computing an environment change and queuing its dispatch under one lock keeps queued updates
     * in the same order as the state changes that produced them.
     */
    private val updateLock: ReentrantLock
    private val uploadCoordinator: UploadCoordinatorService
        get() = this.uploadCoordinatorLazy.value
    private val pruneService: PruneService
        get() = this.pruneServiceLazy.value

    private val sdkOperations: SdkOperations
        get() = this.sdkOperationsLazy.value

    private val uploaderOperations: EventStore
        get() = this.uploaderOperationsLazy.value

    private val settingsUploader: SettingsUploader
        get() = this.settingsUploaderLazy.value

    private val infoBuilder: InfoBuilder
        get() = this.infoBuilderLazy.value

    private val sourcesStore: SourceRegistry
        get() = this.sourcesStoreLazy.value

    val environmentManager: EnvironmentManager
        get() = this.environmentManagerLazy.value

    private val stateStoreService: StateStoreService
        get() = this.stateStoreServiceLazy.value

    init {
        this.updateLock = ReentrantLock(true)
    }

    /**
     * The unlock is in finally, so an exception thrown by the action or by EnvironmentManager does
     * not leave the lock held and block later calls.
     */
    private fun runLocked(action: () -> Unit) {
        this.updateLock.lock()
        try {
            action()
        } finally {
            this.updateLock.unlock()
        }
    }

    /**
     * Same lock-and-dispatch pattern as runLocked, but returns the consent state that the refresh
     * produced. It passes false to refresh, while the tracking methods pass true.
     */
    private fun refreshEnvironment(timestamp: Date): ConsentState {
        this.updateLock.lock()
        try {
            val update = environmentManager.refresh(false, timestamp)
            // toMap and toList take snapshots, so sources added or removed after this point do not
            // change the dispatched sendUpdates call.
            val sources = sourcesStore.sourcesByName.toMap()
            val bridges = sourcesStore.trackedSources.toList()
            dataStoreExecutor.dispatch { sendUpdates(update, timestamp, sources, bridges) }
            return update.current
        } finally {
            this.updateLock.unlock()
        }
    }

    /**
     * Runs on the data-store dispatcher in every caller shown. It acts on each true flag in this
     * order: stop notifications, user creation, identity, start notifications, session start,
     * pageview, version change, pruning and settings refresh. sourceInfo is used only for the
     * pageview message, and falls back to a default LibraryInfo when it is null.
     */
    fun sendUpdates(updateResults: UpdateResults, timestamp: Date, currentSources: Map<String, Source>, currentRuntimeBridges: List<RuntimeBridge>, sourceInfo: SourceInfo? = null) {
        val updates: UpdateRequest = updateResults.updates
        val consentState = updateResults.current
        val environment = consentState.environment
        val uuid = environment.activeSession
        val pageviewInfo = consentState.unattributedPageview
        val latestPageview = consentState.lastPageview
        // Stop handlers run only when recording stopped without restarting in the same update. For
        // example, if both recordingStopped and recordingStarted are true, no source gets
        // onStopRecording, but every source gets onStartRecording further down.
        if (updates.recordingStopped && !updates.recordingStarted) {
            for ((key, value) in currentSources) {
                runBlocking { value.onStopRecording() }
                Logger2.info("Source " + key + " has completed all work related to stopRecording.")
            }
            for (bridge in currentRuntimeBridges) {
                runBlocking { bridge.onStopRecording() }
                Logger2.info("Bridge of type ${bridge::class.java.canonicalName} has completed all work related to stopRecording.")
            }
        }
        if (updates.userCreated) {
            // A zero-length identity is passed as null, so a user without an identity is created
            // without one.
            sdkOperations.createNewUserIfNeeded(environment.envId, environment.userId, environment.identity.takeIf { it.length > 0 }, timestamp)
        }
        if (updates.identityChanged) {
            sdkOperations.setIdentity(environment.envId, environment.userId, environment.identity)
        }
        // Start notifications come after user and identity writes, so sources starting here see a
        // user that already exists in storage.
        if (updates.recordingStarted) {
            for ((key, value) in currentSources) {
                runBlocking { value.onStartRecording(consentState.environment) }
                Logger2.info("Source " + key + " has completed all work related to startRecording")
            }
            for (bridge in currentRuntimeBridges) {
                runBlocking { bridge.onStartRecording(consentState.environment) }
                Logger2.info("Bridge of type ${bridge::class.java.canonicalName} has completed all work related to startRecording.")
            }
        }
        // The session row is created before the session's pending message is inserted. That
        // message is built from the unattributed pageview, not the last pageview. Sources and
        // bridges are told about the session only after both writes have been made.
        if (updates.sessionStarted) {
            sdkOperations.createSessionIfNeeded(environment, environment.userId, uuid.id, timestamp, uuid)
            sdkOperations.insertPendingMessage(environment.envId, environment.userId, uuid.id, timestamp, TrackProtos.Message.newBuilder().x(pageviewInfo.U()).v(environment.envId).E(environment.userId).D(PropertyUtils.timestampFromDate(Timestamp.newBuilder(), timestamp)).t(infoBuilder.deviceInfo).s(infoBuilder.applicationInfo).u(
                infoBuilder.baseLibraryInfo).B(uuid).z(pageviewInfo).r(PropertyUtils.toProtoValues(environment.propertiesMap)).y(Empty.getDefaultInstance()).build())
            for ((key, value) in currentSources) {
                runBlocking { value.onSessionStart(uuid.id, timestamp) }
            }
            for (bridge in currentRuntimeBridges) {
                runBlocking { bridge.onSessionStart(uuid.id, timestamp) }
            }
        }
        // Uses lastPageview and attaches the caller's library info. Because this runs after the
        // session block, a new session's message is inserted before its pageview.
        if (updates.pageviewCreated) {
            sdkOperations.insertPendingMessage(environment.envId, environment.userId, uuid.id, timestamp, TrackProtos.Message.newBuilder().x(latestPageview.U()).v(environment.envId).E(environment.userId).D(PropertyUtils.timestampFromDate(Timestamp.newBuilder(), timestamp)).t(infoBuilder.deviceInfo).s(infoBuilder.applicationInfo).u(
                infoBuilder.baseLibraryInfo).C(sourceInfo?.toLibraryInfo() ?: CommonProtos.LibraryInfo.getDefaultInstance()).B(uuid).z(latestPageview).r(PropertyUtils.toProtoValues(environment.propertiesMap)).y(Empty.getDefaultInstance()).build())
        }
        // The version-change event always carries the current application info. The previous
        // application info is added only when the update request holds one, and the event records
        // the app visibility at the moment it runs.
        if (updates.versionChanged) {
            sdkOperations.insertPendingMessage(environment.envId, environment.userId, uuid.id, timestamp, TrackProtos.Message.newBuilder().x(SdkInfo.info()).v(environment.envId).E(environment.userId).D(PropertyUtils.timestampFromDate(Timestamp.newBuilder(), timestamp)).t(infoBuilder.deviceInfo).s(infoBuilder.applicationInfo).u(
                infoBuilder.baseLibraryInfo).B(uuid).z(pageviewInfo).r(PropertyUtils.toProtoValues(environment.propertiesMap)).w(TrackProtos.Event.newBuilder().p(SessionSettings.current().appVisibility).t(TrackProtos.VersionChange.newBuilder().apply { updates.previousApplicationInfo?.let { q(it) } }.p(infoBuilder.applicationInfo).build()).build()).build())
        }
        // Pruning runs only on the update that starts recording, after all of this update's
        // messages have been inserted.
        if (updates.recordingStarted) {
            // Both cutoffs lie six days before the timestamp.
            pruneService.pruneOldData(environment.envId, environment.userId, uuid.id, PropertyUtils.addMillis(timestamp, -518400000L), PropertyUtils.addMillis(timestamp, -518400000L))
        }
        // Settings are refreshed once even when both flags are true in the same update.
        if (updates.sessionStarted || updates.identityChanged) {
            settingsUploader.refreshSettings(environment, timestamp)
        }
    }

    /**
     * EnvironmentManager.identify returns the UpdateResults, which may set userCreated or
     * identityChanged. Those writes happen later on the dispatcher, not inside this call.
     */
    override fun identify(identity: String, timestamp: Date) {
        runLocked {
            val requestBuilder = environmentManager.identify(identity, timestamp)
            val sources = sourcesStore.sourcesByName.toMap()
            val bridges = sourcesStore.trackedSources.toList()
            dataStoreExecutor.dispatch { sendUpdates(requestBuilder, timestamp, sources, bridges) }
        }
    }

    /**
     * Returns without recording when no consent state is loaded or when both component lists are
     * empty. Otherwise the pageview is resolved on the calling thread: an explicit pageview wins,
     * and without one the last pageview is used. Inside the dispatched block, sendUpdates runs
     * before the transition is inserted, so any new session or pageview message is stored ahead of
     * it.
     */
    override fun trackComponentTransition(invisibleToVisibleComponents: List<Any?>, visibleToInvisibleComponents: List<Any?>, timestamp: Date, sourceInfo: SourceInfo?, pageview: Pageview?, runtimeBridges: List<RuntimeBridge?>?) {
        runLocked {
            if (this.environmentManager.current() == ConsentState.unknown()) {
                Logger2.debug("Heap.trackComponentTransition was called before Heap.startRecording and the component transition event will not be recorded.")
            } else if (invisibleToVisibleComponents.isEmpty() && visibleToInvisibleComponents.isEmpty()) {
                Logger2.debug("Invisible-to-visible and visible-to-invisible component lists are both empty. Ignoring call to Heap.trackComponentTransition.")
            } else {
                val environmentEditor = environmentManager.refresh(true, timestamp)
                val environment = environmentEditor.current.environment
                val sessionInfo = environment.activeSession
                val libraryInfo = sourceInfo?.toLibraryInfo()
                val pageviewInfo = runBlocking {
                    pageview?.pageviewInfo ?: environmentEditor.current.lastPageview
                }
                val sources = sourcesStore.sourcesByName.toMap()
                val bridges = sourcesStore.trackedSources.toList()
                dataStoreExecutor.dispatch {
                    sendUpdates(environmentEditor, timestamp, sources, bridges)
                    sdkOperations.insertComponentTransition(
                        environment, sessionInfo, libraryInfo, runtimeBridges, pageviewInfo,
                        invisibleToVisibleComponents, visibleToInvisibleComponents, timestamp
                    )
                }
            }
        }
    }

    /**
     * The lock is held only for the refresh. Settings are applied afterwards, on the calling
     * thread, against the environment that the refresh returned.
     */
    override fun applySettings(heapJsSettings: HeapJsSettings, timestamp: Date) {
        val update = refreshEnvironment(timestamp)
        settingsUploader.applyHeapJsSettings(heapJsSettings, update.environment, timestamp)
    }

    /**
     * Passes the name straight to removeSource together with the current consent state. It takes
     * no update lock and dispatches nothing.
     */
    override fun setUserName(name: String) {
        sourcesStore.removeSource(name, environmentManager.current())
    }

    /**
     * Registration goes to the SourceRegistry with the current consent state. Like setUserName, it
     * does not use the update lock.
     */
    override fun updateSource(source: Source, enabled: Boolean, timestamp: Date) {
        sourcesStore.addSource(source, enabled, timestamp, environmentManager.current())
    }

    /**
     * Properties are sanitized on the calling thread and written on the dispatcher. No environment
     * refresh and no sendUpdates call are involved.
     */
    override fun addUserProperties(properties: Map<String, Any?>) {
        runLocked {
            if (environmentManager.current() == ConsentState.unknown()) {
                Logger2.debug("No current environment loaded. User properties will not be added.")
            } else {
                val sanitizedProperties = PropertyUtils.sanitizeProperties(properties)
                val update = environmentManager.current()
                dataStoreExecutor.dispatch {
                    sdkOperations.insertOrUpdateUserProperties(update.environment.envId, update.environment.userId, sanitizedProperties)
                }
            }
        }
    }

    /**
     * The results escape the lambda through a local var, so the upload coordinator can be started
     * outside the lock, and only when this call actually started recording. The observers are
     * registered on every call, even when recording was already running.
     */
    override fun startRecording(envId: String, options: Options, timestamp: Date) {
        var updateResults: UpdateResults? = null
        runLocked {
            val results = environmentManager.start(envId, options, timestamp)
            updateResults = results
            val sources = sourcesStore.sourcesByName.toMap()
            val bridges = sourcesStore.trackedSources.toList()
            dataStoreExecutor.dispatch { sendUpdates(results, timestamp, sources, bridges) }
        }
        val a = updateResults
        if (a != null && a.updates.recordingStarted) {
            uploadCoordinator.start(envId, dataUploaderServiceProvider.create(infoBuilder, options.a()), uploaderOperations, environmentManager)
        }
        SessionSettings.registerObserver(appStateCallback)
        ActivityTracker.registerListener(activityCallback)
    }

    /**
     * The stop itself happens in EnvironmentManager. Source and bridge onStopRecording calls
     * follow later on the dispatcher through sendUpdates.
     */
    override fun stopRecording(timestamp: Date) {
        runLocked {
            val requestBuilder = environmentManager.stop(timestamp)
            val sources = sourcesStore.sourcesByName.toMap()
            val bridges = sourcesStore.trackedSources.toList()
            dataStoreExecutor.dispatch { sendUpdates(requestBuilder, timestamp, sources, bridges) }
        }
    }

    /**
     * Returns null when the refreshed state is unknown. The message builder is filled on the
     * calling thread from the refreshed environment and does not wait for the dispatched
     * sendUpdates. The event is left partial for the returned InteractionTracker to complete.
     */
    override fun createEventBuilder(timestamp: Date, sourceInfo: SourceInfo?, pageview: Pageview?): InteractionTracker? {
        var update = UpdateResults.empty()
        var currentState: ConsentState? = null
        runLocked {
            val results = environmentManager.refresh(true, timestamp)
            update = results
            val sources = sourcesStore.sourcesByName.toMap()
            val bridges = sourcesStore.trackedSources.toList()
            dataStoreExecutor.dispatch { sendUpdates(results, timestamp, sources, bridges, sourceInfo) }
        }
        val consentState = update.current
        if (consentState == ConsentState.unknown()) {
            return null
        }
        currentState = consentState
        val environment = consentState.environment
        val uuid = environment.activeSession
        val libraryInfo = sourceInfo?.toLibraryInfo()
        val messageBuilder = TrackProtos.Message.newBuilder()
            .x(SdkInfo.info())
            .v(environment.envId)
            .E(environment.userId)
            .D(PropertyUtils.timestampFromDate(Timestamp.newBuilder(), timestamp))
            .t(infoBuilder.deviceInfo)
            .s(infoBuilder.applicationInfo)
            .u(infoBuilder.baseLibraryInfo)
        // Library info is attached only when the caller passed sourceInfo.
        if (libraryInfo != null) {
            messageBuilder.C(libraryInfo)
        }
        messageBuilder.B(uuid)
            .r(PropertyUtils.toProtoValues(environment.propertiesMap))
            .w(TrackProtos.Event.newBuilder().buildPartial())
        val eventBuilder = InteractionTracker(messageBuilder, sdkOperations, dataStoreExecutor)
        // The tracker starts with the app visibility read at creation time.
        eventBuilder.onAppVisibilityChanged(SessionSettings.current().appVisibility)
        runBlocking {
            // An explicit pageview's info wins, and without one the tracker falls back to the last
            // pageview of the refreshed state.
            eventBuilder.setPageviewInfo(pageview?.pageviewInfo ?: currentState?.lastPageview)
        }
        return eventBuilder
    }

    /**
     * Returns a Pageview only when EnvironmentManager reports that a pageview was created.
     * Otherwise it returns null, but any other flagged updates are still dispatched.
     */
    override fun trackPageview(properties: PageviewProperties, timestamp: Date, sourceInfo: SourceInfo?, bridge: RuntimeBridge?, rawAnnotation: Any?): Pageview? {
        var trackResults = UpdateResults.empty()
        runLocked {
            val results = environmentManager.trackPageview(properties, timestamp)
            trackResults = results
            val sources = sourcesStore.sourcesByName.toMap()
            val bridges = sourcesStore.trackedSources.toList()
            dataStoreExecutor.dispatch { sendUpdates(results, timestamp, sources, bridges, sourceInfo) }
        }
        if (trackResults.updates.pageviewCreated) {
            Pageview(
                trackResults.current.environment.activeSession,
                trackResults.current.lastPageview,
                sourceInfo?.toLibraryInfo(),
                bridge,
                properties,
                rawAnnotation
            ).also {
                Logger2.debug("Tracked pageview from ${sourceInfo?.name ?: "source"}.")
                Logger2.info("Pageview = $it")
                // This return leaves trackPageview itself, not just the also block, so the final
                // return null is reached only when no pageview was created.
                return it }
        }
        return null
    }

    /**
     * No consent-state check is made here. sendUpdates and the event insert share one dispatched
     * block, so a new session or pageview message is stored before the custom event.
     */
    override fun trackEvent(event: String, properties: Map<String, Any?>, timestamp: Date, sourceInfo: SourceInfo?, pageview: Pageview?) {
        runLocked {
            val updateResults = environmentManager.refresh(true, timestamp)
            val sources = sourcesStore.sourcesByName.toMap()
            val bridges = sourcesStore.trackedSources.toList()
            dataStoreExecutor.dispatch {
                sendUpdates(updateResults, timestamp, sources, bridges, sourceInfo)
                sdkOperations.insertCustomEvent(updateResults.current, event, properties, timestamp, sourceInfo, pageview)
            }
        }
    }

}
