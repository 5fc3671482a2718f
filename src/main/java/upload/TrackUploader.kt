/*
 * Uploads the EventStore's pending users, identities, user properties and session messages to the
 * capture API, and returns false when a server failure ends the pass early. upload handles the
 * current user first and then the other users, calling uploadUserData and then uploadSessionTracks
 * for each, and uploadSessionTracks drains each session through sendTrackBatches. A 200 response
 * marks data as sent in the store, a 400 response treats the data as rejected and moves past it,
 * and any other status returns false so the work is retried later. Skip markers for a rejected
 * current user and a rejected active session persist across calls on the same instance.
 */
package upload

import com.google.protobuf.Timestamp
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import io.heap.core.common.proto.IdentifyProtos.UserIdentification
import io.heap.core.common.proto.TrackProtos.MessageBatch
import io.heap.core.common.proto.UserPropertiesProtos.UserProperties
import app.logging.Logger2
import app.upload.UserToUpload
import network.HttpClient
import services.DataUploaderService
import services.EventStore
import services.InfoBuilder
import app.device.info.PropertyUtils
import java.net.URI

internal class TrackUploader(
    private val infoBuilder: InfoBuilder,
    private val baseUri: URI
) : DataUploaderService {

    /**
     * One Factory hands out a single TrackUploader, so its skip markers survive between upload
     * calls. Later create calls return the first instance and ignore their own infoBuilder and
     * baseUri.
     */
    class Factory : DataUploaderService.UploaderFactory {

        private lateinit var instance: TrackUploader

        override fun create(infoBuilder: InfoBuilder, baseUri: URI): DataUploaderService {
            if (!::instance.isInitialized) {
                instance = TrackUploader(infoBuilder, baseUri)
            }
            return instance
        }
    }

    companion object {
        private const val trackRoute = "/api/capture/v2/track"
        private const val addUserPropertiesRoute = "/api/capture/v2/add_user_properties"
        private const val identifyRoute = "/api/capture/v2/identify"
    }

    /**
     * Holds the active session whose batch got a 400, and uploadSessionTracks skips it while it
     * stays active. Only one id is kept, so a new rejection replaces the previous one.
     */
    private var skippedSessionId: String? = null
    /**
     * Reset at the start of each pass and set after any post, whatever the response came back. It
     * only chooses the final log message.
     */
    private var anyRequestSent: Boolean = false
    /**
     * Holds the current user whose initial upload got a 400. While that user stays current, upload
     * sends nothing for it, because otherUsers also leaves the current user out.
     */
    private var pendingUserId: String? = null

    override fun upload(dataStore: EventStore, environmentState: EnvironmentState): Boolean {
        anyRequestSent = false
        val usersToUpload = dataStore.usersToUpload()
        val currentUser = usersToUpload.find {
            it.environmentId == environmentState.envId &&
                it.userId == environmentState.userId
        }

        // Despite its name, this becomes true only when some request got a 400, which is when data
        // was rejected. It selects the "invalid data has been discarded" message.
        var anyDataUploaded = false

        // The current user is handled first so its active session can be skipped when rejected.
        if (currentUser != null && currentUser.userId != pendingUserId) {
            val (userStageSuccess, userStageDataUploaded) = uploadUserData(dataStore, environmentState, currentUser)
            anyDataUploaded = userStageDataUploaded

            if (!userStageSuccess) {
                Logger2.warn("A server issue was encountered while uploading. Heap will try again later.")
                return false
            }

            // Tracks still go out after a rejected initial upload, because uploadUserData reports
            // success in that case.
            val (trackStageSuccess, trackStageDataUploaded) = uploadSessionTracks(dataStore, environmentState, currentUser)

            if (trackStageDataUploaded) {
                anyDataUploaded = true
            }

            if (!trackStageSuccess) {
                Logger2.warn("A server issue was encountered while uploading. Heap will try again later.")
                return false
            }
        }

        // Removes the current user by matching both its user id and its environment id. When
        // currentUser is null, nothing is removed.
        val otherUsers = usersToUpload.filterNot { toUpload ->
            toUpload.userId == currentUser?.userId &&
                toUpload.environmentId == currentUser?.environmentId
        }

        // Each other user is drained and then deleted from the store. The first failing user ends
        // the pass, and it and any later users wait for the next call.
        for (nextUser in otherUsers) {
            val (nextUserUploadSuccess, nextUserUploadSentData) = uploadUserData(dataStore, environmentState, nextUser)
            if (nextUserUploadSentData) {
                anyDataUploaded = true
            }

            if (nextUserUploadSuccess) {
                val (trackStageSuccess, trackStageDataUploaded) = uploadSessionTracks(dataStore, environmentState, nextUser)
                if (trackStageDataUploaded) {
                    anyDataUploaded = true
                }
                if (trackStageSuccess) {
                    dataStore.deleteUser(nextUser.environmentId, nextUser.userId)
                    continue
                }
            }

            Logger2.warn("A server issue was encountered while uploading. Heap will try again later.")
            return false
        }

        if (anyDataUploaded) {
            Logger2.info("All pending data has been uploaded. Some invalid data has been discarded.")
        } else if (anyRequestSent) {
            Logger2.info("All pending data has been uploaded.")
        } else {
            Logger2.debug("Uploader completed operation with no data.")
        }

        return true
    }

    private fun uploadUserData(
        dataStore: EventStore,
        environmentState: EnvironmentState,
        userToUpload: UserToUpload
    ): Pair<Boolean, Boolean> {
        val userUnchanged = environmentState.userId == userToUpload.userId
        var anyDataUploaded = false
        // userUnchanged compares only user ids. isCurrentUser also needs the environment id to
        // match, so a user with the same id in another environment is not current.
        val isCurrentUser = userUnchanged && environmentState.envId == userToUpload.environmentId

        // The initial upload sends an empty property map along with device, application and
        // library info.
        if (userToUpload.needsInitialUpload) {
            val userPropertiesMessage = UserProperties.newBuilder()
                .setEnvId(userToUpload.environmentId)
                .setUserId(userToUpload.userId)
                .putAllProperties(emptyMap())
                .setDevice(infoBuilder.buildDeviceInfo())
                .setApplication(infoBuilder.buildApplicationInfo())
                .setLibrary(infoBuilder.buildLibraryInfo())
                .build()
            val response = HttpClient.post(
                endpoint = baseUri.resolve(addUserPropertiesRoute).toURL(),
                data = userPropertiesMessage,
                headers = HttpClient.Headers.forUser(userToUpload)
            )
            anyRequestSent = true
            // A 400 means the user was rejected. The current user is remembered in pendingUserId
            // and others are deleted at once. Either way the method returns success with rejected
            // data and skips the identity and property steps.
            if (response == 400) {
                if (isCurrentUser) {
                    pendingUserId = userToUpload.userId
                } else {
                    dataStore.deleteUser(userToUpload.environmentId, userToUpload.userId)
                }
                return true to true
            } else if (response != 200) {
                return false to false
            }
            // The initial upload is marked done only after a 200, so a failure repeats it on the
            // next pass.
            dataStore.setHasSentInitialUser(userToUpload.environmentId, userToUpload.userId)
        }

        if (userToUpload.needsIdentityUpload) {
            val userIdentityMessage = UserIdentification.newBuilder()
                .setEnvId(userToUpload.environmentId)
                .setUserId(userToUpload.userId)
                .setIdentity(userToUpload.identity)
                .setTime(
                    PropertyUtils.timestampNow(
                        Timestamp.newBuilder()
                    )
                )
                .setLibrary(infoBuilder.buildLibraryInfo())
                .build()
            val response = HttpClient.post(
                endpoint = baseUri.resolve(identifyRoute).toURL(),
                data = userIdentityMessage,
                headers = HttpClient.Headers.forUser(userToUpload)
            )
            anyRequestSent = true
            // A 200 or a 400 both mark the identity as sent, and a 400 also flags rejected data.
            // Any other status fails the user stage and leaves the identity unmarked.
            if (response != 200 && response != 400) {
                return false to false
            }
            if (response == 400) {
                anyDataUploaded = true
            }
            dataStore.setHasSentIdentity(userToUpload.environmentId, userToUpload.userId)
        }

        if (userToUpload.pendingUserProperties.isNotEmpty()) {
            val userPropertiesMessage = UserProperties.newBuilder()
                .setEnvId(userToUpload.environmentId)
                .setUserId(userToUpload.userId)
                .putAllProperties(PropertyUtils.toProtoValues(userToUpload.pendingUserProperties))
                .setDevice(infoBuilder.buildDeviceInfo())
                .setApplication(infoBuilder.buildApplicationInfo())
                .setLibrary(infoBuilder.buildLibraryInfo())
                .build()
            val response = HttpClient.post(
                endpoint = baseUri.resolve(addUserPropertiesRoute).toURL(),
                data = userPropertiesMessage,
                headers = HttpClient.Headers.forUser(userToUpload)
            )
            anyRequestSent = true
            if (response != 200 && response != 400) {
                return false to false
            }
            if (response == 400) {
                anyDataUploaded = true
            }
            // After a 200 or a 400, each pending property is marked sent one by one together with
            // its value.
            userToUpload.pendingUserProperties.forEach { (key, value) ->
                dataStore.setHasSentUserProperty(userToUpload.environmentId, userToUpload.userId, key, value)
            }
        }

        return true to anyDataUploaded
    }

    private fun uploadSessionTracks(
        dataStore: EventStore,
        environmentState: EnvironmentState,
        user: UserToUpload
    ): Pair<Boolean, Boolean> {
        var anyDataUploaded = false
        // The active session is the one whose id matches the environment's session. When
        // sessionInfo is null, no session matches and every session is treated as old.
        val currentSessionId = user.sessionIds.find { it == environmentState.sessionInfo?.id }

        // The active session is sent with hasMoreExpected true. That way it is not deleted once
        // drained, and a 400 skips it instead of discarding its messages.
        if (currentSessionId != null && currentSessionId != skippedSessionId) {
            val (shouldContinue, dataUploaded) = sendTrackBatches(
                dataStore = dataStore,
                user = user,
                sessionId = currentSessionId,
                hasMoreExpected = true
            )
            anyDataUploaded = dataUploaded
            if (!shouldContinue) {
                return false to false
            }
        }

        // If a session skipped earlier is no longer active, it appears here and is sent as an old
        // session. A 400 on it then discards its messages.
        val oldSessionIds = user.sessionIds.filterNot { it == environmentState.sessionInfo?.id }

        oldSessionIds.forEach { sessionId ->
            val (shouldContinue, dataUploaded) = sendTrackBatches(
                dataStore = dataStore,
                user = user,
                sessionId = sessionId,
                hasMoreExpected = false
            )
            if (dataUploaded) anyDataUploaded = true
            if (!shouldContinue) {
                return false to false
            }
        }

        return true to anyDataUploaded
    }

    private fun sendTrackBatches(
        dataStore: EventStore,
        user: UserToUpload,
        sessionId: String,
        hasMoreExpected: Boolean
    ): Pair<Boolean, Boolean> {
        var dataDiscarded = false
        while (true) {
            // Fetches at most 100 pending (id, message) pairs. An empty result ends the loop, so a
            // session with nothing pending posts nothing.
            val events = dataStore.getPendingMessages(user.environmentId, user.userId, sessionId, 100)
            if (events.isEmpty()) {
                break
            }
            val messageBatch = MessageBatch.newBuilder().addAllMessages(events.map { it.second }).build()
            val response = HttpClient.post(
                endpoint = baseUri.resolve(trackRoute).toURL(),
                data = messageBatch,
                headers = HttpClient.Headers.forUser(user)
            )
            anyRequestSent = true
            // For the active session, a 400 leaves its messages stored and records the session as
            // skipped. For an old session, the loop stops and the session is deleted below, which
            // drops its remaining messages.
            if (response == 400) {
                if (hasMoreExpected) {
                    skippedSessionId = sessionId
                    return true to true
                }
                dataDiscarded = true
                break
            }
            // Any other non-200 status aborts without deleting anything, so the same batch is sent
            // again on the next pass.
            if (response != 200) {
                return false to false
            }
            // Only acknowledged messages are deleted, so the next fetch returns the following
            // batch. For example, 250 pending messages post as 100, 100 and 50, and then an empty
            // fetch ends the loop.
            dataStore.deleteSentMessages(events.map { it.first })
        }
        // Sessions other than the active one are finished and can be removed once drained.
        if (!hasMoreExpected) {
            dataStore.deleteSession(user.environmentId, user.userId, sessionId)
        }
        return true to dataDiscarded
    }
}
