/*
 * Shows a filter form as a dialog and hands the chosen filter back to a listener. newInstance puts
 * the module and view id into the arguments and keeps the filter list and listener as plain
 * fields. onCreate reads the arguments and injects the presenter with all three values. After the
 * presenter is attached, it drives the form through onFormFieldsLoaded, the progress, button and
 * error callbacks, and finally onFilterApplied. The action button collects every field's current
 * model and sends it to the presenter to be applied.
 */
package app.filter

import account.ModuleType2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.action.model.FormFieldFactory
import app.analytics2.AnalyticsTracker
import app.base2.BaseDialogFragment
import app.filter.presenter.FilterFormPresenter
import app.filter.view.FilterView
import app.form.FormFieldViewModel
import app.form.FormNestedFieldViewModel
import app.form.FormOptionInlineFieldViewModel
import app.form.FormSelectableListFieldViewModel
import app.form.field2.ChipSelectFieldView
import app.notifications.ItemRepository
import app.ui.binding.ScrollButtonBinding
import app.user.navigation.ViewUtils
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView
import com.talnero.helpdesk.ui.common.form.fields.FormOptionInlineFieldView
import com.talnero.helpdesk.ui.common.form.fields.NestedDateFieldView
import com.talnero.helpdesk.ui.common.form.fields.OptionDropDownFormFieldView
import ui.tracking.ViewEventTracker

