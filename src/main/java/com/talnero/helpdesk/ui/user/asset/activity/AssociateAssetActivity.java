/*
 * Lets the user attach assets to a ticket or other module item, beginning with a barcode scan.
 * onCreate reads either module identity extras or the new-item extras, injects the presenter
 * through a component built from them, and sets up the list. On first creation it launches the
 * scanner, then attaches the presenter. Results from the scanner, the asset create screen and the
 * associate screen come back through onActivityResult and are passed to presenter methods. The
 * presenter drives the screen through the TicketMainView callbacks, which toggle row selection,
 * add rows, show messages or finish with a result. Row selection is held in the adapter.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import asset.model.AssetListItemViewModel;
import account.ModuleType2;
import app.view2.TicketMainView;
import app.base2.BaseActivity;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import app.template.TemplateRenderer;
import app.analytics2.AnalyticsTracker;
import app.args.UserItem;
import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;
import asset.contract.AssociateAssetPresenter;
import com.ralrolor.ocr.OcrBarcodeScannerActivity;
import ocr.OcrBarcodeScannerArgs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.asset.adapter.AssociateAssetAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AssociateAssetActivity extends BaseActivity implements TicketMainView, OnItemClickListener {
    /**
     * These three request codes tell onActivityResult which child screen a result belongs to.
     */
    private static final int REQUEST_CODE_BARCODE_SCANNER = 1001;
    private static final int REQUEST_CODE_ADD_ASSET = 1002;
    private static final int REQUEST_CODE_ASSOCIATE_ASSET = 1003;

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_associate_asset_list)
    FSRecyclerView rvAssociateAssetList;

    @BindView(R.id.b_associate_asset)
    Button bAssociateAsset;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Inject
    AssociateAssetPresenter presenter;

    @Inject
    AnalyticsTracker analytics;

    private Unbinder unbinder;
    private ModuleType2 module;
    private String moduleId;
    String moduleWorkspaceId;
    private UserItem requester;
    private List associatedCiList;
    /**
     * This flag is passed to the presenter with every scanned code and every created asset.
     */
    private boolean isNewModuleFlow;
    private List associatedAssets;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Unlike the presenter, the adapter is created in setupToolbarAndList and is not injected.
     */
    private AssociateAssetAdapter adapter;

    /**
     * Used for the new-item flow: no module extras are set, so module, moduleId and
     * moduleWorkspaceId read back as null, and both lists must be ArrayLists of Parcelable items.
     */
    public static Intent createIntentWithAssets(Context context, UserItem requester, List associatedCiList, boolean isNewModuleFlow, List associatedAssets) {
        Intent associateAssetIntent = new Intent(context, AssociateAssetActivity.class);
        associateAssetIntent.putExtra("EXTRA_KEY_REQUESTER", requester);
        associateAssetIntent.putParcelableArrayListExtra("EXTRA_KEY_ASSOCIATED_CI_LIST", (ArrayList<? extends Parcelable>) associatedCiList);
        associateAssetIntent.putExtra("EXTRA_KEY_IS_NEW_MODULE_ITEM_CREATE_EDIT_FLOW", isNewModuleFlow);
        associateAssetIntent.putParcelableArrayListExtra("EXTRA_KEY_ASSOCIATED_ASSETS", (ArrayList<? extends Parcelable>) associatedAssets);
        return associateAssetIntent;
    }

    /**
     * Used for an existing module item: isNewModuleFlow reads back as false and associatedAssets
     * as null. The module is cast to Parcelable, so a ModuleType2 that isn't Parcelable fails
     * here.
     */
    public static Intent createModuleIntent(Context context, ModuleType2 module, String moduleId, String moduleWorkspaceId, UserItem requester, List associatedCiList) {
        Intent associateAssetIntent = new Intent(context, AssociateAssetActivity.class);
        associateAssetIntent.putExtra("EXTRA_KEY_MODULE", (Parcelable) module);
        associateAssetIntent.putExtra("EXTRA_KEY_MODULE_ID", moduleId);
        associateAssetIntent.putExtra("EXTRA_KEY_MODULE_WORKSPACE_ID", moduleWorkspaceId);
        associateAssetIntent.putExtra("EXTRA_KEY_REQUESTER", requester);
        associateAssetIntent.putParcelableArrayListExtra("EXTRA_KEY_ASSOCIATED_CI_LIST", (ArrayList<? extends Parcelable>) associatedCiList);
        return associateAssetIntent;
    }

    @OnClick(R.id.b_associate_asset)
    public void onAssociateAssetClicked() {
        // The presenter decides what to attach; getMainItems and getMainCount are how this view
        // exposes the current selection.
        presenter.attachSelectedAssets();
    }

    @Override
    protected View getRootView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes that aren't listed here go to the superclass.
        switch (requestCode) {
            case REQUEST_CODE_BARCODE_SCANNER:
                handleBarcodeResult(resultCode, data);
                break;
            case REQUEST_CODE_ADD_ASSET:
                handleAssetCreateResult(resultCode, data);
                break;
            case REQUEST_CODE_ASSOCIATE_ASSET:
                handleAssociateResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleAssociateResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // If the extra is missing this is false.
            Boolean isAssociateAssetSuccess = data.getBooleanExtra("EXTRA_KEY_IS_ASSOCIATE_A_ASSET_SUCCESS", false);
            presenter.onAssetSaved(isAssociateAssetSuccess);
        }
    }

    private void handleAssetCreateResult(int resultCode, Intent data) {
        // Any extra that is missing reads as null, and the third constructor argument is always
        // null here.
        if (resultCode == RESULT_OK && data != null) {
            String id = data.getStringExtra("EXTRA_KEY_IS_ASSET_ID");
            String name = data.getStringExtra("EXTRA_KEY_IS_ASSET_NAME");
            String typeName = data.getStringExtra("EXTRA_KEY_IS_ASSET_TYPE_NAME");
            String displayId = data.getStringExtra("EXTRA_KEY_IS_ASSET_DISPLAY_ID");
            AssetListItemViewModel assetListItemViewModel = new AssetListItemViewModel(id, name, null, displayId, typeName);
            presenter.onAssetClicked(assetListItemViewModel, isNewModuleFlow);

        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    private void handleBarcodeResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // A null result is ignored and the screen stays open; only RESULT_CANCELED closes it.
            String result = data.getStringExtra("result");
            if (result != null) {
                // The screen name is set before the presenter searches for the scanned code.
                analytics.setScreenName("Barcode scanned");
                presenter.searchAsset(result, isNewModuleFlow);
            }
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    private void setupToolbarAndList() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.add_asset)));
        }
        // Both start hidden; showMainCount shows the button and hideMainLoading hides it again.
        progressBar.setVisibility(View.GONE);
        bAssociateAsset.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(this);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        DividerItemDecoration dayItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        rvAssociateAssetList.setLayoutManager(layoutManager);
        rvAssociateAssetList.addItemDecoration(dayItemDecoration);
        rvAssociateAssetList.setItemAnimator(itemAnimator);
        // The list starts empty, and rows arrive later through showMainItems.
        adapter = new AssociateAssetAdapter(this, new ArrayList());
        rvAssociateAssetList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void setupScrollListener() {
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextPage();
            }
        };
        rvAssociateAssetList.addOnScrollListener(scrollListener);
    }

    public void startBarcodeScan() {
        // The scanner's title is the rendered "scan" string, and its result comes back under
        // REQUEST_CODE_BARCODE_SCANNER.
        startActivityForResult(OcrBarcodeScannerActivity.createIntent(this, new OcrBarcodeScannerArgs(TemplateRenderer.INSTANCE.render(getString(R.string.scan)))), REQUEST_CODE_BARCODE_SCANNER);
    }

    private void readExtras(Bundle arguments) {
        // When there are no extras, every field keeps its default of null or false.
        if (arguments != null) {
            module = arguments.getParcelable("EXTRA_KEY_MODULE");
            moduleId = arguments.getString("EXTRA_KEY_MODULE_ID");
            moduleWorkspaceId = arguments.getString("EXTRA_KEY_MODULE_WORKSPACE_ID");
            associatedCiList = arguments.getParcelableArrayList("EXTRA_KEY_ASSOCIATED_CI_LIST");
            requester = arguments.getParcelable("EXTRA_KEY_REQUESTER");
            isNewModuleFlow = arguments.getBoolean("EXTRA_KEY_IS_NEW_MODULE_ITEM_CREATE_EDIT_FLOW", false);
           associatedAssets = arguments.getParcelableArrayList("EXTRA_KEY_ASSOCIATED_ASSETS");
        }
    }

    private void closeScreen() {
        finish();
    }

    private void loadNextPage() {
        presenter.loadNextPage();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // Only rows of view type 1 are passed to the presenter; taps on rows of other view types
        // and null items are ignored.
        if (adapter.getItemViewType(position) == 1) {
            AssetListItemViewModel item = (AssetListItemViewModel) adapter.getItem(position);
            if (item != null) {
                presenter.onItemSelected(position, item);
            }
        }
    }

    //region begin Main View
    @Override
    public void showMainPage(int page) {
        // The value is used as an adapter position, and its selection state is flipped.
        adapter.toggleSelection(page);
    }

    @Override
    public void showMainItems(List items) {
        adapter.addItems(items);
    }

    /**
     * @return Returns a list of AssetListItemViewModel.
     */
    @Override
    public List getMainItems() {
        // The selected ids are used as adapter positions; for example, selections [0, 3] give the
        // view models at rows 0 and 3 in that order. With no selection the method returns null,
        // not an empty list.
        List selectedItemPositions = adapter.getSelectedIds();
        List<AssetListItemViewModel> associateItems = null;
        if (selectedItemPositions.size() > 0) {
            associateItems = new ArrayList();
            for(Integer selectedItemPosition : (List<Integer>) selectedItemPositions) {
                AssetListItemViewModel selectedListItem = (AssetListItemViewModel) adapter.getItem(selectedItemPosition);
                associateItems.add(selectedListItem);
            }
        }
        return associateItems;
    }

    @Override
    public void showMainDetails(AssetMainPropertiesResponse assetPropertiesResponse) {
        // The create screen's result returns under REQUEST_CODE_ADD_ASSET and is handled by
        // handleAssetCreateResult.
        Intent intent = AssetCreateEditActivity.newCreateIntent(this, assetPropertiesResponse);
        startActivityForResult(intent, REQUEST_CODE_ADD_ASSET);
    }

    @Override
    public void showMainRetry() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
    }

    @Override
    public void showMainNoNetwork() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
    }

    @Override
    public void showMainEmpty() {
        // The message dialog has no title.
        showMessageDialog(null, getString(R.string.empty_state_no_asset), false);
    }

    @Override
    public void showMainDone() {
        // The screen finishes with RESULT_CANCELED and no data.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showMainSaved() {
        Intent data = new Intent();
        // This is the same key that handleAssociateResult reads when this screen is opened as a
        // child.
        data.putExtra("EXTRA_KEY_IS_ASSOCIATE_A_ASSET_SUCCESS", true);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showMainError() {
        showMessageDialog(null, getString(R.string.something_went_wrong), false);
    }

    @Override
    public void showMainLoading() {
        Intent data = new Intent();
        // The screen finishes with RESULT_OK but sets the already-added flag rather than the
        // success flag, so the caller has to check which extra is present.
        data.putExtra("EXTRA_KEY_ASSET_ALREADY_ADDED", true);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void hideMainLoading() {
        bAssociateAsset.setVisibility(View.GONE);
    }

    @Override
    public int getMainCount() {
        return adapter.getSelectedCount();
    }

    @Override
    public void showMainFields(List selectedAssets) {
        Intent ci = new Intent();
        // The list is copied into a new ArrayList because putParcelableArrayListExtra needs that
        // type, and every item must be Parcelable.
        ci.putParcelableArrayListExtra("EXTRA_KEY_ASSOCIATED_ASSETS", new ArrayList<>(selectedAssets));
        setResult(RESULT_OK, ci);
        finish();
    }

    @Override
    public void showMainOptions(List ticketOptionList) {
        // The list is passed straight back to the presenter.
        presenter.showAssets(ticketOptionList);
    }

    @Override
    public void showMainPosition(@StringRes int id) {
        // The string resource id becomes a snackbar anchored on the root view.
        new SnackbarBuilder(vgRoot, getString(id)).build().show();
    }

    @Override
    public void showMainCount(int total) {
        bAssociateAsset.setVisibility(View.VISIBLE);
        // For a rendered label L and a total of 3, the button reads L in upper case followed by "
        // (3)".
        ViewEventTracker.setTextValue(bAssociateAsset, TemplateRenderer.INSTANCE.render(getString(R.string.add_asset)).toUpperCase() + " (" + total + ")");
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view_asset_multi);
        unbinder = ButterKnife.bind(this);
        readExtras(getIntent().getExtras());
        // This must run after readExtras, because the component is built from the module and list
        // extras.
        TalneRoApp.from(this).getUserComponent().associateAssetComponentFactory().create(module, moduleId, moduleWorkspaceId, associatedCiList, associatedAssets).inject(this);
        setupToolbarAndList();
        setupScrollListener();
        // The scan starts only on first creation; after the activity is recreated, the scanner's
        // result still arrives through onActivityResult.
        if (savedInstanceState == null) {
            startBarcodeScan();
        }
        // The presenter is attached after the scan has been launched.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled; every other item returns false without reaching the
        // superclass.
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                handled = true;
                closeScreen();
                break;
        }
        return handled;
    }
}
