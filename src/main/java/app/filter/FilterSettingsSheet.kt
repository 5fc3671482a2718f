/*
 * Shows a bottom sheet that collects a name and a visibility scope for saving a filter, then
 * passes them to a SettingsListener together with the chosen group and the workspace id.
 * newInstance puts the option, the group list and the workspace id into the fragment arguments,
 * and onCreate reads them back and preselects the first group. onCreateView inflates the binding
 * and injects the presenter. onViewCreated attaches the presenter, fills in the labels, wires the
 * listeners and sets the defaults, then asks the presenter whether the visibility choices should
 * appear; the answer comes back through the FilterView callbacks. Picking a group in a child sheet
 * updates selectedGroup, and the toolbar save item runs submit, which calls the listener and
 * dismisses.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import account.Option
import app.formfield.VisibilityOption
import app.template.TemplateRenderer
import app.ui.binding.RadioFormBinding
import app.user.navigation.ViewUtils
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import contract.FilterPresenter
import contract.FilterView
import app.text.StringUtils
import app.user.navigation.HtmlUtils
import android.widget.Toast
import ui.tracking.ViewEventTracker

class FilterSettingsSheet : BottomSheetDialogFragment(), View.OnClickListener, Toolbar.OnMenuItemClickListener, View.OnFocusChangeListener, FilterView {
    /**
     * Set by injection in onCreateView, which must happen before onViewCreated calls attachView.
     */
    lateinit var presenter: FilterPresenter

    private lateinit var filterOption: Option
    private lateinit var groups: List<Option>
    /**
     * May be null. It is passed unchanged to presenter.getWorkspaceName and to the listener.
     */
    private var workspaceId: String? = null
    /**
     * Assigned only when the group list is non-empty or a group is picked, so readers check
     * isInitialized first.
     */
    private lateinit var selectedGroup: Option

    private lateinit var listener: SettingsListener

    private lateinit var binding: RadioFormBinding

    companion object {
        @JvmStatic
        fun newInstance(filterOption: Option, groups: List<Option>, listener: SettingsListener, workspaceId: String?): FilterSettingsSheet {
            val settings = FilterSettingsSheet()
            settings.putArguments(filterOption, groups, listener, workspaceId)
            return settings
        }

        private fun onChooseGroupClick(settings: FilterSettingsSheet, view: View) {
            ViewEventTracker.onViewClick(view)
            settings.showGroupChooser()
        }
        /**
         * The group stored here is what submit later reports, and its name replaces the group
         * label text.
         */
        private fun onGroupSelected(settings: FilterSettingsSheet, option: Option) {
            settings.selectedGroup = option
            ViewEventTracker.setTextValue(settings.binding.subtitleText, settings.selectedGroup.name)
        }
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_BottomSheet_Light_Fullscreen_Keyboard
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RadioFormBinding.inflate(inflater, container, false)
        // Runs after inflation, so the presenter exists by the time onViewCreated uses it.
        TalneRoApp.from(context).getAppComponent().filterComponentFactory().create().inject(this@FilterSettingsSheet)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the presenter never holds a view whose
        // binding is gone.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before populateViews, because populateViews already asks the presenter for the
        // workspace name.
        presenter.attachView(this)

        populateViews()
        setupListeners()
        bindFilterState()

        // Runs last, after the defaults are bound. The presenter answers through
        // setAgentPickerVisible, which may hide the whole radio group.
        presenter.checkCanShowVisibleToOption()
    }

    private fun populateViews() {
        binding.optionsSection.toolbar.navigationIcon = null
        // The menu supplies the menu_save item handled in onMenuItemClick.
        binding.optionsSection.toolbar.inflateMenu(R.menu.menu_form_save)

        binding.optionsSection.toolbar.title = HtmlUtils.fromHtml(getString(R.string.str_filter_title))

        ViewEventTracker.setTextValue(binding.secondRadio, TemplateRenderer.render(getString(R.string.str_only_me)))
        ViewEventTracker.setTextValue(binding.firstRadio, TemplateRenderer.render(getString(R.string.str_filter_all)))

        val workspaceName = presenter.getWorkspaceName(workspaceId)

        // With a non-empty workspace name, thirdRadio shows the rendered template with the name
        // filled in through String.format, and secondRadio is hidden. Otherwise both keep their
        // layout visibility.
        if (StringUtils.hasText(workspaceName)) {
            ViewEventTracker.setTextValue(binding.thirdRadio, String.format(TemplateRenderer.render(getString(R.string.str_only_agents_in_workspace)), workspaceName))
            binding.thirdRadio.visibility = View.VISIBLE
            binding.secondRadio.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        binding.optionsSection.toolbar.setOnMenuItemClickListener(this)
        binding.inputText.onFocusChangeListener = this
        // subtitleText acts as the group label, and tapping it opens the group chooser.
        binding.subtitleText.setOnClickListener { view: View -> onChooseGroupClick(this@FilterSettingsSheet, view) }
        binding.fourthRadio.setOnClickListener(this)
        binding.secondRadio.setOnClickListener(this)
        binding.firstRadio.setOnClickListener(this)
        binding.thirdRadio.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        ViewEventTracker.onViewClick(view)
        // Clicks on views that are not RadioButtons are tracked but change nothing.
        val radio = view as? RadioButton ?: return
        val checked = radio.isChecked

        // Only a checked group_radio_button shows the group label. Clicking any other radio hides
        // it.
        when (radio.id) {
            R.id.group_radio_button -> {
                if (checked) {
                    binding.subtitleText.visibility = View.VISIBLE
                }
            }
            else -> {
                binding.subtitleText.visibility = View.GONE
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Returns true only for menu_save, leaving other menu items unhandled.
        return when (item!!.itemId) {
            R.id.menu_save -> {
                submit()
                true
            }
            else -> false
        }
    }

    override fun onFocusChange(view: View?, focused: Boolean) {
        // Marks the name label as selected while the input has focus.
        binding.titleText.isSelected = focused
    }

    // region Helper methods
    private fun putArguments(filterOption: Option, groups: List<Option>, listener: SettingsListener, workspaceId: String?) {
        val args = Bundle()
        args.putParcelable("EXTRA_KEY_FILTER_OPTION", filterOption)
        // The cast requires the caller to pass an ArrayList. Any other List type throws
        // ClassCastException here.
        args.putParcelableArrayList("EXTRA_KEY_GROUPS_LIST", groups as ArrayList<Option>)
        args.putString("EXTRA_KEY_WORKSPACE_ID", workspaceId)
        arguments = args
        this.listener = listener
    }

    private fun readArguments(args: Bundle?) {
        if (args != null) {
            filterOption = args.getParcelable<Option>("EXTRA_KEY_FILTER_OPTION")!!
            groups = args.getParcelableArrayList<Option>("EXTRA_KEY_GROUPS_LIST")!!
            // With an empty list, selectedGroup stays uninitialized and the group chooser does
            // nothing.
            if (groups.isNotEmpty()) {
                selectedGroup = groups[0]
            }
            workspaceId = args.getString("EXTRA_KEY_WORKSPACE_ID")
        }
    }
    private fun submit() {
        ViewUtils.hideKeyboardFromView(requireContext(), binding.container)
        val text = binding.inputText.getText().toString()

        // A blank name submits nothing and leaves the sheet open.
        if (StringUtils.hasText(text)) {
            // MYSELF is also the result when no radio is checked or an unlisted id is checked. For
            // example, checking all_filter_radio_button gives ALL_AGENTS.
            var visibilityOption: VisibilityOption = VisibilityOption.MYSELF

            if (binding.radioGroup.checkedRadioButtonId == R.id.my_filter_radio_button) {
                visibilityOption = VisibilityOption.MYSELF
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.all_filter_radio_button) {
                visibilityOption = VisibilityOption.ALL_AGENTS
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.group_radio_button) {
                visibilityOption = VisibilityOption.AGENTS_IN_GROUP
            } else if (binding.radioGroup.checkedRadioButtonId == R.id.fourth_radio_button) {
                visibilityOption = VisibilityOption.AGENTS_IN_WORKSPACE
            }

            // The group is passed whenever one is set, whatever the visibility, and null only when
            // none was ever chosen.
            listener.onFilterSubmitted(text, visibilityOption, if (::selectedGroup.isInitialized) selectedGroup else null, workspaceId)
            dismiss()
        }
    }

    private fun bindFilterState() {
        ViewEventTracker.setTextValue(binding.titleText, getString(R.string.str_name))
        // The input starts with the name hint formatted with the current filter name.
        ViewEventTracker.setTextValue(binding.inputText, getString(R.string.str_filter_name_hint, filterOption.name))

        // The default checked radio matches the MYSELF fallback used in submit.
        ViewEventTracker.checkRadioButton(binding.radioGroup, R.id.my_filter_radio_button)

        if (::selectedGroup.isInitialized) {
            ViewEventTracker.setTextValue(binding.subtitleText, selectedGroup.name)
        }
    }

    /**
     * Shows or hides the radio group and its footer together.
     */
    override fun setAgentPickerVisible(visible: Boolean) {
        if (visible) {
            binding.radioGroup.visibility = View.VISIBLE
            binding.footerText.visibility = View.VISIBLE
        } else {
            binding.radioGroup.visibility = View.GONE
            binding.footerText.visibility = View.GONE
        }
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Like the three methods below, this shows only a short toast with the message. Icon and title
     * are ignored.
     */
    override fun showErrorDialog(icon: Int, title: Int, message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorToast(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorDialogWithMessage(icon: Int, title: Int, message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showToastMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun showGroupChooser() {
        // With no groups, tapping the label opens nothing.
        if (groups.isNotEmpty()) {
            val sheet = this
            val fm = fragmentManager
            val ft = fm?.beginTransaction()
            // The existing chooser is removed in the same transaction that shows the new one, so
            // only one chooser carries this tag.
            val prev = fm?.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER")
            // Drop a chooser that is still attached before showing a new one
            if (prev != null && ft != null) {
                ft.remove(prev)
            }

            val title = getString(R.string.str_groups)
            // The callback keeps a reference to this sheet so that the chosen option goes back
            // into selectedGroup.
            val newFragment: DialogFragment = SelvoLinBottomSheetDialogFragment.newInstance(title, groups, { option -> onGroupSelected(sheet, option) }, null, false, false)
            newFragment.show(ft!!, "FRAGMENT_TAG_OPTION_CHOOSER")
        }
    }
    // endregion

    fun interface SettingsListener {
        /**
         * The text is never blank, because submit returns early when it has no text.
         */
        fun onFilterSubmitted(text: String, visibilityOption: VisibilityOption, selectedGroup: Option?, workspaceId: String?)
    }
}
