/*
 * Shows one service catalog item so the user can fill in its form fields, pick additional items,
 * add attachments and submit a request. onCreate binds views, reads the item ids from the intent,
 * injects a presenter built for those ids, resets the screen, adds the attachment fragment,
 * attaches itself as the presenter's view and asks it to load the item details. The presenter then
 * drives the screen through the view callbacks (showRequestItem, showFieldError, showCheckout,
 * finishWithRequestSuccess and others). It reads the current state back through getFormFields,
 * getUserAddedItems, getAttachments and getAdditionalItemViews. formFieldMap links each field key
 * to its view and is shared by the rendering, error, update and lookup paths.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.activity;

import app.action.model.FormFieldFactory;

import app.user.navigation.HtmlUtils;
import app.user.navigation.UrlImageGetter;
import app.user.navigation.ViewUtils;

import app.form.field2.ChipSelectFieldView;
import app.form.field2.RequesterFieldView;

import app.locale.LocaleUtils;

import app.template.TemplateRenderer;

import app.notifications.ItemRepository;

import app.base2.BaseActivity;

import app.form.MultiAutoCompleteFieldViewModel;
import ticket.attachment.AttachmentItem;
import app.form.FormSelectableListFieldViewModel;
import app.form.RequesterFieldViewModel;
import app.form.TextFieldViewModel2;
import app.form.FormFieldViewModel;

import viewmodel.FormTicketCCFieldForRequesterViewModel;

import app.servicecatalog.viewmodel.CheckoutViewModel;
import app.servicecatalog.viewmodel.ServiceCatalogItemDetailViewModel;
import app.servicecatalog.viewmodel.ServiceCatalogRequestItemViewModel;

import contract.ServiceCatalogRequestContract;

import app.customer.view2.CustomerDetailView;

import imageloader.ImageLoader;

import ccfield.FormCCFieldForRequesterView;
import ccfield.FormCCFieldView;

import ui.tracking.ViewEventTracker;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.attachment.fragment.FSAttachmentFragment;
import com.talnero.helpdesk.ui.common.form.fields.FormDynamicFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormTextFieldView;
import com.talnero.helpdesk.ui.user.servicecatalog.customviews.ServiceCatalogAdditionalItemsView;
import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogCheckoutFragment;

import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.ui.view.common.androidview.FSDetailWebView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import webview.WebViewUtils;

/**
 * Implements the listener interfaces of the form fields, the attachment fragment and the
 * additional items view, so all of them call back into this activity, which forwards most events
 * to the presenter.
 */
