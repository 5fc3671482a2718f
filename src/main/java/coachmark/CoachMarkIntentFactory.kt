/*
 * Builds the coach mark intent from a fixed action through the inherited createPackageIntent
 * helper.
 */
package coachmark

import android.content.Context
import android.content.Intent
import app.intent.IntentFactory

object CoachMarkIntentFactory : IntentFactory() {
    private const val ACTION_OPEN = "action.oncall.delegate.coachmark.open"

    fun createCoachMarkIntent(context: Context): Intent = createPackageIntent(context, ACTION_OPEN)
}
