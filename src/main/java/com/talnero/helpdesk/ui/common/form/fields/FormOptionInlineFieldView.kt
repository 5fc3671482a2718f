/*
 * Shows a form field's options as a group of chips and keeps the field's view model in step with
 * what the user checks. The init block binds the model, inflates the chip layout, clears it and
 * then renders the chips. When the model changes, the same steps run again and the listener is
 * notified only if the selection ended up different. Chip clicks update selectedOptions, push it
 * into the view model with setValues and then notify. The inline view model's tokenLimit decides
 * whether the group allows one choice or many.
 */
package com.talnero.helpdesk.ui.common.form.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import account.Option
import com.talnero.helpdesk.R
import app.ui.binding.ChipSectionBinding
import app.form.FormFieldViewModel
import app.form.FormOptionInlineFieldViewModel
import app.action.model.FormFieldFactory
import com.google.android.material.chip.Chip
import ui.tracking.ViewEventTracker

class FormOptionInlineFieldView(passedContext: Context, formFieldViewModel: FormFieldViewModel, s: String?) :
    FormFieldView(passedContext, formFieldViewModel, s) {

    /**
     * Typed view of model, set again by bindViewModel on every refresh so it follows the model
     * that is current at that time.
     */
    private lateinit var inlineViewModel: FormOptionInlineFieldViewModel
    private lateinit var binding: ChipSectionBinding
    /**
     * The selection as last written to the view model; it stays null until renderChips reads the
     * model's values, and it is the baseline refreshOptions compares against.
     */
    private var selectedOptions: MutableList<Option>? = null

    /**
     * The order matters: renderChips needs inlineViewModel, and every step after inflateBinding
     * needs binding.
     */
    init {
        bindViewModel()
        inflateBinding(passedContext)
        resetViews()
        setupViews()
    }

    /**
     * Every model update rebuilds the chips from scratch rather than patching the existing ones.
     */
    override fun onModelUpdated(formFieldViewModel: FormFieldViewModel) {
        refreshOptions()
    }

    override fun setError(s: String?) {
        showError(s)
    }

    /**
     * The error text goes in the header section while the label lives in the footer section; a
     * null error clears the header text and removes it from the layout.
     */
    private fun showError(error: String?) {
        val header = binding.headerSection
        if (error != null) {
            ViewEventTracker.setTextValue(header.textView, error)
            header.textView.visibility = View.VISIBLE
        } else header.textView.run {
            ViewEventTracker.setTextValue(this, "")
            visibility = View.GONE
        }
    }

    private fun setupViews() {
        setTitleText()
        updateChipGroup()
        renderChips()
    }

    /**
     * Change is detected three ways: exactly one side is null, the sizes differ, or some previous
     * option id is missing from the new list.
     */
    private fun refreshOptions() {
        bindViewModel()
        setTitleText()
        updateChipGroup()
        val previousSelected = selectedOptions
        binding.chipGroup.removeAllViews()
        renderChips()
        // Notify only when the selection differs from the one before re-rendering
        if ((previousSelected != null || selectedOptions != null) && (previousSelected == null || selectedOptions == null) ||
            previousSelected?.size != selectedOptions?.size
        ) {
            notifyValueChanged()
            return
        }

        // Sizes are equal here, so checking one direction is enough: previous [id 1, id 2] against
        // new [id 1, id 3] finds id 2 missing and notifies.
        if (previousSelected != null && selectedOptions != null) {
            for (option in previousSelected) {
                val atLeastOneMismatch = selectedOptions!!.filter { o -> o.id == option.id }.isEmpty()
                if (atLeastOneMismatch) {
                    notifyValueChanged()
                    return
                }
            }
        }
    }

    private fun resetViews() {
        ViewEventTracker.setTextValue(binding.footerSection.textView, "")
        binding.chipGroup.removeAllViews()
        binding.chipGroup.isEnabled = true
        binding.headerSection.textView.run {
            ViewEventTracker.setTextValue(this, "")
            visibility = View.GONE
        }
    }

    private fun setTitleText() {
        ViewEventTracker.setTextValue(
            binding.footerSection.textView,
            FormFieldFactory.formatLabel(
                model.label,
                model.isRequiredAndEditable,
                getContext()
            )
        )
    }

    /**
     * A tokenLimit of 1 gives a single-selection group whose checked chip cannot be cleared; any
     * other value, such as 3, allows many chips and none checked.
     */
    private fun updateChipGroup() {
        binding.chipGroup.isEnabled = model.isEditable
        binding.chipGroup.isSingleSelection = inlineViewModel.tokenLimit == 1
        if (binding.chipGroup.isSingleSelection) {
            binding.chipGroup.isSelectionRequired = true
        } else {
            binding.chipGroup.isSelectionRequired = false
        }
    }

    /**
     * Throws ClassCastException when the model is not a FormOptionInlineFieldViewModel, both when
     * the view is built and on each refresh.
     */
    private fun bindViewModel() {
        (model as? FormOptionInlineFieldViewModel)?.let {
            inlineViewModel = it
        } ?: throw ClassCastException("To construct FormOptionInlineFieldView field, you need to pass FormOptionInlineFieldViewModel")
    }

    private fun inflateBinding(passedContext: Context) {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Attaching to this view means the chip section becomes the field's only content, filling
        // its width.
        binding = ChipSectionBinding.inflate(LayoutInflater.from(passedContext), this, true)
        binding.chipGroup.isSingleSelection = false
        binding.chipGroup.contentDescription = model.label
    }

    /**
     * Builds the visible choices and prunes the stored selection to them before creating one chip
     * per choice.
     */
    private fun renderChips() {
        selectedOptions = inlineViewModel.multiAutoCompleteValues
        // With no options at all, no chips are drawn, and selectedOptions keeps the model's values
        // without any pruning.
        val choices = inlineViewModel.multiAutoCompleteOptions?.let { ArrayList(it) } ?: return
        // A non-empty allowed list replaces the options entirely rather than filtering them;
        // blocked choices are then removed from whatever remains.
        inlineViewModel.allowedChoices?.takeIf { it.isNotEmpty() }?.let {
            choices.clear()
            choices.addAll(it)
        }
        inlineViewModel.blockedChoices?.takeIf { it.isNotEmpty() }?.let { choices.removeAll(it) }
        // Selections that are no longer among the choices are dropped.
        selectedOptions?.let {
            // intersect keeps the selection's order and drops duplicates: selected [A, B] with
            // choices [B, C] becomes [B], which is also written back to the model.
            val newSelectedOptions = ArrayList(it.intersect(choices))
            selectedOptions = newSelectedOptions
            inlineViewModel.setValues(newSelectedOptions)
        }
        for (option in choices) {
            val chip =
                (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_chip_entry, binding.chipGroup, false) as Chip
            // Hidden options are still listed, with the inactive label, but they can never be
            // clicked or toggled.
            if (option.isHidden) {
                ViewEventTracker.setTextValue(chip, String.format(getContext().getString(R.string.inactive_option_label), option.displayName))
                chip.isEnabled = false
                chip.isClickable = false
            } else {
                ViewEventTracker.setTextValue(chip, option.displayName)
                chip.setOnClickListener { v ->
                    onChipClicked(chip, option, v)
                }
                chip.isEnabled = model.isEditable
            }
            binding.chipGroup.addView(chip)
            // A chip starts checked when the model's current values hold an option with the same
            // id, whether or not that option is hidden.
            inlineViewModel.multiAutoCompleteValues?.filter {
                it.id == option.id
            }?.takeIf { it.isNotEmpty() }?.let {
                ViewEventTracker.setChecked(chip, true)
            }
        }
        // A single-selection group always needs one checked chip; default to the first
        if (binding.chipGroup.isSingleSelection) {
            // Chips were added in the same order as choices, so child 0 matches choices[0]; this
            // default is recorded without a notification, and refreshOptions notifies for it by
            // comparing.
            if (binding.chipGroup.checkedChipId == -1 && binding.chipGroup.childCount > 0) {
                val chip = binding.chipGroup.getChildAt(0) as Chip
                binding.chipGroup.check(chip.id)
                onChipToggled(chip, choices[0])
            }
        }
    }

    /**
     * The click is tracked first, then the selection is updated, then listeners are told, so they
     * see the new values.
     */
    private fun onChipClicked(chip: Chip, option: Option, v: View) {
        ViewEventTracker.onViewClick(v)
        onChipToggled(chip, option)
        notifyValueChanged()
    }

    /**
     * Works from the chip's checked state at the time of the call; the list is created lazily on
     * the first check.
     */
    private fun onChipToggled(chip: Chip, option: Option) {
        if (chip.isChecked) {
            if (selectedOptions == null) {
                selectedOptions = ArrayList()
            }
            // In single-selection mode a newly checked option replaces the previous one, so the
            // list never holds more than one.
            if (binding.chipGroup.isSingleSelection) {
                selectedOptions?.clear()
            }
            selectedOptions?.add(option)
            inlineViewModel.setValues(selectedOptions)
        } else {
            selectedOptions?.remove(option)
            inlineViewModel.setValues(selectedOptions)
        }
    }
}
