/*
 * Shows a bottom sheet where the user either scans for an asset in a separate activity or picks
 * assets from a list in a nested sheet, then hands the resulting assets to AssetSelectionListener.
 * The companion create method stores the requester, the assets already associated, the scan flag
 * and the listener directly in fields. The scan path returns through onActivityResult and
 * handleActivityResult, which either passes on the assets or reports that the asset was already
 * added. The list path returns through onItemsSelected, which this class receives as the picker's
 * listener.
 */
package com.talnero.helpdesk.ui.user.asset.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import asset.model.AssetListItemViewModel
import asset.model.AssociatedCIListItemViewModel
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.user.asset.activity.AssociateAssetActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import account.ModuleType2
import app.bottomsheet.BottomSheetContainer
import app.template.TemplateRenderer
import app.args.UserItem
import ui.tracking.ViewEventTracker.setTextValue

class AssetScanNAddChooserFragment : BottomSheetDialogFragment(),
    AssociateACIFragment.Listener {
    private var unbinder: Unbinder? = null
    @BindView(R.id.tv_associate_label)
    lateinit var tvAssociateLabel: TextView
    @BindView(R.id.tv_scan_and_add_asset)
    lateinit var tvScanAndAddAsset: TextView
    @BindView(R.id.tv_add_asset)
    lateinit var tvAddAsset: TextView
    @BindView(R.id.scan_and_add_asset_option_container)
    lateinit var scanAndAddAssetOptionContainer: LinearLayout

    private var requester: UserItem? = null
    /**
     * When false, populateLabels hides the whole scan row; the default is true.
     */
    private var showScanOption: Boolean = true
    /**
     * Passed unchanged to the scan activity, and passed to the list picker after conversion by
     * buildAssetItems.
     */
    private var associatedAssets: List<AssetListItemViewModel>? = null
    /**
     * Set only by putArguments; each callback goes through a null-checked call, so nothing is
     * reported while it is null.
     */
    private var listener: AssetSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet brought back after recreation has lost its listener and values, so it closes.
        if (savedInstanceState != null && listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottomsheet_recycler_view_layout, container, false)
        unbinder = ButterKnife.bind(this, view)
        populateLabels()
        return view
    }

    override fun onDestroyView() {
        unbinder!!.unbind()
        super.onDestroyView()
    }

    @OnClick
    internal fun scanAndAssociateAsset() {
        // Request code 1001 must match the check in onActivityResult, and requester must be
        // non-null here.
        startActivityForResult(
            AssociateAssetActivity.createIntentWithAssets(
                context!!, requester!!, null, true, associatedAssets
            ), 1001
        )
    }

    @OnClick
    internal fun associateAsset() {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Any sheet already shown under this tag is removed in the same transaction, so at most
        // one picker exists under the tag.
        val existingAssociateFragment =
            fragmentManager.findFragmentByTag("ASSOCIATE_ASSET_FRAGMENT_TAG")
        existingAssociateFragment?.let { transaction.remove(it) }
        // Opened for the changes module with an empty string argument and the current assets;
        // passing this fragment as the listener routes selections to onItemsSelected.
        val fragment = AssociateACIFragment.newInstance(
            context!!,
            ModuleType2.CHANGES,
            "",
            requester!!,
            buildAssetItems(),
            true,
            this
        )
        val bottomSheet = BottomSheetContainer.newInstance(fragment)
        // The container wraps the picker, and the picker is also told which container holds it.
        fragment.setBottomSheetFragment(bottomSheet)
        // show with a transaction adds the sheet and commits the removal and the addition
        // together.
        bottomSheet.show(transaction, "ASSOCIATE_ASSET_FRAGMENT_TAG")
    }

    private fun buildAssetItems(): List<AssociatedCIListItemViewModel> {
        // Null and empty associatedAssets both give an empty list; each asset keeps only its
        // display id and name, so two assets give two items with just those fields set.
        val associatedAssetListItemViewModels =
            ArrayList<AssociatedCIListItemViewModel>()
        associatedAssets?.let {
            if (it.isNotEmpty()) {
                for (item in it) {
                    val associatedAssetItem = AssociatedCIListItemViewModel()
                    associatedAssetItem.itemDisplayId = item.displayId
                    associatedAssetItem.name = item.name
                    associatedAssetListItemViewModels.add(associatedAssetItem)
                }
            }
        }
        return associatedAssetListItemViewModels
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        if (requestCode == 1001) {
            handleActivityResult(resultCode, data)
            // The superclass is still called after the scan result has been handled.
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleActivityResult(resultCode: Int, data: Intent?) {

        // A cancelled result, or one without data, reports nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return

        // Read before the branch but used only when the asset was not already added; it is null if
        // the extra is absent.
        val associatedAssets =
            data.getParcelableArrayListExtra<AssetListItemViewModel>("EXTRA_KEY_ASSOCIATED_ASSETS")
        listener?.let {
            // The already-added flag takes precedence: when it is true, the returned list is
            // ignored.
            if (data.getBooleanExtra("EXTRA_KEY_ASSET_ALREADY_ADDED", false)) {
                it.onAssetAlreadyAdded()
            } else {
                it.onAssetsAdded(associatedAssets)
            }
        }
    }

    /**
     * Values are kept only in fields. The bundle set as arguments stays empty, so a sheet that the
     * system recreates closes (see onCreate).
     */
    private fun putArguments(
        requester: UserItem?,
        listener: AssetSelectionListener,
        associatedAssets: List<AssetListItemViewModel>,
        showScanOption: Boolean
    ) {
        val args = Bundle()
        this.requester = requester
        this.associatedAssets = associatedAssets
        this.showScanOption = showScanOption
        this.listener = listener
        arguments = args
    }

    private fun populateLabels() {
        val title = getString(R.string.associate_asset_with)
        setTextValue(tvAssociateLabel, title)
        setTextValue(tvScanAndAddAsset, getString(R.string.fs_in_asset_scan_label))
        val addAnAssetOptionTitle = getString(R.string.add_an_asset_label)
        setTextValue(tvAddAsset, TemplateRenderer.render(addAnAssetOptionTitle))
        // Nothing changes when the flag is true, so the row keeps the visibility it has in the
        // layout.
        if (!showScanOption) {
            scanAndAddAssetOptionContainer.visibility = View.GONE
        }
    }

    override fun onItemsSelected(items: List<AssetListItemViewModel>?) {
        // Forwards the picker's selection, cast to ArrayList to match the listener's parameter
        // type.
        listener?.onAssetsAdded(items as ArrayList<AssetListItemViewModel>)
    }

    /**
     * The picker's completion needs no action here, and the sheet is not dismissed.
     */
    override fun onAssociationFinished(value: Boolean) {}

    /**
     * onAssetsAdded receives assets from both paths, while onAssetAlreadyAdded comes only from the
     * scan path.
     */
    interface AssetSelectionListener {
        fun onAssetsAdded(associatedAssets: ArrayList<AssetListItemViewModel>?)
        fun onAssetAlreadyAdded()
    }

    companion object {
        /**
         * JvmStatic lets Java callers call create on the class; all values go into fields, not
         * into the bundle.
         */
        @JvmStatic
        fun create(
            requester: UserItem?,
            associateAssetListener: AssetSelectionListener,
            associatedAssets: List<AssetListItemViewModel>,
            showAssetScanOption: Boolean
        ): AssetScanNAddChooserFragment {
            val fragment = AssetScanNAddChooserFragment()
            fragment.putArguments(
                requester,
                associateAssetListener,
                associatedAssets,
                showAssetScanOption
            )
            return fragment
        }
    }
}
