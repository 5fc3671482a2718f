/*
 * Lets the user edit a change plan's description HTML in an editable web view and add attachments,
 * then submits through the injected presenter. onCreate reads the display ID and plan from the
 * intent extras, injects the presenter, sets up the toolbar and web view, and adds the attachment
 * fragment. Content changes pass through onDescriptionChanged, which enables done only for
 * non-blank, changed text. requestDescription reads the editor content into saveDescription, which
 * stores it in the plan's planTypeId and forwards it to the presenter. descriptionChanged decides
 * whether back or up navigation asks before discarding.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import ticket.attachment.AttachmentItem;
import app.base2.BaseActivity;
import app.login.contract.SsoLoginStepView;
import app.template.TemplateRenderer;
import app.user.navigation.HtmlUtils;
import app.user.navigation.SystemUtils;
import app.user.navigation.ViewUtils;
import change.ChangePlanItemViewModel;
import presentation.contract.ChangePlanItemFormView;
import webview.WebViewUtils;
import ui.tracking.ViewEventTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.attachment.fragment.FSAttachmentFragment;
import com.talnero.helpdesk.ui.common.view.FSEditableWebView;

import java.util.List;

/**
 * Screen for editing a change plan's description in an editable web view, with an attachments area
 * below it. The edited plan goes back to the caller through setResult in finishWithEditedPlan.
 */
public class ChangePlanEditActivity extends BaseActivity implements ChangePlanItemFormView, FSAttachmentFragment.AttachmentCallbacks {

  /**
   * Extra keys written by newIntent and read back by restoreState, so the two must stay identical.
   */
  private static final String EXTRA_KEY_CHANGE_DISPLAY_ID = "EXTRA_KEY_CHANGE_DISPLAY_ID";
  private static final String EXTRA_KEY_CHANGE_PLAN = "EXTRA_KEY_CHANGE_PLAN";

  /**
   * Container for the attachment fragment, also bound as vgAttachmentHolder, which
   * removeAttachmentFragment empties.
   */
  private static final int FRAGMENT_ATTACHMENT_PLACE_HOLDER_ID = R.id.vg_attachment_holder;
  private static final String FRAGMENT_TAG_ATTACHMENT = "FRAGMENT_TAG_ATTACHMENT";

