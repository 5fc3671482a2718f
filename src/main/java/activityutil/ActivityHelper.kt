/*
 * Provides no-op activity hooks: key lookups return null, attach and reset do nothing, readiness
 * calls onSuccess at once, and awaitReady returns immediately.
 */
package activityutil

import androidx.appcompat.app.AppCompatActivity

class ActivityHelper {

    fun getKeyValue(key: String): String? = null

    fun attachActivity(activity: AppCompatActivity) {}

    fun reset() {}

    fun onActivityReady(activity: AppCompatActivity, onSuccess: () -> Unit, onFailed: (Throwable?) -> Unit) = onSuccess()

    suspend fun awaitReady() {

    }
}
