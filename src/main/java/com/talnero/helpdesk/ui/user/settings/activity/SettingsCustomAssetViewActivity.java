/*
 * Lets the user pick and order the fields shown on asset list items, and previews up to four of
 * them in a sample list row. On creation it binds views, gets its presenter by injection, and asks
 * the presenter for the stored asset setting. The presenter answers through
 * showCustomizationSetting, which splits the six known fields into an ordered selected list and a
 * list of remaining fields. A bottom sheet edits both lists and reports back through
 * onFieldsReordered, which rebuilds the setting and redraws the preview. The save menu item passes
 * the current setting to the presenter, and back navigation asks for confirmation while edits are
 * unsaved.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.IdHolder;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.core.BaseView;
import com.talnero.helpdesk.core.settings.presenter.CustomizePresenter;
import com.talnero.helpdesk.core.settings.view.CustomizeView;
import com.talnero.helpdesk.core.common.model.CIModule;
import com.talnero.helpdesk.core.common.model.DropDownItem;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.modules.user.settings.ActivityModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting;
import com.talnero.helpdesk.domain.common.util.AssetListItemDefaultFields;
import com.talnero.helpdesk.ui.common.adapter.ListFieldAdapter;
import com.talnero.helpdesk.ui.common.fragment.OptionReorderableNRemovableBottomSheetFragment;
import com.talnero.helpdesk.ui.common.view.ListItemAvatarFieldView;
import com.talnero.helpdesk.ui.common.view.ListItemTextFieldView;
import app.base2.BaseActivity;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Settings screen for customizing the fields shown in the asset list items.
 */
