/*
 * Sends the user back to the home screen after clearing session state, then shows an
 * email-verification notice worded for agents or requesters and closes the current activity.
 */
package app.user.navigation

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.core.UserSessionHandler
import app.notifications.iris.IrisSetupLauncher
import app.template.TemplateRenderer
import com.talnero.helpdesk.R
import talnero.libraries.user.data.model.user.User.UserType

object UserHomeNavigator {
    fun redirectToHome(
        activity: Activity,
        userManager: UserSessionHandler,
        homeScreenLauncher: IrisSetupLauncher,
        userType: UserType,
    ) {
        userManager.clearAppState()
        userManager.dismissDialog()
        homeScreenLauncher.launchCommonScreen(activity, Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // Used as an expression, this when must cover every UserType, so a new type fails to
        // compile until it is mapped here.
        val emailVerifiedId = when (userType) {
            UserType.AGENT -> R.string.label_email_verification_req
            UserType.REQUESTER -> R.string.label_email_verification_req_requester
        }
        val verifyEmailString = activity.getString(emailVerifiedId)
        Toast.makeText(activity, TemplateRenderer.render(verifyEmailString), Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
