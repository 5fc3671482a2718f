/*
 * Shows a chosen maintenance window as a start-time line plus an end-time/id line, and opens a
 * searchable list dialog when tapped. The init block injects the presenter, checks the model type,
 * inflates the layout, blanks and then fills the texts, and wires the click handler. Every step
 * after inflation reads binding, so this order matters. While attached, the view is registered
 * with the presenter; onViewReady hands the windows from listener2 to it, and setSelectedItems
 * forwards lists into the open dialog. A selection from onItemSelected writes the window's name
 * and object into the view model and notifies the form.
 */
package app.form.field2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.action.model.FormFieldFactory
import app.callbacks.ListCallback
import app.form.ChangeWindowViewModel
import app.form.FormFieldViewModel
import app.form.FormMaintenanceWindowFieldViewModel
import app.ui.binding.TextSectionBinding
import app.ui.searchdialog.SearchableListDialog
import app.user.navigation.ViewUtils
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView
import javax.inject.Inject
import maintenance.MaintenanceWindowView
import ui.tracking.ViewEventTracker

/**
 * View for Maintenance Window field.
 */
class MaintenanceWindowFieldView(
    passedContext: Context,
    formFieldViewModel: FormFieldViewModel,
    module: String?,
    val fragmentManager: FragmentManager,
    val listener2: MaintenanceWindowListener,
) : FormFieldView(passedContext, formFieldViewModel, module), MaintenanceWindowView,
    View.OnClickListener,
    SearchableListDialog.Listener {

    /**
     * Assigned only in inflateBinding; any earlier access throws
     * UninitializedPropertyAccessException, which is why resetViews and later steps run after
     * inflation.
     */
    private lateinit var binding: TextSectionBinding

    /**
     * Shared by showMaintenanceDialog to find and remove the previous dialog, so repeated taps
     * replace the dialog rather than stacking copies.
     */
    private val fragmentTag: String = "FRAGMENT_TAG_SELECT_MAINTENANCE_WINDOW"
    /**
     * Stays null until the first tap; while null, setSelectedItems has nothing to fill.
     */
    private var maintenanceDialog: SearchableListDialog? = null
    /**
     * Typed alias of model, set by bindViewModel and refreshed on every model update; reads and
     * writes of value and changeWindow go through it.
     */
    private var maintenanceWindowViewModel: FormMaintenanceWindowFieldViewModel? = null

    @Inject
    lateinit var presenter: ListCallback

    init {
        TalneRoApp.get(context)
            .appComponent
            .formFieldViewComponentFactory()
            .create()
            .inject(this)
        // The model check runs first, so a wrong model type fails before any layout is inflated.
        bindViewModel()
        inflateBinding(passedContext)
        resetViews()
        refreshViews()
        bindClickListener()
    }

    private fun bindClickListener() {
        binding.contentLayout.setOnClickListener(this)
    }

    private fun refreshViews() {
        updateScheduleText()
        updateButtonsEnabled()
        updateWindowSummary()
    }

    private fun bindViewModel() {
        val viewModel = model
        // Any other model type throws ClassCastException, so the field cannot be constructed with
        // it.
        if (viewModel !is FormMaintenanceWindowFieldViewModel) {
            throw ClassCastException(
                "To construct FormMaintenanceWindowFieldView field, you need to pass FormMaintenanceWindowFieldViewModel",
            )
        }
        maintenanceWindowViewModel = viewModel
    }

    private fun inflateBinding(context: Context) {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        binding = TextSectionBinding.inflate(LayoutInflater.from(context), this, true)
        // Uses the field label as the accessibility description of the tappable area.
        binding.contentLayout.contentDescription = model.label
    }

    private fun updateButtonsEnabled() {
        // Disabling contentLayout keeps taps from reaching onClick, so a read-only field never
        // opens the dialog.
        binding.valueText.isEnabled = model.isEditable
        binding.titleText.isEnabled = model.isEditable
        binding.contentLayout.isEnabled = model.isEditable
    }

    override fun onItemSelected(item: ChangeWindowViewModel?) {
        applyMaintenanceWindow(item)
    }

    /**
     * Holds the value last drawn by updateWindowSummary; onModelUpdated compares against it to
     * skip redundant redraws.
     */
    private var currentValue: String? = null

    private fun applyMaintenanceWindow(changeWindowViewModel: ChangeWindowViewModel?) {
        // Picking the window already held (same name as model.value) changes nothing and sends no
        // notification. A null item clears both value and window only if a value was set.
        if (changeWindowViewModel?.name != model.value) {
            maintenanceWindowViewModel?.value = changeWindowViewModel?.name
            maintenanceWindowViewModel?.changeWindow = changeWindowViewModel
            updateWindowSummary()
            notifyValueChanged()
        }
    }

    /**
     * Blanks all texts and hides the header; the enabled flags set here are overwritten by
     * updateButtonsEnabled in refreshViews.
     */
    private fun resetViews() {
        ViewEventTracker.setTextValue(binding.footerSection.textView, "")
        ViewEventTracker.setTextValue(binding.valueText, "")
        binding.valueText.isEnabled = true

        ViewEventTracker.setTextValue(binding.titleText, "")
        binding.titleText.isEnabled = true

        ViewEventTracker.setTextValue(binding.headerSection.textView, "")
        binding.headerSection.textView.visibility = GONE
    }

    override fun setError(error: String?) {
        showErrorText(error)
    }

    private fun showErrorText(error: String?) {
        // Any non-null error, even an empty string, shows the header and the error background;
        // only null restores the normal look.
        if (error != null) {
            ViewEventTracker.setTextValue(binding.headerSection.textView, error)
            binding.headerSection.textView.visibility = VISIBLE
            binding.contentLayout.setBackgroundResource(R.drawable.erro_bg_drawable)
        } else {
            ViewEventTracker.setTextValue(binding.headerSection.textView, "")
            binding.headerSection.textView.visibility = GONE
            binding.contentLayout.setBackgroundResource(R.drawable.bg_cc9_cdc2_bdc_ddd2_square)
        }
    }

    override fun onModelUpdated(formFieldViewModel: FormFieldViewModel) {
        // Rebinding picks up a replaced model and throws the same ClassCastException if its type
        // is wrong.
        bindViewModel()
        updateScheduleText()
        updateButtonsEnabled()
        // The summary is redrawn only when the value differs from the last drawn one; e.g.
        // currentValue "W1" and model.value "W1" skip the redraw even if changeWindow changed.
        if (model.value != currentValue) {
            updateWindowSummary()
        }
    }

    private fun updateWindowSummary() {
        // Recorded before drawing, so the next onModelUpdated compares against this value.
        currentValue = maintenanceWindowViewModel?.value
        val cw = maintenanceWindowViewModel?.changeWindow
        val time = cw?.startTimeDispStr ?: "--"
        ViewEventTracker.setTextValue(binding.valueText, time)

        // Example: start "10:00", end "12:00", id "42" shows "10:00" and the format string filled
        // with "12:00" and "42". With only the end or only the id, that value alone is shown. With
        // neither, the title is blank. With no window, the value text reads "--".
        when {
            cw?.endTimeDispStr != null && cw.id != null -> {
                val timeRange = String.format(
                    context.getString(R.string.maintenance_window_time_format),
                    cw.endTimeDispStr,
                    cw.id,
                )
                ViewEventTracker.setTextValue(binding.titleText, timeRange)
            }
            cw?.endTimeDispStr != null -> ViewEventTracker.setTextValue(binding.titleText, cw.endTimeDispStr)
            cw?.id != null -> ViewEventTracker.setTextValue(binding.titleText, cw.id)
            else -> ViewEventTracker.setTextValue(binding.titleText, "")
        }
    }

    private fun updateScheduleText() {
        ViewEventTracker.setTextValue(
            binding.footerSection.textView,
            FormFieldFactory.formatLabel(
                model.label,
                model.isRequiredAndEditable,
                context,
            ),
        )
    }

    private fun showMaintenanceDialog() {
        // Removing the old dialog and adding the new one happen in one transaction, so both land
        // together.
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        val prevDialog: Fragment? = fragmentManager.findFragmentByTag(fragmentTag)
        if (prevDialog != null) {
            fragmentTransaction.remove(prevDialog)
        }
        maintenanceDialog = SearchableListDialog.newInstance(this)
        fragmentTransaction.add(maintenanceDialog!!, fragmentTag)
        // Unlike commit, commitAllowingStateLoss does not throw after the host state is saved, but
        // the change can then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    interface MaintenanceWindowListener {
        fun getMaintenanceWindows(): List<ChangeWindowViewModel>
    }

    override fun setSelectedItems(selectedEntityList: List<ChangeWindowViewModel>?) {
        // Ignored until a dialog has been shown once.
        maintenanceDialog?.setItems(selectedEntityList)
    }

    override fun onViewReady() {
        // Windows come from the listener, not from the view model, each time the view becomes
        // ready.
        val items: List<ChangeWindowViewModel> = listener2.getMaintenanceWindows()
        presenter.onItems(items)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with presenter.dispose in onDetachedFromWindow, so each attach
        // re-registers the view.
        presenter.attachView(this)
    }

    override fun onClick(v: View?) {
        ViewEventTracker.onViewClick(v)
        // The keyboard is hidden before the dialog is shown over the form.
        v?.let { ViewUtils.hideKeyboardFromView(context, it) }
        showMaintenanceDialog()
    }

    override fun onDetachedFromWindow() {
        presenter.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * This callback and the ones below are required by MaintenanceWindowView but have empty bodies
     * here.
     */
    override fun onAccountSwitched() {
    }

    override fun showToastMessage(message: String) {
    }

    override fun showErrorToast(messageId: Int) {
    }

    override fun showErrorDialog(buttonTextId: Int, titleTextId: Int, messageId: Int) {
    }

    override fun showErrorDialogWithMessage(titleTextId: Int, buttonTextId: Int, description: String) {
    }
}
