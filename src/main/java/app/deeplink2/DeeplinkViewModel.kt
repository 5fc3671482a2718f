/*
 * Turns the deep link that opened the app into a single navigation effect. At construction it asks
 * the launch use case how the app was entered with this uri. The answer leads to one of four
 * outcomes: a login route, a different-domain state flag, a day-pass dialog, or mapping the uri to
 * a route. The dialog's answers come back through handleEvent: proceed consumes a day pass and on
 * success maps the uri, while cancel or acknowledging "not available" navigates home. Persistent
 * flags go into _uiState and one-off effects go through postState.
 */
package app.deeplink2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkUriMapper
import app.dayPass.event.DLUIState
import app.dayPass.event.DayPassEvent
import app.dayPass.event.DeeplinkEffect
import app.dayPass.event.ScreenRoute
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.domain.model.ConsumeDayPassException
import talnero.libraries.user.domain.usecase.ConsumeDayPassUseCase
import com.talnero.helpdesk.v2.domain.user.model.LaunchAppViaDeeplinkResult
import com.talnero.helpdesk.v2.domain.user.usecase.LaunchAppViaDeeplinkUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import deeplink.DeeplinkHost
import base.BaseViewModel
import app.logging.Logger2 as Logger

/**
 * uri may be null; it is passed unchanged to the launch use case and the mapper, and
 * onUserNotLoggedIn then builds a login route with a null host.
 */
