/*
 * Shows the planning items of one change as a list of item views, and sends edit, delete and
 * attachment actions through an injected presenter. The display id and planning model come in
 * through the fragment arguments. onCreate reads them, then builds the injection component with
 * the display id. onCreateView binds views and hands the planning to the presenter, which calls
 * back through showPlanning and updatePlanItem; both find item views by planTypeStr in planViews.
 * Results from the plan editor and from the permission screen come back through onActivityResult,
 * told apart by two request codes, and the selected attachment is kept in a field so the download
 * can run once the permission result arrives.
 */
package com.talnero.helpdesk.ui.user.change.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ticket.attachment.Attachment2
import app.base2.BaseFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import change.ChangePlanItemViewModel
import change.ChangePlanningViewModel
import com.ralrolor.userpermission.RequestUserPermissionActivity
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.user.change.activity.ChangePlanEditActivity
import com.talnero.helpdesk.ui.user.change.customview.ChangePlanItemView
import presentation.contract.ChangePlanningView
import app.intents.IntentHelper
import javax.inject.Inject
import app.login.contract.GoogleLoginView
import app.user.navigation.SystemUtils
import ui.tracking.ViewEventTracker
import ui.card.SnackbarBuilder

class ChangePlanningFragment : BaseFragment(), ChangePlanningView, ChangePlanItemView.Listener {
    @Inject lateinit var presenter: GoogleLoginView

    @BindView(R.id.vg_plan_holder) lateinit var vgPlanHolder: ViewGroup
    @BindView(R.id.vg_root) lateinit var vgRoot: ViewGroup

    private var unbinder: Unbinder? = null
    private var changeDisplayId: String? = null
    private var changePlanning: ChangePlanningViewModel? = null
    private var attachment: Attachment2? = null
    /**
     * Set by showPlanning before renderPlans reads it, so each rebuild uses the flag from the
     * latest presenter call.
     */
    private var isPlanningEditable = true

    private val displayIdKey = "EXTRA_KEY_CHANGE_DISPLAY_ID"
    private val planningKey = "EXTRA_KEY_CHANGE_PLANNING"
    private val permissionRequestCode = 2001
    private val editPlanRequestCode = 2002
    /**
     * Keyed by planTypeStr; if two visible plans share a key, the later one replaces the map entry
     * while both views stay in the holder.
     */
    private val planViews = HashMap<String, ChangePlanItemView>()
    private val LOG_TAG = ChangePlanningFragment::class.java.simpleName

    /**
     * The extension functions here can reach the private presenter because the companion is nested
     * in the fragment.
     */
    companion object Factory {
        fun newInstance(changeDisplayId: String?, planningViewModel: ChangePlanningViewModel): ChangePlanningFragment {
            val fragment = ChangePlanningFragment()
            fragment.putArguments(changeDisplayId, planningViewModel)

            return fragment
        }

        private fun ChangePlanningFragment.onDeleteConfirmed(plan: ChangePlanItemViewModel, view: View) {
            ViewEventTracker.onViewClick(view)
            presenter.deletePlan(plan)
        }

        private fun ChangePlanningFragment.openAppSettings() {
            SystemUtils.openAppSettings(requireContext())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Any other request code is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == permissionRequestCode) {
            handlePermissionResult(resultCode, data)
        } else if (requestCode == editPlanRequestCode) {
            handleEditResult(resultCode, data)
        }
    }

    override fun onAttachmentSelected(attachment: Attachment2) {
        handleAttachment(attachment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be read before injection because the component factory takes
        // changeDisplayId; finishIfNoPlanning only asks the activity to finish, so injection still
        // runs when planning is null.
        readArguments(arguments)
        finishIfNoPlanning()
        TalneRoApp.get(context).getUserComponent().getChangePlanningComponentFactory()
            .create(changeDisplayId)
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_details, container, false)
        unbinder = ButterKnife.bind(this, view)
        // The holder starts empty before the presenter is attached and given the planning.
        clearPlanViews()
        presenter.attachView(this)
        // The planning handed over is the one from the arguments.
        presenter.setPlanning(changePlanning, true)
        return view
    }

    override fun onDeleteRequested(plan: ChangePlanItemViewModel) {
        presenter.confirmDeletePlan(plan)
    }

    override fun onDestroyView() {
        // The presenter is disposed with the view and attached again on the next onCreateView.
        unbinder!!.unbind()
        presenter.dispose()
        super.onDestroyView()
    }

    override fun onEditRequested(plan: ChangePlanItemViewModel) {
        presenter.editPlan(plan)
    }

    override fun hideWaitDialog() {
        dismissMessageDialog()
    }

    override fun openPlanEditor(changeId: String?, plan: ChangePlanItemViewModel) {
        val intent = ChangePlanEditActivity.newIntent(requireContext(), changeId, plan)
        startActivityForResult(intent, editPlanRequestCode)
    }

    override fun confirmPlanDelete(plan: ChangePlanItemViewModel) {
        showDeleteConfirmation(plan)
    }

    override fun showWaitDialog() {
        showMessageDialog(null, getString(R.string.common_ok), false)
    }

    override fun openDownload(downloadId: Long) {
        SystemUtils.openDownload(context, downloadId)
    }

