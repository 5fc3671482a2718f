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
import detailcontract.RecyclerItemListener
import app.customer4.CustomerAssetsViewModel
import assetnavigation.CustomerAssetsNavigation
import app.customerdetails.CustomerDetailsArgs
import app.intents.IntentHelper
import asset.detail.AssetDetailIntents
import ticketsui.ShareEvent
import customer.tickets.ui.TicketListAction
import customer.ui.CustomerTicketsViewModel
import customerdetail.CustomerDetailViewModel
import talnero.features.customer.di.CustomerFeatureComponentFactoryProviderProvider
import contracts.ActivationContract
import navigation.NavigationArgs
import contracts.ShareContract
import contracts.ShareFileArgs
import javax.inject.Inject
import kotlinx.coroutines.launch
import assetdetail2.AssetDetailArgs

class Customer2DetailActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val detailViewModel by viewModels<CustomerDetailViewModel> { viewModelFactory }

    private val eventViewModel by viewModels<CustomerTicketsViewModel> { viewModelFactory }

    private val settingsViewModel by viewModels<CustomerAssetsViewModel> { viewModelFactory }

    /**
     * Result launchers have to be registered before the activity reaches STARTED, so they are
     * created as property initializers rather than in a callback.
     */
    private val activationLauncher = registerForActivityResult(ActivationContract()) { isActivated ->
            onActivationResult(isActivated)
    }

    private val shareLauncher = registerForActivityResult(ShareContract()) { isShared ->
        onShareResult(isShared)
    }

    /**
     * This is lazy because the intent is only available once the activity is attached, not while
     * the object is being constructed.
     */
    private val customerArgs by lazy { CustomerDetailsArgs.fromIntent(intent) }

    private fun openLink(url: String) = IntentHelper.dial(url, this, packageManager)

    private fun handleNavigation(navigation: CustomerAssetsNavigation) = when (navigation) {
        is CustomerAssetsNavigation.OpenAsset -> startActivity(
            AssetDetailIntents.createIntent(
                this,
                AssetDetailArgs(navigation.assetId)
            )
        )
    }

    /**
     * These whens are expressions with no else branch, so adding a subtype fails to compile until
     * it is handled here.
     */
    private fun handleEffect(effect: RecyclerItemListener) = when (effect) {
        is RecyclerItemListener.Finish -> finishWithResult(effect.isActivationStatusChanged)
        is RecyclerItemListener.Activate -> launchActivation(effect)
        is RecyclerItemListener.Share -> shareFile(effect.filePath)
        is RecyclerItemListener.OpenLink -> openLink(effect.url)
    }

    private fun handleShareRequest(event: ShareEvent) = when (event) {
        is ShareEvent.Share -> shareLauncher.launch(ShareFileArgs(event.content.toString()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before anything touches a view model, because the viewModels
        // delegates read the lateinit viewModelFactory and would throw if it were still unset.
        injectDependencies()
        observeState()

        setContent {
            customer2DetailContent()
        }
    }

    private fun injectDependencies() {
        (applicationContext as CustomerFeatureComponentFactoryProviderProvider)
            .getCustomerFeatureComponentProvider()
            .getCustomer2DetailComponentFactory()
            .create(customerArgs)
            .inject(this)
    }

    private fun finishWithResult(isActivationStatusChanged: Boolean) {
        val resultIntent = Intent().apply {
            putExtra("EXTRA_KEY_IS_ACTIVATION_STATUS_CHANGED", isActivationStatusChanged)
        }
        // The result has to be set before finish() so the caller receives it.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun launchActivation(event: RecyclerItemListener.Activate) {
        activationLauncher.launch(
            NavigationArgs(
                customerId = event.customerId,
                isCustomerActivation = true
            )
        )
    }

    // Collects the view models' streams while the activity is at least started.
    private fun observeState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // returns, so effects do not act on a stopped screen.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    detailViewModel.effects.collect(::handleEffect)
                }

                launch {
                    eventViewModel.shareEvents.collect(::handleShareRequest)
                }

                launch {
                    settingsViewModel.navigation.collect(::handleNavigation)
                }
            }
        }
    }

    private fun shareFile(filePath: String) {
        IntentHelper.shareFiles(files = arrayOf(filePath), activity = this, packageManager = packageManager)
    }

    private fun onShareResult(isShared: Boolean) {
        if (isShared) eventViewModel.onEvent(TicketListAction.OnBackClicked)
    }

    private fun onActivationResult(isActivated: Boolean) {
        // Both view models are refreshed only after a successful activation. A cancelled or failed
        // one leaves the screen unchanged.
        if (isActivated) {
            detailViewModel.onEvent(CustomerDetailEvent.RefreshClicked)
            eventViewModel.onEvent(TicketListAction.OnBackClicked)
        }
    }

    companion object INSTANCE_HOLDER {
        fun createIntent(context: Context, customerDetailsArgs: CustomerDetailsArgs): Intent {
            return Intent(context, Customer2DetailActivity::class.java).apply {
                // customerArgs is parsed from this intent by CustomerDetailsArgs.fromIntent, so
                // the key and that parser must agree.
                putExtra("KEY_ARGS", customerDetailsArgs)
            }
        }
    }
}
