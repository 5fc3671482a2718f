/*
 * Stores one boolean flag in a Preferences DataStore named by FS_ON_CALL_PREFERENCE. The store is
 * a Context extension delegated in the companion, so all instances share it.
 */
package talnero.features.oncall.data.datasource.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class OnCallLocalDataStore(private val context: Context) {
    private val isEvleRioCoachMarkShown = booleanPreferencesKey(KEY_DELEGATE_SHIFT_COACH_MARK_IS_SHOWN)

    suspend fun getIsEvleRioCoachMarkShown(): Boolean {
        // Only the first emission is taken, so this returns the value at call time, and an unset
        // key reads as false.
        return context.onCallDataStore.data.map { preferences ->
            preferences[isEvleRioCoachMarkShown] ?: false
        }.first()
    }

    suspend fun setIsEvleRioCoachMarkShown(isShown: Boolean) {
        // updateData applies the change as one transaction, and copying to mutable preferences
        // keeps any other keys.
        context.onCallDataStore.updateData { preferences ->
            preferences.toMutablePreferences().apply {
                this[isEvleRioCoachMarkShown] = isShown
            }
        }
    }

    companion object {
        private const val FS_ON_CALL_PREFERENCE = "fs_oncall_preference"
        private const val KEY_DELEGATE_SHIFT_COACH_MARK_IS_SHOWN = "KEY_DELEGATE_SHIFT_COACH_MARK_IS_SHOWN"

        private val Context.onCallDataStore: DataStore<Preferences> by preferencesDataStore(
            name = FS_ON_CALL_PREFERENCE
        )
    }
}
