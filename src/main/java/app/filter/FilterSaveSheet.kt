/*
 * Shows a bottom sheet that asks what to do with a changed filter: save it, save it as a new
 * filter, or discard it. newInstance puts the filter option and the save flag into the fragment
 * arguments and keeps the listener on the instance, and onCreate reads the arguments back.
 * onViewCreated then sets the title text and wires one click handler per choice. Each handler
 * reports a SaveAction together with the filter option, then closes the sheet.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.Option
import app.formfield.SaveAction
import app.ui.binding.ProgressStatusBinding
import com.talnero.helpdesk.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.tracking.ViewEventTracker

class FilterSaveSheet : BottomSheetDialogFragment() {
    private lateinit var filterOption: Option
    /**
     * Stays false unless the arguments carry true, so the save-in-place choice is hidden by
     * default.
     */
    private var canShowSave = false

    /**
     * Not stored in the arguments. It is assigned only by setFilterArguments, so an instance not
     * built through newInstance has no listener.
     */
    private lateinit var listener: ActionListener

    private lateinit var binding: ProgressStatusBinding

    companion object {
        @JvmStatic
        fun newInstance(filterOption: Option, canShowSave: Boolean, listener: ActionListener): FilterSaveSheet {
            val sheet = FilterSaveSheet()
            sheet.setFilterArguments(filterOption, canShowSave, listener)
            return sheet
        }

        /**
         * Shared order for all three handlers: track the click, call the listener with the
         * matching SaveAction, then dismiss, so the listener runs while the sheet is still
         * attached.
         */
        private fun onSaveClicked(sheet: FilterSaveSheet, view: View) {
            ViewEventTracker.onViewClick(view)
            sheet.listener.onActionSelected(SaveAction.SAVE, sheet.filterOption)
            sheet.dismiss()
        }
        private fun onSaveAsClicked(sheet: FilterSaveSheet, view: View) {
            ViewEventTracker.onViewClick(view)
            sheet.listener.onActionSelected(SaveAction.SAVE_AS, sheet.filterOption)
            sheet.dismiss()
        }
        private fun onDiscardClicked(sheet: FilterSaveSheet, view: View) {
            ViewEventTracker.onViewClick(view)
            sheet.listener.onActionSelected(SaveAction.DISCARD, sheet.filterOption)
            sheet.dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_BottomSheet_Light_Fullscreen_Keyboard
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because setupButtons reads canShowSave and the click
        // handlers read filterOption.
        readArguments(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every method that touches the views uses this binding, so none of them may be called
        // before onCreateView.
        binding = ProgressStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTitle()
        setupButtons()
    }

    private fun setupButtons() {
        // Only the SAVE control is hidden. Save-as and discard always stay visible, and the SAVE
        // click listener is attached either way.
        if (!canShowSave) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
        }

        // Mapping: subtitleText gives SAVE, valueText gives SAVE_AS, titleText gives DISCARD.
        binding.subtitleText.setOnClickListener { view: View -> onSaveClicked(this@FilterSaveSheet, view) }
        binding.valueText.setOnClickListener { view: View -> onSaveAsClicked(this@FilterSaveSheet, view) }
        binding.titleText.setOnClickListener { view: View -> onDiscardClicked(this@FilterSaveSheet, view) }
    }

    // region Helper methods
    private fun setFilterArguments(filterOption: Option, canShowSave: Boolean, listener: ActionListener) {
        val args = Bundle()
        args.putParcelable("EXTRA_KEY_FILTER_OPTION", filterOption)
        args.putBoolean("CAN_SHOW_SAVE", canShowSave)
        arguments = args
        this.listener = listener
    }

    private fun readArguments(args: Bundle?) {
        if (args != null) {
            // Throws if the bundle has no option under this key.
            filterOption = args.getParcelable<Option>("EXTRA_KEY_FILTER_OPTION")!!
            canShowSave = args.getBoolean("CAN_SHOW_SAVE")
        }
    }

    fun showTitle() {
        ViewEventTracker.setTextValue(binding.hintText, getString(R.string.str_keep_changes))
    }

    /**
     * Public so the owner of the sheet can show progress while it acts on the chosen action.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }
    // endregion

    fun interface ActionListener {
        fun onActionSelected(action: SaveAction, filterOption: Option)
    }
}
