/*
 * Stores EnvironmentState protobuf messages as one private app file per environment id, named from
 * a fixed prefix plus that id. Both save and load hold one lock shared by every instance, so file
 * reads and writes in the process do not interleave. Save wraps IO failures in HeapException,
 * while load logs them and returns null.
 */
package heap.state

import heap.storage.StateStoreService

import android.content.Context

import io.heap.core.common.bail.HeapException
import io.heap.core.common.proto.EnvironmentStateProtos

import java.io.IOException

import app.logging.Logger2

internal class EnvironmentStateStore(private val context: Context) : StateStoreService {
    override fun save(environmentState: EnvironmentStateProtos.EnvironmentState) {
        try {
            synchronized(lock) {
                // MODE_PRIVATE replaces any earlier file for the same id instead of appending to
                // it.
                context.openFileOutput(fileName(environmentState.envId), Context.MODE_PRIVATE).use {
                    it.write(environmentState.toByteArray())
                }
            }
        } catch (e: IOException) {
            throw HeapException("Failed to save environment state.", e)
        }
    }

    override fun load(environmentId: String): EnvironmentStateProtos.EnvironmentState? {
        return try {
            synchronized(lock) {
                context.openFileInput(fileName(environmentId)).use {
                    EnvironmentStateProtos.EnvironmentState.n0(it)
                }
            }
        } catch (e: IOException) {
            Logger2.debug("No environment state found for envId $environmentId", e = e)
            null
        }
    }

    private fun fileName(environmentId: String): String {
        // For example, the id "abc" maps to the file "heap-state-abc".
        return "$STATE_STORE_FILENAME_PREFIX-$environmentId"
    }

    class Factory(private val context: Context) : StateStoreService.Factory {
        /**
         * The store is built on first access and then reused by this factory.
         */
        override val store: StateStoreService by lazy { EnvironmentStateStore(context) }
    }

    private companion object {
        const val STATE_STORE_FILENAME_PREFIX = "heap-state"
        /**
         * It lives in the companion so that separate store instances still lock on the same
         * object.
         */
        val lock = Object()
    }
}
