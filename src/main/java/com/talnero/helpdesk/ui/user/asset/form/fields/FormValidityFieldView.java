/*
 * Lets a user enter a validity period as years plus months, while the form model stores it as one
 * string holding the total number of months. Option lists loaded from resources feed two
 * bottom-sheet choosers. A pick rebuilds the total from the chosen part and the other part of the
 * stored value, writes it back and notifies listeners. When the model changes from outside,
 * refreshState compares the stored total with selectedTotalMonths and redraws both texts only if
 * they differ.
 */
package com.talnero.helpdesk.ui.user.asset.form.fields;

import app.action.model.FormFieldFactory;

import app.viewmodel.ValidityFieldViewModel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.form.FormFieldViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;

import account.Option;

import app.form.fields.FormPresentationUtil;

import app.list.scroll.OnSelectionListener;

import app.logging.Logger2;

import app.user.navigation.ViewUtils;

import ui.tracking.ViewEventTracker;

import java.util.ArrayList;
import java.util.List;

public class FormValidityFieldView extends FormFieldView implements View.OnClickListener {
    private static final String TAG = FormValidityFieldView.class.getName();

    @BindView (R.id.tv_label)
    TextView tvLabel;

    @BindView (R.id.vg_field_holder)
    ViewGroup vgFieldHolder;

    @BindView (R.id.tv_years)
    TextView tvYears;

    @BindView (R.id.tv_months)
    TextView tvMonths;

    @BindView (R.id.tv_error)
    TextView tvError;

    private List yearOptions;
    private List monthOptions;
    /**
     * Holds the last total in months that this view wrote or displayed; refreshState compares
     * against it to detect outside changes to the model value.
     */
    private int selectedTotalMonths;
    protected FragmentManager fragmentManager;

    public FormValidityFieldView(Context context, FormFieldViewModel model, String module, FragmentManager fragmentManager) {
        super(context, model, module);

        this.fragmentManager = fragmentManager;

        // The order matters: the model type is checked first, the options must exist before
        // bindState looks them up, and initView must bind the views before resetFields and
        // bindState touch them.
        checkViewModel();
        loadOptions(context);
        initView(context);
        resetFields();
        bindState();
        setClickListeners();
    }

    private void updateEnabledState() {
        vgFieldHolder.setEnabled(model.isEditable());
        tvYears.setEnabled(model.isEditable());
        tvMonths.setEnabled(model.isEditable());
    }

    private void setClickListeners() {
        tvYears.setOnClickListener(this);
        tvMonths.setOnClickListener(this);
    }

    /**
     * Any text that doesn't parse, including null or an empty value, is logged and read as 0, so a
     * blank model shows as zero years and zero months.
     */
    private int parseIntOrZero(String text) {
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (Exception e) {
            Logger2.logException(TAG, e);
            value = 0;
        }
        return value;
    }

    private void loadOptions(Context context) {
        yearOptions = new ArrayList<>();
        String[] yearValues = context.getResources().getStringArray(R.array.validity_year_values);
        for (int i = 0; i < yearValues.length; i++) {
            // The label uses the index i as its plural count, and the option id is the resource
            // string at the same index.
            yearOptions.add(new Option(context.getResources().getQuantityString(R.plurals.templateWithPlurals_plural_year, i, i), yearValues[i]));
        }

        monthOptions = new ArrayList();
        String[] monthValues = context.getResources().getStringArray(R.array.validity_month_values);
        for (int i = 0; i < monthValues.length; i++) {
            monthOptions.add(new Option(context.getResources().getQuantityString(R.plurals.templateWithPlurals_plural_month, i, i), monthValues[i]));
        }
    }

    private void resetFields() {
        // Blanks every text and enables the controls; bindState then fills in the real label,
        // enabled state and values.
        ViewEventTracker.setTextValue(tvLabel, "");

        vgFieldHolder.setEnabled(true);

        ViewEventTracker.setTextValue(tvYears, "");
        tvYears.setEnabled(true);

        ViewEventTracker.setTextValue(tvMonths, "");
        tvMonths.setEnabled(true);

        ViewEventTracker.setTextValue(tvError, "");
        tvError.setVisibility(GONE);
    }

    private void checkViewModel() {
        if (!(model instanceof ValidityFieldViewModel)) {
            throw new ClassCastException("To construct FormValidityFieldView field, you need to pass FormValidityFieldViewModel");
        }
    }

    private void initView(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Inflates into this view itself, so ButterKnife.bind(this, this) finds the ids among its
        // own children.
        inflate(context, R.layout.form_field_validity, this);
        ButterKnife.bind(this, this);
    }

