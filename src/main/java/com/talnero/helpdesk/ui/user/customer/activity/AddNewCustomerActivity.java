/*
 * Collects a new customer's name, email, title, phone and background text and passes them to
 * CreateCustomerPresenter, acting as that presenter's view. onCreate injects the presenter,
 * inflates the layout, binds the views with ButterKnife and only then attaches the view, because
 * setupViews and every presenter callback touch bound views. onDestroy reverses this, detaching
 * the presenter before unbinding. The presenter answers through clearErrors, showNameError,
 * showEmailError, showCreateFailed and finishWithNewRequester. The last of these returns a
 * UserItem built from the current name and email fields to the calling activity.
 */
package com.talnero.helpdesk.ui.user.customer.activity;

import app.args.UserItem;
import app.user.navigation.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base2.BaseActivity;
import app.view5.SettingsView;
import app.template.TemplateRenderer;
import ui.tracking.ViewEventTracker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.google.android.material.snackbar.Snackbar;

import app.customer.presenter.CreateCustomerPresenter;

public class AddNewCustomerActivity extends BaseActivity implements SettingsView {
    /**
     * Extra keys that the calling activity reads from the result intent set in
     * finishWithNewRequester.
     */
    public static String isNewRequesterCreatedKey = "IS_NEW_REQUESTER_CREATED";
    public static String userItemViewModelKey = "USER_ITEM_VIEW_MODEL";

    @BindView(R.id.background_information)
    EditText backgroundInformation;
    @BindView(R.id.button_done)
    Button doneButton;
    @BindView(R.id.edit_text_email)
    EditText email;
    @BindView(R.id.error_email)
    TextView emailErrorTextView;
    @BindView(R.id.label_email)
    TextView emailLabel;
    @BindView(R.id.edit_text_name)
    EditText name;
    @BindView(R.id.error_name)
    TextView nameErrorTextView;
    @BindView(R.id.label_name)
    TextView nameLabel;


    @BindView(R.id.edit_text_phone)
    EditText phone;

    /**
     * ButterKnife does not bind this field; injection assigns it
     * (AddNewCustomerActivityInjector.injectPresenter writes it directly), and it must be set
     * before onCreate calls attachView.
     */
    CreateCustomerPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.edit_text_title)
    EditText title;

    @BindView(R.id.root)
    ViewGroup vgRoot;
    private Unbinder unbinder;


    /**
     * Reads each field as raw text with no trimming or checks, so an empty field reaches the
     * presenter as an empty string; the presenter reports problems back through the show*Error
     * callbacks.
     */
    private void submitCustomer() {
        String name = this.name.getText().toString();
        String email = this.email.getText().toString();
        String title = this.title.getText().toString();
        String phone = this.phone.getText().toString();
        String backgroundInformation = this.backgroundInformation.getText().toString();
        ViewUtils.hideKeyboard(this);
        presenter.createCustomer(name, email, title, phone, backgroundInformation);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AddNewCustomerActivity.class);
    }

    /**
     * GONE rather than INVISIBLE, so the error rows take up no space until a show*Error call makes
     * them visible.
     */
    private void hideErrors() {
        nameErrorTextView.setVisibility(View.GONE);
        emailErrorTextView.setVisibility(View.GONE);
    }

    private void setupViews() {
        // The close icon set here becomes the home button once setDisplayHomeAsUpEnabled runs, and
        // onOptionsItemSelected turns its android.R.id.home click into a back press.
        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.add_new_customer_activity_title)));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Both labels come from one format string filled with the field's own name, so they share
        // the same wording around different names.
        ViewEventTracker.setTextValue(nameLabel, getString(R.string.activity_add_new_customer_label,
                getString(R.string.add_new_customer_activity_name)));
        ViewEventTracker.setTextValue(emailLabel, getString(R.string.activity_add_new_customer_label,
                getString(R.string.add_new_customer_activity_email)));
    }

    private void initialize() {
        hideErrors();
    }

    @Override
    public void showEmailError(String str) {
        ViewEventTracker.setTextValue(emailErrorTextView, str);
        emailErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCreateFailed(String str) {
        // The result is set to cancelled, so if the activity closes now the caller gets no new
        // customer.
        Snackbar.make(getWindow().getDecorView().getRootView(), str, Snackbar.LENGTH_SHORT)
                .show();
        setResult(RESULT_CANCELED);
    }

    @Override
    public void showLoading() {
        hideProgressDialog();
    }

    @Override
    public void hideLoading() {
        showProgressDialog(null, getString(R.string.gl_done_button), false);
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
    public void finishWithNewRequester(String str) {
        Intent intent = new Intent();
        String name = this.name.getText().toString();
        String email = this.email.getText().toString();
        UserItem userItem = new UserItem(name, email, str, null);
        intent.putExtra(userItemViewModelKey, userItem);
        intent.putExtra(isNewRequesterCreatedKey, true);
        // RESULT_OK with both extras lets the caller tell a created customer apart from the
        // RESULT_CANCELED that showCreateFailed sets.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs first so that presenter is non-null by the time attachView is called below.
        TalneRoApp.getComponent(this).getAppComponent().getUserComponent().getActivityComponent().inject(this);
        setContentView(R.layout.activity_add_new_customer);
        // Must follow setContentView, because the bound views are looked up in the layout inflated
        // there.
        unbinder = ButterKnife.bind(this);
        presenter.attachView(this);
        setupViews();
        initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops the presenter from calling back into views that unbind is about to
        // null.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The generated binding attaches the done button's debounced click to this method.
     */
    @OnClick
    public void onDoneButtonClick() {
        submitCustomer();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's home (close) item is handled here; every other item goes to the
        // superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void clearErrors() {
        hideErrors();
    }

    @Override
    public void showNameError() {
        // Shows whatever text the layout already gives the name error view, because no message is
        // passed in.
        nameErrorTextView.setVisibility(View.VISIBLE);
    }
}
