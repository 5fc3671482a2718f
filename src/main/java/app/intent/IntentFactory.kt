/*
 * Gives subclasses a helper that builds an action intent limited to the app's own package.
 */
package app.intent

import android.content.Context
import android.content.Intent

abstract class IntentFactory {
    protected fun createPackageIntent(context: Context, action: String): Intent {
        val intent = Intent(action)
        return intent.setPackage(context.packageName)
    }
}
