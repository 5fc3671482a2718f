/*
 * Shows a Compose profile menu as a cancelable dialog and turns the presenter's one-off effects
 * into host callbacks or activity launches. The calls run in a fixed order: onAttach resolves the
 * listener, onCreate injects the factory that the lazily built presenter needs, and onCreateView
 * starts collecting effects. Every effect branch dismisses the dialog, either before or after it
 * notifies the host or starts an activity.
 */
package profiledialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base4.SessionDialogFragment
import app.profile.ProfileMenuPresenter
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.user.settings.activity.ManageAccountsActivity
import talnero.features.oncall.ui.ralmefen.view.RalmeFenActivity
import talnero.libraries.user.data.model.user.User
import javax.inject.Inject
import kotlinx.coroutines.launch
import profile.UserTypeSelection
import profiledialog2.ProfileDialogScreen.showProfileDialog
import theme.ThemeWrapper

class ProfileDialogFragment : SessionDialogFragment() {

    /**
     * Callbacks the dialog reports to, so the host can react after the dialog has gone.
     */
    interface ProfileDialogListener {
        fun onUserTypeSelected(userType: User.UserType)
        fun onSignOutRequested()
    }

    companion object {
        fun newInstance() = ProfileDialogFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily on first access, so viewModelFactory must already be injected; the uses shown
     * here all run from onCreateView onward, after onCreate has called injectDependencies.
     */
    private val viewModel: ProfileMenuPresenter by viewModels { viewModelFactory }

    private lateinit var listener: ProfileDialogListener

    @Composable
    override fun renderContent() {
        ThemeWrapper {
            showProfileDialog(viewModel, onDismiss = { dismiss() })
        }
    }

    // The listener is either the host activity or the parent fragment.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when {
            // The activity is checked before the parent fragment, so if both implement the
            // interface, the activity receives the callbacks.
            context is ProfileDialogListener -> context
            parentFragment is ProfileDialogListener -> parentFragment as ProfileDialogListener
            else -> throw ClassCastException("Parent component must implement ProfileDialogListener.")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        // Back press or outside tap dismisses without calling listener.onSignOutRequested; only
        // RequesterUserType triggers it.
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        run {
            // Started before super builds the view. Collection begins only once the view lifecycle
            // reaches STARTED, is cancelled when it drops below that, restarts on each return, and
            // ends with the view.
            startObserving()
            super.onCreateView(inflater, container, savedInstanceState)
        }

    private fun injectDependencies() {
        TalneRoApp.from(context)
            .appComponent()
            .profileDialogComponent()
            .create()
            .inject(this)
    }

    private fun startObserving() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { selection -> handleUiState(selection) }
            }
        }
    }

    private fun handleUiState(uiState: UserTypeSelection) {
        // The four branches map the effects as follows: a UserTypeChoice goes to the listener,
        // AgentUserType opens ManageAccountsActivity, AdminUserType opens RalmeFenActivity, and
        // RequesterUserType requests sign-out.
        when(uiState) {
            is UserTypeSelection.UserTypeChoice -> notifyUserTypeSelected(uiState)
            UserTypeSelection.AgentUserType -> openManageAccounts()
            UserTypeSelection.AdminUserType -> openRalmeFen()
            UserTypeSelection.RequesterUserType -> requestSignOut()
        }
    }

    private fun requestSignOut() {
        // Unlike the other branches, this one notifies the listener first and dismisses
        // afterwards.
        listener.onSignOutRequested()
        dismiss()
    }

    private fun notifyUserTypeSelected(choice: UserTypeSelection.UserTypeChoice) {
        // Dismisses before notifying, the reverse of requestSignOut.
        dismiss()
        listener.onUserTypeSelected(choice.userType)
    }

    private fun openManageAccounts() {
        dismiss()
        startActivity(ManageAccountsActivity.createIntent(requireContext()))
    }

    private fun openRalmeFen() {
        dismiss()
        startActivity(RalmeFenActivity.createIntent(requireContext()))
    }
}