public final class SettingsCustomAssetViewActivity extends BaseActivity implements CustomizeView,
    ListFieldAdapter.OnFieldActionListener, OptionReorderableNRemovableBottomSheetFragment.Listener {

    /**
     * Single shared factory; its constructor is private, so this is the only instance callers can
     * use to build the launch intent.
     */
    public static final IntentFactory Companion = new IntentFactory();

    /**
     * Injected in onCreate; it must be set before attachView and fetchCustomizationSetting run.
     */
    public CustomizePresenter presenter;

    private Unbinder unbinder;
    /**
     * Time of the last accepted tap on the add-field button, from the monotonic elapsedRealtime
     * clock, used to debounce repeated taps.
     */
    private long lastClickTime;
    /**
     * Fields currently shown, in display order; index 0 fills the first preview slot.
     */
    private ArrayList<DropDownItem> selectedFields = new ArrayList<>();
    /**
     * Known fields not yet selected, offered by the bottom sheet for adding.
     */
    private ArrayList<DropDownItem> moreFields = new ArrayList<>();
    /**
     * Null until the presenter delivers a setting or the user reorders fields, so a save before
     * either passes null to the presenter.
     */
    private GenericListItemFieldCustomizationSetting customizationSetting;
    private ListFieldAdapter adapter;
    /**
     * Set only by onFieldsReordered; it decides whether back navigation asks for confirmation.
     */
    private boolean hasUnsavedChanges;
    /**
     * Created lazily by findCachedViewById.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * The layout is set directly with setContentView in onCreate, so no layout id is supplied
     * here.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * No root view is supplied; views come from the layout set in onCreate.
     */
    @Override
    protected View getRootView() {
        return null;
    }

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.btn_add_new_field)
    public Button newFieldBtn;

    /**
     * Goes through the same debounced path as the presenter's call to showFieldOptions.
     */
    @OnClick(R.id.btn_add_new_field)
    public final void onAddNewFieldClicked() {
        showFieldOptions();
    }

    @BindView(R.id.primary_field_prefer)
    public TextView primaryField;

    @BindView(R.id.secondary_field_prefer)
    public TextView secondaryField;

    @BindView(R.id.ll_custom_field_1)
    public LinearLayout layoutField1;

    @BindView(R.id.ll_custom_field_2)
    public LinearLayout layoutField2;

    @BindView(R.id.ll_custom_line_1)
    public LinearLayout layoutLine1;

    @BindView(R.id.ll_custom_field_3)
    public LinearLayout layoutField3;

    @BindView(R.id.ll_custom_field_4)
    public LinearLayout layoutField4;

    @BindView(R.id.ll_custom_line_2)
    public LinearLayout layoutLine2;

    @BindView(R.id.vg_root)
    public ViewGroup vgRoot;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_customize_asset_list);
        // Binding must come after setContentView so the annotated views exist, and before
        // setupViews, which uses toolbar and the preview text views.
        unbinder = ButterKnife.bind((Activity) this);

        // Injection fills presenter; it must run before the presenter is used two steps later.
        TalneRoApp.get(this).getUserComponent()
            .plus(new ActivityModule(this))
            .inject(this);

        // Sets up the adapter before the fetch, because the presenter's answer calls
        // renderFieldViews, which uses it.
        setupViews();

        presenter.attachView((BaseView) this);
        presenter.fetchCustomizationSetting(CIModule.ASSETS.getType());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The save item is made visible on every menu preparation, whether or not anything has
        // changed.
        MenuItem menuItem = menu.findItem(R.id.menu_item_save);
        menuItem.setVisible(true);
        return true;
    }

    /**
     * Returning true marks the item as handled; the up arrow goes through the same unsaved-changes
     * check as a back action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        boolean retValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBackPressed();
                break;
            case R.id.menu_item_save:
                presenter.saveCustomizationSetting(customizationSetting);
                break;
            // Returns false for other items so the platform's default handling can run.
            default:
                retValue = false;
                break;
        }
        return retValue;
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before unbinding, so a late callback finds no view instead of
        // unbound fields.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The adapter starts empty and is filled by renderFieldViews once the setting arrives.
     */
    private void setupViews() {

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.common_settings_listCustomization_listSettingTitle));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        HeapInternal.suppress_android_widget_TextView_setText(primaryField, TemplateRenderer.INSTANCE.render(getString(R.string.asset_name_preview)));
        HeapInternal.suppress_android_widget_TextView_setText(secondaryField, TemplateRenderer.INSTANCE.render(getString(R.string.asset_fields_assetType)));
        // Looked up through the cache rather than a bound field; the id comes from IdHolder.
        RecyclerView customFieldsRv = (RecyclerView) findCachedViewById(IdHolder.id.customFieldsRv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        customFieldsRv.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        customFieldsRv.addItemDecoration(itemDecoration);
        adapter = new ListFieldAdapter(this, new ArrayList<>(), this);
        customFieldsRv.setAdapter(adapter);
    }

    public void handleBackPressed() {
        // With unsaved edits, a dialog asks for confirmation; only the yes button finishes the
        // screen, and the no button has no listener, so it just closes the dialog.
        if (hasUnsavedChanges) {
            showAlertDialog(getString(R.string.common_ui_discard_title),
                getString(R.string.common_ui_pleaseConfrim),
                getString(R.string.common_ui_yes),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                        finish();
                    }
                },
                getString(R.string.common_ui_no),
                null, true
            );
        } else {
            finish();
        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Builds both field lists from the setting's order map, whose keys are positions starting at
     * 1.
     */
    @Override
    public void showCustomizationSetting(GenericListItemFieldCustomizationSetting genericListItemFieldCustomizationSetting) {
        customizationSetting = genericListItemFieldCustomizationSetting;
        // Starts with the keys of all six known fields; each one that is selected is removed, so
        // whatever is left goes to moreFields.
        HashMap<String, String> fields = buildFieldLabels();
        ArrayList<String> newFieldsList = new ArrayList<>();
        newFieldsList.addAll(fields.keySet());
        // Reads keys 1 to size in turn, so the order map must hold consecutive keys from 1.
        // Example: a map of {1: location, 2: department} adds those two to selectedFields in that
        // order and leaves the other four for moreFields.
        for (int i = 1, size = genericListItemFieldCustomizationSetting.getFieldsOrderMap().size(); i <= size; i++) {
            String fieldName = genericListItemFieldCustomizationSetting.getFieldsOrderMap().get(i);
            String label = fields.get(fieldName);
            selectedFields.add(new DropDownItem(label, fieldName));
            // Removing by value takes the selected name out of the candidate list so it is not
            // offered again.
            newFieldsList.remove(fieldName);
        }

        // Candidates come from a HashMap key set, so the order of moreFields follows hash order,
        // not a fixed order.
        for (String fieldItem : newFieldsList) {
            moreFields.add(new DropDownItem(fields.get(fieldItem), fieldItem));
        }

        renderFieldViews();
    }

    /**
     * Rebuilds both the adapter list and the preview slots from selectedFields, clearing both
     * first so repeated calls do not add views twice.
     */
    public void renderFieldViews() {
        adapter.clearItems();
        clearFieldViews();
        adapter.addItems(selectedFields);

        // Position i (starting at 1) picks the preview slot. Slots 1 and 2 share the first line
        // and slots 3 and 4 the second, so a line becomes visible only when its first slot is
        // filled. Fields past the fourth appear in the adapter but get no preview slot.
        for (int i = 1, size = selectedFields.size(); i <= size; i++) {
            String fieldName = selectedFields.get(i - 1).getId();
            // Builds a new label map for every field; the labels match those used when the lists
            // were built.
            String label = buildFieldLabels().get(fieldName);
            View fieldView = null;

            if (AssetListItemDefaultFields.ASSET_TAG.getFieldName().equals(fieldName)) {
                fieldView = new ListItemTextFieldView(this, label, TemplateRenderer.INSTANCE.render(getString(R.string.common_settings_listCustomization_assetTagPreview)));
            } else if (AssetListItemDefaultFields.DEPARTMENT.getFieldName().equals(fieldName)) {
                fieldView = new ListItemTextFieldView(this, label, TemplateRenderer.INSTANCE.render(getString(R.string.common_settings_listCustomization_departmentPreview)));
            } else if (AssetListItemDefaultFields.LOCATION.getFieldName().equals(fieldName)) {
                fieldView = new ListItemTextFieldView(this, label, getString(R.string.common_settings_listCustomization_locationPreview));
            } else if (AssetListItemDefaultFields.MANAGED_BY.getFieldName().equals(fieldName)) {
                fieldView = new ListItemAvatarFieldView(this, label, getString(R.string.custom_ticket_agent_name));
            } else if (AssetListItemDefaultFields.BUSINESS_IMPACT.getFieldName().equals(fieldName)) {
                fieldView = new ListItemTextFieldView(this, label, getString(R.string.common_settings_listCustomization_impactPreview));
            } else if (AssetListItemDefaultFields.GROUP_NAME.getFieldName().equals(fieldName)) {
                fieldView = new ListItemTextFieldView(this, label, getString(R.string.common_settings_listCustomization_groupPreview));
            }

            switch (i) {
                case 1:
                    layoutField1.addView(fieldView);
                    layoutLine1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    layoutField2.addView(fieldView);
                    break;
                case 3:
                    layoutField3.addView(fieldView);
                    layoutLine2.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    layoutField4.addView(fieldView);
                    break;
            }
        }

        // Four fields fill both preview lines, so the add button is greyed out and made
        // unclickable at four or more, and enabled again below that.
        if (selectedFields.size() >= 4) { // MAX 4 items in Primary + Secondary preview
            newFieldBtn.setTextColor(ContextCompat.getColor(this, R.color.new_disabled_btn));
            newFieldBtn.setClickable(false);
        } else {
            newFieldBtn.setTextColor(ContextCompat.getColor(this, R.color.new_selected_tab_color));
            newFieldBtn.setClickable(true);
        }

        animateLayoutChange();
    }

    /**
     * Empties all four slots and hides both lines; renderFieldViews shows the lines again when it
     * fills their slots.
     */
    public void clearFieldViews() {
        layoutField1.removeAllViews();
        layoutField2.removeAllViews();
        layoutField3.removeAllViews();
        layoutField4.removeAllViews();
        layoutLine1.setVisibility(View.GONE);
        layoutLine2.setVisibility(View.GONE);
    }

    /**
     * Maps each of the six known field names to its display label. A new map is built on every
     * call.
     */
    public HashMap<String, String> buildFieldLabels() {
        HashMap<String, String> fields = new HashMap<>();

        fields.put(AssetListItemDefaultFields.ASSET_TAG.getFieldName(), TemplateRenderer.INSTANCE.render(getString(R.string.asset_fields_assetTag)));
        fields.put(AssetListItemDefaultFields.LOCATION.getFieldName(), getString(R.string.requester_detail_location));
        fields.put(AssetListItemDefaultFields.DEPARTMENT.getFieldName(), TemplateRenderer.INSTANCE.render(getString(R.string.common_fields_department)));
        fields.put(AssetListItemDefaultFields.MANAGED_BY.getFieldName(), getString(R.string.asset_fields_managedBy));
        fields.put(AssetListItemDefaultFields.GROUP_NAME.getFieldName(), getString(R.string.asset_fields_managedBy_group));
        fields.put(AssetListItemDefaultFields.BUSINESS_IMPACT.getFieldName(), getString(R.string.common_impact));

        return fields;
    }

    /**
     * Called by the bottom sheet with the edited lists, which replace the current ones.
     */
    @Override
    public void onFieldsReordered(ArrayList<DropDownItem> reorderableFields, ArrayList<DropDownItem> moreFields) {
        hasUnsavedChanges = true;
        this.selectedFields = reorderableFields;
        this.moreFields = moreFields;

        // Numbers the fields from 1 in list order, matching the keys that showCustomizationSetting
        // reads. Example: [managed by, location] becomes {1: managed by, 2: location}.
        HashMap<Integer, String> fieldsOrderMap = new HashMap<>();
        int index = 0;

        for (DropDownItem fieldName : this.selectedFields) {
            fieldsOrderMap.put(++index, fieldName.getId());
        }

        // The setting is replaced rather than edited, and this new one is what the save menu item
        // sends.
        customizationSetting = new GenericListItemFieldCustomizationSetting(CIModule.ASSETS.getType(), fieldsOrderMap);
        renderFieldViews();
    }

    @Override
    public void showFieldOptions() {
        long time = SystemClock.elapsedRealtime();
        // Ignores taps within 1000 ms of the last accepted one. Example: taps at 5000 and 5600 ms
        // open one sheet, and a tap at 6200 ms opens another.
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            OptionReorderableNRemovableBottomSheetFragment fragment =
                OptionReorderableNRemovableBottomSheetFragment.Companion.newInstance("Customize Fields",
                    selectedFields, moreFields, this);
            fragment.show(getSupportFragmentManager(), fragment.getTag());
        }
    }

    /**
     * Animates the layout changes made to the root view, such as slot contents and line
     * visibility.
     */
    public void animateLayoutChange() {
        TransitionManager.beginDelayedTransition(vgRoot);
    }

    /**
     * Called by the presenter once a save succeeds; handling is passed to the base activity.
     */
    @Override
    public void onSaveSuccess() {
        handleSaveSuccess();
    }

    // Looks up a view by id, caching the result for later lookups.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup result is stored but still counts as a miss, so the next call looks the
        // view up again.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final class IntentFactory {
        private IntentFactory() {
        }

        /**
         * Builds an explicit intent for this screen with no extras; the screen loads its own
         * setting in onCreate.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, SettingsCustomAssetViewActivity.class);
        }
    }
}
