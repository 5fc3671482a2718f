/*
 * Takes the URI from the launching intent, hands it to a deeplink component for processing, and
 * plays a progress animation while the result is pending. While the activity is at least STARTED,
 * it collects two flows from DeeplinkViewModel. Side effects either name a ScreenRoute to open or
 * drive the day pass dialogs, and UI state flags trigger the wrong-domain error dialog or the
 * account-switch reset. Each route becomes an Intent that is launched through ScreenLauncher.
 * Answers from the day pass dialogs, and the account-switch reset, are fed back to the view model
 * as DayPassEvents, which can produce further side effects.
 */
package com.talnero.helpdesk.v2.ui.others.deeplink.view.activity

import account.Option
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base2.BaseActivity
import app.ui.binding.LottieOnlyBinding
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.domain.user.model.NavigationAction
import com.talnero.helpdesk.ui.login.activity.LoginDomainActivity
import com.talnero.helpdesk.ui.login.service.LoadUserDetailsService
import com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity
import com.talnero.helpdesk.ui.user.change.activity.ChangeDetailActivity
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity
import app.content.resolve
import app.core.UserSessionHandler
import app.customerdetails.CustomerDetailsArgs
import daypass.DayPassUIUtil
import errors.ErrorMapper
import app.dayPass.event.DLUIState
import app.dayPass.event.DayPassEvent
import app.dayPass.event.DeeplinkEffect
import app.dayPass.event.ScreenRoute
import talnero.features.customer.ui.detail.view.Customer2DetailActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.launcher.ScreenLauncher
import app.logging.Logger2
import app.approval.nav.ApprovalNavigator
import ui.tracking.ViewEventTracker
import app.deeplink2.DeeplinkViewModel

class DeeplinkActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var userManager: UserSessionHandler

    @Inject
    lateinit var dayPassUIUtil: DayPassUIUtil

    @Inject
    lateinit var commonScreenIntentProvider: ApprovalNavigator

    @Inject
    lateinit var commonNavigationUtils: ScreenLauncher

    /**
     * The viewModels delegate reads viewModelFactory only when viewModel is first accessed. Inside
     * onCreate that first access is in observeFlows, so the factory must be injected by then or
     * the lateinit read throws.
     */
    private val viewModel: DeeplinkViewModel by viewModels { viewModelFactory }

    private lateinit var binding: LottieOnlyBinding

    override fun getRootView(): View? = binding.root

    /**
     * Returning 0 here goes with onCreate, which builds the content view itself from
     * LottieOnlyBinding instead of a layout id.
     */
    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and getRootView reads it, so any call to getRootView before
        // this assignment throws.
        binding = LottieOnlyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Processing of the link starts before the collectors are set up. The collectors only
        // start running once repeatOnLifecycle sees the STARTED state, which is after onCreate
        // returns.
        handleDeeplink()
        playLoadingAnimation()
        observeFlows()
    }

    /**
     * When option is non-null the home intent carries it as a filter, otherwise only the action.
     * For example, openAssets always passes null, while openChange and openRequesters pass the
     * route's filter, which takes the filtered branch only when it is set.
     */
    private fun createHomeIntent(
        action: NavigationAction.Action,
        option: Option?,
    ): Intent = if (option != null) {
        HomeActivity.createIntentWithFilter(this, action, option)
    } else {
        HomeActivity.createIntentWithAction(this, action)
    }

    /**
     * The when is exhaustive over ScreenRoute. Object routes carry no data, while the "is"
     * branches pass the route so its id, token, filter or login model can be read.
     */
    private fun handleViewEvent(route: ScreenRoute) {
        when (route) {
            is ScreenRoute.LoginScreen -> openLoginDomain(route)
            ScreenRoute.HomeScreen -> openHome()
            ScreenRoute.SettingsScreen -> openTicketCreate()
            is ScreenRoute.TicketListScreen -> openTickets(route)
            ScreenRoute.ServiceCatalogListScreen -> openServiceCatalog()
            ScreenRoute.AssetListScreen -> openAssets()
            is ScreenRoute.ServiceCatalogDetailScreen -> openServiceCatalogItem(route)
            is ScreenRoute.TicketDetailScreen -> openTicketDetail(route)
            is ScreenRoute.ChangeListScreen -> openChange(route)
            is ScreenRoute.ChangeDetailScreen -> openChangeDetail(route)
            is ScreenRoute.CustomerDetailScreen -> openCustomerDetail(route)
            is ScreenRoute.CustomerListScreen -> openRequesters(route)
            is ScreenRoute.AssetDetailScreen -> openAssetDetail(route)
            is ScreenRoute.ApprovalDetailScreen -> openApprovalDetail(route)
        }
    }

    /**
     * Every effect is logged before dispatch, so the effect stream can be followed in debug logs.
     */
    private fun handleSideEffect(effect: DeeplinkEffect) {
        Logger2.d("DeeplinkActivity", "sideEffect = $effect")

        when (effect) {
            is DeeplinkEffect.Navigate -> handleViewEvent(effect.route)
            DeeplinkEffect.ShowDayPassDialog -> showDayPassDialog()
            DeeplinkEffect.DayPassNotAvailable -> showDayPassExpired()
            is DeeplinkEffect.ConsumeDayPassFailed -> {
                Toast
                    .makeText(
                        this,
                        ErrorMapper.toStringValue(effect.exception).resolve(this),
                        Toast.LENGTH_SHORT,
                    ).show()

                openHome()
            }
        }
    }

    private fun playLoadingAnimation() {
        binding.lottieView.run {
            setAnimation(R.raw.deeplink_progress)
            // With repeatCount 0 the animation plays through once and does not loop.
            repeatCount = 0
            playAnimation()
        }
    }

    /**
     * The raw intent data, which may be null, goes to the app-level deeplink component together
     * with this activity. Whatever that component produces reaches this screen through the view
     * model flows observed below.
     */
    private fun handleDeeplink() {
        TalneRoApp
            .from(this)
            .appComponent()
            .deeplinkComponent()
            .handle(intent.data)
            .execute(this)
    }

    private fun openApprovalDetail(route: ScreenRoute.ApprovalDetailScreen) {
        val intent =
            commonScreenIntentProvider.getApprovalDetailIntent(
                context = this,
                approvalToken = route.token,
                isFromDeepLink = true,
            )
        // Detail screens are launched with withHomeStack true, as here. Customer detail is the
        // exception and uses the default false.
        startNavigation(intent = intent, withHomeStack = true)
    }

    private fun openAssetDetail(route: ScreenRoute.AssetDetailScreen) {
        val intent = AssetDetailActivity.createIntentForId(this, route.id)
        startNavigation(intent, true)
    }

    private fun openAssets() {
        val intent =
            createHomeIntent(NavigationAction.Action.ASSETS, null)
        startNavigation(intent = intent)
    }

    private fun openChangeDetail(route: ScreenRoute.ChangeDetailScreen) {
        val intent =
            ChangeDetailActivity.createIntent(this, route.id)
        startNavigation(intent, true)
    }

    private fun openChange(route: ScreenRoute.ChangeListScreen) {
        val intent =
            createHomeIntent(NavigationAction.Action.CHANGE, route.filter)
        startNavigation(intent = intent)
    }

    private fun openCustomerDetail(route: ScreenRoute.CustomerDetailScreen) {
        val args = CustomerDetailsArgs(customerId = route.id)
        // Unlike the other detail routes, this one calls startNavigation without withHomeStack, so
        // the default false applies.
        val intent = Customer2DetailActivity.createIntent(this, args)

        startNavigation(intent = intent)
    }

    private fun openRequesters(route: ScreenRoute.CustomerListScreen) {
        val intent =
            createHomeIntent(NavigationAction.Action.REQUESTERS, route.filter)
        startNavigation(intent = intent)
    }

    private fun onUserSwitched() {
        // The session reset runs in order: apply preferences, clear app state, broadcast the
        // switch, dismiss the dialog, reload user details, and finally mark the day pass status
        // unknown in the view model.
        userManager.applyUserPreferences()
        userManager.clearAppState()
        sendBroadcast(
            Intent("com.talnero.helpdesk.ACTION_USER_SWITCHED")
                .also {
                    // Setting the package makes the broadcast explicit, so only receivers inside
                    // this app's own package can receive it.
                    it.setPackage(packageName)
                },
        )
        userManager.dismissDialog()

        startUserDetailsLoad()

        // Marking the day pass as unknown after a switch lets the view model handle the new
        // account's day pass state through the same event path.
        viewModel.handleEvent(DayPassEvent.OnDayPassUnknown.INSTANCE)
    }

    private fun openHome() {
        val intent = commonScreenIntentProvider.getHomeIntent(this)
        startNavigation(intent)
    }

    private fun openLoginDomain(route: ScreenRoute.LoginScreen) {
        val intent = LoginDomainActivity.newIntent(this, route.loginInfoModel)
        startNavigation(intent)
    }

    /**
     * withHomeStack is passed straight to the launcher. Detail routes pass true, while home and list
     * routes keep the default false.
     */
    private fun startNavigation(
        intent: Intent,
        withHomeStack: Boolean = false,
    ) {
        commonNavigationUtils.launch(intent, this, withHomeStack)
    }

    private fun openServiceCatalogItem(route: ScreenRoute.ServiceCatalogDetailScreen) {
        val intent = commonScreenIntentProvider.getItemDetailIntent(
            context = this,
            itemId = route.id,
            isFromDeepLink = true,
        )

        startNavigation(intent = intent, withHomeStack = true)
    }

    private fun openServiceCatalog() {
        val intent =
            commonScreenIntentProvider.getRequestItemIntent(this, true)
        startNavigation(intent)
    }

    private fun openTicketCreate() {
        val intent =
            commonScreenIntentProvider.getHybridViewIntent(this, true)
        startNavigation(intent = intent, withHomeStack = true)
    }

    private fun startUserDetailsLoad() {
        startService(LoadUserDetailsService.createIntent(this@DeeplinkActivity))
    }

    private fun openTicketDetail(route: ScreenRoute.TicketDetailScreen) {
        // Public tickets get their intent from TicketDetailActivity directly. Other tickets go
        // through the approval navigator with the deep link flag set to true. Both branches are
        // launched with a home stack.
        val intent =
            when (route.isPublicTicket) {
                true -> TicketDetailActivity.startPublicTicket(this, route.id)
                false -> {
                    commonScreenIntentProvider.getTicketDetailIntent(
                        this,
                        route.id,
                        true,
                    )
                }
            }

        startNavigation(intent = intent, withHomeStack = true)
    }

    private fun openTickets(route: ScreenRoute.TicketListScreen) {
        val intent =
            commonScreenIntentProvider.getTicketsIntent(this, route.filter, true)
        // The ticket list intent carries the route's filter and the deep link flag true, but is
        // launched without a home stack, like the other list routes.
        startNavigation(intent)
    }

    private fun showErrorDialog() {
        // The progress animation is stopped before the dialog appears. Tapping OK is tracked and
        // then opens home, which ends this activity's job.
        binding.lottieView.cancelAnimation()

        showAlertDialog(
            getString(R.string.something_went_wrong),
            getString(R.string.deep_link_error_message),
            getString(R.string.id_ok),
            { view ->
                ViewEventTracker.onViewClick(view)
                openHome()
            },
            null,
            null,
            true,
        )
    }

    /**
     * The two flags are checked independently, so a single state can show the error dialog and
     * also run the account-switch reset. Every emitted state with a flag set repeats its action.
     */
    private fun renderUiState(uiState: DLUIState) {
        Logger2.d("DeeplinkActivity", "uiState = $uiState")
        if (uiState.isLoggedInDifferentDomain) showErrorDialog()
        if (uiState.isUserAccountSwitched) onUserSwitched()
    }

    private fun observeFlows() {
        // repeatOnLifecycle cancels both collectors when the lifecycle drops below STARTED and
        // relaunches them on return. The two child launches let side effects and UI state be
        // collected concurrently, since each collect suspends without end.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.sideEffects().collect { handleSideEffect(it) }
                }

                launch {
                    viewModel.uiState().collect { renderUiState(it) }
                }
            }
        }
    }

    private fun showDayPassDialog() {
        // Proceed and Cancel each log the click and send the matching consume or cancel event. The
        // view model decides what comes next, such as a Navigate or a ConsumeDayPassFailed effect.
        showAlertDialog(
            dayPassUIUtil.title(),
            dayPassUIUtil.message(),
            getString(R.string.proceed),
            { view ->
                ViewEventTracker.onViewClick(view)
                viewModel.handleEvent(DayPassEvent.OnProceedClickedToConsumeDayPass.INSTANCE)
            },
            getString(R.string.cancel),
            { view ->
                ViewEventTracker.onViewClick(view)
                viewModel.handleEvent(DayPassEvent.OnCancelClickedToConsumeDayPass.INSTANCE)
            },
            false,
        )
    }

    private fun showDayPassExpired() {
        // The expired dialog has only an OK button. Acknowledging it logs the click and sends
        // OnDayPassNotAvailableAcknowledged, leaving the next step to the view model.
        showAlertDialog(
            dayPassUIUtil.expiredTitle(),
            dayPassUIUtil.expiredMessage(),
            getString(R.string.OK),
            { view ->
                ViewEventTracker.onViewClick(view)
                viewModel.handleEvent(DayPassEvent.OnDayPassNotAvailableAcknowledged.INSTANCE)
            },
            null,
            null,
            false,
        )
    }
}
