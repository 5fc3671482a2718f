/*
 * Shows the customer list as a Compose screen driven by a view model and turns the view model's
 * one-off effects into navigation. In onCreate, dependencies are injected from a graph built with
 * the bundled arguments, and only then is the view model first touched. While the view is at least
 * STARTED, effects are collected and sent to activity-result launchers (create and details), plain
 * intents (notifications, search) or the host listener (home). Results from the launched screens
 * come back as view model events.
 */
package app.viewmodel2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base4.SessionListFragment
import app.customer.CustomerListViewModel
import app.customerdetails.ActivationStatusContract
import app.customerdetails.CustomerDetailsArgs
import app.customerdetails.SimpleActivityContract
import app.home.HomeFragmentListener
import app.intents2.ActionIntents
import app.search.SearchArgs
import theme.ThemeWrapper
import customer.compose.CustomerListScreen
import talnero.features.customer.di.CustomerFeatureComponentFactoryProviderProvider
import customer.list.CustomerListArgs
import customer.list2.CustomerListAction
import customer.list2.CustomerListEffect
import javax.inject.Inject
import kotlinx.coroutines.launch

class CustomerListFragment : SessionListFragment() {
    /**
     * Read lazily on first access, which happens during injection in onCreate. If there are no
     * arguments or parsing returns null, requireNotNull throws.
     */
    private val screenArgs: CustomerListArgs by lazy {
        requireNotNull(arguments?.let { CustomerListArgs.fromBundle(it) }) { "args must not be null" }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The factory lambda runs on first access, so viewModel must not be read before injection in
     * onCreate. An earlier read fails on the uninitialized lateinit factory.
     */
    private val viewModel: CustomerListViewModel by viewModels { viewModelFactory }

    private lateinit var homeFragmentListener: HomeFragmentListener
    /**
     * Registered as field initializers, so registration happens before the fragment is created, as
     * the Activity Result API requires.
     */
    private val customerCreatedLauncher = registerForActivityResult(SimpleActivityContract()) { isCreated -> handleCreatedResult(isCreated) }
    private val customerActivationLauncher = registerForActivityResult(ActivationStatusContract()) { isCustomerActivationStatusChanged ->
        handleActivationChanged(isCustomerActivationStatusChanged)
    }

    companion object {
        fun newInstance(args: CustomerListArgs) = CustomerListFragment().apply {
            arguments = bundleOf("KEY_ARGS" to args)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host does not implement the listener, so later calls to
        // navigateHome can rely on it being set.
        homeFragmentListener = context as? HomeFragmentListener ?: throw ClassCastException("$context must implement HomeFragmentListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads viewModel, which includes renderContent and the observers
        // set up in onCreateView.
        injectDependency()
    }

    @Composable
    override fun renderContent() {
        ThemeWrapper {
            CustomerListScreen(viewModel = viewModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers start before the view is built. Their coroutine belongs to the view lifecycle,
        // so it is cancelled when the view is destroyed.
        setupObservers()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun handleCreatedResult(isCreated: Boolean) {
        // Only a true result triggers a refresh, so the list reloads once a customer has been
        // created.
        if (isCreated) {
            viewModel.onEvent(CustomerListAction.OnRefresh)
        }
    }

    private fun handleActivationChanged(isCustomerActivationStatusChanged: Boolean) {
        if (isCustomerActivationStatusChanged) {
            viewModel.onEvent(CustomerListAction.OnAddCustomer)
        }
    }

    private fun setupObservers() {
        observeUiEvents()
    }

    private fun navigateHome() {
        homeFragmentListener.navigateHome()
    }

    // The application context provides the feature's dependency graph
    private fun injectDependency() {
        (activity?.applicationContext as CustomerFeatureComponentFactoryProviderProvider)
            .getCustomerFeatureComponentProvider()
            .customerListComponentFactory()
            .create(screenArgs)
            .inject(this)
    }

    private fun navigateCreateCustomer() {
        customerCreatedLauncher.launch(Unit)
    }

    private fun navigateToActivateCustomer(userContactId: String) {
        // The id reaches here as a string because handleEvent converts the effect's customerId
        // with toString.
        customerActivationLauncher.launch(CustomerDetailsArgs(userContactId))
    }

    private fun navigateToNotifications() {
        startActivity(ActionIntents.notificationListIntent(requireContext()))
    }

    private fun navigateToCustomersSearchScreen() {
        startActivity(ActionIntents.searchIntent(requireContext(), SearchArgs(SearchArgs.Module.CUSTOMERS)))
    }

    private fun handleEvent(event: CustomerListEffect) {
        // Each effect maps to exactly one navigation. Retry leads home and OpenSettings opens the
        // notification list, not a settings screen.
        when (event) {
            is CustomerListEffect.AddCustomer -> navigateCreateCustomer()
            is CustomerListEffect.OpenCustomerDetail -> navigateToActivateCustomer(event.customerId.toString())
            is CustomerListEffect.OpenSettings -> navigateToNotifications()
            is CustomerListEffect.OpenSearch -> navigateToCustomersSearchScreen()
            is CustomerListEffect.Retry -> navigateHome()
        }
    }

    private fun observeUiEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // effects are handled only while the screen is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects().collect {
                    handleEvent(it)
                }
            }
        }
    }
}
