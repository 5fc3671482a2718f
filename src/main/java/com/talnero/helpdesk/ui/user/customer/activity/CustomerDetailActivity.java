/*
 * Shows one customer's detail screen: a header with avatar, name, email and mobile, a collapsing
 * app bar whose toolbar shows the name only when fully collapsed, and a pager of tab fragments.
 * Customer data arrives as intent extras built by createIntent or createBasicIntent and is read
 * before injection and view setup. After that, the presenter drives the screen through the
 * CustomerDetailView callbacks: loading state, adding the tickets and assets tabs, filling a
 * missing email or mobile, menu visibility, and starting or finishing flows. Menu items and taps
 * on the email and contact views only forward to the presenter. Ticket creation runs as a
 * result-returning activity, and its outcome goes back to the presenter.
 */
package com.talnero.helpdesk.ui.user.customer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.Agent2;
import com.talnero.helpdesk.domain.customer.presenter.CustomerDetailPresenter;
import app.customer.view2.CustomerDetailView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.module.user.customer.ActivityModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.ui.common.adapter.FragmentListPagerAdapter;
import com.talnero.helpdesk.ui.common.util.ContactActions;
import ui.card.SnackbarBuilder;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.customer.fragment.RequesterAssetListFragment;
import com.talnero.helpdesk.ui.user.customer.fragment.RequesterDetailOverviewFragment;
import com.talnero.helpdesk.ui.user.customer.fragment.RequesterTicketListFragment;
import com.talnero.helpdesk.ui.user.ticket.create.CreateTicketActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.ArrayList;