    /**
     * A null message clears the error: the text is emptied and hidden, and the normal background
     * is restored.
     */
    private void showError(String error) {
        if (error != null) {
            ViewEventTracker.setTextValue(tvError, error);
            tvError.setVisibility(VISIBLE);
            vgFieldHolder.setBackgroundResource(R.drawable.bg_x_form_field_error);
        } else {
            ViewEventTracker.setTextValue(tvError, "");
            tvError.setVisibility(GONE);
            vgFieldHolder.setBackgroundResource(R.drawable.bg_x_form_field_normal);
        }
    }

    @Override
    protected void onModelUpdated(FormFieldViewModel model) {
        refreshState();
    }

    private void refreshState() {
        updateLabel();
        updateEnabledState();

        int validityNumeric = parseIntOrZero(model.getValue());
        // A model value equal to the total this view last applied causes no redraw and no
        // notification.
        if (selectedTotalMonths != validityNumeric) {
            updateDisplayedValues();
            notifyValueChanged();
        }
    }

    // The model value holds the validity as a total number of months
    private void setSelectedMonths(int newYears, int newMonths) {
        // For example, 2 years and 5 months give 2 * 12 + 5 = 29, which is stored as "29".
        selectedTotalMonths = newYears * 12 + newMonths;
        model.setValue(String.valueOf(selectedTotalMonths));
        notifyValueChanged();
    }

    private void onMonthSelected(Option option) {
        int months = parseIntOrZero(option.getId());
        // Keeps the years of the current total: with "29" stored and a month option id of 7, years
        // is 29 / 12 = 2 and the new total is 31.
        int years = parseIntOrZero(model.getValue()) / 12;
        Option selectedMonth = FormPresentationUtil.findOptionByValue(monthOptions, String.valueOf(months));
        ViewEventTracker.setTextValue(tvMonths, (selectedMonth != null ? selectedMonth.getName() : ""));
        setSelectedMonths(years, months);
    }

    private void onYearSelected(Option option) {
        int years = parseIntOrZero(option.getId());
        // Keeps the months of the current total: with "29" stored and a year option id of 3,
        // months is 29 % 12 = 5 and the new total is 41.
        int months = parseIntOrZero(model.getValue()) % 12;
        Option selectedYear = FormPresentationUtil.findOptionByValue(yearOptions, String.valueOf(years));
        ViewEventTracker.setTextValue(tvYears, (selectedYear != null ? selectedYear.getName() : ""));
        setSelectedMonths(years, months);
    }

    private void bindState() {
        updateLabel();
        updateEnabledState();
        updateDisplayedValues();
    }

    private void updateDisplayedValues() {
        selectedTotalMonths = parseIntOrZero(model.getValue());
        // Writing the parsed number back normalizes the model value, so text that doesn't parse is
        // replaced by "0".
        model.setValue(String.valueOf(selectedTotalMonths));

        int years = selectedTotalMonths / 12;
        Option selectedYear = FormPresentationUtil.findOptionByValue(yearOptions, String.valueOf(years));
        // When findOptionByValue returns no option for the computed value, the text is left blank.
        ViewEventTracker.setTextValue(tvYears, (selectedYear != null ? selectedYear.getName() : ""));

        int months = selectedTotalMonths % 12;
        Option selectedMonth = FormPresentationUtil.findOptionByValue(monthOptions, String.valueOf(months));
        ViewEventTracker.setTextValue(tvMonths, (selectedMonth != null ? selectedMonth.getName() : ""));
    }

    private void updateLabel() {
        ViewEventTracker.setTextValue(tvLabel, FormFieldFactory.formatLabel(model.getLabel(), model.isRequiredAndEditable(), getContext()));
    }

    @Override
    public void onClick(View v) {
        ViewEventTracker.onViewClick(v);
        ViewUtils.hideKeyboardFromView(getContext(), v);
        // Clicks on any other view are only tracked and hide the keyboard.
        switch (v.getId()) {
            case R.id.tv_years:
                showSelvoLin(getContext().getString(R.string.asset_add_form_views_label_years), yearOptions, this::onYearSelected);
                break;

            case R.id.tv_months:
                showSelvoLin(getContext().getString(R.string.asset_add_form_views_label_months), monthOptions, this::onMonthSelected);
                break;
        }
    }

    protected void showSelvoLin(String label, List options, OnSelectionListener listener) {
        // Any earlier chooser under the same tag is removed in the same transaction before the new
        // sheet is shown, and show commits that transaction.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
        if (prev != null) ft.remove(prev);
        SelvoLinBottomSheetDialogFragment.newInstance(label, options, listener, null, false, false).show(ft, "FRAGMENT_TAG_OPTION_CHOOSER");
    }

    @Override
    public void setError(@Nullable String message) {
        showError(message);
    }
}
