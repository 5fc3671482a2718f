/*
 * Screen that lists alerts for one module item through AlertListPresenter. It reads the module and
 * its display id from intent extras. onCreate binds views, injects dependencies, builds the list,
 * attaches itself to the presenter and asks it to filter alerts. After that, the presenter drives
 * the screen through the overridden callbacks addAlerts, clearAlerts, showAllLoaded, showProgress,
 * hideProgress and navigateBack. Back presses from the toolbar or the system only call
 * presenter.detach. The activity closes with RESULT_OK in navigateBack.
 */
package com.talnero.helpdesk.ui.user.alert.activity

import account.ModuleType2
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.user.alert.adapter.AlertListAdapter
import app.view4.ProfileView
import java.util.ArrayList
import javax.inject.Inject
import alert.model.AlertItem
import alert.AlertListPresenter
import app.list.scroll.OnItemClickListener

class AlertsListActivity : BaseActivity(), ProfileView, OnItemClickListener {

    @BindView(R.id.vg_root)
    lateinit var vgRoot: ViewGroup
    @BindView(R.id.vg_empty_view_container)
    lateinit var vgEmptyViewContainer: ViewGroup
    @BindView(R.id.rv_alerts)
    lateinit var rvAlerts: FSRecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @Inject
    lateinit var presenter: AlertListPresenter

    private var unbinder: Unbinder? = null
    private lateinit var adapter: AlertListAdapter
    private var module: ModuleType2? = null
    private var moduleDisplayId: String? = null

    /**
     * A null bundle leaves module and moduleDisplayId null, which makes finishIfMissingArgs finish
     * the activity.
     */
    private fun readIntentExtras(extras: Bundle?) {
        if (extras != null) {
            module = extras.getParcelable<ModuleType2>(MODULE_EXTRA_KEY)
            moduleDisplayId = extras.getString(MODULE_DISPLAY_ID_EXTRA_KEY)
        }
    }

    private fun setupViews() {
        this.setSupportActionBar(toolbar)
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.title_alerts))
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        val linearLayoutManager = LinearLayoutManager(this)
        rvAlerts.layoutManager = linearLayoutManager
        val itemDecorator = DividerItemDecoration(this, linearLayoutManager.orientation)
        rvAlerts.addItemDecoration(itemDecorator)
        rvAlerts.itemAnimator = DefaultItemAnimator()

        // The adapter starts empty, and rows arrive through addAlerts.
        adapter = AlertListAdapter(this, ArrayList())
        // The empty-state view is added here, but onCreate hides its container right after
        // setupViews.
        val errorView = FSErrorView(this, R.drawable.img_solutions_list_empty, getString(R.string.no_list_view_text), "")
        vgEmptyViewContainer.addView(errorView)

        adapter.setOnItemClickListener(this)

        rvAlerts.adapter = adapter
    }

    override fun addAlerts(alerts: List<*>?) {
        adapter.addItems(alerts)
    }

    /**
     * Both the display id and the filter key must be non-empty. Example: module TICKETS with id
     * "42" gives filterAlerts("incident_id", "is", "42"). Any other module yields an empty key, so
     * no load starts.
     */
    private fun loadAlertsForModule() {
        if (!TextUtils.isEmpty(moduleDisplayId) && !TextUtils.isEmpty(getModuleFilterKey())) {
            presenter.filterAlerts(getModuleFilterKey()!!, "is", moduleDisplayId!!)
        }
    }

    private fun handleBack() {
        presenter.detach()
    }

    private fun hideEmptyView() {
        vgEmptyViewContainer.visibility = View.GONE
    }

    /**
     * Posting defers the adapter change to the view's message queue on the UI thread, rather than
     * running it inside the current call.
     */
    override fun showAllLoaded() {
        rvAlerts.post { setAllResultsLoaded(this) }
    }

    override fun clearAlerts() {
        adapter.clearItems()
    }

    override fun hideProgress() {
        hideProgressDialog()
    }

    override fun navigateBack() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showProgress() {
        showProgressDialog(null, getString(R.string.title_tickets), false)
    }

    /**
     * finish only requests closing, so onCreate still runs injection, setup and the load after
     * this returns.
     */
    private fun finishIfMissingArgs() {
        if (module == null || moduleDisplayId == null) {
            finish()
        }
    }

    /**
     * A click on an alert row hands its AlertItem to presenter.onTaskUpdated. The safe call skips
     * a null item.
     */
    override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
        if (adapter.getItemViewType(position) != 1) {
            // View type 1 is an alert row
            return
        }

        (adapter.getItem(position) as AlertItem?)?.let {
            presenter.onTaskUpdated(it)
        }
    }

    /**
     * A null module gives null, TICKETS gives "incident_id", and every other module gives "".
     * TextUtils.isEmpty treats both null and "" as missing.
     */
    private fun getModuleFilterKey(): String? = module?.let {
        if (it == ModuleType2.TICKETS) {
            "incident_id"
        } else ""
    }

    override fun getLayoutId(): Int {
        return R.id.fragment_container
    }

    override fun getRootView(): View {
        return vgRoot
    }

    /**
     * super.onBackPressed is not called, so back does not close the screen by itself.
     */
    override fun onBackPressed() {
        handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_list)

        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this)

        // Extras are read before finishIfMissingArgs and loadAlertsForModule, which both depend on
        // them.
        readIntentExtras(intent.extras)
        finishIfMissingArgs()

        // The presenter must be injected before attachView and loadAlertsForModule use it.
        TalneRoApp.getInstance(this).getUserComponent().alertComponentBuilder().build().inject(this)
        setupViews()
        hideEmptyView()
        // The view is attached before the load starts, so results can reach addAlerts.
        presenter.attachView(this)
        loadAlertsForModule()
    }

    /**
     * The toolbar up arrow takes the same path as system back. Other items return false so default
     * handling still applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                handleBack()
                return true
            }
            else -> {
                false
            }
        }
    }

    companion object {
        private const val MODULE_EXTRA_KEY = "EXTRA_KEY_MODULE"
        private const val MODULE_DISPLAY_ID_EXTRA_KEY = "EXTRA_KEY_MODULE_DISPLAY_ID"

        /**
         * The companion function reaches the private adapter through the activity passed to it.
         */
        private fun setAllResultsLoaded(activity: AlertsListActivity) {
            activity.adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED)
        }
    }
}