public class ServiceCatalogRequestItemActivity extends BaseActivity implements CustomerDetailView, FormFieldView.OnFormFieldValueChangeListener, FSAttachmentFragment.AttachmentCallbacks, ServiceCatalogAdditionalItemsView.OnAdditionalItemsSelectionListener, ItemRepository {
    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vg_item_container)
    ViewGroup vgItemContainer;
    @BindView(R.id.sv_item_detail)
    ScrollView svItemDetail;
    @BindView(R.id.niv_icon)
    FDNetworkImageView nivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.wv_description)
    FSDetailWebView wvDescription;
    @BindView(R.id.tv_show_more_less)
    TextView tvShowMoreLess;
    @BindView(R.id.vg_primary_fields_holder)
    ViewGroup vgPrimaryFieldsHolder;
    @BindView(R.id.vg_additional_items_container)
    ViewGroup vgAdditionalItemsContainer;
    @BindView(R.id.vg_additional_items_holder)
    ViewGroup vgAdditionalItemsHolder;
    @BindView(R.id.vg_attachment_holder)
    ViewGroup vgAttachmentHolder;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Injected in onCreate by a component created with itemDisplayId and itemId, so it only exists
     * once those extras have been read.
     */
    @Inject
    ServiceCatalogRequestContract presenter;

    /**
     * Read from the intent extras; when the display id is null, onCreate calls finish().
     */
    private String itemDisplayId;
    private String itemId;

    /**
     * Maps each key of the item's field map to the view built for it. It is a LinkedHashMap, so
     * views are added to the holder and models are returned in the order the item supplied them.
     * Null until showItemDetails receives a non-null field map.
     */
    private Map formFieldMap;

    /**
     * Read by onPrepareOptionsMenu to show or hide the attachment menu item; every writer except
     * resetScreen calls supportInvalidateOptionsMenu so the menu is prepared again.
     */
    private boolean attachmentMenuVisible;

    private Unbinder unbinder;

    /**
     * True while the full description shows in the web view; toggleDescription flips it, and
     * updateDescriptionLines sets it to false when the text needs cutting short.
     */
    private boolean descriptionExpanded;
    /**
     * Only read in onPrepareOptionsMenu, where it enables or dims the attachment menu item;
     * disableSaving and enableSaving set it.
     */
    private boolean enableSave;

    private FSAttachmentFragment attachmentFragment;
    private ServiceCatalogAdditionalItemsView additionalItemsView;

    /**
     * Runs the delayed scroll after attachment changes; onDestroy empties its queue.
     */
    private final Handler scrollHandler = new Handler();

    /**
     * Passed to UrlImageGetter so images inside the description HTML can be loaded.
     */
    @Inject
    ImageLoader appDependency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_catalog_request_item);
        unbinder = ButterKnife.bind(this);

        // The extras must be read before injection, because the component factory takes
        // itemDisplayId and itemId.
        readIntentExtras(getIntent().getExtras());

        // finish() does not return from onCreate, so the steps below still run.
        validateItemArguments();

        // Fills presenter and appDependency; the scroll listener set up next and showItemDetails
        // depend on them.
        TalneRoApp.from(this).getAppComponent().requestItemComponentFactory().create(itemDisplayId, itemId).inject(this);

        setupViews();

        // Hides the item content and the progress bar until the presenter delivers the item, and
        // resets both menu flags. It also removes any fragment already registered under the
        // attachment tag. That removal commits in its own transaction before the fresh fragment is
        // added, so only one stays.
        resetScreen();

        addAttachmentFragment();

        // The view must be attached before fetchItem, so the presenter has a view to deliver
        // results to.
        presenter.attachView(this);

        fetchItem();
    }

    private void setupViews() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.fsm_request_item));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Adds underline to the paint flags taken from tvDescription and applies the result to the
        // show more/less text.
        tvShowMoreLess.setPaintFlags(tvDescription.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        WebViewUtils.configure(wvDescription);

        // The hint text goes through TemplateRenderer before it is shown.
        ViewEventTracker.setTextValue(tvHint, TemplateRenderer.INSTANCE.render(getString(R.string.msg_item_save_info)));

        // Pages in more data when the user reaches the bottom. dif is the distance from the
        // visible bottom edge to the bottom of the content. Example: content bottom 2000, scroll
        // view height 800 and scrollY 1200 give dif 0, so loadNextPageIfNeeded runs. With scrollY
        // 1100, dif is 100 and nothing happens.
        svItemDetail.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // A ScrollView holds a single direct child that contains all the content.
                View view = svItemDetail.getChildAt(0);
            
                if (view != null) {
                    int dif = view.getBottom() - (svItemDetail.getHeight() + svItemDetail.getScrollY());
            
                    if (dif <= 0) {//End of scroll view
                        presenter.loadNextPageIfNeeded();
                    }
                }
            }
        });
    }

    /**
     * Leaves both ids null when the intent has no extras; either key may also be missing on its
     * own.
     */
    private void readIntentExtras(Bundle extras) {
        if (extras != null) {
            itemDisplayId = extras.getString("EXTRA_KEY_ITEM_DISPLAY_ID");
            itemId = extras.getString("EXTRA_KEY_ITEM_ID");
        }
    }

    private void validateItemArguments() {
        if (itemDisplayId == null) finish();
    }

    private void resetScreen() {
        vgItemContainer.setVisibility(View.GONE);
        tvShowMoreLess.setVisibility(View.GONE);
        vgAdditionalItemsContainer.setVisibility(View.GONE);

        pbProgress.setVisibility(View.GONE);

        // The attachment menu item starts enabled but hidden, and stays hidden until
        // showItemDetails or showAttachmentMenu turns it on.
        enableSave = true;
        attachmentMenuVisible = false;

        removeAttachmentFragment();
    }

    private void addAttachmentFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Keeps the fragment in attachmentFragment for the menu click and getAttachments, and
        // passes this activity, which implements AttachmentCallbacks.
        transaction.add(R.id.vg_attachment_holder, attachmentFragment = FSAttachmentFragment.newInstance(this), "FRAGMENT_TAG_ATTACHMENT");
        // commitAllowingStateLoss lets the commit go through even after state has been saved,
        // accepting that the change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void removeAttachmentFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        Fragment fragment = supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_ATTACHMENT");

        if (null != fragment) {
            transaction.remove(fragment);
        }

        transaction.commitAllowingStateLoss();
    }

    /**
     * Reached through reloadBusinessRules; it asks the presenter for business rules rather than
     * fetching the item details again.
     */
    private void refreshItem() {
        presenter.loadBusinessRules();
    }

    private void fetchItem() {
        presenter.loadCatalogDetails();
    }

    @Override
    protected int getLayoutId() {
        return 2131296791;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    protected void onDestroy() {
        // Pending callbacks are removed before unbinding, so a queued attachment scroll cannot run
        // against views that unbind sets to null.
        scrollHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        presenter.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_request_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                navigateBack();
                return true;
            case R.id.menu_attachment:
                onAttachmentMenuClicked();
                return true;
            default:
                // Returning false for other ids leaves them to the framework's default handling.
                return false;
        }
    }

    /**
     * Runs again after each supportInvalidateOptionsMenu call. When enableSave is false, the item
     * is disabled and its icon alpha drops from 255 to 100, so it looks dimmed.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_attachment).setVisible(attachmentMenuVisible);

        if (enableSave) {
            menu.findItem(R.id.menu_attachment).setEnabled(true);
            menu.findItem(R.id.menu_attachment).getIcon().setAlpha(255);
        } else {
            menu.findItem(R.id.menu_attachment).setEnabled(false);
            menu.findItem(R.id.menu_attachment).getIcon().setAlpha(100);
        }

        return true;
    }

    private void onAttachmentMenuClicked() {
        // attachmentFragment is set in onCreate, which runs before the options menu exists and can
        // be clicked.
        attachmentFragment.openSelvoLin(true);
    }

    @OnClick(R.id.tv_show_more_less)
    public void onShowMoreLessClicked() {
        toggleDescription();
    }

    @OnClick(R.id.bt_request)
    public void onRequestClicked() {
        // clearFocus runs the focused field's focus-change handling before the presenter handles
        // the submit.
        if (vgPrimaryFieldsHolder != null) {
            vgPrimaryFieldsHolder.clearFocus();
        }
        presenter.onSubmitClicked();
    }

    private void navigateBack() {
        onBackPressed();
    }

    @Override
    public void disableSaving() {
        enableSave = false;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showProgress() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void hideAttachmentMenu() {
        attachmentMenuVisible = false;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showRequestItem(ServiceCatalogRequestItemViewModel viewModel) {
        // Additional items are only shown when there is a primary item; refreshFormFields is
        // called either way.
        if (viewModel.getPrimaryItem() != null) {
            showItemDetails(viewModel.getPrimaryItem());

            if (viewModel.getAdditionalItems() != null) {
                showAdditionalItems(viewModel.getAdditionalItems());
            }
        }

        presenter.refreshFormFields();
    }

    @Override
    public void onBeforeItemSelection() {
        // Called by the additional items view before a selection, so the presenter records that
        // the user has edited the form.
        presenter.markUserEdited();
    }

    private void showItemDetails(ServiceCatalogItemDetailViewModel item) {
        vgItemContainer.setVisibility(View.VISIBLE);

        nivIcon.showImage(item.getIconUrl(), R.drawable.ic_category, R.drawable.ic_category, null);

        ViewEventTracker.setTextValue(tvName, item.getName());

        if (item.isCostVisible()) {
            tvCost.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvCost, item.getDisplayCost());
        } else {
            tvCost.setVisibility(View.GONE);
        }

        if (item.isDeliveryTimeVisible()) {
            tvDeliveryTime.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvDeliveryTime, item.getDisplayDeliveryTime());
        } else {
            tvDeliveryTime.setVisibility(View.GONE);
        }

        // Allows 4 lines for the first layout; updateDescriptionLines later cuts this to 3 and
        // shows the toggle when the laid-out text has more than 3 lines.
        tvDescription.setMaxLines(4);

        // Renders the description HTML into the text view, with embedded images loaded through
        // appDependency; LinkMovementMethod makes its links clickable.
        UrlImageGetter imageGetter = new UrlImageGetter(this, appDependency, tvDescription);
        ViewEventTracker.setTextValue(tvDescription, HtmlUtils.fromHtmlWithImages(item.getDescriptionHtml(), imageGetter));
        tvDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // The same HTML is also wrapped with the shared CSS asset and the text direction of the
        // app locale, then loaded into the web view that toggleDescription shows when the
        // description is expanded.
        String outHtml = ViewUtils.buildHtmlWithCss(getString(R.string.fmt_detail_web_view), ViewUtils.readAssetText(this, "html/CommonCss.css"), "", LocaleUtils.directionOf(TalneRoApp.from(this).getLocale()), item.getDescriptionHtml());
        wvDescription.loadDataWithBaseURL(null, outHtml, "text/html", "utf-8", null);

        attachmentMenuVisible = item.isAllowAttachment();
        supportInvalidateOptionsMenu();

        // Builds a view for each field, skipping entries whose key or value is null and models for
        // which createFormField returns null. The views are added to the holder only after the
        // whole map is built, in insertion order.
        if (item.getFields() != null) {
            // A new map replaces any earlier one, so later lookups only see this item's fields.
            formFieldMap = new LinkedHashMap();

            Iterator it = item.getFields().entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();

                if ((null != pair.getKey()) && (null != pair.getValue())) {
                    String key = (String) pair.getKey();

                    FormFieldViewModel fieldViewModel = (FormFieldViewModel) pair.getValue();
                    FormFieldView fieldView = createFormField(fieldViewModel);

                    if (fieldView != null) {
                        fieldView.setOnFormFieldValueChangeListener(this);
                        formFieldMap.put(key, fieldView);
                    }
                }
            }

            Iterator fieldIterator = formFieldMap.values().iterator();

            while (fieldIterator.hasNext()) {
                FormFieldView formFieldView = (FormFieldView) fieldIterator.next();
                vgPrimaryFieldsHolder.addView(formFieldView);
            }
        }

        // Posted so the line count is read after the text view has been laid out with the new
        // text.
        tvDescription.post(this::updateDescriptionLines);
    }

    private void showAdditionalItems(Map items) {
        // An empty map leaves the container hidden and additionalItemsView null, so the later
        // calls that check it do nothing.
        if (items.size() > 0) {
            vgAdditionalItemsContainer.setVisibility(View.VISIBLE);
            additionalItemsView = new ServiceCatalogAdditionalItemsView(this, getSupportFragmentManager(), items, this);
            vgAdditionalItemsHolder.addView(additionalItemsView);
        }
    }

    /**
     * Returns null rather than an empty map when no fields were built. Otherwise each key maps to
     * the model its view currently holds, in insertion order.
     */
    private Map getFormFieldModels() {
        Map formFieldModels = null;

        if (formFieldMap != null) {
            formFieldModels = new LinkedHashMap();

            Iterator it = formFieldMap.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();

                if ((null != pair.getKey()) && (null != pair.getValue())) {
                    formFieldModels.put((String) pair.getKey(), ((FormFieldView) pair.getValue()).getFormFieldModel());
                }
            }
        }

        return formFieldModels;
    }

    /**
     * Picks a view by field name first and by model type second. requested_for/requester and
     * cc_emails get dedicated views. Other names get a chip select for selectable lists, a dynamic
     * view for dom type DYNAMIC_FIELD, and the factory otherwise. A special name with an unmatched
     * model type returns null, and the caller drops that field. Example: a cc_emails model that is
     * only a MultiAutoCompleteFieldViewModel gets a FormCCFieldView.
     */
    private FormFieldView createFormField(FormFieldViewModel model) {
        FormFieldView fieldView = null;

        String type = model.getName();

        if ("requested_for".equals(type) || "requester".equals(type)) {
            // The instanceof checks run in order, so if one model type extends another, the first
            // matching branch wins.
            if (model instanceof RequesterFieldViewModel) {
                fieldView = new RequesterFieldView(this, model, null, null, Portal.AGENT_PORTAL);
            } else if (model instanceof TextFieldViewModel2) {
                fieldView = new FormTextFieldView(this, model, "service_catalog");
            }
        } else if ("cc_emails".equals(type)) {
            if (model instanceof FormTicketCCFieldForRequesterViewModel) {
                fieldView = new FormCCFieldForRequesterView(this, model, "service_catalog", Portal.REQUESTER_PORTAL);
            } else if (model instanceof MultiAutoCompleteFieldViewModel) {
                fieldView = new FormCCFieldView(this, model, "service_catalog");
            }
        } else {
            if (model instanceof FormSelectableListFieldViewModel) {
                FormSelectableListFieldViewModel viewModel = (FormSelectableListFieldViewModel) model;
                fieldView = new ChipSelectFieldView(this, viewModel, "service_catalog", this);
            } else if ("DYNAMIC_FIELD".equals(model.getDomType())) {
                fieldView = new FormDynamicFieldView(this, model, "service_catalog", getSupportFragmentManager());
            } else {
                fieldView = FormFieldFactory.create(this, getSupportFragmentManager(), model, "service_catalog", this);
            }
        }

        if (fieldView != null) {
            // The visibility is set from the model's hidden flag; updateFormField applies the same
            // rule on each update.
            if (model.isHidden()) {
                fieldView.setVisibility(View.GONE);
            } else {
                fieldView.setVisibility(View.VISIBLE);
            }
        }

        return fieldView;
    }

    /**
     * Reached through clearErrors; it sets a null error on every field view.
     */
    private void clearFieldErrors() {
        if (null != formFieldMap) {
            Iterator iterator = formFieldMap.values().iterator();

            while (iterator.hasNext()) {
                FormFieldView fieldView = (FormFieldView) iterator.next();

                if (null != fieldView) {
                    fieldView.setError(null);
                }
            }
        }
    }

    /**
     * Collapsed shows the 3-line text view; expanded hides it and shows the full HTML in the web
     * view. Max lines are still changed on the hidden text view, so collapsing returns it to 3
     * lines.
     */
    private void toggleDescription() {
        if (descriptionExpanded) {
            tvDescription.setVisibility(View.VISIBLE);
            wvDescription.setVisibility(View.GONE);
            tvDescription.setMaxLines(3);
            ViewEventTracker.setTextValue(tvShowMoreLess, getString(R.string.btn_show_more));
            descriptionExpanded = false;
        } else {
            tvDescription.setVisibility(View.GONE);
            wvDescription.setVisibility(View.VISIBLE);
            tvDescription.setMaxLines(Integer.MAX_VALUE);
            ViewEventTracker.setTextValue(tvShowMoreLess, getString(R.string.btn_show_less));
            descriptionExpanded = true;
        }
    }

    @Override
    public void onValueChanged(FormFieldViewModel viewModel) {
        presenter.onFieldValueChanged(viewModel);
    }

    /**
     * A missing map or an unknown key is ignored. On a match, the error is set and the scroll view
     * moves to that field, so with several errors the screen ends at the last one reported.
     */
    private void setFieldError(String fieldType, String errorMessage) {
        if (formFieldMap != null) {
            if (formFieldMap.containsKey(fieldType)) {
                FormFieldView fieldView = (FormFieldView) formFieldMap.get(fieldType);

                if (fieldView != null) {
                    fieldView.setError(errorMessage);
                    ViewUtils.scrollToView(svItemDetail, fieldView);
                }
            }
        }
    }

    /**
     * Removes any checkout fragment already under the tag and adds the new one in the same
     * transaction, so only one is kept. It is added without a container.
     */
    private void showCheckoutFragment(CheckoutViewModel orderViewModel) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();

        String requestItemTag = "FRAGMENT_TAG_REQUEST_ITEM_CHECKOUT";

        Fragment fragment = supportFragmentManager.findFragmentByTag(requestItemTag);

        if (null != fragment) {
            transaction.remove(fragment);
        }

        // When the checkout closes, onCheckoutClosed asks the presenter to submit the request.
        transaction.add(ServiceCatalogCheckoutFragment.newInstance(orderViewModel, () -> onCheckoutClosed()), requestItemTag);

        transaction.commitAllowingStateLoss();
    }

    private void onCheckoutClosed() {
        presenter.submitRequest();
    }

    private void updateDescriptionLines() {
        // The null check covers a posted call that runs after unbind has cleared the field.
        // Example: 5 laid-out lines give max 3 lines, the show more text and a visible toggle; 2
        // lines hide the toggle.
        if (tvDescription != null) {
            if (tvDescription.getLineCount() > 3) {
                tvDescription.setMaxLines(3);
                ViewEventTracker.setTextValue(tvShowMoreLess, getString(R.string.btn_show_more));
                tvShowMoreLess.setVisibility(View.VISIBLE);
                descriptionExpanded = false;
            } else {
                tvShowMoreLess.setVisibility(View.GONE);
            }
        }
    }

    private void setAdditionalItemError(String model) {
        // Ignored when no additional items view was created.
        if (additionalItemsView != null) {
            additionalItemsView.setErrorToAdditionalItem(model);
        }
    }

    /**
     * Rebinds an existing field view to the new model and reapplies its hidden flag. Keys that are
     * not in the map are ignored, so this never adds fields.
     */
    private void updateFormField(String fieldType, FormFieldViewModel model) {
        if (formFieldMap != null) {
            if (formFieldMap.containsKey(fieldType)) {
                FormFieldView fieldView = (FormFieldView) formFieldMap.get(fieldType);
                fieldView.bindModel(model);

                if (model.isHidden()) {
                    fieldView.setVisibility(View.GONE);
                } else {
                    fieldView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showCheckout(CheckoutViewModel cardViewModel) {
        showCheckoutFragment(cardViewModel);
    }

    /**
     * Returns RESULT_OK with a boolean extra, so the calling screen can tell a submitted request
     * from a back press, which leaves the result cancelled.
     */
    @Override
    public void finishWithRequestSuccess() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_IS_REQUEST_ITEM_SUCCESSFULLY", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void reloadBusinessRules() {
        refreshItem();
    }

    @Override
    public void enableSaving() {
        enableSave = true;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showFieldError(String fieldType, String errorMessage) {
        setFieldError(fieldType, errorMessage);
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showAdditionalItemError(String errorMessage) {
        setAdditionalItemError(errorMessage);
    }

    @Override
    public void dismissProgress() {
        // Closes the progress dialog of the base activity, which is separate from the inline bar
        // that hideProgress hides.
        hideProgressDialog();
    }

    @Override
    public void onNoAttachments() {

    }

    /**
     * Casts the field's model to MultiAutoCompleteFieldViewModel, so queryType must name such a
     * field; an unknown key returns null.
     */
    @Override
    public List loadItems(String queryType) {
        FormFieldView formFieldView = (FormFieldView) formFieldMap.get(queryType);
        return formFieldView != null ? ((MultiAutoCompleteFieldViewModel) formFieldView.getFormFieldModel()).getValues() : null;
    }

    @Override
    public void clickFirstAdditionalItem() {
        if (additionalItemsView != null) {
            additionalItemsView.triggerFirstUserItemClick();
        }
    }

    @Override
    public void onFormFieldUpdated(String fieldName, FormFieldViewModel fieldUpdated) {
        this.updateFormField(fieldName, fieldUpdated);
    }

    @Override
    public void addAdditionalItems(Map additionalItems) {

        // Without an additional items view, neither the items are added nor the fields refreshed.
        if (additionalItemsView != null) {
            additionalItemsView.addItems(additionalItems);
            presenter.refreshFormFields();
        }
    }

    @Override
    public void updateAdditionalItem(String itemId, ServiceCatalogItemDetailViewModel model) {
        additionalItemsView.updateItemModel(itemId, model);
    }

    /**
     * Returns null when there is no additional items view, and the items the user added otherwise.
     */
    public Map getUserAddedAdditionalItems() {
        return additionalItemsView != null ? additionalItemsView.getUserAddedAdditionalItemModels() : null;
    }

    @Override
    public Map getFormFields() {
        return getFormFieldModels();
    }

    @Override
    public String getWorkspaceId() {
        return null;
    }

    @Override
    public Map getUserAddedItems() {
        return getUserAddedAdditionalItems();
    }

    @Override
    public List getAttachments() {
        // Returns null before the attachment fragment exists.
        return attachmentFragment != null ? attachmentFragment.getAttachments() : null;
    }

    @Override
    public Map getAdditionalItemViews() {
        // Returns null when no additional items were shown.
        return additionalItemsView != null ? additionalItemsView.getAdditionalItemViewsAndIdMap() : null;
    }

    @Override
    public void onAttachmentsChanged(List<AttachmentItem> loadType) {
        // After 500 ms the scroll view moves to the attachment holder. The runnable is posted
        // through scrollHandler so onDestroy can cancel it.
        scrollHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtils.scrollToView(svItemDetail, vgAttachmentHolder);
            }
        }, 500L);
    }

    @Override
    public void showUndoAlreadyExecuted() {
        // Shown as a message dialog with no title.
        showMessageDialog(null, getString(R.string.text_undo_already_executed), false);
    }

    @Override
    public void showAttachmentMenu() {
        attachmentMenuVisible = true;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void clearErrors() {
        clearFieldErrors();
    }
}
