/*
 * Shows the alerts linked to one record of a module in a list with an empty state and a progress
 * bar. newInstance puts the module and display id into the argument bundle, and onCreate reads
 * them back. onCreateView binds the views and injects the presenter. onViewCreated builds the
 * list, attaches this fragment to the presenter and asks it for alerts filtered by field, operator
 * and value. The presenter then drives the screen through the ProfileView callbacks that show
 * progress, add or clear rows and mark the end of results.
 */
package com.talnero.helpdesk.ui.user.alert.fragment

import alert.model.AlertItem
import alert.AlertListPresenter
import app.view4.ProfileView
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.user.alert.adapter.AlertListAdapter
import javax.inject.Inject
import app.list.scroll.OnItemClickListener
import account.ModuleType2

@StabilityInferred(parameters = 0)
class AlertListFragment : BaseFragment(), ProfileView, OnItemClickListener {
    @BindView(R.id.vg_root)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.vg_empty_view_container)
    lateinit var vgEmptyViewContainer: ViewGroup

    @BindView(R.id.rv_alerts)
    lateinit var rvAlerts: FSRecyclerView

    @BindView(R.id.pb_progress)
    lateinit var pbProgress: ProgressBar

    @Inject
    lateinit var presenter: AlertListPresenter

    /**
     * Holds the ButterKnife binding made in onCreateView.
     */
    private var unbinder: Unbinder? = null
    /**
     * Stays null when the fragment has no arguments, so getModuleKeyName returns null and
     * loadAlerts sends no request.
     */
    private var module: ModuleType2? = null
    private var moduleDisplayId: String? = null
    private lateinit var adapter: AlertListAdapter

    /**
     * putModuleArguments and readArguments share these keys, so changing one key name breaks the
     * round trip through the bundle.
     */
    private val moduleExtraKey = "EXTRA_KEY_MODULE"
    private val moduleDisplayIdExtraKey = "EXTRA_KEY_MODULE_DISPLAY_ID"

    companion object {
        /**
         * The values go into the arguments rather than into fields, so they survive recreation and
         * are read again in onCreate.
         */
        fun newInstance(module: ModuleType2, moduleDisplayId: String): AlertListFragment {
            val fragment = AlertListFragment()
            fragment.putModuleArguments(module, moduleDisplayId)
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.id.vg_profiles_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments

        readArguments(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.alert_list_module, container, false)

        unbinder = ButterKnife.bind(this, view)

        // Injection has to happen here, because onViewCreated uses the presenter right after this
        // method returns.
        TalneRoApp.get(context).userComponent().alertListComponent().create().inject(this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        // The empty view starts hidden; hideProgress makes its container visible again.
        hideEmptyView()

        // The view is attached before loadAlerts, so the presenter's first callbacks have a view
        // to reach.
        presenter.attachView(this)

        loadAlerts()
    }

    override fun getContentView(): View {
        return vgRoot
    }

    private fun hideEmptyView() {
        vgEmptyViewContainer.visibility = View.GONE
    }

    /**
     * Maps the module to the field name used in the filter: TICKETS gives "incident_id", any other
     * module gives "", and an unset module gives null.
     */
    private fun getModuleKeyName(): String? {
        when (module) {
            null -> return null
            ModuleType2.TICKETS -> return "incident_id"
            else -> {
                return ""
            }
        }
    }

    private fun putModuleArguments(module: ModuleType2, moduleDisplayId: String?) {
        val b = Bundle()

        b.putParcelable(moduleExtraKey, module)
        b.putString(moduleDisplayIdExtraKey, moduleDisplayId)

        arguments = b
    }

    private fun readArguments(b: Bundle?) {
        // A missing bundle leaves module and moduleDisplayId null, and the list then stays empty.
        if (b == null) {
            return
        }

        module = b.getParcelable(moduleExtraKey)

        moduleDisplayId = b.getString(moduleDisplayIdExtraKey)
    }

    private fun setupRecyclerView() {
        val context = context
        val manager = LinearLayoutManager(context)

        rvAlerts.layoutManager = manager
        rvAlerts.itemAnimator = DefaultItemAnimator()

        // The adapter starts with no items, and rows arrive later through addAlerts.
        adapter = AlertListAdapter(requireContext(), ArrayList<AlertItem>())

        // The empty-state view is placed in vgEmptyViewContainer and also given to the recycler as
        // its empty view.
        val view = FSErrorView(
            checkNotNull(context), R.drawable.ic_empty_state_alert,
            getString(R.string.profile_my_alerts_empty_message),
            ""
        )

        vgEmptyViewContainer.addView(view)

        rvAlerts.setEmptyView(view)

        adapter.setOnItemClickListener(this)

        rvAlerts.adapter = adapter
    }

    private fun loadAlerts() {
        // The request is sent only for TICKETS with a non-empty id. For example, TICKETS with id
        // "42" leads to filterAlerts("incident_id", "is", "42"), while any other module yields ""
        // and returns here.
        if (TextUtils.isEmpty(moduleDisplayId) || TextUtils.isEmpty(getModuleKeyName())) {
            return
        }

        // The checkNotNull calls cannot fail here, because TextUtils.isEmpty also rejects null and
        // module does not change between the two calls.
        presenter.filterAlerts(checkNotNull(getModuleKeyName()), "is", checkNotNull(moduleDisplayId))
    }

    override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
        // Only rows of view type 1 are handled as alert items, and taps on any other row type do
        // nothing.
        val type = adapter.getItemViewType(position)

        if (type == 1) {
            // The cast is to a nullable type, so a missing item is skipped instead of throwing.
            val item = adapter.getItem(position) as AlertItem?

            if (item != null) {
                presenter.onTaskUpdated(item)
            }
        }
    }

    override fun showAllLoaded() {
        val fragment = this

        // Posting to the recycler runs the state change on a later pass of the UI message queue
        // rather than during the current call.
        rvAlerts.post { fragment.adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED) }
    }

    override fun clearAlerts() {
        adapter.clearItems()
    }

    override fun hideProgress() {
        // Without the isAdded check, a callback that arrives after the fragment is detached would
        // change views that are no longer shown.
        if (isAdded) {
            vgEmptyViewContainer.visibility = View.VISIBLE
            pbProgress.visibility = View.GONE
        }
    }

    override fun showProgress() {
        if (isAdded) {
            vgEmptyViewContainer.visibility = View.GONE
            pbProgress.visibility = View.VISIBLE
        }
    }

    override fun navigateBack() {}

    override fun addAlerts(alerts: List<*>?) {
        // A null or empty page is ignored, so the adapter is only called with real rows.
        if (!alerts.isNullOrEmpty()) {
            adapter.addItems(alerts)
        }
    }
}
