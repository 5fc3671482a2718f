/*
 * Shows a form for creating a new asset or editing an existing one, with the injected presenter
 * supplying the section models and receiving the edits. Caller data does not travel in the intent:
 * the static factories put the response into the AssetDataCache singleton, and restoreState reads
 * that slot and clears it. The presenter drives the screen through the AssetFormView methods: it
 * fills the main and CI-type sections, pushes values, errors and dropdown options, and reads the
 * field models back. Field views report edits and focus to this activity, which marks the form
 * dirty and forwards the edit to the presenter. For focused text fields it also shows either a
 * camera-scan button or a strip of text suggestions, and text captured by the camera or highlight
 * screens arrives back in onActivityResult. Submitting walks the web fields of the main sections
 * one at a time through a callback chain and then calls presenter.saveAsset.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteTextFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import app.form.field2.FormDepartmentAutoCompleteFieldView;
import app.form.field3.CITypeFieldView;
import app.form.field3.LocationFieldView;
import app.form.field3.ScanBarcodeFieldView;
import app.form.field3.UsedByFieldView;
import app.action.model.FormFieldFactory;
import app.analytics2.AnalyticsTracker;
import app.base2.BaseActivity;
import app.template.TemplateRenderer;
import app.user.navigation.ViewUtils;
import app.viewmodel.ValidityFieldViewModel;
import app.view2.AssetFormView;
import permission.PermissionHelper;
import asset.model.AssetFormSectionViewModel;
import app.view.AssetView;
import assetdetail.AssetDetailEvent;
import assets.AssetDataCache;
import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;
import ocr.OcrBarcodeScannerArgs;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrolor.ocr.CameraViewActivity;
import com.ralrolor.ocr.HighlightAndSelectActivity;
import com.ralrolor.ocr.OcrBarcodeScannerActivity;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.ui.common.form.fields.FormWebFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;
import com.talnero.helpdesk.ui.user.asset.form.fields.FormValidityFieldView;
import com.talnero.helpdesk.ui.user.asset.form.section.AssetFormSectionView;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the presenter's view and as the listener for its own field views, scan fields and web
 * fields, so all callbacks from the form arrive here.
 */
public class AssetCreateEditActivity extends BaseActivity implements AssetFormView, FormFieldView.OnFormFieldValueChangeListener, FormFieldView.FocusChangeListener, ScanBarcodeFieldView.OnScanBarcodeClickListener, FormWebFieldView.Callback, PermissionHelper.PermissionCallback {

    /**
     * Boolean extra read by restoreState to choose between create and edit mode; a missing value
     * reads as false, which means edit mode.
     */
    public static final String EXTRA_KEY_IS_ASSET_CREATE = "EXTRA_KEY_IS_ASSET_CREATE";
    /**
     * Result extras filled by finishWithCreatedAsset so the caller can read back the new asset's
     * id, display id, name and type name.
     */
    public static final String EXTRA_KEY_IS_ASSET_ID = "EXTRA_KEY_IS_ASSET_ID";
    public static final String EXTRA_KEY_IS_ASSET_DISPLAY_ID = "EXTRA_KEY_IS_ASSET_DISPLAY_ID";
    public static final String EXTRA_KEY_IS_ASSET_NAME = "EXTRA_KEY_IS_ASSET_NAME";
    public static final String EXTRA_KEY_IS_ASSET_TYPE_NAME = "EXTRA_KEY_IS_ASSET_TYPE_NAME";
    /**
     * Set to true by closeForm, the result the edit flow returns.
     */
    public static final String EXTRA_KEY_IS_ASSET_EDITED_SUCCESSFULLY = "EXTRA_KEY_IS_ASSET_EDITED_SUCCESSFULLY";

    /**
     * Request codes for the scanner screen, routed to handleBarcodeResult. They differ from the
     * codes 2 and 101 used by the OCR screens, so scanner results never match those branches.
     */
    private static final int REQUEST_QR_CODE = 1001;
    private static final int REQUEST_CODE_BARCODE = 1002;

    /**
     * Intent to create asset
     */
    public static Intent newCreateIntent(Context context, AssetMainPropertiesResponse assetMainProperties) {
        // The main properties go into the shared cache rather than the intent, and the activity
        // reads and clears them in restoreState. Calling this again before the activity starts
        // replaces the cached value.
        Intent intent = new Intent(context, AssetCreateEditActivity.class);
        intent.putExtra(EXTRA_KEY_IS_ASSET_CREATE, true);

        // Pass data from caller
        AssetDataCache.getInstance().setAssetMainProperties(assetMainProperties);

        return intent;
    }

