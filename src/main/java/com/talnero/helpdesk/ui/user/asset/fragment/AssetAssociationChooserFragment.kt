/*
 * Shows a bottom sheet that offers to create a new incident or a new change for one asset on
 * behalf of a requester, and reports a success message back through AssetAssociatedListener. The
 * companion create method puts the asset, requester and ESM flag in the arguments bundle but keeps
 * the listener only in a field, and onCreateView reads the bundle back before it fills the labels.
 * Each option starts a creation screen for a result, and onActivityResult routes the reply by
 * request code to a handler that checks a success flag. The sheet closes after any returned
 * result.
 */
package com.talnero.helpdesk.ui.user.asset.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import asset.model.AssetListItemViewModel
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.user.change.activity.ChangeCreateEditActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.template.TemplateRenderer
import app.ticket.intent.TicketIntents
import app.args.UserItem
import ui.tracking.ViewEventTracker.setTextValue

class AssetAssociationChooserFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and released in onDestroyView; the non-null assertion there relies on
     * the view having been created first.
     */
    private var unbinder: Unbinder? = null
    @BindView(R.id.tv_associate_label)
    lateinit var tvAssociateLabel: TextView
    @BindView(R.id.tv_associate_incident)
    lateinit var tvAssociateIncident: TextView
    @BindView(R.id.tv_associate_change)
    lateinit var tvAssociateChange: TextView
    /**
     * Filled from the arguments by restoreState, so it stays null until onCreateView runs.
     */
    private var asset: AssetListItemViewModel? = null
    private var requester: UserItem? = null
    /**
     * Kept only in this field, never in the bundle, so an instance rebuilt from its arguments has
     * no listener and notifyAssociated then does nothing.
     */
    private var listener: AssetAssociatedListener? = null
    /**
     * Chooses the wording of the incident option in populateLabels; it is false when the bundle
     * lacks the key.
     */
    private var isEsmEnabled = false
    private val listenerKey = "key_asset_associated_listener"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottomsheet_recycler_view_layout, container, false)
        unbinder = ButterKnife.bind(this, view)
        // restoreState must run before populateLabels, because the label text depends on
        // isEsmEnabled read from the bundle.
        restoreState(arguments)
        populateLabels()
        return view
    }

    override fun onDestroyView() {
        unbinder!!.unbind()
        super.onDestroyView()
    }

    @OnClick(R.id.tv_associate_incident_to_asset)
    internal fun associateANewIncidentToTheAsset() {
        // The reply comes back to onActivityResult under INCIDENT_REQUEST_CODE; requester must
        // already be set here.
        startActivityForResult(
            TicketIntents.buildIntentWithAsset(
                context!!,
                asset,
                requester!!
            ), INCIDENT_REQUEST_CODE
        )
    }

    @OnClick(R.id.tv_associate_change_to_asset)
    internal fun associateANewChangeToTheAsset() {
        // requester is passed on as it is here, without the non-null assertion used on the
        // incident path.
        startActivityForResult(
            ChangeCreateEditActivity.newCreateIntentWithAsset(context!!, asset, requester),
            CHANGE_REQUEST_CODE
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only an OK result that carries data reaches a handler; a cancelled or empty result, or
        // an unknown request code, goes to the superclass.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                INCIDENT_REQUEST_CODE -> handleTicketCreated(data)
                CHANGE_REQUEST_CODE -> handleChangeCreated(data)
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
        // Runs on every path, so a cancel also closes the sheet.
        dismiss()
    }

    private fun handleTicketCreated(data: Intent) {
        // A missing extra counts as failure, so nothing is reported.
        val isTicketCreatedSuccessfully =
            data.getBooleanExtra("EXTRA_KEY_IS_TICKET_CREATED_SUCCESSFULLY", false)
        if (isTicketCreatedSuccessfully) {
            // When the fragment is detached, context is null and the message is dropped.
            context?.let {
                val associatedSuccessMessage = it.getString(R.string.ticket_asset_associated)
                notifyAssociated(TemplateRenderer.render(associatedSuccessMessage))
            }
        }
    }

    private fun handleChangeCreated(data: Intent) {
        val isChangeCreatedSuccessfully =
            data.getBooleanExtra("EXTRA_KEY_IS_CHANGE_CREATED_SUCCESSFULLY", false)
        if (isChangeCreatedSuccessfully) {
            context?.let {
                // Uses a different message resource from the incident path before the same
                // rendering step.
                val associatedSuccessMessage = it.getString(R.string.asset_associated)
                notifyAssociated(TemplateRenderer.render(associatedSuccessMessage))
            }
        }
    }

    private fun restoreState(bundle: Bundle?) {
        // A null bundle leaves the defaults in place: null asset and requester, and ESM off.
        if (bundle != null) {
            asset = bundle.getParcelable(KEY_ASSET_TO_ASSOCIATE)
            requester = bundle.getParcelable(REQUESTER_EXTRA_KEY)
            isEsmEnabled = bundle.getBoolean(IS_ESM_ENABLED_EXTRA_KEY)
        }
    }

    private fun putArguments(
        asset: AssetListItemViewModel,
        requester: UserItem,
        listener: AssetAssociatedListener,
        isEsmEnabled: Boolean
    ) {
        val args = Bundle()
        args.putParcelable(KEY_ASSET_TO_ASSOCIATE, asset)
        args.putParcelable(REQUESTER_EXTRA_KEY, requester)
        args.putBoolean(IS_ESM_ENABLED_EXTRA_KEY, isEsmEnabled)
        this.listener = listener
        arguments = args
    }

    private fun populateLabels() {
        setTextValue(tvAssociateLabel, getString(R.string.associate_asset_with))
        // With ESM on, the incident row offers to create a ticket for an incident; otherwise it
        // offers to create an incident.
        if (isEsmEnabled) {
            setTextValue(
                tvAssociateIncident,
                TemplateRenderer.render(getString(R.string.create_a_new_ticket_for_incident))
            )
        } else {
            setTextValue(
                tvAssociateIncident,
                TemplateRenderer.render(getString(R.string.create_new_incident))
            )
        }
        val createAChangeText = getString(R.string.create_change)
        setTextValue(
            tvAssociateChange,
            TemplateRenderer.render(createAChangeText)
        )
    }

    private fun notifyAssociated(message: String) {
        listener?.onAssetAssociated(message)
    }

    companion object {
        private const val KEY_ASSET_TO_ASSOCIATE = "key_asset_to_associate"
        private const val REQUESTER_EXTRA_KEY = "EXTRA_KEY_REQUESTER"
        private const val IS_ESM_ENABLED_EXTRA_KEY = "EXTRA_KEY_IS_ESM_ENABLED"
        /**
         * onActivityResult tells the two launches apart by these codes, so the two values must
         * differ.
         */
        private const val INCIDENT_REQUEST_CODE = 1001
        private const val CHANGE_REQUEST_CODE = 1002
        /**
         * Fills the arguments right after construction, so the values are in place before
         * onCreateView reads them.
         */
        fun create(
            assetItem: AssetListItemViewModel,
            requester: UserItem,
            onAssetAssociatedListener: AssetAssociatedListener,
            isEsmEnabled: Boolean
        ): AssetAssociationChooserFragment {
            val assetAssociationChooserFragment = AssetAssociationChooserFragment()
            assetAssociationChooserFragment.putArguments(
                assetItem,
                requester,
                onAssetAssociatedListener,
                isEsmEnabled
            )
            return assetAssociationChooserFragment
        }
    }

    /**
     * Receives the rendered success text after a ticket or change has been created.
     */
    interface AssetAssociatedListener {
        fun onAssetAssociated(message: String)
    }
}