@StabilityInferred(parameters = 0)
class FilterFormFragment :
  BaseDialogFragment(), FilterView, FormFieldView.ValueChangeListener, ItemRepository {

  /**
   * Both are set by the injection in onCreate, so they must not be used before it runs.
   */
  lateinit var presenter: FilterFormPresenter
  lateinit var analytics: AnalyticsTracker

  private lateinit var binding: ScrollButtonBinding
  /**
   * Set only through newInstance; onFilterApplied checks isInitialized before using it.
   */
  private lateinit var listener: OnFilterAppliedListener

  private lateinit var module: ModuleType2
  private var filterViewId: String? = null
  /**
   * Kept in memory only, not in the arguments, and passed to the injector in onCreate.
   */
  private var filters: List<*>? = null

  /**
   * Insertion order follows the order of the models map, so the layout and the collected values
   * keep that order. Keys are the field names that onFieldError looks up.
   */
  private val formFields = LinkedHashMap<String, FormFieldView>()

  companion object {
    @JvmStatic
    fun newInstance(
      module: ModuleType2,
      filterViewId: String?,
      filters: List<*>?,
      listener: OnFilterAppliedListener
    ): FilterFormFragment {
      val fragment = FilterFormFragment()
      // The module and view id go into the arguments bundle; the filter list and listener are set
      // directly on the instance.
      fragment.packArguments(module, filterViewId, filters, listener)
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, com.talnero.helpdesk.R.style.FSNewForm)

    // Reads the fragment arguments, not the saved state. This must run before injection, because
    // the module is lateinit and is read on the next line.
    restoreState(arguments)

    TalneRoApp.from(requireContext()).appComponent()
      .selectableBuilder().create(module, filterViewId, filters).inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ScrollButtonBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Detaching before super stops presenter callbacks before the view and its binding are torn
    // down.
    presenter.detachView()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar()
    // The layout is emptied and the scroll view hidden before the presenter is attached, so
    // rendering starts from an empty form.
    clearFormState()
    presenter.attachView(this)
    // The presenter's selection is reset to null each time a view is created.
    resetPresenterSelection()
  }

  private fun clearFormState() {
    binding.scrollView.visibility = View.GONE
    binding.contentLayout.removeAllViews()
    binding.progressBar.visibility = View.GONE
  }

  private fun packArguments(
    module: ModuleType2,
    filterViewId: String?,
    filter: List<*>?,
    listener: OnFilterAppliedListener
  ) {
    val args = Bundle().apply {
      putParcelable("EXTRA_KEY_MODULE", module)
      putString("EXTRA_KEY_FILTER_VIEW_ID", filterViewId)
    }
    arguments = args
    this.filters = filter
    this.listener = listener
  }

  private fun restoreState(savedInstanceState: Bundle?) {
    savedInstanceState?.apply {
      // A missing module falls back to TICKETS. Bundle.getString with a default also returns the
      // default for a null value, so a null view id becomes "".
      module = getParcelable("EXTRA_KEY_MODULE") ?: ModuleType2.TICKETS
      filterViewId = getString("EXTRA_KEY_FILTER_VIEW_ID", "")
    }
  }

  private fun setupToolbar() {
    binding.toolbarSection.apply {
      toolbar.apply {
        setNavigationIcon(com.talnero.helpdesk.R.drawable.ic_close)
        title = getString(com.talnero.helpdesk.R.string.status_filters)
        setNavigationOnClickListener {
          ViewEventTracker.onViewClick(it)
          dismiss()
        }
      }
    }
    // The result comes back from the presenter through onFilterApplied or onFieldError.
    binding.actionButton.setOnClickListener {
      ViewEventTracker.onViewClick(it)
      val formValues = collectFormValues()
      presenter.applyFormValues(formValues)
    }
  }

  override fun onClearRequested() {
    clearFormFields()
  }

  private fun clearFormFields() {
    // The map and the layout are cleared together, so the next render starts from nothing.
    formFields.clear()
    binding.contentLayout.removeAllViews()
  }

  override fun onFormFieldsLoaded(formFieldModels: Map<String, FormFieldViewModel>) {
    renderFormFields(formFieldModels)
  }

  private fun renderFormFields(formFieldModels: Map<String, FormFieldViewModel>) {
    binding.scrollView.visibility = View.VISIBLE

    // Each model type picks a view. A selectable list gets a chip view that uses this fragment as
    // its item source. An inline option gets an inline view. A nested model gets a date view. Any
    // other type goes to the factory, which may return null.
    formFieldModels.forEach { (fieldName, model) ->
      if (fieldName == null || model == null) return@forEach
      val view = when (model) {
        is FormSelectableListFieldViewModel ->
          ChipSelectFieldView(requireContext(), model, "ticket", this)

        is FormOptionInlineFieldViewModel ->
          FormOptionInlineFieldView(requireContext(), model, "ticket")

        is FormNestedFieldViewModel ->
          NestedDateFieldView(
            requireContext(),
            model,
            "ticket",
            parentFragmentManager
          )

        else -> FormFieldFactory.create(
          requireContext(),
          requireFragmentManager(),
          model,
          "ticket",
          null
        )?.apply {
          // Only dropdowns built by the factory get the nested-field action button.
          if (this is OptionDropDownFormFieldView) {
            shouldShowActionButtonForNestedField = true
          }
        }
      }

      // A null view is skipped. Each kept view reports edits to onValueChanged.
      view?.let {
        it.setOnFormFieldValueChangeListener(this)
        formFields[fieldName] = it
      }
    }

    // Views are added to the layout only after every one is built, in map order.
    formFields.values.forEach { field ->
      binding.contentLayout.addView(field)
    }
  }

  private fun showFieldError(fieldName: String, errorMessage: String) {
    // An unknown field name is ignored. A known field shows the error and the scroll view moves to
    // it.
    formFields[fieldName]?.let { field ->
      field.setError(errorMessage)
      ViewUtils.scrollToView(binding.scrollView, field)
    }
  }

  private fun collectFormValues(): LinkedHashMap<String, FormFieldViewModel> {
    // Builds a new map in the same order, with each field's current model read through
    // getFormFieldModel.
    return LinkedHashMap(formFields.mapValues { it.value.getFormFieldModel() })
  }

  override fun loadItems(fieldName: String): List<*> {
    return emptyList<Any>()
  }

  override fun getWorkspaceId(): String {
    return presenter.getTitle()
  }

  override fun onValueChanged(formFieldViewModel: FormFieldViewModel) {
    // Only the workspace_id field is forwarded; changes to other fields are not acted on here.
    if (formFieldViewModel.name == "workspace_id") {
      presenter.onWorkspaceChanged(formFieldViewModel.value)
      analytics.setScreenName("Edit list filter- Changed- Workspace field")
    }
  }

  override fun onFilterApplied(appliedFilter: List<*>) {
    // The injected listener wins. Without one, the parent fragment is used, or else the activity,
    // and only if it implements the interface.
    val target = if (::listener.isInitialized) listener
    else (parentFragment ?: activity) as? OnFilterAppliedListener
    target?.onFilterApplied(appliedFilter)
    // The dialog is dismissed even when no target was found.
    dismiss()
  }

  override fun onActionEnabled() {
    binding.actionButton.isEnabled = true
  }

  override fun onActionDisabled() {
    binding.actionButton.isEnabled = false
  }

  override fun onProgressShown() {
    // The progress bar and the action button swap visibility; onProgressHidden swaps them back.
    binding.progressBar.visibility = View.VISIBLE
    binding.actionButton.visibility = View.GONE
  }

  override fun onProgressHidden() {
    binding.progressBar.visibility = View.GONE
    binding.actionButton.visibility = View.VISIBLE
  }

  override fun onFieldError(fieldName: String, errorMessage: String) {
    showFieldError(fieldName, errorMessage)
  }

  private fun resetPresenterSelection() {
    presenter.setSelection(null)
  }

  override fun showToastMessage(text: String?) {}

  override fun showErrorToast(selectedIndex: Int) {}

  override fun showErrorDialog(start: Int, end: Int, length: Int) {}

  override fun showErrorDialogWithMessage(requestCode: Int, resultCode: Int, data: String?) {}

  /**
   * Implemented by the caller of newInstance, or by the parent fragment or activity.
   */
  interface OnFilterAppliedListener {
    fun onFilterApplied(appliedFilter: List<*>)
  }
}