    override fun showMessage(message: String) {
        SnackbarBuilder(vgRoot, message)
            .build()
            .show()
    }

    override fun downloadFile(fileName: String, url: String) {
        IntentHelper.downloadFile(
            requireActivity(),
            url,
            fileName,
            getString(R.string.layout_forum),
            fileName
        )
    }

    override fun updatePlanItem(changePlanItemViewModel: ChangePlanItemViewModel) {
        // Plans that were hidden or never rendered have no entry, so their updates are dropped.
        val planView = planViews[changePlanItemViewModel.planTypeStr]
        planView?.setItem(changePlanItemViewModel)
    }

    override fun showPlanning(changePlanning: ChangePlanningViewModel, isEditable: Boolean) {
        isPlanningEditable = isEditable
        resetPlanViews()
        renderPlans(changePlanning)
    }

    override fun getLayoutResId(): Int = 0

    override fun getContentView(): View = vgRoot

    fun getPlanning(): ChangePlanningViewModel {
        return presenter.getPlanning()
    }

    private fun handlePermissionResult(resultCode: Int, data: Intent?) {
        // A cancelled result or missing data does nothing; a missing grant extra reads as false
        // and shows the rationale.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val isPermissionGranted = data.getBooleanExtra("IS_PERMISSION_GRANTED", false)
            if (isPermissionGranted) {
                retryDownload()
            } else {
                showPermissionRationale()
            }
        }
    }

    /**
     * Reads lockedFields of the planning from the arguments, not the one passed to showPlanning; a
     * null lockedFields counts as not locked.
     */
    private fun isPlanIdInPlanning(planId: String): Boolean = changePlanning!!.lockedFields?.contains(planId) ?: false

    private fun handleEditResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val isPlanEdited = data.getBooleanExtra("EXTRA_KEY_IS_PLAN_EDITED_SUCCESSFULLY", false)
            // The updated plan may be null and is passed on as is.
            val updatedPlan: ChangePlanItemViewModel? = data.getParcelableExtra("EXTRA_KEY_UPDATED_PLAN")
            presenter.onPlanEdited(isPlanEdited, updatedPlan)
        }
    }

    private fun handleAttachment(attachment: Attachment2) {
        this.attachment = attachment
        checkStoragePermission()
    }

    // Storage permission is only requested below Android 11.
    private fun checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            retryDownload()
        } else {
            val intent = RequestUserPermissionActivity.createIntent(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The answer comes back through onActivityResult with permissionRequestCode.
            startActivityForResult(intent, permissionRequestCode)
        }
    }

    private fun renderPlans(planning: ChangePlanningViewModel) {
        planning.planningDetails.forEach { plan ->
            if (plan.isHidden.not()) {
                // Both flags get the same value, true only when the planning is editable and
                // planType is absent from lockedFields; for example showPlanning(p, true) with a
                // locked planType gives false for both. The lock check uses planType while the map
                // key is planTypeStr.
                val planView = ChangePlanItemView(
                    requireContext(),
                    plan,
                    isPlanningEditable && isPlanIdInPlanning(plan.planType).not(),
                    isPlanningEditable && isPlanIdInPlanning(plan.planType).not(),
                    this
                )
                planViews[plan.planTypeStr] = planView
                vgPlanHolder.addView(planView)
            }
        }
    }

    private fun showPermissionRationale() {
        SnackbarBuilder(vgRoot, getString(R.string.permission_media_storage))
            .setAction(getString(R.string.settings).uppercase().toString()) { this.openAppSettings() }
            .build()
            .show()
    }

    private fun retryDownload() {
        // With no attachment selected yet, nothing is downloaded.
        attachment?.let {
            presenter.downloadAttachment(it)
        }
    }

    private fun readArguments(bundle: Bundle?) {
        // A null bundle leaves both fields null, so finishIfNoPlanning then finishes the activity.
        bundle?.let {
            changeDisplayId = it.getString(displayIdKey)
            changePlanning = it.getParcelable(planningKey)
        }
    }

    private fun clearPlanViews() {
        vgPlanHolder.removeAllViews()
    }

    private fun finishIfNoPlanning() {
        if (changePlanning == null) {
            activity?.finish()
        }
    }

    /**
     * Called from newInstance before the fragment is attached; readArguments reads the same two
     * keys back.
     */
    private fun putArguments(changeDisplayId: String?, planning: ChangePlanningViewModel) {
        val bundle = Bundle()
        bundle.putString(displayIdKey, changeDisplayId)
        bundle.putParcelable(planningKey, planning)
        arguments = bundle
    }

    /**
     * Clearing the map together with the holder keeps planViews matching the views on screen.
     */
    private fun resetPlanViews() {
        planViews.clear()
        vgPlanHolder.removeAllViews()
    }

    /**
     * Only the delete button has an action, which records the click and asks the presenter to
     * delete; cancel has no listener.
     */
    private fun showDeleteConfirmation(plan: ChangePlanItemViewModel) {
        showAlertDialog(
            getString(R.string.common_status),
            getString(R.string.google_delete_warning),
            getString(R.string.ticket_delete).uppercase(),
            { v -> onDeleteConfirmed(plan, v) },
            getString(R.string.common_cancel).uppercase(),
            null,
            true
        )
    }
}
