/*
 * Lists the groups for one incident, taking the incident id from the start Intent. After
 * injection, the presenter is attached and given the id; it then calls back through showProgress,
 * showError and showOcsGroups. The adapter is created empty and filled through showOcsGroups, and
 * retry runs the same load again.
 */
package com.talnero.helpdesk.ui.user.ticket.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import app.base2.BaseActivity
import app.ticket.detail.OcsGroupsView
import app.ui.ErrorView
import ticket.viewmodel.OcsGroupsViewModel

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.view.FSErrorView
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.user.ticket.adapter.OcsGroupsParentAdapter

class OcsGroupsActivity : BaseActivity(), OcsGroupsView {
    @BindView(R.id.vg_root)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.ocs_groups)
    lateinit var ocsGroups: FSRecyclerView

    @BindView(R.id.vg_empty_view_container)
    lateinit var vgEmptyViewContainer: ViewGroup

    /**
     * Lateinit and not assigned in this class, so it must be set before attachView in onCreate
     * runs.
     */
    lateinit var presenter: ErrorView

    private lateinit var unbinder: Unbinder
    private lateinit var groupsAdapter: OcsGroupsParentAdapter

    private var incidentId: String? = null

    override fun getLayoutId() = R.id.vg_main_container

    override fun getRootView(): View = vgRoot

    @OnClick(R.id.ib_cancel)
    fun onCancelClicked() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ocs_groups)
        unbinder = ButterKnife.bind(this)
        readIncidentId(intent.extras)
        // Runs after readIncidentId, though the component is built without the id.
        TalneRoApp.from(this).getAppComponent()
            .ocsGroupsComponentFactory()
            .create()
            .inject(this)
        setupRecyclerView()
        hideEmptyContainer()
        presenter.attachView(this)
        loadGroups()
    }

    private fun readIncidentId(extras: Bundle?) {
        extras?.let {
            incidentId = it.getString(KEY_INCIDENT_ID)
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        ocsGroups.layoutManager = layoutManager
        ocsGroups.itemAnimator = DefaultItemAnimator()
        // The error view goes into the empty container, which hideEmptyContainer hides at once;
        // nothing in this class shows it again.
        val errorView = FSErrorView(this, R.drawable.ic_empty_groups, getString(R.string.empty_groups), "")
        vgEmptyViewContainer.addView(errorView)
        groupsAdapter = OcsGroupsParentAdapter(this)
        ocsGroups.adapter = groupsAdapter
    }

    private fun hideEmptyContainer() {
        vgEmptyViewContainer.visibility = View.GONE
    }

    private fun loadGroups() {
        // An empty or missing id means no request is made, so the list stays empty with no
        // progress or error.
        if (!TextUtils.isEmpty(incidentId)) {
            presenter.showMessage(incidentId!!)
        }
    }

    override fun showProgress() {
        showProgressDialog()
    }

    override fun hideProgress() {
        hideProgressDialog()
    }

    override fun retry() {
        loadGroups()
    }

    override fun showError() {
        showMessageDialog(null, getString(R.string.something_went_wrong_please_try_again_later), false)
    }

    override fun showOcsGroups(ocsGroupsViewModel: OcsGroupsViewModel) {
        groupsAdapter.setGroupData(ocsGroupsViewModel)
        // Redraws the whole list, since setGroupData alone does not notify the RecyclerView.
        groupsAdapter.notifyDataSetChanged()
    }

    companion object {
        private val KEY_INCIDENT_ID = "EXTRA_KEY_INCIDENT_ID"

        fun createIntent(
            context: Context,
            ticketDisplayId: String,
        ): Intent =
            Intent(context, OcsGroupsActivity::class.java).apply {
                // The ticket display id passed in is stored under the incident id key, which
                // readIncidentId reads back.
                putExtra(KEY_INCIDENT_ID, ticketDisplayId)
            }
    }
}