class DeeplinkViewModel(
    private val launchAppViaDLUseCase: LaunchAppViaDeeplinkUseCase,
    private val consumeDayPassUseCase: ConsumeDayPassUseCase,
    private val dlMapper: DeepLinkUriMapper,
    private val uri: Uri?
) : BaseViewModel<DLUIState, DayPassEvent, DeeplinkEffect>() {

    /**
     * Started from init, so the launch check runs once per ViewModel instance and not on each
     * screen recomposition or event.
     */
    init {
        launchDeeplink()
    }

    override fun createInitialState(): DLUIState {
        return DLUIState()
    }

    override fun handleEvent(event: DayPassEvent) {
        Logger.d(TAG, "handleEvent(), event = $event")
        when (event) {
            // Only clears isUserAccountSwitched; no effect is posted, so navigation is left to
            // whatever effect was already sent.
            DayPassEvent.OnDayPassUnknown.INSTANCE -> {
                onUserAccountSwitchHandled()
            }

            DayPassEvent.OnProceedClickedToConsumeDayPass.INSTANCE -> {
                onProceedClickedToConsumeDayPass()
            }

            // Both answers skip the uri entirely and post HomeScreen, since
            // dismissDayPassDialog(false) calls showHome.
            DayPassEvent.OnCancelClickedToConsumeDayPass.INSTANCE, DayPassEvent.OnDayPassNotAvailableAcknowledged.INSTANCE -> {
                dismissDayPassDialog(shouldHandleDeeplink = false)
            }
        }
    }

    private fun launchDeeplink() {
        viewModelScope.launch {
            val result = launchAppViaDLUseCase(
                LaunchAppViaDeeplinkUseCase.Param(
                    uri
                )
            )
            // The two *_SHOULD_CONSUME_DAY_PASS results pass true, which delays routing behind the
            // day-pass dialog. USER_LOGGED_IN_DIFFERENT_DOMAIN posts no effect and only sets a
            // state flag.
            when (result) {
                LaunchAppViaDeeplinkResult.USER_LOGGED_IN -> {
                    onUserLoggedIn(shouldHandleDeeplink = false)
                }

                LaunchAppViaDeeplinkResult.USER_LOGGED_IN_DIFFERENT_DOMAIN -> {
                    onUserLoggedInDifferentDomain()
                }

                LaunchAppViaDeeplinkResult.USER_SWITCHED -> {
                    onUserSwitched(shouldHandleDeeplink = false)
                }

                LaunchAppViaDeeplinkResult.USER_NOT_LOGGED_IN -> {
                    onUserNotLoggedIn()
                }

                LaunchAppViaDeeplinkResult.USER_LOGGED_IN_AND_SHOULD_CONSUME_DAY_PASS -> {
                    onUserLoggedIn(shouldHandleDeeplink = true)
                }

                LaunchAppViaDeeplinkResult.USER_SWITCHED_AND_SHOULD_CONSUME_DAY_PASS -> {
                    onUserSwitched(shouldHandleDeeplink = true)
                }
            }
        }
    }

    /**
     * Here true means "show the day-pass dialog first", while false maps the uri at once. This is
     * the opposite of dismissDayPassDialog, where true means map the uri.
     */
    private fun onUserLoggedIn(shouldHandleDeeplink: Boolean) {
        Logger.d(TAG, "onUserLoggedIn() -> shouldHandleDeeplink = $shouldHandleDeeplink")
        if (shouldHandleDeeplink) {
            onShouldConsumeDayPass()
        } else {
            handleDeeplink()
        }
    }

    private fun onUserLoggedInDifferentDomain() {
        Logger.d(TAG, "onUserLoggedInDifferentDomain()")
        _uiState.update { it.copy(isLoggedInDifferentDomain = true) }
    }

    private fun onUserSwitched(shouldHandleDeeplink: Boolean) {
        Logger.d(TAG, "onUserSwitched()")
        // The flag is set before routing or the dialog and stays true until an OnDayPassUnknown
        // event clears it.
        _uiState.update { it.copy(isUserAccountSwitched = true) }
        if (shouldHandleDeeplink) {
            onShouldConsumeDayPass()
        } else {
            handleDeeplink()
        }
    }

    private fun onUserNotLoggedIn() {
        Logger.d(TAG, "onUserNotLoggedIn()")
        // Only the host reaches the login route; path and query are dropped. A null uri or one
        // without a host gives a null DeeplinkHost.
        val deeplinkHost = uri?.host?.let { DeeplinkHost(it) }
        postState(DeeplinkEffect.Navigate(ScreenRoute.LoginScreen(deeplinkHost)))
    }

    private fun onUserAccountSwitchHandled() {
        Logger.d(TAG, "onUserAccountSwitchHandled()")
        _uiState.update { it.copy(isUserAccountSwitched = false) }
    }

    private fun onShouldConsumeDayPass() {
        Logger.d(TAG, "onShouldConsumeDayPass()")
        postState(DeeplinkEffect.ShowDayPassDialog)
    }

    private fun onProceedClickedToConsumeDayPass() {
        Logger.d(TAG, "onProceedClickedToConsumeDayPass()")
        viewModelScope.launch {
            when (val result = consumeDayPassUseCase(Unit)) {
                is FSResult.Error -> {
                    Logger.d(TAG, "consume day pass failed: error = ${result.exception}")
                    // DayPassNotAvailable gets its own effect, so the UI can answer with
                    // OnDayPassNotAvailableAcknowledged, which leads home. Any other error posts
                    // ConsumeDayPassFailed with no further navigation from here.
                    when (result.exception) {
                        is ConsumeDayPassException.DayPassNotAvailable -> {
                            postState(DeeplinkEffect.DayPassNotAvailable)
                        }
                        else -> {
                            postState(DeeplinkEffect.ConsumeDayPassFailed(result.exception))
                        }
                    }
                }
                is FSResult.Success -> {
                    Logger.d(TAG, "consume day pass succeeded, resuming original flow")
                    // On success the deferred routing resumes: true makes dismissDayPassDialog map
                    // the uri.
                    dismissDayPassDialog(shouldHandleDeeplink = true)
                }
            }
        }
    }

    private fun dismissDayPassDialog(shouldHandleDeeplink: Boolean) {
        Logger.d(
            TAG,
            "dismissing the day pass dialog, shouldHandleDeeplink = $shouldHandleDeeplink"
        )
        if (shouldHandleDeeplink) {
            handleDeeplink()
        } else {
            showHome()
        }
    }

    private fun handleDeeplink() {
        Logger.d(TAG, "handleDL() -> uri = $uri")
        viewModelScope.launch {
            // Mapping runs in viewModelScope, so a pending navigation is dropped if the ViewModel
            // is cleared first.
            val screenRoute = dlMapper(uri)
            postState(DeeplinkEffect.Navigate(screenRoute))
        }
    }

    private fun showHome() {
        postState(DeeplinkEffect.Navigate(ScreenRoute.HomeScreen))
    }

    companion object {
        private const val TAG = "DeeplinkViewModel"
    }
}
