/*
 * Shows the approval list as Compose content and turns the view model's navigation events into
 * screen changes. Dependencies are injected in onCreate, before anything reads the view model or
 * analytics. While the view is at least STARTED, each event becomes a detail launch, an activity
 * start or a callback to the host. The detail screen's result goes back into the view model.
 */
package approvals.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import app.analytics2.AnalyticsTracker
import app.base4.SessionListFragment
import app.home.HomeFragmentListener
import app.intents2.ActionIntents
import app.search.SearchArgs
import theme.ThemeWrapper
import approval.di.ApprovalLibComponentFactoryProviderProvider
import approval.landing.ApprovalLandingViewModel
import approval.list.ApprovalListScreen
import approval.ui.ApprovalItemEvent
import approval.ui.ApprovalNavigation
import approval3.ApprovalContract
import approval3.ApprovalTokenArgs
import kotlinx.coroutines.launch

class ApprovalListFragment : SessionListFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analytics: AnalyticsTracker
    /**
     * The delegate is lazy, so viewModelFactory must be injected before the first access, which
     * happens in onCreateView.
     */
    private val viewModel: ApprovalLandingViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement HomeFragmentListener, otherwise attaching fails at
        // once.
        listener = context as? HomeFragmentListener
            ?: throw ClassCastException("$context must implement HomeFragmentListener")
    }
    lateinit var listener: HomeFragmentListener

    private fun injectDependencies() {
        val appContext = activity?.applicationContext
        // The application must implement the provider interface, otherwise this cast throws.
        val screenComponentHolder = (appContext as ApprovalLibComponentFactoryProviderProvider)
        val approvalScreenComponent = screenComponentHolder.getScreenComponents()
            .approvalLandingScreenComponent()
            .build()
        approvalScreenComponent.inject(fragment = this)
    }

    private fun setupObservers() {
        observeListState()
    }

    private fun observeListState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes on return, so events
            // are handled only while visible. Each new view gets its own collector.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEvents.collect {
                    handleEvent(it)
                }
            }
        }
    }

    /**
     * Registered as a property so registration happens before the fragment is created. When the
     * detail screen reports a changed status, OnBackPressed is sent to the view model; otherwise
     * nothing happens.
     */
    private val approvalLauncher = registerForActivityResult(ApprovalContract()) { isApprovalStatusChanged ->
        if (isApprovalStatusChanged)
            viewModel.onEvent(ApprovalItemEvent.OnBackPressed)
    }

    private fun handleEvent(event: ApprovalNavigation) {
        when (event) {
            is ApprovalNavigation.NavigateToApprovalDetail -> {
                launchDetail(event)
            }
            ApprovalNavigation.NavigateUp -> notifyListener()
            ApprovalNavigation.NavigateBack -> openNotifications()
            ApprovalNavigation.NavigateToApprovalList -> openTicketSearch()
        }
    }

    @Composable
    override fun renderContent() {

        ThemeWrapper {
            ApprovalListScreen(viewModel = viewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the view callbacks, so the factory and analytics are set when onCreateView
        // and onViewCreated use them.
        injectDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupObservers()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reported again each time the view is recreated.
        analytics.setScreenName("Approval landing screen- Viewed- Approval list")
    }

    private fun launchDetail(event: ApprovalNavigation.NavigateToApprovalDetail) {
        // The result returns to the approvalLauncher callback.
        approvalLauncher.launch(ApprovalTokenArgs(event.token))
    }

    private fun openNotifications() {
        val intent = ActionIntents.notificationListIntent(requireContext())
        startActivity(intent)
    }

    private fun openTicketSearch() {
        // Opens search limited to the TICKETS module.
        val intent = ActionIntents.searchIntent(requireContext(), SearchArgs(SearchArgs.Module.TICKETS))
        startActivity(intent)
    }

    private fun notifyListener() {
        // Relies on the listener set in onAttach.
        listener.onNavigateUp()
    }

    companion object {
        fun newInstance(): ApprovalListFragment {
            return ApprovalListFragment()
        }
    }
}
