/*
 * Stores app review prompt bookkeeping in the Preferences DataStore declared as a Context
 * extension: when the prompt was last shown, at which version, and a counter for each user action.
 * Every getter falls back to 0 when the key was never written. Every setter overwrites one key and
 * keeps the rest.
 */
package talnero.libraries.common.business.data.datasource.local.appreview

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AppReviewDataStore(private val context: Context) {
    private suspend fun <T> getValueFromDataStore(
        key: Preferences.Key<T>,
        defaultValue: T
    ): T {
        // Taking first() returns the current snapshot once instead of observing changes; a missing
        // key yields defaultValue.
        return context.appReviewDataStore.data.map { preferences ->
            preferences[key] ?: defaultValue
        }.first()
    }

    private suspend fun <T> updateValueInDataStore(key: Preferences.Key<T>, updatedValue: T) {
        // updateData applies the transform to the latest stored preferences, and copying them into
        // a mutable set keeps every other key intact.
        context.appReviewDataStore.updateData { preferences ->
            preferences.toMutablePreferences().apply {
                set(key, updatedValue)
            }
        }
    }

    suspend fun getAppReviewPromptShownTime(): Long {
        return getValueFromDataStore(longPreferencesKey("KEY_APP_REVIEW_PROMPT_SHOWN_TIME"), 0L)
    }

    suspend fun getAppReviewPromptShownVersion(): Int {
        return getValueFromDataStore(intPreferencesKey("KEY_APP_REVIEW_PROMPT_SHOWN_VERSION"), 0)
    }

    suspend fun getUserActionCount(action: AppReviewUseCase.UserAction): Int {
        // The key is the action's name, so each action has its own counter, and renaming an action
        // leaves its old count unreachable.
        return getValueFromDataStore(intPreferencesKey(action.name), 0)
    }

    suspend fun updateAppReviewPromptShownTime(time: Long) {
        updateValueInDataStore(longPreferencesKey("KEY_APP_REVIEW_PROMPT_SHOWN_TIME"), time)
    }

    suspend fun updateAppReviewPromptShownVersion(version: Int) {
        updateValueInDataStore(intPreferencesKey("KEY_APP_REVIEW_PROMPT_SHOWN_VERSION"), version)
    }

    suspend fun updateUserActionCount(action: AppReviewUseCase.UserAction, count: Int) {
        updateValueInDataStore(intPreferencesKey(action.name), count)
    }
}
