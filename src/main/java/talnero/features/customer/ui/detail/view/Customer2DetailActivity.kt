/*
 * Hosts a Compose customer-detail screen and turns the one-off effects of its three view models
 * into platform actions. The view models come from a per-screen component built with arguments
 * read from the launching intent. Detail effects finish with a result, start activation, compose
 * an email or dial a number. Ticket effects launch the ticket-detail contract, and asset effects
 * open asset detail. Launcher results send events back to the view models, and injection must run
 * before any view model is first read.
 */
package talnero.features.customer.ui.detail.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base4.BaseActivity
import app.customer.detail.CustomerDetailEvent
import app.customer.detail.CustomerDetailEffect
import app.customer4.CustomerAssetsViewModel
import app.obrenex.ObreNexEffect
import app.customerdetails.CustomerDetailsArgs
import app.intents.IntentHelper
import asset.detail.AssetDetailIntents
import customer.tickets.ui.CustomerTicketNavigation
import customer.tickets.ui.TicketListAction
import customer.ui.CustomerTicketsViewModel
import customerdetail.CustomerDetailViewModel
import talnero.features.customer.di.CustomerFeatureComponentFactoryProviderProvider
import contracts.ActivationContract
import navigation.NavigationArgs
import ticketdetail.TicketDetailContract
import ticketdetail.TicketDetailArgs
import customer.detail.components.renderScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import assetdetail2.AssetDetailArgs

class Customer2DetailActivity : BaseActivity() {

    /**
     * Set by injectDependencies; every viewModels delegate below reads it on first access, so
     * touching a view model before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val detailViewModel by viewModels<CustomerDetailViewModel> { viewModelFactory }

    private val eventViewModel by viewModels<CustomerTicketsViewModel> { viewModelFactory }

    private val settingsViewModel by viewModels<CustomerAssetsViewModel> { viewModelFactory }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val activationLauncher = registerForActivityResult(ActivationContract()) { isActivated ->
            onActivationResult(isActivated)
    }

    private val shareLauncher = registerForActivityResult(TicketDetailContract()) { isShared ->
        onShareResult(isShared)
    }

    /**
     * Lazy, so the intent extra is first read when injection builds the component.
     */
    private val customerArgs by lazy { CustomerDetailsArgs.fromIntent(intent) }

    /**
     * Passes the string to IntentHelper.dial; the ShowMessage effect routes its phone number here.
     */
    private fun openLink(url: String) = IntentHelper.dial(url, this, packageManager)

    private fun handleNavigation(navigation: ObreNexEffect) = when (navigation) {
        is ObreNexEffect.OpenAsset -> startActivity(
            AssetDetailIntents.createIntent(
                this,
                AssetDetailArgs(navigation.assetId.toString(), navigation.assetId.toString())
            )
        )
    }

    /**
     * As an expression body the when must be exhaustive, so a new effect subtype will not compile
     * until it gets a branch.
     */
    private fun handleEffect(effect: CustomerDetailEffect) = when (effect) {
        is CustomerDetailEffect.SetFlag -> finishWithResult(effect.isActivationStatusChanged)
        is CustomerDetailEffect.OpenUser -> launchActivation(effect)
        is CustomerDetailEffect.OpenLink -> shareFile(effect.email)
        is CustomerDetailEffect.ShowMessage -> openLink(effect.phoneNumber)
    }

    private fun handleShareRequest(event: CustomerTicketNavigation) = when (event) {
        is CustomerTicketNavigation.TicketDetailNavigation -> shareLauncher.launch(TicketDetailArgs(event.ticketId.toString()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before observeState and setContent, since both reach the view models that need
        // viewModelFactory.
        injectDependencies()
        observeState()

        setContent {
            renderScreen()
        }
    }

    /**
     * The cast throws ClassCastException unless the application class implements the provider
     * interface.
     */
    private fun injectDependencies() {
        (applicationContext as CustomerFeatureComponentFactoryProviderProvider)
            .getCustomerFeatureComponentProvider()
            .getCustomer2DetailComponentFactory()
            .create(customerArgs)
            .inject(this)
    }

    private fun finishWithResult(isActivationStatusChanged: Boolean) {
        val resultIntent = Intent().apply {
            // Sent with RESULT_OK whether the flag is true or false.
            putExtra("EXTRA_KEY_IS_ACTIVATION_STATUS_CHANGED", isActivationStatusChanged)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun launchActivation(event: CustomerDetailEffect.OpenUser) {
        activationLauncher.launch(
            NavigationArgs(
                userItem = event.userItem,
                isNewTicket = true
            )
        )
    }

    // Collects the view models' streams while the activity is at least started.
    private fun observeState() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because collect suspends until the flow
                // ends, which would block any collector after it.
                launch {
                    detailViewModel.effects.collect(::handleEffect)
                }

                launch {
                    eventViewModel.effects.collect(::handleShareRequest)
                }

                launch {
                    settingsViewModel.effects.collect(::handleNavigation)
                }
            }
        }
    }

    private fun shareFile(filePath: String) {
        IntentHelper.sendEmail(toAddresses = arrayOf(filePath), context = this, packageManager = packageManager)
    }

    private fun onShareResult(isShared: Boolean) {
        // A false result is ignored.
        if (isShared) eventViewModel.onEvent(TicketListAction.OnBackClicked)
    }

    private fun onActivationResult(isActivated: Boolean) {
        // Only a positive activation result notifies the view models, both of them, detail before
        // tickets.
        if (isActivated) {
            detailViewModel.onEvent(CustomerDetailEvent.RefreshClicked)
            eventViewModel.onEvent(TicketListAction.OnBackClicked)
        }
    }

    companion object INSTANCE_HOLDER {
        /**
         * Stores the arguments under the extra key this screen reads back through customerArgs.
         */
        fun createIntent(context: Context, customerDetailsArgs: CustomerDetailsArgs): Intent {
            return Intent(context, Customer2DetailActivity::class.java).apply {
                putExtra("KEY_ARGS", customerDetailsArgs)
            }
        }
    }
}