  @BindView(R.id.vg_root)
  ViewGroup vgRoot;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.btn_done)
  Button doneButton;

  @BindView(R.id.sv_content)
  ScrollView svContent;

  @BindView(R.id.wv_description)
  FSEditableWebView wvDescription;

  @BindView(R.id.tv_error)
  TextView tvError;

  @BindView(R.id.vg_attachment_holder)
  ViewGroup vgAttachmentHolder;

  @BindView(R.id.holderView)
  LinearLayout holderView;

  /**
   * Package-visible so ChangePlanEditPresenterInjector can assign it; onCreate uses it right after
   * the component's inject call, and it stays null if onCreate returns before that step, hence the
   * check in onDestroy.
   */
  SsoLoginStepView presenter;

  private Unbinder unbinder;

  /**
   * Set by any content change and cleared by focusDescription; handleBackNavigation asks for
   * confirmation only while it is true.
   */
  private boolean descriptionChanged;
  private String displayId;
  private ChangePlanItemViewModel changePlan;

  private FSAttachmentFragment attachmentFragment;
  /**
   * Created on the main thread, so delayed scroll runnables posted to it run there.
   */
  private final Handler scrollHandler = new Handler();
  private WebViewClient webViewClient = new WebViewClient() {
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }

    // Returning true for http and https links sends them to SystemUtils.openUrl instead of
    // navigating the editor away from its content; any other scheme, or a null URL, returns false
    // so the WebView loads it itself.
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      boolean flag = false;
      if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
        SystemUtils.openUrl(ChangePlanEditActivity.this, url);
        flag = true;
      }
      return flag;
    }
  };

  /**
   * Called with the launch intent's extras; a null bundle leaves both fields null, so
   * finishIfPlanMissing closes the screen.
   */
  private void restoreState(Bundle bundle) {
    if (bundle != null) {
      displayId = bundle.getString(EXTRA_KEY_CHANGE_DISPLAY_ID);
      changePlan = bundle.getParcelable(EXTRA_KEY_CHANGE_PLAN);
    }
  }

  /**
   * Needs changePlan set, since the title comes from it; the close icon acts as the up button,
   * whose android.R.id.home click goes to handleBackNavigation.
   */
  private void setupToolbar() {
    toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(changePlan.getTitle());
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
  }

  private void setupWebView () {

    int minHeight = (int) ViewUtils.dpToPx(20f, this);
    wvDescription.setBackgroundColor(Color.TRANSPARENT);
    wvDescription.setContentMinHeight(minHeight);
    wvDescription.setWebViewClient(webViewClient);
    WebViewUtils.configure(wvDescription);
    // These two settings are applied after WebViewUtils.configure, so they hold whatever that call
    // set for content and file access.
    WebSettings webSettings = wvDescription.getSettings();
    webSettings.setAllowContentAccess(false);
    webSettings.setAllowFileAccess(false);
    wvDescription.setOnContentChangeListener(this::onDescriptionChanged);
  }

  /**
   * Callback for requestDescription. Differing text is written to the plan's planTypeId and
   * forwarded to the presenter; identical text only shows a toast, so the presenter is not called
   * for an unchanged description.
   */
  private void saveDescription(String description) {
    if(!description.equals(changePlan.getPlanTypeId())) {
      changePlan.setPlanTypeId(description);
      presenter.saveDescription(description);
    } else {
      Toast.makeText(ChangePlanEditActivity.this, TemplateRenderer.INSTANCE.render(getString(R.string.plugins_workflows_new_solution_toast_message)), Toast.LENGTH_SHORT).show();
    }
  }

  private void onDescriptionChanged(String s) {
    descriptionChanged = true;
    // The HTML is reduced with HtmlUtils.fromHtml and every whitespace run removed; content with
    // nothing left counts as empty, so markup holding only spaces keeps done disabled.
    boolean emptyContent = HtmlUtils.fromHtml(s)
        .toString()
        .replaceAll("\\s+", "")
        .trim()
        .isEmpty();

    // Compared with the stored planTypeId, so editing back to the original text disables done
    // again.
    boolean isTextUnchanged = s.equals(changePlan.getPlanTypeId());
    doneButton.setEnabled(!emptyContent && !isTextUnchanged);
  }

  /**
   * Discard button handler of the leave-form dialog; it records the click before closing without
   * saving.
   */
  private void onDiscardClick(View view) {
    ViewEventTracker.onViewClick(view);
    finish();
  }

  /**
   * Must run after setupWebView: the client set here replaces the one set there and keeps its link
   * handling by delegating shouldOverrideUrlLoading to the webViewClient field. JavaScript is
   * enabled so the page-finished script can run.
   */
  private void loadDescription() {
    wvDescription.getSettings().setJavaScriptEnabled(true);
    String paramsText = changePlan.getPlanTypeId();
    // A null description loads as an empty editor.
    if (paramsText == null) {
      paramsText = "";
    }

    wvDescription.setContent(paramsText);
    wvDescription.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // Hands the rendered HTML back to the native side
        view.loadUrl("javascript:window.Android.setHtmlContent(document.getElementsByTagName('html')[0].innerHTML);");
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return webViewClient.shouldOverrideUrlLoading(view, url);
      }
    });
    // When planTypeId is non-null, paramsText equals it and done starts disabled; when it is null,
    // paramsText is "" and "".equals(null) is false, so done starts enabled.
    doneButton.setEnabled(!paramsText.equals(changePlan.getPlanTypeId()));
    // Posted so focusing and the keyboard toggle run on the UI thread after the queued content
    // load, once the web view is attached.
    wvDescription.post(this::focusDescription);

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // The fragment gets this activity as its AttachmentCallbacks; the tag lets
    // removeAttachmentFragment find it again.
    attachmentFragment = FSAttachmentFragment.newInstance(this);
    fragmentTransaction.add(FRAGMENT_ATTACHMENT_PLACE_HOLDER_ID, attachmentFragment, FRAGMENT_TAG_ATTACHMENT);
    // commitAllowingStateLoss does not throw when the activity state is already saved, at the cost
    // that this add may be lost if the state is restored later.
    fragmentTransaction.commitAllowingStateLoss();
  }

  private void focusDescription() {
    wvDescription.requestFocus();
    ViewUtils.toggleKeyboard(this);
    // Resetting here means change reports made before this posted runnable runs do not trigger the
    // leave-form confirmation.
    descriptionChanged = false;
  }

  /**
   * Runs in onCreate before loadDescription adds a new fragment, so the holder is emptied and any
   * fragment already under the tag, such as one the FragmentManager restored after recreation, is
   * removed first.
   */
  private void removeAttachmentFragment() {
    tvError.setVisibility(View.GONE);
    vgAttachmentHolder.removeAllViews();

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_ATTACHMENT);
    if (fragment != null) {
      fragmentTransaction.remove(fragment);
    }
    fragmentTransaction.commitAllowingStateLoss();
  }

  /**
   * Shared by the system back button and the toolbar up button. Unsaved edits raise a dialog whose
   * discard button finishes via onDiscardClick and whose cancel button has no listener; without
   * edits the screen closes at once.
   */
  private void handleBackNavigation() {
    if (descriptionChanged) {
      showAlertDialog(getString(R.string.leave_form_confirmation_title),
                             getString(R.string.leave_form_confirmation_message),
                             getString(R.string.discard_string).toUpperCase(),
                             this::onDiscardClick,
                             getString(R.string.cancel).toUpperCase(),
                             null,
                             false);
    } else {
      finish();
    }
  }

  /**
   * Bound to the menu_refresh item; it opens the attachment fragment's options.
   */
  private void refreshAttachments() {
    attachmentFragment.openAttachmentOptions();
  }

  /**
   * finish only schedules closing and does not stop onCreate, so onCreate checks changePlan again
   * and returns itself.
   */
  private void finishIfPlanMissing() {
    if (changePlan == null) {
      finish();
    }
  }

  /**
   * Hides the keyboard before handing submission to the presenter.
   */
  private void submitChanges() {
    ViewUtils.hideKeyboard(this);
    presenter.submitPlan();
  }

  /**
   * changePlan travels as a Parcelable extra, which restoreState reads back with getParcelable.
   */
  public static Intent newIntent(Context context, String displayId, ChangePlanItemViewModel changePlan) {
    Intent intent = new Intent(context, ChangePlanEditActivity.class);
    intent.putExtra(EXTRA_KEY_CHANGE_DISPLAY_ID, displayId);
    intent.putExtra(EXTRA_KEY_CHANGE_PLAN, changePlan);
    return intent;
  }

  @Override
  public void showNameError(String arg) {
    // Switches the holder to the error background and shows the message; hideNameError restores
    // the divider background and clears the text.
    holderView.setBackgroundResource(R.drawable.error_view_backgroud);
    ViewEventTracker.setTextValue(tvError, arg);
    tvError.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideNameError() {
    holderView.setBackgroundResource(R.drawable.ticket_divider);
    ViewEventTracker.setTextValue(tvError, "");
    tvError.setVisibility(View.GONE);
  }

  @Override
  public void onNoAttachments() {

  }

  @Override
  public void finishWithEditedPlan(ChangePlanItemViewModel changePlan) {
    // Returns RESULT_OK with a success flag and the updated plan under these two keys, then
    // closes.
    Intent intent = new Intent();
    intent.putExtra("EXTRA_KEY_IS_PLAN_EDITED_SUCCESSFULLY", true);
    intent.putExtra("EXTRA_KEY_UPDATED_PLAN", changePlan);
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public void showRetryMessage() {
    showMessageDialog(null, getString(R.string.error_messsage_general_retry), false);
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
  public void requestDescription() {
    // saveDescription is passed as the callback that receives the editor's current content.
    wvDescription.requestContent(this::saveDescription);
  }

  @Override
  public void hideMessageDialog() {
    dismissMessageDialog();
  }

  @Override
  public void onBackPressed() {
    // Routed through handleBackNavigation so unsaved edits are confirmed instead of the screen
    // closing directly.
    handleBackNavigation();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_plan_new);
    // Views are bound before anything touches them; the extras are restored and checked before
    // injection, because the component is created from displayId and changePlan.
    unbinder = ButterKnife.bind(this);
    restoreState(getIntent().getExtras());
    finishIfPlanMissing();
    if (changePlan == null) {
      return;
    }
    TalneRoApp.get(this)
                   .component()
                   .changePlanComponent()
                   .create(displayId, changePlan)
                   .inject(this);

    setupToolbar();
    // Clears stale attachment state before loadDescription adds the fragment, and attachView runs
    // before the description is loaded.
    removeAttachmentFragment();
    presenter.attachView(this);
    setupWebView();
    loadDescription();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_actionbar_change_plan, menu);
    return true;
  }

  @Override
  protected void onDestroy() {
    scrollHandler.removeCallbacksAndMessages(null);
    unbinder.unbind();
    // presenter is null when onCreate returned before injection because the plan was missing.
    if (presenter != null) {
      presenter.dispose();
    }
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    boolean condition = true;

    // Returns true for the up and refresh items it handles and false for anything else, leaving
    // those to the system.
    switch (item.getItemId()) {
      case android.R.id.home:
        handleBackNavigation();
        break;

      case R.id.menu_refresh:
        refreshAttachments();
        break;

      default:
        condition = false;
        break;
    }
    return condition;
  }

  @Override
  public List getAttachments() {
    return attachmentFragment.getItems();
  }

  @Override
  public void onAttachmentsChanged(List<AttachmentItem> attachments) {
    // The 500 ms delay lets new attachment views lay out before scrolling to them. onDestroy
    // cancels a pending scroll before the views are unbound.
    scrollHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        ViewUtils.scrollToView(svContent, vgAttachmentHolder);
      }
    }, 500);
  }

  /**
   * Wired by ChangePlanEditActivity_ViewBinding through a debouncing click listener rather than by
   * this annotation at runtime.
   */
  @OnClick(R.id.btn_done)
  public void onDoneButtonClick() {
    submitChanges();
  }
}
