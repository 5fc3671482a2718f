/*
 * Shows the user's accounts in a list and forwards account actions to an injected
 * AccountSwitchContract presenter. The presenter calls back through UserProfileView to fill the
 * list, toggle progress, show toasts or dialogs and dismiss the sheet. Dependencies are injected
 * in onCreate, and the binding is inflated in onCreateView. onViewCreated then wires the adapter
 * before attaching the presenter and asking it to load. Taps and row actions arrive through
 * HandoffAdapter.ActionListener and are looked up by position in the adapter's items.
 */
package ui.accounts

import account.UserAccountViewModel
import app.handoff.list.HandoffAdapter
import contract.AccountSwitchContract
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.bottomsheet.BottomSheetContainer
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.user.settings.activity.ManageAccountsActivity
import app.ui.binding.RecyclerProgressBinding
import daypass.DayPassUIUtil
import talnero.libraries.user.data.model.user.User
import javax.inject.Inject
import user.view.UserProfileView
import app.core.UserSessionHandler
import ui.tracking.ViewEventTracker

class UserAccountsFragment : BaseFragment(), UserProfileView, HandoffAdapter.ActionListener {
    /**
     * Set in onCreateView and read by getContentView, showProgress and hideProgress. Reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerProgressBinding
    /**
     * Supplied through setBottomSheet. While it is null, dismissSheet and onRequesterClick skip
     * the dismissal.
     */
    private var bottomSheet: BottomSheetContainer? = null
    private lateinit var adapter: HandoffAdapter

    @Inject
    lateinit var presenter: AccountSwitchContract

    @Inject
    lateinit var userManager: UserSessionHandler

    @Inject
    lateinit var dayPassUIUtil: DayPassUIUtil

    // The view is inflated through view binding in onCreateView, so no layout id is given.
    override fun getLayoutResId(): Int = 0

    override fun getContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so presenter, userManager and dayPassUIUtil are all set
        // before any of them is used.
        TalneRoApp.get(requireContext()).appComponent().userComponent().fragmentComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before attachView and loadAccounts, because the presenter may
        // push users through showUsers, which writes adapter.items.
        setupRecyclerView()
        presenter.attachView(this)
        presenter.loadAccounts()
    }

    override fun onDestroyView() {
        // Pairs with attachView in onViewCreated, so a recreated view attaches again after the
        // presenter was disposed along with the old view.
        presenter.dispose()
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        binding.listView.layoutManager = layoutManager
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.listView.addItemDecoration(itemDecoration)
        adapter = HandoffAdapter(requireContext(), hasLeadingRow = true, hasTrailingRow = true)
        adapter.listener = this
        binding.listView.adapter = adapter
    }

    fun setBottomSheet(dialog: BottomSheetContainer?) {
        bottomSheet = dialog
    }

    override fun showUsers(userAccountVMs: List<*>?) {
        // The presenter's list is cast to UserAccountViewModel items, which onItemClick and
        // onActionClick later read back by position.
        this.adapter.items = userAccountVMs as List<UserAccountViewModel>
    }

    private fun onRetryClicked(view: View?) {
        ViewEventTracker.onViewClick(view)
        presenter.switchToAgent()
    }

    override fun dismissSheet() {
        bottomSheet?.dismiss()
    }

    override fun openUserTypeScreen(userType: User.UserType) {
        userManager.openUserTypeScreen(requireActivity(), userType)
    }

    override fun showErrorToast(messageResId: Int) {
        Toast.makeText(requireContext(), messageResId, Toast.LENGTH_LONG).show()
    }

    override fun onItemClick(
        parent: RecyclerView?,
        view: View?,
        position: Int
    ) {
        presenter.onAccountSelected(adapter.items[position])
    }

    override fun onItemLongClick(
        parent: RecyclerView?,
        view: View?,
        position: Int
    ) {
    }

    override fun onActionClick(position: Int) {
        val userAccountViewModel = adapter.items[position]
        // For a row whose switchTypeButton is null, the method returns here and the presenter is
        // not called.
        presenter.onButtonClicked(userAccountViewModel.switchTypeButton ?: return)
    }

    override fun onRequesterClick(
        parent: RecyclerView,
        view: View
    ) {
        startActivity(ManageAccountsActivity.createIntent(requireContext()))
        bottomSheet?.dismiss()
    }

    override fun onAgentClick(
        parent: RecyclerView,
        view: View
    ) {
        presenter.onAddAccountTapped()
    }

    override fun showEditor() {
        // The action bound to onRetryClicked logs the click through ViewEventTracker and asks the
        // presenter to switch to the agent. The other actions pass no handler.
        showAlertDialog(
            dayPassUIUtil.getEditorTitle(),
            dayPassUIUtil.getEditorMessage(),
            getString(R.string.day_pass_editor_posbtn_text),
            this::onRetryClicked,
            getString(R.string.day_pass_switch_txt),
            null,
            true
        )
    }

    override fun showViewer() {
        showAlertDialog(
            dayPassUIUtil.getViewerTitle(),
            dayPassUIUtil.getViewerMessage(),
            getString(R.string.lbl_got_it),
            null,
            null,
            null,
            true
        )
    }

    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun prepare() {
    }

    companion object {
        /**
         * No arguments are set, so the caller must pass the sheet through setBottomSheet for
         * dismissSheet and onRequesterClick to close it.
         */
        @JvmStatic
        fun newInstance(): UserAccountsFragment = UserAccountsFragment().apply {
            prepare()
        }
    }
}