    /**
     * Intent to edit existing asset
     */
    public static Intent newEditIntent(Context context, AssetPropertiesResponse assetProperties) {
        // Same hand-off as newCreateIntent, but through the cache's asset-properties slot, which
        // checkDataLoaded requires in edit mode.
        Intent intent = new Intent(context, AssetCreateEditActivity.class);
        intent.putExtra(AssetCreateEditActivity.EXTRA_KEY_IS_ASSET_CREATE, false);

        // Pass data from caller
        AssetDataCache.getInstance().setAssetProperties(assetProperties);

        return intent;
    }

    @BindView(R.id.svFormFieldRoot)
    ScrollView svFormFieldRoot;
    @BindView(R.id.doneBtn)
    Button doneButton;

    @BindView(R.id.vgRoot)
    ViewGroup vgRoot;
    /**
     * showMainSections puts the first main section here and every later one into
     * vgMainSectionHolder2; CI-type sections go into vgCITypeSectionHolder.
     */
    @BindView(R.id.vgMainSectionHolder1)
    ViewGroup vgMainSectionHolder1;
    @BindView(R.id.vgCITypeSectionHolder)
    ViewGroup vgCITypeSectionHolder;
    @BindView(R.id.vgMainSectionHolder2)
    ViewGroup vgMainSectionHolder2;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.formFields)
    FrameLayout formFields;
    /**
     * Inflated in onCreate and added to formFields; the camera and suggestion views below are
     * looked up only after it has been added.
     */
    RelativeLayout inflatedLayout;

    /**
     * Not bound by ButterKnife: these stay null until onCreate finds them with findViewById.
     */
    RelativeLayout cameraScanLayout;
    RelativeLayout suggestionsLayout;
    LinearLayout suggestionsContainer;
    ImageButton highlightButton;
    /**
     * Image from the last capture ("croppeduri" from the camera, "uri" from the highlight screen).
     * It is passed to the highlight screen and may still be null if nothing has been captured yet.
     */
    Uri capturedImageUri;
    /**
     * Last field that gained focus. Losing focus does not clear it, and captured or suggested text
     * is written into this field.
     */
    FormFieldViewModel selectedField;
    /**
     * Suggestions from the last OCR result. While the list is empty a focused text field shows the
     * camera button; once it holds entries, the suggestion strip is shown instead.
     */
    ArrayList suggestions = new ArrayList();
    // Dependency
    AssetView presenter;
    AnalyticsTracker analyticsTracker;

    private AssetMainPropertiesResponse assetMainProperties;
    private AssetPropertiesResponse assetProperties;
    private boolean isCreateMode;
    /**
     * Both maps go from section key to section view in insertion order. Each stays null until the
     * presenter supplies sections, and clearCiTypeSection sets the CI-type map back to null.
     */
    private Map sectionViews;
    private Map ciTypeSectionViews;
    /**
     * Set on the first edit and never reset; confirmExit reads it to decide whether to ask before
     * discarding.
     */
    private boolean hasChanges;
    /**
     * Read by onPrepareOptionsMenu; the setters call supportInvalidateOptionsMenu so the menu is
     * rebuilt with the new value.
     */
    private boolean menuProgressVisible;
    private Unbinder unbinder;
    /**
     * Read from the "isScanPresenter" intent extra, which defaults to false when absent.
     */
    private boolean isScanPresenter = false;

    @Override
    protected int getLayoutId() {
        return R.id.containerForm;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    /**
     * Both scan requests open the same scanner screen; only the request code decides what is done
     * with the result.
     */
    @Override
    public void scanBarcode() {
        startBarcodeScan(REQUEST_CODE_BARCODE);
    }

    @Override
    public void scanQrCode() {
        startBarcodeScan(REQUEST_QR_CODE);
    }

    @Override
    public void hideMessageDialog() {
        dismissMessageDialog();
    }

    @Override
    public void showMenuProgress() {
        menuProgressVisible = true;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void hideMenuProgress() {
        menuProgressVisible = false;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showProgressBar() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAgentOptions(List fieldOptions, String fieldOptionValue) {
        setAgentOptions(fieldOptions, fieldOptionValue);
    }

    /**
     * Scanner codes are handled first. Every other code goes to the base class and is then matched
     * against the OCR screen codes below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_QR_CODE || requestCode == REQUEST_CODE_BARCODE) {
            handleBarcodeResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // Results of the highlight-and-select screen (2) and the camera screen (101)
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data.hasExtra("suggestionsList")) {
            analyticsTracker.setScreenName(AssetDetailEvent.HIGHLIGHT_TEXT_CAPTURED);
            presenter.setDisplayValue(data.getStringExtra("capturedTexts"), selectedField);
            // An empty suggestion list keeps the previous suggestions and image, although the
            // captured text has already been written into the field.
            if (!data.getStringArrayListExtra("suggestionsList").isEmpty()) {
                suggestions = data.getStringArrayListExtra("suggestionsList");
                capturedImageUri = (Uri) data.getExtras().get("uri");
                showSuggestions(suggestions);
            }
        }
        // Result code 101 from the highlight screen carries a single "result" string, which is
        // written into the selected field without showing any suggestions.
        if (requestCode == 2 && resultCode == 101) {
            presenter.setDisplayValue(data.getStringExtra("result"), selectedField);
        }

        // Camera result: replaces the suggestions and the stored image, but writes nothing into
        // the field until the user taps a suggestion.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data.hasExtra("suggestionsList")) {
            analyticsTracker.setScreenName(AssetDetailEvent.CAMERA_TEXT_CAPTURED);
            suggestions = data.getStringArrayListExtra("suggestionsList");
            capturedImageUri = (Uri) data.getExtras().get("croppeduri");
            showSuggestions(suggestions);
        }
        // The "option" extra only chooses the analytics event. For example, "EXTRA_KEY_QR_CODE"
        // logs QR_CODE_SCANNED, and in every case "result" is then written into the selected
        // field.
        if (requestCode == 101 && resultCode == 101) {
            String assetType = data.getStringExtra("option");
            if (assetType != null && assetType.equals("EXTRA_KEY_QR_CODE")) {
                analyticsTracker.setScreenName(AssetDetailEvent.QR_CODE_SCANNED);
            } else if (assetType != null && assetType.equals("EXTRA_KEY_BAR_CODE")) {
                analyticsTracker.setScreenName(AssetDetailEvent.BAR_CODE_SCANNED);
            }
            presenter.setDisplayValue(data.getStringExtra("result"), selectedField);
        }

    }

    /**
     * Rebuilds the strip from scratch, adding each entry followed by a " | " separator, so three
     * suggestions make six child views including a trailing separator. Tapping a label writes its
     * trimmed text into the selected field through presenter.setFieldValue.
     */
    public void showSuggestions(ArrayList suggestion) {
        suggestionsContainer.removeAllViews();
        for (int i = 0; i < suggestion.size(); i++) {
            TextView label = new TextView(this);
            TextView space = new TextView(this);
            ViewEventTracker.setTextValue(space, " | ");
            space.setTextColor(MaterialColors.getColor(suggestionsContainer, R.attr.base_assets));
            space.setTextSize(22);
            ViewEventTracker.setTextValue(label, (CharSequence) suggestion.get(i));
            label.setTextSize(18);
            label.setTextColor(MaterialColors.getColor(suggestionsContainer, R.attr.base_assets));
            label.setGravity(Gravity.CENTER_VERTICAL);
            suggestionsContainer.addView(label);
            suggestionsContainer.addView(space);
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewEventTracker.onViewClick(view);
                    presenter.setFieldValue(label.getText().toString().trim(), selectedField);
                }
            });
        }
    }

    /**
     * Order matters here. The views are bound before anything touches them, and restoreState runs
     * before injection because the asset module needs the mode and properties. The form is reset
     * before attachView, so that sections sent once the presenter has the view are not wiped by
     * the reset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isScanPresenter = getIntent().getBooleanExtra("isScanPresenter", false);
        setContentView(R.layout.activity_asset_create_edit);
        unbinder = ButterKnife.bind(this);

        // Reads the launch intent's extras, not savedInstanceState. Because the cache is cleared
        // after the first read, a recreated instance gets null properties unless a factory has
        // filled the cache again.
        restoreState(getIntent().getExtras());
        checkDataLoaded();

        TalneRoApp.get(this)
                .appComponent()
                .assetComponent()
                .assetModule(isCreateMode, assetMainProperties, assetProperties)
                .inject(this);

        setupToolbar();
        resetFormState();

        presenter.attachView(this);

        // Inflated with no parent, then added to formFields by hand on the next line.
        inflatedLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.asset_dependent_layout, null, false);

        formFields.addView(inflatedLayout);
        cameraScanLayout = findViewById(R.id.camera_scan_layout);
        suggestionsLayout = findViewById(R.id.suggestions_layout);
        // Both start hidden; updateSuggestionButtons reveals one of them when a text field is
        // focused.
        cameraScanLayout.setVisibility(View.INVISIBLE);
        suggestionsLayout.setVisibility(View.INVISIBLE);
        suggestionsContainer = findViewById(R.id.suggestions_container);
        highlightButton = findViewById(R.id.highlightandselect_button);

        // Opens the camera screen under code 101; its result comes back as suggestions or as a
        // direct value in onActivityResult.
        cameraScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewEventTracker.onViewClick(v);
                analyticsTracker.setScreenName(AssetDetailEvent.CAMERA_SCAN_CLICKED);
                Intent intent = new Intent(AssetCreateEditActivity.this, CameraViewActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        // Sends the stored image to the highlight screen under code 2.
        highlightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewEventTracker.onViewClick(v);
                Intent intent = new Intent(AssetCreateEditActivity.this, HighlightAndSelectActivity.class);
                intent.putExtra("uri", capturedImageUri);
                startActivityForResult(intent, 2);
            }
        });

        PermissionHelper.register(this, this);
    }

    @Override
    public void showProgress() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pbProgress.setVisibility(View.GONE);
    }


    /**
     * The progress item uses a custom action view tinted with the theme colour;
     * onPrepareOptionsMenu controls whether it is visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_progress, menu);
        MenuItem progressMenuItem = menu.findItem(R.id.menu_progressbar);
        ViewGroup progressItemContainer = (ViewGroup) getLayoutInflater().inflate(R.layout.item_progressbar, null);
        ProgressBar progressView = progressItemContainer.findViewById(R.id.menu_progressbar);
        progressView.getIndeterminateDrawable().setColorFilter(
                MaterialColors.getColor(progressView, R.attr.ui_primaryContainer),
                PorterDuff.Mode.SRC_IN
        );
        progressMenuItem.setActionView(progressItemContainer);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views and detaches the presenter before the base class tears the activity
        // down.
        unbinder.unbind();
        presenter.detachView();

        super.onDestroy();
    }

    @OnClick(R.id.doneBtn)
    public void onDoneButtonClick() {
        submitForm();
    }

    /**
     * Adds the new sections to the holder without clearing it first; removeCiTypeSections is what
     * empties the holder.
     */
    public void showCiTypeSections(Map formFields) {
        svFormFieldRoot.setVisibility(View.VISIBLE);

        ciTypeSectionViews = createSectionViews(formFields);
        for (AssetFormSectionView sectionView : ((Map<String, AssetFormSectionView>) ciTypeSectionViews).values()) {
            vgCITypeSectionHolder.addView(sectionView);
        }
    }

    /**
     * With sections A, B and C in map order, A goes to holder 1 and both B and C go to holder 2.
     */
    public void showMainSections(Map formFields) {
        svFormFieldRoot.setVisibility(View.VISIBLE);

        sectionViews = createSectionViews(formFields);
        int count = 0;
        for (AssetFormSectionView sectionView : ((Map<String, AssetFormSectionView>) sectionViews).values()) {
            if (count == 0) {
                vgMainSectionHolder1.addView(sectionView);
            } else {
                vgMainSectionHolder2.addView(sectionView);
            }
            count++;
        }
    }

    /**
     * Returns the created asset's identifiers to the caller with RESULT_OK and closes the screen.
     */
    @Override
    public void finishWithCreatedAsset(String assetId, String assetName, String assetTypeName, String assetDisplayId) {
        // Pass data to caller
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_IS_ASSET_ID, assetId);
        intent.putExtra(EXTRA_KEY_IS_ASSET_NAME, assetName);
        intent.putExtra(EXTRA_KEY_IS_ASSET_TYPE_NAME, assetTypeName);
        intent.putExtra(EXTRA_KEY_IS_ASSET_DISPLAY_ID, assetDisplayId);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    /**
     * The main sections are searched first, so a key that exists in both maps updates only the
     * main-section field.
     */
    @Override
    public void showFieldValue(String fieldKey, FormFieldViewModel fieldValue) {
        if (!setFieldModel(sectionViews, fieldKey, fieldValue)) {
            setFieldModel(ciTypeSectionViews, fieldKey, fieldValue);
        }
    }

    /**
     * setFieldError scrolls to the field it marks; afterwards both the camera button and the
     * suggestion strip are hidden.
     */
    @Override
    public void showFieldError(String fieldKey, String fieldError) {
        if (!setFieldError(sectionViews, fieldKey, fieldError)) {
            setFieldError(ciTypeSectionViews, fieldKey, fieldError);
        }
        cameraScanLayout.setVisibility(View.INVISIBLE);
        suggestionsLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDoneButton() {
        doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDoneButton() {
        doneButton.setVisibility(View.GONE);
    }

    @Override
    public void showGroupOptions(List fieldChoices, String fieldValue) {
        setGroupOptions(fieldChoices, fieldValue);
    }

    @Override
    public void setMainSections(Map assetFormFields) {
        showMainSections(assetFormFields);
    }

    @Override
    public void setCiTypeSections(Map sectionModels) {
        showCiTypeSections(sectionModels);
    }

    /**
     * Marks the form dirty, reveals the field if it was hidden, and notifies the presenter. It
     * then shows only the stored suggestions the presenter keeps for the current value, while the
     * stored list itself is left unchanged.
     */
    @Override
    public void onValueChanged(FormFieldViewModel formField) {
        hasChanges = true;
        showDependentField(formField);
        presenter.onFieldChanged(formField);
        ArrayList<String> listSuggestions = presenter.filterSuggestions(formField.getValue(), formField, suggestions);
        showSuggestions(listSuggestions);
    }

    @Override
    public void showError(String errorMessage) {
        new SnackbarBuilder(vgRoot, errorMessage).build().show();
    }

    /**
     * Same lookup order as showFieldValue: the main sections first, then the CI-type sections;
     * returns null when neither map has the key.
     */
    @Override
    public FormFieldViewModel getField(String fieldKey) {
        FormFieldViewModel field = findFieldModel(sectionViews, fieldKey);
        if (field == null) {
            field = findFieldModel(ciTypeSectionViews, fieldKey);
        }
        return field;
    }

    @Override
    public void clearFieldErrors() {
        clearErrors(sectionViews);
        clearErrors(ciTypeSectionViews);
    }


    /**
     * Dropping the CI-type views also sets their map to null. After this, getCiTypeSectionFields
     * returns null, not an empty map.
     */
    @Override
    public void removeCiTypeSections() {
        clearCiTypeSection();
    }

    /**
     * Builds fresh section models from the field views' current models, or returns null before any
     * main sections have been shown.
     */
    @Override
    public Map getMainSectionFields() {
        return extractSectionModels(sectionViews);
    }

    @Override
    public Map getCiTypeSectionFields() {
        return extractSectionModels(ciTypeSectionViews);
    }

    /**
     * Edit flow: returns RESULT_OK with the edited flag and closes the screen.
     */
    @Override
    public void closeForm() {
        Intent intent = new Intent();
        intent.putExtra(AssetCreateEditActivity.EXTRA_KEY_IS_ASSET_EDITED_SUCCESSFULLY, true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showValidationError() {
        showMessageDialog(null, getString(R.string.dlg_msg_update_form_error), false);
    }

    /**
     * Searches only the main sections. The cast holds for the keys validateAndSubmit collects,
     * because it collects only FormWebFieldView entries from those same sections.
     */
    private FormWebFieldView findFormField(String fieldKey) {
        for (AssetFormSectionView sectionView : ((Map<String, AssetFormSectionView>) sectionViews).values()) {
            Map<String, FormFieldView> fieldViews = sectionView.getFormFieldViews();
            if (fieldViews != null && fieldViews.containsKey(fieldKey)) {
                return (FormWebFieldView) fieldViews.get(fieldKey);
            }
        }

        return null;
    }

    /**
     * Ignores cancelled scans, a missing intent and a missing "result" value. A QR result becomes
     * the asset tag, and a barcode result is given to the presenter as field text.
     */
    private void handleBarcodeResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String value = data.getStringExtra("result");
            if (value != null) {
                analyticsTracker.setScreenName("Barcode scanned");
                if (requestCode == REQUEST_QR_CODE) {
                    presenter.setAssetTag(value);
                } else if (requestCode == REQUEST_CODE_BARCODE) {
                    presenter.setFieldText(value);
                }
            }
        }
    }

    /**
     * Sections are searched in map order, and the first one holding the key wins; a null map gives
     * null.
     */
    public FormFieldViewModel findFieldModel(Map viewMap, String fieldKey) {
        if (viewMap != null) {
            for (AssetFormSectionView sectionView : ((Map<String, AssetFormSectionView>) viewMap).values()) {
                Map<String, FormFieldView> fieldViews = sectionView.getFormFieldViews();
                if (fieldViews.containsKey(fieldKey)) {
                    FormFieldView fieldView = fieldViews.get(fieldKey);
                    return fieldView.getFormFieldModel();
                }
            }
        }
        return null;
    }

    /**
     * Same search as findFieldModel, but it returns the field view itself so its visibility can be
     * changed.
     */
    public FormFieldView findFormFieldView(Map viewMap, String fieldKey) {
        if (viewMap != null) {
            for (AssetFormSectionView sectionView : ((Map<String, AssetFormSectionView>) viewMap).values()) {
                Map<String, FormFieldView> fieldViews = sectionView.getFormFieldViews();
                if (fieldViews.containsKey(fieldKey)) {
                    FormFieldView fieldView = fieldViews.get(fieldKey);
                    return fieldView;
                }
            }
        }
        return null;
    }

    /**
     * Only a non-empty value has an effect, and it only ever shows a field, never hides one. A
     * field that is GONE or INVISIBLE becomes visible once it holds a value.
     */
    private void showDependentField(FormFieldViewModel formField) {
        if (!TextUtils.isEmpty(formField.getValue())) {
            String fieldKey = formField.getName();
            View fieldView = findFormFieldView(sectionViews, fieldKey);
            if (fieldView == null) {
                fieldView = findFormFieldView(ciTypeSectionViews, fieldKey);
            }
            if (fieldView != null && fieldView.getVisibility() != View.VISIBLE) {
                fieldView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads each cached response and clears it straight away, so each hand-off reaches only one
     * activity instance.
     */
    private void restoreState(Bundle savedState) {
        if (savedState != null) {
            this.isCreateMode = savedState.getBoolean(EXTRA_KEY_IS_ASSET_CREATE);

            assetMainProperties = AssetDataCache.getInstance().getAssetMainProperties();
            AssetDataCache.getInstance().setAssetMainProperties(null); // Discard after read

            assetProperties = AssetDataCache.getInstance().getAssetProperties();
            AssetDataCache.getInstance().setAssetProperties(null); // Discard after read
        }
    }

    /**
     * The title text is passed through TemplateRenderer, and isCreateMode picks between the create
     * and edit strings.
     */
    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_actionbar_close);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            if (isCreateMode) {
                actionBar.setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.asset_create_tittle)));
            } else {
                actionBar.setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.asset_edit_tittle)));
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The form stays hidden until showMainSections or showCiTypeSections makes it visible again,
     * and the menu spinner is switched off.
     */
    private void resetFormState() {
        svFormFieldRoot.setVisibility(View.GONE);

        vgMainSectionHolder1.removeAllViews();
        vgCITypeSectionHolder.removeAllViews();
        vgMainSectionHolder2.removeAllViews();

        pbProgress.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);

        menuProgressVisible = false;
        supportInvalidateOptionsMenu();
    }

    private void clearCiTypeSection() {
        vgCITypeSectionHolder.removeAllViews();
        ciTypeSectionViews = null;
    }

    /**
     * A null map is skipped, so this is safe to call before the CI-type sections exist or after
     * they are removed.
     */
    private void clearErrors(Map viewMap) {
        if (viewMap != null) {
            for (AssetFormSectionView sectionView : ((Map<String, AssetFormSectionView>) viewMap).values()) {
                Map<String, FormFieldView> fieldViews = sectionView.getFormFieldViews();
                for (FormFieldView fieldView : fieldViews.values()) {
                    fieldView.setError(null);
                }
            }
        }
    }

    /**
     * finish only schedules the close: onCreate still carries out its remaining steps with
     * whatever properties were read.
     */
    private void checkDataLoaded() {
        if (isCreateMode) {
            // Close screen if caller has not passed main asset properties response
            if (assetMainProperties == null) {
                finish();
            }
        } else {
            if (assetProperties == null) {
                finish();
            }
        }
    }

    /**
     * Marks the first matching field, scrolls to it and hides the camera button. It returns
     * whether a field was found, so that the caller can fall back to the CI-type map.
     */
    private boolean setFieldError(Map viewMap, String fieldKey, String fieldError) {
        if (viewMap != null) {
            for (AssetFormSectionView sectionView : ((Map<String, AssetFormSectionView>) viewMap).values()) {
                Map<String, FormFieldView> fieldViews = sectionView.getFormFieldViews();
                if (fieldViews.containsKey(fieldKey)) {
                    FormFieldView fieldView = fieldViews.get(fieldKey);
                    fieldView.setError(fieldError);
                    ViewUtils.scrollToView(svFormFieldRoot, fieldView);
                    cameraScanLayout.setVisibility(View.INVISIBLE);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Binds the model to the first field view holding the key and reports whether one was found.
     */
    public boolean setFieldModel(Map formFieldViews, String fieldKey, FormFieldViewModel fieldValue) {
        if (formFieldViews != null) {
            for (AssetFormSectionView sectionView : ((Map<String, AssetFormSectionView>) formFieldViews).values()) {
                Map<String, FormFieldView> fieldViews = sectionView.getFormFieldViews();
                if (fieldViews.containsKey(fieldKey)) {
                    FormFieldView fieldView = fieldViews.get(fieldKey);
                    fieldView.bindModel(fieldValue);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Goes through every main section that has a "group_id" field and skips it when the field has
     * no model yet. The model must be a SingleDropDownFieldViewModel; its options are replaced
     * before the value is set, and then the field is rebound.
     */
    private void setGroupOptions(List fieldChoices, String fieldValue) {
        if (sectionViews != null) {
            for (AssetFormSectionView sectionView : ((Map<String, AssetFormSectionView>) sectionViews).values()) {
                Map<String, FormFieldView> fieldViews = sectionView.getFormFieldViews();
                if (fieldViews.containsKey("group_id")) {
                    FormFieldView fieldView = fieldViews.get("group_id");
                    if (fieldView.getFormFieldModel() != null) {
                        SingleDropDownFieldViewModel field = (SingleDropDownFieldViewModel) fieldView.getFormFieldModel();
                        field.setOptions(fieldChoices);
                        field.setValue(fieldValue);
                        fieldView.bindModel(field);
                    }
                }
            }
        }
    }

    /**
     * Same update as setGroupOptions, applied to the "agent_id" dropdown.
     */
    public void setAgentOptions(List fieldChoices, String fieldValue) {
        if (sectionViews != null) {
            for (AssetFormSectionView sectionView : ((Map<String, AssetFormSectionView>) sectionViews).values()) {
                Map<String, FormFieldView> fieldViews = sectionView.getFormFieldViews();
                if (fieldViews.containsKey("agent_id")) {
                    FormFieldView fieldView = fieldViews.get("agent_id");
                    if (fieldView.getFormFieldModel() != null) {
                        SingleDropDownFieldViewModel field = (SingleDropDownFieldViewModel) fieldView.getFormFieldModel();
                        field.setOptions(fieldChoices);
                        field.setValue(fieldValue);
                        fieldView.bindModel(field);
                    }
                }
            }
        }
    }

    private void onExitConfirmed(View view) {
        ViewEventTracker.onViewClick(view);
        finish();
    }

    /**
     * A dirty form asks first, and only the discard button closes the screen; cancel has no action
     * attached. An untouched form closes at once.
     */
    private void confirmExit() {
        if (hasChanges) {
            showAlertDialog(
                    getString(R.string.title_discard_changes),
                    getString(R.string.body_discard_changes),
                    getString(R.string.discard).toUpperCase(),
                    view -> onExitConfirmed(view),
                    getString(R.string.cancel).toUpperCase(),
                    null,
                    false
            );
        } else {
            finish();
        }
    }

    private void submitForm() {
        ViewUtils.hideKeyboard(this);
        validateAndSubmit();
    }

    /**
     * The rendered "asset" string is passed to the scanner as its key, and the request code
     * returns with the result in onActivityResult.
     */
    private void startBarcodeScan(int requestBarcodeCode) {
        String key = TemplateRenderer.INSTANCE.render(getString(R.string.asset));
        startActivityForResult(
                OcrBarcodeScannerActivity.createIntent(
                        this,
                        new OcrBarcodeScannerArgs(key)
                ),
                requestBarcodeCode
        );
    }

    /**
     * Clearing focus first gives the focused field its focus-loss callback before validation
     * starts.
     */
    protected void validateAndSubmit() {
        svFormFieldRoot.clearFocus();

        // Only FormWebFieldView keys from the main sections are collected, in section order and
        // then field order. With no such fields, saveAsset is called straight away.
        List<String> formFieldKeys = new LinkedList<>();
        for (AssetFormSectionView sectionView : ((Map<String, AssetFormSectionView>) sectionViews).values()) {
            for (Map.Entry<String, FormFieldView> fieldViewEntry : sectionView.getFormFieldViews().entrySet()) {
                if (fieldViewEntry.getValue() instanceof FormWebFieldView) {
                    formFieldKeys.add(fieldViewEntry.getKey());
                }
            }
        }
        validateNextField(formFieldKeys.iterator());
    }

    /**
     * Validation runs as a callback chain: each web field receives the shared iterator and
     * continues through onIterate. For keys [a, b], a.iterate leads to onIterate, then b.iterate,
     * then onIterate finds nothing left and saves.
     */
    private void validateNextField(Iterator iterator) {
        if (iterator.hasNext()) {
            String fieldKey = (String) iterator.next();
            FormWebFieldView formField = findFormField(fieldKey);
            if (formField != null) {
                formField.iterate(this, iterator);
            }
        } else {
            onFormValidated();
        }
    }

    @Override
    public void onIterate(Iterator iterator) {
        validateNextField(iterator);
    }

    private void onFormValidated() {
        presenter.saveAsset();
    }

    /**
     * Names are checked before model types, so the order of the branches decides which view a
     * field gets. For example, a "location_id" field always gets a LocationFieldView. A
     * "department_id" field gets the auto-complete view only when its model is
     * multi-auto-complete; otherwise it falls through to the later branches. The presenter's
     * current field key also gets a scan view.
     */
    private FormFieldView createFormFieldView(FormFieldViewModel formField) {
        if ("asset_tag".equals(formField.getName())) {
            ScanBarcodeFieldView fieldView = new ScanBarcodeFieldView(this, formField, null);
            fieldView.setOnScanBarcodeClickListener(this);
            return fieldView;
        } else if ("ci_type_id".equals(formField.getName())) {
            return new CITypeFieldView(this, formField, null, getSupportFragmentManager());
        } else if ("location_id".equals(formField.getName())) {
            return new LocationFieldView(this, formField, null, getSupportFragmentManager());
        } else if ("department_id".equals(formField.getName()) &&
                formField instanceof MultiAutoCompleteTextFieldViewModel) {
            return new FormDepartmentAutoCompleteFieldView(this, formField, null);
        } else if ("user_id".equals(formField.getName())) {
            return new UsedByFieldView(this, formField, null);
        } else if (presenter.getCurrentFieldKey() != null && presenter.getCurrentFieldKey().equals(formField.getName())) {
            ScanBarcodeFieldView fieldView = new ScanBarcodeFieldView(this, formField, null);
            fieldView.setOnScanBarcodeClickListener(this);
            return fieldView;
        } else if (formField instanceof ValidityFieldViewModel) {
            return new FormValidityFieldView(this, formField, null, getSupportFragmentManager());
        } else {
            return FormFieldFactory.create(this, getSupportFragmentManager(), formField, null, null);
        }
    }

    /**
     * Null field views are skipped. The LinkedHashMap keeps the fields in model order, and each
     * field reports edits and focus to this activity.
     */
    private AssetFormSectionView createSectionView(AssetFormSectionViewModel sectionModel) {
        Map<String, FormFieldView> fieldViews = new LinkedHashMap<>();

        Set<Map.Entry<String, FormFieldViewModel>> fieldViewModelEntrySet = sectionModel.getFields().entrySet();
        for (Map.Entry<String, FormFieldViewModel> fieldViewModelEntry : fieldViewModelEntrySet) {
            FormFieldView fieldView = createFormFieldView(fieldViewModelEntry.getValue());
            if (fieldView != null) {
                fieldView.setOnFormFieldValueChangeListener(this);
                fieldView.setOnFormFieldFocusChangeListener(this);
                fieldViews.put(fieldViewModelEntry.getKey(), fieldView);
            }
        }

        return new AssetFormSectionView(this, sectionModel.getName(), fieldViews);
    }

    /**
     * Keeps the sections in model order, which is what lets showMainSections treat the first entry
     * as the first section.
     */
    private Map createSectionViews(Map sectionModels) {
        Map<String, AssetFormSectionView> sectionViews = new LinkedHashMap<>();

        Set<Map.Entry<String, AssetFormSectionViewModel>> formSectionViewModelEntrySet = sectionModels.entrySet();
        for (Map.Entry<String, AssetFormSectionViewModel> formSectionViewModelEntry : formSectionViewModelEntrySet) {
            AssetFormSectionView sectionView = createSectionView(formSectionViewModelEntry.getValue());
            sectionViews.put(formSectionViewModelEntry.getKey(), sectionView);
        }

        return sectionViews;
    }

    /**
     * A null map gives null, and an empty map gives an empty map. Each section is rebuilt from its
     * name and the current models of its field views, in the same order.
     */
    private Map extractSectionModels(Map sectionViews) {
        Map<String, AssetFormSectionViewModel> sectionModels = null;
        if (sectionViews != null) {
            sectionModels = new LinkedHashMap<>();

            Set<Map.Entry<String, AssetFormSectionView>> formSectionViewEntrySet = sectionViews.entrySet();
            for (Map.Entry<String, AssetFormSectionView> formSectionViewEntry : formSectionViewEntrySet) {
                AssetFormSectionView sectionView = formSectionViewEntry.getValue();
                Map<String, FormFieldViewModel> fieldModels = new LinkedHashMap<>();

                Map<String, FormFieldView> fieldViews = sectionView.getFormFieldViews();
                Set<Map.Entry<String, FormFieldView>> fieldViewEntrySet = fieldViews.entrySet();
                for (Map.Entry<String, FormFieldView> fieldViewEntry : fieldViewEntrySet) {
                    fieldModels.put(fieldViewEntry.getKey(), fieldViewEntry.getValue().getFormFieldModel());
                }
                AssetFormSectionViewModel assetFormSectionViewModel = new AssetFormSectionViewModel(sectionView.getName(), fieldModels);
                sectionModels.put(formSectionViewEntry.getKey(), assetFormSectionViewModel);
            }
        }
        return sectionModels;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_progressbar).setVisible(menuProgressVisible);
        return true;
    }

    /**
     * Only the toolbar's up button is handled here, and it goes through the same discard check as
     * the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                confirmExit();
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * When this is true, the camera button or suggestion strip is recomputed for the selected
     * field; otherwise both are hidden.
     */
    @Override
    public void onDependentVisibilityChanged(boolean isDependeent) {
        if (isDependeent) {
            updateSuggestionButtons();
        } else {
            cameraScanLayout.setVisibility(View.INVISIBLE);
            suggestionsLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing until a field has been focused, and acts only on fields whose DOM type is
     * "text", compared ignoring case. Empty suggestions show the camera button and non-empty ones
     * show the strip. For any other type, both are hidden.
     */
    public void updateSuggestionButtons() {
        if (selectedField != null) {
            if (suggestions.isEmpty() && selectedField.getDomType().equalsIgnoreCase("text")) {
                cameraScanLayout.setVisibility(View.VISIBLE);
            } else if (!suggestions.isEmpty() && selectedField.getDomType().equalsIgnoreCase("text")) {
                suggestionsLayout.setVisibility(View.VISIBLE);
            } else {
                cameraScanLayout.setVisibility(View.INVISIBLE);
                suggestionsLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only gaining focus changes the selected field; losing focus keeps the last one but still
     * recomputes the buttons.
     */
    @Override
    public void onFocusChanged(boolean hasFocus, FormFieldViewModel formField) {
        if (hasFocus) {
            selectedField = formField;
        }
        updateSuggestionButtons();
    }

    /**
     * Asks the presenter to focus the tapped scan field, identified by its model's name.
     */
    @Override
    public void onScanBarcodeClick(ScanBarcodeFieldView fieldView) {
        presenter.onFieldFocusRequested(fieldView.getFormFieldModel().getName());
    }
}