public class CustomerDetailActivity extends BaseActivity
        implements CustomerDetailView, RequesterDetailOverviewFragment.OnRequesterDetailOverviewListener {

    /**
     * Request code passed to startActivityForResult in startCreateTicket; onActivityResult sends
     * only this code to handleTicketCreated and gives every other code to the superclass.
     */
    public static int requestCodeCreateTicket = 1001;

    /**
     * Extra set to true in the result intent of finishWithRefresh; it is public so the launching
     * screen can read the same key.
     */
    public static String refreshListExtraKey = "EXTRA_KEY_IS_REFRESH_REQUESTER_LIST";

    /**
     * Extra keys shared by both intent builders and readExtras; a key changed on only one side
     * makes readExtras fall back to "" for strings or false for KEY_DELETED.
     */
    private static final String KEY_CUSTOMER_NAME = "CUSTOMER_NAME";

    private static final String KEY_CUSTOMER_AVATAR_URL = "CUSTOMER_AVATAR_URL";
    private static final String KEY_CUSTOMER_JOB_TITLE = "CUSTOMER_JOB_TITLE";
    private static final String KEY_CUSTOMER_PHONE = "CUSTOMER_PHONE";
    private static final String KEY_CUSTOMER_MOBILE = "CUSTOMER_MOBILE";
    private static final String KEY_CUSTOMER_EMAIL = "CUSTOMER_EMAIL";
    private static final String KEY_CUSTOMER_TIMEZONE = "CUSTOMER_TIMEZONE";
    private static final String KEY_CUSTOMER_ID = "CUSTOMER_ID";
    private static final String KEY_DELETED = "DELETED";

    @BindView (R.id.root)
    ViewGroup vgRoot;

    @BindView (R.id.user_image)
    UserAvatarView avatarView;

    @BindView (R.id.user_name)
    TextView requesterName;

    @BindView (R.id.user_email)
    TextView requesterEmail;

    @BindView (R.id.contact)
    TextView requesterContact;

    @BindView (R.id.ic_phone)
    ImageView icPhone;

    @BindView (R.id.main_toolbar)
    Toolbar toolbar;

    @BindView (R.id.main_appbar)
    AppBarLayout appBarLayout;

    @BindView (R.id.main_collapsing)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView (R.id.viewpager)
    ViewPager vpPager;

    @BindView (R.id.tabs)
    TabLayout tlTabs;

    @BindView (R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Filled by readExtras, where any missing string becomes ""; all stay null only when the
     * intent carried no extras bundle at all.
     */
    private String customerName;

    private String avatarUrl;
    private String jobTitle;
    private String phone;
    private String mobile;
    private String email;
    private String timezone;

    private String customerId;
    /**
     * When true, onPrepareOptionsMenu hides the new-ticket item.
     */
    private boolean deleted;

    /**
     * The overview fragment is created in onCreate, but the ticket and asset fragments exist only
     * after the presenter calls clearFields and clearOptions, so they are null until then.
     */
    private RequesterDetailOverviewFragment overviewFragment;
    private RequesterTicketListFragment     ticketListFragment;
    private RequesterAssetListFragment      assetListFragment;

    @Inject
    CustomerDetailPresenter presenter;

    private FragmentListPagerAdapter<Fragment> pagerAdapter;
    /**
     * Set only in setCanEdit; both are false until it runs, so the delete and restore items start
     * hidden.
     */
    private boolean canDelete;
    private boolean canRestore;

    private Unbinder unbinder;

    /**
     * Every argument is put as an extra; a null string is read back by readExtras as "".
     */
    @NonNull
    public static Intent createIntent(
            Context context,
            String customerName,
            String avatarUrl,
            String jobTitle,
            String phone,
            String mobile,
            String email,
            String timezone,
            String customerId,
            boolean deleted
    ) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);

        intent.putExtra(KEY_CUSTOMER_NAME, customerName);
        intent.putExtra(KEY_CUSTOMER_AVATAR_URL, avatarUrl);
        intent.putExtra(KEY_CUSTOMER_JOB_TITLE, jobTitle);
        intent.putExtra(KEY_CUSTOMER_PHONE, phone);
        intent.putExtra(KEY_CUSTOMER_MOBILE, mobile);
        intent.putExtra(KEY_CUSTOMER_EMAIL, email);
        intent.putExtra(KEY_CUSTOMER_TIMEZONE, timezone);
        intent.putExtra(KEY_CUSTOMER_ID, customerId);
        intent.putExtra(KEY_DELETED, deleted);
        return intent;
    }

    /**
     * Carries only id, name and avatar; the other strings read back as "" and deleted as false, so
     * the header shows no email or contact until the presenter supplies them through setEmail or
     * setPhone.
     */
    @NonNull
    public static Intent createBasicIntent(
            @NonNull Context context,
            @NonNull String customerId,
            @NonNull String customerName,
            @NonNull String avatarUrl
    ) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);

        intent.putExtra(KEY_CUSTOMER_ID, customerId);
        intent.putExtra(KEY_CUSTOMER_NAME, customerName);
        intent.putExtra(KEY_CUSTOMER_AVATAR_URL, avatarUrl);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before extras are read, setupViews needs the extras for
        // the header and creates pagerAdapter, and addOverviewTab needs that adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);

        unbinder = ButterKnife.bind(this);

        readExtras(getIntent().getExtras());

        TalneRoApp.from(this).getUserComponent()
                .plus(new ActivityModule(this))
                .inject(this);

        setupViews();
        // After this the progress bar is visible only between showLoading and hideLoading.
        hideInitialProgress();
        presenter.attachView(this);

        addOverviewTab(customerId);
    }

    @Override
    protected void onDestroy() {
        // Detached first so no view callback arrives after the bound view fields become null.
        presenter.detachView();
        // Nulls every bound view field, so no view access may follow this call.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestCodeCreateTicket) {
            handleTicketCreated(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.requester_detail, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Re-run after supportInvalidateOptionsMenu in setCanEdit, so item visibility follows the
        // latest flags.
        menu.findItem(R.id.new_ticket).setVisible(!deleted);
        menu.findItem(R.id.delete).setVisible(canDelete);
        menu.findItem(R.id.restore).setVisible(canRestore);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.new_ticket) {
            createNewTicket();
        } else if (itemId == R.id.restore) {
            restoreCustomer();
        } else if (itemId == R.id.delete) {
            confirmDelete();
        }
        // Returns true for every item, including ones matched by no branch, so none reaches the
        // superclass handler.
        return true;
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
    public void showMessage(int msgCode, int titleRes, int defaultMsgRes) {
        super.showMessage(msgCode, titleRes, defaultMsgRes);
    }

    // region Callbacks
    @Override
    public void showLoading() {
        showProgressBar();
    }

    @Override
    public void hideLoading() {
        hideProgressBar();
    }

    @Override
    public void finishWithRefresh() {
        // The result intent carries only the refresh flag, set to true.
        Intent result = new Intent();
        result.putExtra(refreshListExtraKey, true);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void startCreateTicket(@NonNull boolean canSelectRequester) {
        // Uses the current fields, so an email filled in later by setEmail is included in the
        // requester passed along.
        Intent intent = CreateTicketActivity.createIntent(this,
                                               new Agent2(customerName, email, customerId, avatarUrl),
                                               canSelectRequester);
        startActivityForResult(intent, requestCodeCreateTicket);
    }

    @Override
    public void showSnackbar(@NonNull String message) {
        new SnackbarBuilder(vgRoot, message)
                .build()
                .show();
    }

    @Override
    public void refreshTicketList() {
        // Depends on clearFields having run first; before that ticketListFragment is null.
        ticketListFragment.onRefresh();
    }

    @Override
    public void callPhone(@Nullable String phone) {
        startPhoneCall(phone);
    }

    @Override
    public void sendEmail(@NonNull String email) {
        startEmail(email);
    }

    @Override
    public void clearFields() {
        // Adds the tickets tab each time it is called.
        addTicketsTab();
    }

    @Override
    public void clearOptions() {
        // Adds the assets tab each time it is called.
        addAssetsTab();
    }

    @Override
    public void setCanEdit(@NonNull boolean canEdit) {
        // The two flags always end up opposite: canEdit true gives canRestore true and canDelete
        // false, while false gives canDelete true and canRestore false; the menu is then rebuilt.
        if (canEdit) {
            canRestore = canEdit;
            canDelete = !canEdit;
        } else {
            canDelete = !canEdit;
            canRestore = canEdit;
        }
        supportInvalidateOptionsMenu();
    }

    @Override
    public void setEmail(@NonNull String email) {
        // Fills the email only when the launch extras gave none, so a non-empty email from the
        // intent is never replaced; the stored value is what onClickMail later passes on.
        if (TextUtils.isEmpty(this.email)) {
            this.email = email;
            HeapInternal.suppress_android_widget_TextView_setText(requesterEmail, email);
        }
    }

    @Override
    public void setPhone(@NonNull String mobile) {
        // Same rule for mobile; showContact then reveals the contact row with the new number.
        if (TextUtils.isEmpty(this.mobile)) {
            this.mobile = mobile;
            showContact(mobile);
        }
    }


    // endregion


    // region Listeners

    @OnClick (R.id.user_email)
    public void onClickMail() {
        // Passes the current field, which is "" when neither the extras nor setEmail provided one.
        presenter.onEmailClick(email);
    }

    @OnClick (R.id.contact)
    public void onClickPhone() {
        presenter.onPhoneClick(mobile);
    }

    // endregion

    // region Helper methods

    private void readExtras(@Nullable Bundle bundle) {
        // A null bundle leaves every string null and deleted false, and customerId then reaches
        // addOverviewTab as null.
        if (bundle != null) {
            // A missing key yields "", so a non-null bundle never leaves these fields null.
            customerName = bundle.getString(KEY_CUSTOMER_NAME) != null ? bundle.getString(KEY_CUSTOMER_NAME) : "";
            avatarUrl = bundle.getString(KEY_CUSTOMER_AVATAR_URL) != null ? bundle.getString(KEY_CUSTOMER_AVATAR_URL) : "";
            jobTitle = bundle.getString(KEY_CUSTOMER_JOB_TITLE) != null ? bundle.getString(KEY_CUSTOMER_JOB_TITLE) : "";
            phone = bundle.getString(KEY_CUSTOMER_PHONE) != null ? bundle.getString(KEY_CUSTOMER_PHONE) : "";
            mobile = bundle.getString(KEY_CUSTOMER_MOBILE) != null ? bundle.getString(KEY_CUSTOMER_MOBILE) : "";
            email = bundle.getString(KEY_CUSTOMER_EMAIL) != null ? bundle.getString(KEY_CUSTOMER_EMAIL) : "";
            timezone = bundle.getString(KEY_CUSTOMER_TIMEZONE) != null ? bundle.getString(KEY_CUSTOMER_TIMEZONE) : "";
            customerId = bundle.getString(KEY_CUSTOMER_ID) != null ? bundle.getString(KEY_CUSTOMER_ID) : "";
            deleted = bundle.getBoolean(KEY_DELETED, false);
        }
    }

    private void setupViews() {
        // The built-in title is turned off; the offset listeners below set the toolbar title
        // themselves.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        avatarView.showAvatar(avatarUrl, customerName, customerId);
        HeapInternal.suppress_android_widget_TextView_setText(requesterName, customerName);
        HeapInternal.suppress_android_widget_TextView_setText(requesterEmail, email);

        // The contact row starts hidden; showContact only reveals it for a non-empty number, and
        // nothing hides it again.
        requesterContact.setVisibility(View.GONE);
        showContact(mobile);

        // The collapsing layout's own title is disabled so only the toolbar title, driven by
        // scroll offset, shows the name.
        collapsingToolbarLayout.setTitleEnabled(false);
        appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onOffsetChangedForTitle(
                        appBarLayout,
                        verticalOffset));

        // A limit of 2 keeps pages up to two positions away alive, so with three tabs all
        // fragments stay alive while switching.
        vpPager.setOffscreenPageLimit(2);
        // Starts with no pages; tabs are appended later by addOverviewTab, addTicketsTab and
        // addAssetsTab, in call order.
        pagerAdapter = new FragmentListPagerAdapter<>(getSupportFragmentManager(), new ArrayList<>(), new ArrayList<>());
        vpPager.setAdapter(pagerAdapter);
        tlTabs.setupWithViewPager(vpPager);

        // A second listener with the same test; both run on every offset change and set the same
        // title.
        appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> updateToolbarTitle(
                        appBarLayout,
                        verticalOffset));
    }

    // Shows the customer name in the toolbar only when the app bar is fully collapsed
    private void onOffsetChangedForTitle(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: a collapsing layout 600 px tall and a 150 px toolbar give -450; the name shows
        // only at an offset of exactly -450, and any other offset such as -449 or 0 clears the
        // title.
        if (verticalOffset == -collapsingToolbarLayout.getHeight() + toolbar.getHeight()) {
            toolbar.setTitle(customerName);
        } else {
            toolbar.setTitle("");
        }
    }

    private void updateToolbarTitle(AppBarLayout appBarLayout, int verticalOffset) {
        // Same check as onOffsetChangedForTitle, so both listeners agree on the title.
        if (verticalOffset == -collapsingToolbarLayout.getHeight() + toolbar.getHeight()) {
            toolbar.setTitle(customerName);
        } else {
            toolbar.setTitle("");
        }
    }

    private void showContact(String contact) {
        // A null or empty value leaves the row unchanged.
        if (!TextUtils.isEmpty(contact)) {
            HeapInternal.suppress_android_widget_TextView_setText(requesterContact, contact);
            // setPaintFlags replaces all paint flags with the underline flag alone.
            requesterContact.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            icPhone.setVisibility(View.VISIBLE);
            requesterContact.setVisibility(View.VISIBLE);
        }
    }

    private void hideInitialProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void createNewTicket() {
        presenter.onNewTicketClick();
    }

    private void restoreCustomer() {
        presenter.restoreRequester(customerId);
    }

    private void confirmDelete() {
        // Only the yes button reaches the presenter, through deleteCustomer; the no button has a
        // null handler.
        showAlertDialog(getString(R.string.common_action_delete_confirm),
          getString(R.string.common_ui_pleaseConfrim),
          getString(R.string.common_ui_yes).toUpperCase(),
          this::deleteCustomer,
          getString(R.string.common_ui_no).toUpperCase(),
          null,
          false);
    }

    private void deleteCustomer(View v) {
        presenter.deleteRequester(customerId);
    }

    /**
     * Receives the customerId field from onCreate.
     */
    private void addOverviewTab(@NonNull String custoemrId) {
        overviewFragment = RequesterDetailOverviewFragment.newInstance(custoemrId);

        // The overview is always the first tab; the tickets and assets tabs follow in whatever
        // order the presenter calls clearFields and clearOptions.
        pagerAdapter.addFragment(overviewFragment, getString(R.string.common_detail_overview).toUpperCase());
    }

    private void addTicketsTab() {
        ticketListFragment = RequesterTicketListFragment.newInstance(customerId);

        // The string resource is passed through TemplateRenderer before it is upper-cased for the
        // tab title.
        pagerAdapter.addFragment(ticketListFragment, TemplateRenderer.INSTANCE.render(getString(R.string.common_tickets)).toUpperCase());
    }

    private void addAssetsTab() {
        assetListFragment = RequesterAssetListFragment.newInstance(customerId);

        pagerAdapter.addFragment(assetListFragment, TemplateRenderer.INSTANCE.render(getString(R.string.common_assets)).toUpperCase());
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    private void handleTicketCreated(@NonNull int resultCode, @Nullable Intent data) {
        // Cancelled results and results with no data are ignored; a missing success flag reads as
        // false.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isTicketCreatedSuccessfully = data.getBooleanExtra(
                    "EXTRA_KEY_IS_TICKET_CREATED_SUCCESSFULLY",
                    false);
            presenter.onTicketCreated(isTicketCreatedSuccessfully);
        }
    }

    private void startPhoneCall(@Nullable String phone) {
        ContactActions.makeCall(this, phone);
    }

    private void startEmail(@Nullable String email) {
        ContactActions.composeEmail(this, email);
    }

    // endregion
}
