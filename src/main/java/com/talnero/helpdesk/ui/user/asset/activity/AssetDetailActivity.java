/*
 * Shows a single asset. A header holds its name, type, cost, state, warranty expiry and a
 * collapsible description, and below it a tab pager has overview and associations tabs. The static
 * factories put the arguments into an intent. onCreate injects dependencies, binds views, reads
 * the extras, builds the toolbar and tabs, then attaches the presenter. The presenter and the
 * overview fragment report back through the AssetDetailView and listener callbacks, which fill in
 * the header and the canEdit/canCreate flags that drive the options menu. Leaving through back or
 * home returns RESULT_OK with a flag telling the caller whether the data was reloaded.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import javax.inject.Inject;

import app.adapter2.TabPagerAdapter;
import app.analytics2.AnalyticsTracker;
import assetdetail2.AssetDetailArgs;
import assetview.AssetDetailView;
import app.base2.BaseActivity;
import currency.CurrencyFormatter;
import dateformat.DateFormatter;
import app.user.navigation.HtmlUtils;
import lantarix.LantaRixArgs;
import lantarix.LantaRixContract;
import lantarix.LantaRixResult;
import contract.MoveWorkspaceAssetContract;
import assetdetail2.AssetDetailResult;
import assetdetail.AssetScreens;
import ui.card.SnackbarBuilder;
import app.template.TemplateRenderer;
import ui.tracking.ViewEventTracker;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.asset.model.AssetFieldProperty;
import com.talnero.helpdesk.domain.asset.model.AssetFieldSectionProperty;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetDetailAssociationsFragment;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetDetailOverviewFragment;
import com.google.android.material.tabs.TabLayout;

import talnero.libraries.common.base.data.model.ModuleType;

import java.util.ArrayList;
import java.util.List;

public class AssetDetailActivity extends BaseActivity implements AssetDetailView, AssetDetailOverviewFragment.AssetDetailOverviewListener {

    /**
     * Set to true by onRetryRequested and sent back to the caller in finishWithResult.
     */
    boolean dataChanged = false;
    @BindView(R.id.asset_detail_toolbar) Toolbar toolbar;
    @BindView(R.id.tab_layout) TabLayout tlTabs;
    @BindView(R.id.view_pager) ViewPager vpPager;
    @BindView(R.id.asset_title_tv) TextView assetTitleTv;
    @BindView(R.id.asset_desc_tv) TextView assetDescTv;
    @BindView(R.id.show_more_less_tv) TextView tvShowMoreLess;
    @BindView(R.id.cost_label_tv) TextView tvCostLabel;
    @BindView(R.id.cost_value_tv) TextView tvCostValue;
    @BindView(R.id.date_expiry_label_tv) TextView tvDateOfExpiryLabel;
    @BindView(R.id.date_expiry_value_tv) TextView tvDateOfExpiryValue;
    @BindView(R.id.asset_type_label_tv) TextView tvAssetTypeLabel;
    @BindView(R.id.asset_type_value_tv) TextView tvAssetTypeValue;
    @BindView(R.id.asset_state_label_tv) TextView tvAssetStateLabel;
    @BindView(R.id.asset_state_value_tv) TextView tvAssetStateValue;
    @BindView(R.id.workspace_view) UserAvatarView workspaceView;
    @BindView(R.id.workspace_tv) TextView workspaceTv;
    @BindView(R.id.workspace_view_holder) LinearLayout workspaceViewHolder;
    @BindView(R.id.vgRoot) ViewGroup vgRoot;
    /**
     * Created by the injector in onCreate, so it is null until inject runs.
     */
    @Inject MoveWorkspaceAssetContract presenter;
    @Inject AnalyticsTracker tracker;
    private Unbinder unbinder;

    private TabPagerAdapter pagerAdapter;
    private AssetDetailOverviewFragment overviewFragment;
    private AssetDetailAssociationsFragment associationsFragment;
    private String assetId;
    private String associatedAssetId;
    private AssetPropertiesResponse assetProperties;
    /**
     * Read from the extras and cleared once the audit date has been sent, so the update runs at
     * most once per activity instance.
     */
    private boolean needsAuditUpdate;
    private boolean descExpanded;
    /**
     * canEdit and canCreate start false after resetState and are set from the presenter in
     * showAssetDetails; onPrepareOptionsMenu uses them to show the edit and add items.
     */
    private boolean canEdit;
    private boolean canCreate;
    /**
     * Taken from the launching intent and forwarded unchanged to the edit screen.
     */
    private boolean isScanFlow = false;

    /**
     * Registered while the field is initialised, because registerForActivityResult must be called
     * before the activity reaches the started state.
     */
    private ActivityResultLauncher<LantaRixArgs> resultLauncher =
        registerForActivityResult(
            new LantaRixContract(),
            this::handleResult
        );

    /**
     * Builds the intent from already loaded properties and uses their display id as the asset id.
     */
    public static Intent createIntent(Context context, AssetPropertiesResponse assetProperties, String assetId) {
        return buildIntent(context, assetId, assetProperties.getDisplayId(), assetProperties);
    }

    public static Intent createIntentForId(Context context, String assetId) {
        return buildIntent(context, null, assetId, null);
    }

    public static Intent createIntentWithAssociated(Context context, String assetId, String associatedAssetId) {
        return buildIntent(context, associatedAssetId, assetId, null);
    }

    /**
     * Wraps the id in AssetDetailArgs under KEY_ARGS; the other two extras may be null, and
     * readArguments then gets null for them.
     */
    private static Intent buildIntent(
        Context context,
        String associatedAssetId,
        String assetId,
        AssetPropertiesResponse assetProperties
    ) {
        AssetDetailArgs args = new AssetDetailArgs(assetId, assetId);
        Intent intent = new Intent(context, AssetDetailActivity.class);
        intent.putExtra("KEY_ARGS", args);
        intent.putExtra("EXTRA_KEY_ASSOCIATED_ASSET_ID", associatedAssetId);
        intent.putExtra("EXTRA_KEY_ASSET_PROPERTIES_RESPONSE", assetProperties);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to come first, because the tracker read two lines below is an injected
        // field.
        super.onCreate(savedInstanceState);

        TalneRoApp.get(this)
            .appComponent()
            .activityComponent()
            .build()
            .inject(this);

        isScanFlow = getIntent().getBooleanExtra("isScanPresenter", false);
        tracker.setScreenName(AssetScreens.ASSET_DETAIL);

        // The layout must be set before ButterKnife.bind, which finds this class's generated
        // _ViewBinding and looks up every @BindView id in it.
        setContentView(R.layout.asset_details_activity);
        unbinder = ButterKnife.bind(this);
        readArguments(getIntent().getExtras());
        // finish() only schedules the close, so the setup steps below still run for this call.
        checkArguments();

        // setupToolbar creates pagerAdapter, and setupTabs adds fragments to it without a null
        // check, so this order must be kept.
        setupToolbar();
        resetState();
        setupTabs();

        // The presenter is attached before updateLastAuditDate, which sends its request through
        // it.
        presenter.attachView(this);
        updateLastAuditDate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_asset_detail, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the views are unbound, so a late presenter callback
        // does not reach view fields that are already null.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finishWithResult();
                break;
            case R.id.action_edit:
                onEditClicked();
                break;
            case R.id.action_add:
                onAddClicked();
                break;
            // Items not handled here return false, so other handlers still get the selection.
            default:
                handled = false;
        }
        return handled;
    }

    /**
     * Runs again after each supportInvalidateOptionsMenu call, so changes to canEdit and canCreate
     * show up in the menu.
     */
    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_edit).setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.edit_asset)));
        menu.findItem(R.id.action_edit).setVisible(canEdit);
        menu.findItem(R.id.action_add).setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.add_asset)));
        menu.findItem(R.id.action_add).setVisible(canCreate);
        return true;
    }

    /**
     * Toggles the description between 2 lines and Integer.MAX_VALUE lines and swaps the label text
     * to match.
     */
    @OnClick(R.id.show_more_less_tv) void onShowMoreLessClicked() {
        if (descExpanded) {
            assetDescTv.setMaxLines(2);
            ViewEventTracker.setTextValue(tvShowMoreLess, getString(R.string.show_more));
            descExpanded = false;
        } else {
            assetDescTv.setMaxLines(Integer.MAX_VALUE);
            ViewEventTracker.setTextValue(tvShowMoreLess, getString(R.string.show_less));
            descExpanded = true;
        }
    }

    @Override
    public void onAssetPropertiesChanged(AssetPropertiesResponse properties) {
        // A null value is stored but leaves the header views showing whatever they had before.
        assetProperties = properties;
        if (assetProperties != null) {
            bindAssetFields();
            bindDescription();
            if (associationsFragment != null) {
                // Keeps the associations tab's asset name and type in step with the newly received
                // properties.
                associationsFragment.setAssetNames(assetProperties.getName(), assetProperties.getCiTypeName());
            }
        }
    }

    @Override
    public void onAssetSummaryLoaded(String name, String ciTypeName) {
        showAssetDetails(name, ciTypeName);
    }

    // AssetDetail View
    @Override
    public void showLoading() {
        onRetryRequested();
    }

    @Override
    public void showError(String message) {
        new SnackbarBuilder(vgRoot, message).build().show();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showEmpty() {
        showProgressDialog();
    }

    @Override
    public void onRetryRequested() {
        dataChanged = true;
        assetProperties = null;
        resetState();
        setupTabs();
    }

    @Override
    public void onAssetEditRequested(String displayId, String workspaceName, String workspaceIcon) {
        // Reveals the workspace row, which is otherwise shown only after this callback.
        workspaceViewHolder.setVisibility(View.VISIBLE);
        ViewEventTracker.setTextValue(workspaceTv, workspaceName);
        workspaceView.loadAvatarWithBackground(workspaceIcon, workspaceName, displayId, null);
    }

    private void setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_asset_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_button);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // The title is filled here only when properties came with the intent; otherwise
        // showAssetDetails fills it once the summary loads.
        if (assetProperties != null && !TextUtils.isEmpty(assetProperties.getName())) {
            ViewEventTracker.setTextValue(assetTitleTv, assetProperties.getName());
        }

        // The adapter starts empty; setupTabs fills it.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), new ArrayList<>(), new ArrayList<>());
        vpPager.setAdapter(pagerAdapter);
        tlTabs.setupWithViewPager(vpPager);
    }

    private void showAssetDetails(String assetName, String ciTypeName) {
        ViewEventTracker.setTextValue(tvAssetTypeLabel, TemplateRenderer.INSTANCE.render(getString(R.string.asset_type)));
        if (!TextUtils.isEmpty(assetName)) {
            ViewEventTracker.setTextValue(assetTitleTv, assetName);
        }
        // Edit permission depends on the asset's CI type, while the add/move permission is asked
        // without one.
        canEdit = presenter.canManageCi(ciTypeName);
        canCreate = presenter.isMoveAllowed();
        // Makes the framework call onPrepareOptionsMenu again, so the new permissions take effect.
        supportInvalidateOptionsMenu();
    }

    private void readArguments(Bundle arguments) {
        // With no extras every field keeps its default. With extras present, KEY_ARGS must be set,
        // or getDisplayId is called on null.
        if (arguments != null) {
            assetId = ((AssetDetailArgs) arguments.getParcelable("KEY_ARGS")).getDisplayId();
            associatedAssetId = arguments.getString("EXTRA_KEY_ASSOCIATED_ASSET_ID");
            assetProperties = arguments.getParcelable("EXTRA_KEY_ASSET_PROPERTIES_RESPONSE");
            needsAuditUpdate = arguments.getBoolean("EXTRA_KEY_UPDATE_LAST_AUDIT_DATE", false);
        }
    }

    private void resetState() {
        canEdit = false;
        canCreate = false;
        supportInvalidateOptionsMenu();
        // Clears the pager's fragments before setupTabs adds new ones; otherwise a retry would
        // leave the old tabs in place next to the new ones.
        if (pagerAdapter != null) pagerAdapter.clearFragments();
    }

    private void setupTabs() {
        String assetName = "";
        String assetType = "";
        // Without properties, the overview fragment gets only the id to work from, and the
        // associations tab receives empty strings for the name and type.
        if (assetProperties == null) {
            overviewFragment = AssetDetailOverviewFragment.newInstanceWithAssetId(assetId);
        } else {
            overviewFragment = AssetDetailOverviewFragment.newInstanceWithProperties(assetProperties);
            assetName = assetProperties.getName();
            assetType = assetProperties.getCiTypeName();
        }

        pagerAdapter.addFragment(overviewFragment, getString(R.string.overview));
        associationsFragment = AssetDetailAssociationsFragment.newInstance(associatedAssetId, assetId, assetName, assetType);
        pagerAdapter.addFragment(associationsFragment, getString(R.string.associations));
    }

    private void checkArguments() {
        if (assetProperties == null && assetId == null) {
            finish();
        }
    }

    /**
     * Goes through every field of every CI-type section and fills a header view by field type. The
     * cost is formatted with the presenter's currency symbol, the state is looked up among the
     * choices, and the warranty value is formatted as a date. When several fields match, the last
     * one wins.
     */
    private void bindAssetFields() {
        List<AssetFieldSectionProperty> assetPropertiesList = assetProperties.getCiTypeFields();
        ViewEventTracker.setTextValue(tvAssetTypeValue, assetProperties.getCiTypeName());
        for (AssetFieldSectionProperty item : assetPropertiesList) {
            List<AssetFieldProperty> fieldList = item.getFields();
            for (AssetFieldProperty fieldItem : fieldList) {
                if ("default_cost".equals(fieldItem.getFieldType())) {
                    if (fieldItem.getFieldValue() != null && !TextUtils.isEmpty(fieldItem.getFieldValue().toString())) {
                        ViewEventTracker.setTextValue(tvCostValue, CurrencyFormatter.format(fieldItem.getFieldValue().toString(), presenter.getCurrencySymbol()));
                    }
                } else if ("default_asset_state".equals(fieldItem.getFieldType())) {
                    if (fieldItem.getFieldValue() != null) {
                        // each choice is a [label, value] pair
                        for (Object o : fieldItem.getChoices()) {
                            List choiceList = (ArrayList) o;
                            if (!choiceList.isEmpty()) {
                                if (choiceList.get(1) != null && fieldItem.getFieldValue().equals(choiceList.get(1))) {
                                    if (choiceList.get(0) != null && !TextUtils.isEmpty(choiceList.get(0).toString())) {
                                        ViewEventTracker.setTextValue(tvAssetStateValue, choiceList.get(0).toString());
                                    }
                                }
                            }
                        }
                    }
                } else if ("default_warranty".equals(fieldItem.getFieldType())) {
                    if (fieldItem.getFieldValue() != null) {
                        String date = DateFormatter.format(fieldItem.getFieldValue(), this);
                        ViewEventTracker.setTextValue(tvDateOfExpiryValue, date);
                    }
                }
            }
        }
    }

    private void bindDescription() {
        String descriptionStr = "";
        // Takes the first item-properties section whose header contains "Profile", then the first
        // field in it named description (in any letter case) that has a non-null value.
        AssetFieldSectionProperty profileItem = assetProperties.getItemProperties().stream()
                .filter(p -> p.getFieldsHeader().contains("Profile"))
                .findFirst()
                .orElse(null);

        if (profileItem != null) {
            for (AssetFieldProperty field : profileItem.getFields()) {
                if ("description".equalsIgnoreCase(field.getFieldName()) && field.getFieldValue() != null) {
                    descriptionStr = field.getFieldValue().toString();
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(descriptionStr)) {
            assetDescTv.setVisibility(View.VISIBLE);
            // LinkMovementMethod makes the links in the HTML-rendered text respond to taps.
            assetDescTv.setMovementMethod(LinkMovementMethod.getInstance());
            ViewEventTracker.setTextValue(assetDescTv, HtmlUtils.fromHtml(descriptionStr));
            // The line count is known only after layout, so collapsing is posted to run once the
            // new text has been measured.
            assetDescTv.post(() -> collapseDescription());
        }
    }

    private void collapseDescription() {
        // Descriptions of two lines or fewer are left at full height and the toggle is not shown.
        // For example, five lines are cut to two, and the label then reads show more.
        if (assetDescTv.getLineCount() > 2) {
            assetDescTv.setMaxLines(2);
            ViewEventTracker.setTextValue(tvShowMoreLess, getString(R.string.show_more));
            tvShowMoreLess.setVisibility(View.VISIBLE);
            descExpanded = false;
        }
    }

    private void handleResult(LantaRixResult result) {
        // assetId must be decimal text that fits in a long, or Long.valueOf throws
        // NumberFormatException.
        Long id = Long.valueOf(assetId);
        presenter.moveAsset(result, id);
    }

    private void onEditClicked() {
        if (canEdit) {
            tracker.setScreenName(AssetScreens.ASSET_EDIT);
            if (assetProperties != null) {
                Intent intent = AssetCreateEditActivity.newEditIntent(this, assetProperties);
                intent.putExtra("isScanPresenter", isScanFlow);
                // Starting through the overview fragment sends the result, with request code 1001,
                // to that fragment's onActivityResult rather than to this activity.
                overviewFragment.startActivityForResult(intent,
                    1001
                );
            }
        } else {
            // Without edit permission, a permission-denied alert is shown instead of the edit
            // screen.
            showAlertDialog(
                    getString(R.string.edit_asset_title),
                    getString(R.string.permission_denied_msg),
                    getString(R.string.ok), null, null, null, true
            );
        }
    }

    private void onAddClicked() {
        // Without create permission the tap does nothing and no message is shown.
        if (canCreate) {
            resultLauncher.launch(new LantaRixArgs(ModuleType.ASSET));
        }
    }

    private void updateLastAuditDate() {
        if (needsAuditUpdate) {
            presenter.updateLastAuditDate(assetId);
            needsAuditUpdate = false;
        }
    }

    private void finishWithResult() {
        Intent intentResult = new Intent();
        // Returns RESULT_OK in every case; the caller tells from dataChanged whether the data was
        // reloaded here.
        AssetDetailResult result = new AssetDetailResult(dataChanged);
        intentResult.putExtra("KEY_RESULT", result);
        setResult(RESULT_OK, intentResult);
        finish();
    }
}
