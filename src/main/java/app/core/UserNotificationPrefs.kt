/*
 * Syncs the current user's notification preferences whenever the remote config change version
 * differs from the version saved for that user. Control runs through a chain of callbacks: compare
 * versions, pick a local event list, subscribe to event names, keep the names missing from the
 * local list, subscribe to the user's event names, then drop the names the user already has. The
 * remote version is saved only at the end of that chain, either at once when nothing is left or
 * after every pending event is reported. No mutable state is shared; each step gets the version,
 * repository and names as closure arguments, and errors only log or are ignored, leaving the saved
 * version unchanged.
 */
package app.core

import app.logging.Logger2 as Logger
import app.remoteconfig.RemoteConfigReader
import iris.NotificationEventObserver
import com.talnero.helpdesk.v2.data.user.extension.getCurrentUserNotificationConfigChangeVersionSync
import com.talnero.helpdesk.v2.data.user.extension.saveCurrentUserNotificationConfigChangeVersionSync
import talnero.libraries.user.data.repository.UserRepository

/**
 * Holds no instance members, so callers use only the companion's static entry point.
 */
abstract class UserNotificationPrefs {
    companion object {
        /**
         * Full event set. It adds the group and agent assignment events, the approved and rejected
         * approval events, and the on-call event to the default set.
         */
        private val allNotificationEvents: Array<String> = arrayOf(
            "ticket_resolved",
            "ticket_resolved_on_update",
            "ticket_closed",
            "ticket_closed_on_update",
            "ticket_assigned_to_group",
            "ticket_assigned_to_group_on_update",
            "ticket_assigned_to_agent",
            "ticket_assigned_to_agent_on_update",
            "ticket_created",
            "customer_response_created",
            "private_note_created",
            "private_note_created_by_system",
            "public_note_created",
            "public_note_created_by_system",
            "ticket_approval_requested",
            "ticket_approval_requested_by_system",
            "ticket_approval_rerequested",
            "ticket_approval_rerequested_by_system",
            "ticket_approval_delegated",
            "ticket_approval_delegated_by_system",
            "ticket_approval_redelegated",
            "ticket_approval_redelegated_by_system",
            "ticket_approval_approved",
            "ticket_approval_approved_by_system",
            "ticket_approval_rejected",
            "ticket_approval_rejected_by_system",
            "change_approval_requested",
            "change_approval_requested_by_system",
            "change_approval_rerequested",
            "change_approval_rerequested_by_system",
            "change_approval_delegated",
            "change_approval_delegated_by_system",
            "change_approval_redelegated",
            "change_approval_redelegated_by_system",
            "change_approval_approved",
            "change_approval_approved_by_system",
            "change_approval_rejected",
            "change_approval_rejected_by_system",
            "oncall_ticket_created"
        )
        /**
         * Default event set: the full set minus the assignment, approved, rejected and on-call
         * events.
         */
        private val defaultNotificationEvents: Array<String> = arrayOf(
            "ticket_resolved",
            "ticket_resolved_on_update",
            "ticket_closed",
            "ticket_closed_on_update",
            "ticket_created",
            "customer_response_created",
            "private_note_created",
            "private_note_created_by_system",
            "public_note_created",
            "public_note_created_by_system",
            "ticket_approval_requested",
            "ticket_approval_requested_by_system",
            "ticket_approval_rerequested",
            "ticket_approval_rerequested_by_system",
            "ticket_approval_delegated",
            "ticket_approval_delegated_by_system",
            "ticket_approval_redelegated",
            "ticket_approval_redelegated_by_system",
            "change_approval_requested",
            "change_approval_requested_by_system",
            "change_approval_rerequested",
            "change_approval_rerequested_by_system",
            "change_approval_delegated",
            "change_approval_delegated_by_system",
            "change_approval_redelegated",
            "change_approval_redelegated_by_system"
        )

        @JvmStatic
        fun syncUserNotifPrefs(
            useOnlyTicketEvents: Boolean,
            userRepository: UserRepository
        ) {
            val remoteVersion = getRemoteChangeVersion()
            val savedVersion = getSavedChangeVersion(userRepository)
            // Equal versions mean this version was already handled, so nothing is subscribed. For
            // example, remote 5 and saved 5 returns here, while remote 6 and saved 5 continues.
            if (remoteVersion == savedVersion) return

            // true selects the full list and false selects the default subset.
            val eventsToCheck = selectEventNames(useOnlyTicketEvents)
            observeUpdates(
                onNamesReceived = { serverNames ->
                    filterNewEvents(eventsToCheck, remoteVersion, userRepository, serverNames)
                },
                onError = { errorVersion -> logNotificationError(errorVersion) }
            )
        }

        private fun selectEventNames(useOnlyTicketEvents: Boolean): Array<String> {
            return if (useOnlyTicketEvents) allNotificationEvents else defaultNotificationEvents
        }

        /**
         * Routes the observer's name list through invokeWithNames, so the callback receives its
         * own array copy.
         */
        private fun observeUpdates(
            onNamesReceived: (Array<String>) -> Unit,
            onError: (Int) -> Unit
        ) {
            NotificationEventObserver.subscribeEventNames(
                onNames = { names -> invokeWithNames(onNamesReceived, names) },
                onError = { code -> invokeWithVersionValue(onError, code) }
            )
        }

        /**
         * Same wiring as observeUpdates, but it subscribes to the user's event names instead.
         */
        private fun observeUserUpdates(
            onNamesReceived: (Array<String>) -> Unit,
            onError: (Int) -> Unit
        ) {
            NotificationEventObserver.subscribeUserEventNames(
                onNames = { names -> invokeWithNames(onNamesReceived, names) },
                onError = { code -> invokeWithVersionValue(onError, code) }
            )
        }

        private fun filterNewEvents(
            localEventNames: Array<String>,
            changeVersion: Int,
            userRepository: UserRepository,
            remoteEventNames: Array<String>
        ) {
            // Keeps the server names absent from the local list. For example, local [a, b] and
            // server [a, c] gives [c].
            val newEvents = remoteEventNames.filter { event ->
                !localEventNames.contains(event)
            }
            // The second lookup starts only after the first list arrives, so the user's names are
            // compared against already-filtered events.
            observeUserUpdates(
                onNamesReceived = { updatedRemote ->
                    processFilteredEvents(newEvents, changeVersion, userRepository, updatedRemote)
                },
                onError = { errorVersion -> logUserNotifPrefError(errorVersion) }
            )
        }

        private fun processFilteredEvents(
            newEvents: List<String>,
            changeVersion: Int,
            userRepository: UserRepository,
            remoteEventNames: Array<String>
        ) {
            // For example, newEvents [c, d] and user names [c] leaves [d].
            val stillNewEvents = newEvents.filter { event ->
                !remoteEventNames.contains(event)
            }
            // When nothing is left, the version is stored immediately, so the next sync with the
            // same remote version returns early.
            if (stillNewEvents.isEmpty()) {
                saveChangeVersion(changeVersion, userRepository)
                return
            }
            trackPendingEvents(stillNewEvents.toTypedArray()) {
                saveVersionCallback(changeVersion, userRepository)
            }
        }

        /**
         * The empty guard means no tracking is registered for an empty list, which also leaves
         * onAllReceived uncalled.
         */
        private fun trackPendingEvents(eventNames: Array<String>, onAllReceived: () -> Unit) {
            if (eventNames.isEmpty()) return
            // Every name starts mapped to false before the map is handed to the observer.
            val pendingEvents = HashMap<String, Boolean>().apply {
                eventNames.forEach { this[it] = false }
            }
            NotificationEventObserver.trackPending(
                pendingEvents,
                onAllReceived = { runCallback(onAllReceived) },
                onError = { code -> ignoreVersion(code) }
            )
        }

        private fun runCallback(onAllReceived: () -> Unit) {
            onAllReceived()
        }

        private fun invokeWithNames(
            onNames: (Array<String>) -> Unit,
            names: Array<String>
        ) {
            // toList followed by toTypedArray builds a fresh array, so the callback cannot alter
            // the observer's array.
            val eventNames = names.toList().toTypedArray()
            onNames(eventNames)
        }

        private fun invokeWithVersionValue(onError: (Int) -> Unit, value: Int) {
            onError(value)
        }

        private fun ignoreVersion(version: Int) {
            // no-op
        }

        private fun getRemoteChangeVersion(): Int {
            return RemoteConfigReader.getNotificationConfigChangeVersion().toInt()
        }

        private fun getSavedChangeVersion(userRepository: UserRepository): Int {
            return userRepository.getCurrentUserNotificationConfigChangeVersionSync()
        }

        private fun logNotificationError(code: Int) {
            // The two loggers use different tags, so the log shows which subscription failed.
            Logger.log("Notification->Error :: ", code.toString())
        }

        private fun logUserNotifPrefError(code: Int) {
            Logger.log("UserNotifPref Error ::", code.toString())
        }

        private fun saveChangeVersion(changeVersion: Int, userRepository: UserRepository) {
            userRepository.saveCurrentUserNotificationConfigChangeVersionSync(changeVersion)
        }

        private fun saveVersionCallback(changeVersion: Int, userRepository: UserRepository) {
            saveChangeVersion(changeVersion, userRepository)
        }
    }
}
