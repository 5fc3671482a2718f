/*
 * Relaunches the app's launcher activity in a fresh task, then ends this process.
 */
package app.restart

import android.content.Context
import android.content.Intent
import kotlin.system.exitProcess

class AppRestarter(private val context: Context) {
    fun restartApp() : Nothing {
        val ctx = context
        val pm = ctx.packageManager
        // Throws if the package has no launch intent.
        val intent = Intent.makeRestartActivityTask(pm.getLaunchIntentForPackage(ctx.packageName)!!.component)
        ctx.startActivity(intent)

        exitProcess(0)
    }
}
