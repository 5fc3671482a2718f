/*
 * Shows a list of scenarios for a ticket, lets the user pick one and confirm it, and then returns
 * a success result to the caller. The activity reads its args from the launching intent and builds
 * a component from them that injects the view-model factory. User input goes to
 * ScenarioAutomationsViewModel as CyraTiaAction values. Two flows come back: state drives the
 * loading, error and list views, and one-off ScenarioEvent values open the confirm dialog or
 * finish the activity.
 */
package com.talnero.helpdesk.v2.ui.ticket.scenario.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseActivity
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.view.FSErrorView
import app.ui.binding.ActivityBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import cyratia.CyraTiaAction
import cyratia.CyraTiaContentUiModel
import cyratia.ScenarioEvent
import cyratia.TicketCyraTiaArgs
import app.shift.list.ShiftListAdapter
import ui.tracking.ViewEventTracker
import app.content.StringValue
import app.content.TranslateState
import app.content.resolve
import ticket.scenario.viewmodel.ScenarioAutomationsViewModel
import java.util.Locale

class TicketCyraTiaActivity: BaseActivity() {
    /**
     * The view model is created lazily on first access, so nothing may touch it before
     * viewModelFactory has been injected.
     */
    private val viewModel: ScenarioAutomationsViewModel by viewModels { viewModelFactory}

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: ActivityBinding
    /**
     * Each row selected in the list is forwarded as CyraTiaAction.OnSelectItem.
     */
    private lateinit var adapter: ShiftListAdapter
    private lateinit var args: TicketCyraTiaArgs

    /**
     * Both overrides read binding, so they only work once onCreate has assigned it.
     */
    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Returns the id of the content container view, not a layout resource.
     */
    override fun getLayoutId(): Int {
        return binding.contentContainer.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters: args must be read before injection because the component is created
        // from them, and injection must precede observeFlows, whose first access to viewModel
        // needs the lateinit factory.
        readArgs()
        injectDependencies()
        setupViews()
        observeFlows()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes on the toolbar's up arrow but still lets the superclass handle the item.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun readArgs() {
        args = TicketCyraTiaArgs.fromIntent(intent)
    }

    private fun injectDependencies() {
        TalneRoApp.from(this).getComponent()
            .scenarioComponent()
            .create(args).inject(this)
    }

    private fun setupViews() {
        binding.apply {
            toolbarLayout.toolbar.setTitle(getString(R.string.ticket_scenario_select_scenario))
            setSupportActionBar(toolbarLayout.toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            recyclerView.layoutManager = LinearLayoutManager(this@TicketCyraTiaActivity)
            adapter = ShiftListAdapter { it -> viewModel.onEvent(CyraTiaAction.OnSelectItem(it))}

            // The container holds this empty-state view. showScenarios makes the container visible
            // whenever the scenario list is empty.
            val errorView = FSErrorView(
                this@TicketCyraTiaActivity,
                R.drawable.ic_empty_scenario,
                "",
                getString(R.string.ticket_scenario_no_data),
            )
            errorContainer.addView(errorView)
            recyclerView.adapter = adapter

            submitButton.setOnClickListener {
                ViewEventTracker.onViewClick(it)
                // The submit button sends ResetAction. The dialog's positive button, further down,
                // sends RefreshAction.
                viewModel.onEvent(CyraTiaAction.ResetAction)
            }
        }
    }

    private fun observeFlows() {
        lifecycleScope.launch {
            // Collection starts at STARTED and is cancelled when the activity stops. Events
            // emitted while the activity is stopped are not handled here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The two child coroutines collect events and state at the same time, so neither
                // flow blocks the other.
                launch { viewModel.events.collect { handleEvent(it) } }
                launch { viewModel.state.collect { handleState(it) } }
            }
        }
    }

    private fun handleState(state: TranslateState<CyraTiaContentUiModel>) {
        when (state) {
            is TranslateState.Loading -> showLoading()
            is TranslateState.Error -> showError(state.error == true)
            is TranslateState.Data -> showScenarios(state.data)
        }
    }

    private fun handleEvent(event: ScenarioEvent) {
        when (event) {
            is ScenarioEvent.ShowConfirmDialog -> showConfirmDialog()
            is ScenarioEvent.FinishWithSuccess -> finishWithSuccess()
        }
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.errorContainer.visibility = View.GONE
    }

    private fun showError(isNetworkError:Boolean) {
        binding.progressBar.visibility = View.GONE
        // The empty-list container is hidden here because showErrorScreen presents the error
        // instead.
        binding.errorContainer.visibility = View.GONE
        if(isNetworkError){
            showErrorScreen(R.drawable.ic_empty_automation, R.string.no_internet_error_label, R.string.no_internet_error_subtitle)
        } else {
            showErrorScreen(R.drawable.ic_error, R.string.error_occurred_toast_message, R.string.empty_list_error_message)
        }
    }
    private fun showScenarios(content: CyraTiaContentUiModel) {
        binding.progressBar.visibility = View.GONE
        // The dialog is driven by content.showProgress, separately from the progress bar that was
        // just hidden.
        updateProgressDialog(content.showProgress)

        // Show the empty view when there are no scenarios
        binding.errorContainer.isVisible = content.scenarioAutomations.isEmpty()

        // Submit list
        adapter.submitList(content.scenarioAutomations)

        // Show toast if any message
        content.userMessage?.let {
            // After every toast, showToast sends DismissAction back to the view model.
            showToast(it)
        }
    }

    private fun updateProgressDialog(showProgress: Boolean) {
        if (showProgress) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    private fun showConfirmDialog() {
        showAlertDialog(
            getString(R.string.ticket_scenario_automation_title),
            getString(R.string.confirm_execute_scenario),
            getString(R.string.next_btn_label).uppercase(Locale.getDefault()),
            View.OnClickListener {
                ViewEventTracker.onViewClick(it)
                // Only the positive button has a listener. Cancel passes null, and the last
                // argument is true.
                viewModel.onEvent(CyraTiaAction.RefreshAction) },
            getString(R.string.general_cancel_label).uppercase(Locale.getDefault()),
            null,
            true
        )
    }

    private fun showToast(message: StringValue) {
        Toast.makeText(this, message.resolve(this), Toast.LENGTH_SHORT).show()
        viewModel.onEvent(CyraTiaAction.DismissAction)
    }

    private fun finishWithSuccess() {
        // The result is attached before finish(), so the caller receives RESULT_OK with the
        // boolean extra set to true.
        Intent().apply {
            putExtra("EXTRA_KEY_IS_SCENARIO_EXECUTED_SUCCESSFULLY", true)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }


    companion object {
        /**
         * The args travel under "KEY_ARGS". In readArgs, TicketCyraTiaArgs.fromIntent
         * reads them back from the launching intent.
         */
        fun createIntent(context: Context, args: TicketCyraTiaArgs): Intent =
            Intent(context, TicketCyraTiaActivity::class.java)
                .putExtra(
                    "KEY_ARGS",
                    args,
                )
    }
}
