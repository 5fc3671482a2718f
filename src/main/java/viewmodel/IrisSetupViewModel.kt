/*
 * Runs the notification setup and reports whether it worked, and reads two registration flags from
 * the interactors.
 */
package viewmodel

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import javax.inject.Inject
import app.logging.Logger2 as Logger

/**
 * Sets up the signed-in user with the notification service (Iris) for IrisSetupWorker.
 */
class IrisSetupViewModel @Inject constructor(
    private val settingsInteractor: SettingsInteractor,
    private val userInteractor: UserInteractor
) {

    /**
     * blockingAwait blocks the calling thread until the setup completes. Any exception is logged
     * and returned as false rather than thrown.
     */
    fun setUpIris(): Boolean = try {
        settingsInteractor.irisSetUp().blockingAwait()
        true
    } catch (exception: Exception) {
        Logger.logException("IrisSetupViewModel", exception)
        false
    }

    /**
     * A null answer counts as not registered.
     */
    fun isRegisteredForPush(): Boolean = userInteractor.isRegisteredForPush() == true

    fun isTodoNotificationEnabled(): Boolean = settingsInteractor.isUserRegisteredForTodoNotification()
}
