/*
 * Shows a SolutionDetailViewModel in a WebView together with its file and cloud attachments, and
 * can hand the content back to the caller as a canned response. The content does not travel in the
 * intent: createIntent stores it in the PreviewContentHolder singleton, and onCreate reads it,
 * clears the holder, and finishes at once if nothing is there. After the web view and the
 * attachment area are prepared, the presenter is built from the content, the ticket id and the
 * inverted insert flag, then attached, and it drives the screen through the ChangeActionsView
 * callbacks. Attachment downloads go through a storage permission request below Android 11, and a
 * download-complete receiver, registered from onStart to onStop, opens finished downloads.
 */
package com.talnero.helpdesk.ui.user.common.activity;

import account.SolutionDetailViewModel;

import app.view.ChangeActionsView;
import app.base2.BaseActivity;
import app.intents.IntentHelper;
import holder.PreviewContentHolder;
import app.locale.LocaleUtils;
import previewpresenter.PreviewContentPresenter;
import app.user.navigation.SystemUtils;
import app.user.navigation.ViewUtils;

import webview.WebViewUtils;

import ticket.attachment.Attachment2;
import ticket.attachment.CloudAttachmentItemViewModel;

import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrolor.userpermission.RequestUserPermissionActivity;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.view.FSAttachmentView;

import java.util.ArrayList;
import java.util.List;

public class PreviewContentActivity extends BaseActivity implements ChangeActionsView {
    /**
     * Request code that onActivityResult matches in order to route the permission result.
     */
    private static final int INTENT_KEY_REQUEST_PERMISSION = 1001;
    private static final String EXTRA_KEY_TICKET_DISPLAY_ID = "EXTRA_KEY_TICKET_DISPLAY_ID";
    private static final String EXTRA_KEY_SHOW_INSERT = "EXTRA_KEY_SHOW_INSERT";
    /**
     * This key and the next are the public keys under which returnCannedResponse puts its result
     * for the caller.
     */
    public static final String EXTRA_KEY_CANNED_RESPONSE_CONTENT = "EXTRA_KEY_CANNED_RESPONSE_CONTENT";
    public static final String EXTRA_KEY_CANNED_RESPONSE_ATTACHMENT = "EXTRA_KEY_CANNED_RESPONSE_ATTACHMENT";
    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    @BindView(R.id.tb_browser)
    Toolbar toolbar;
    @BindView(R.id.wv_preview_content)
    WebView wvDescription;
    @BindView(R.id.vgGroupAttachments)
    ViewGroup vgAttachmentContainer;
    @BindView(R.id.vg_attachments)
    ViewGroup vgAttachmentsHolder;
    @BindView(R.id.btn_insert_response)
    Button btnInsert;
    @BindView(R.id.rl_insert)
    RelativeLayout rlInsert;
    PreviewContentPresenter presenter;
    private SolutionDetailViewModel contentData;
    private Attachment2 selectedAttachment;
    private String ticketDisplayId;
    private boolean showInsert;
    private Unbinder unbinder;
    /**
     * Active only between onStart and onStop. A missing download id extra falls back to 0.
     */
    BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                SystemUtils.openDownload(context, downloadId);
            }
        }
    };
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Every resource request from the WebView goes to the presenter; a null return lets
            // the WebView load it normally.
            return presenter.interceptRequest(request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;
            // web links open outside the preview
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                SystemUtils.openUrl(PreviewContentActivity.this, url);
                result = true;
            }
            return result;
        }
    };

    private void handlePermissionResult(int resultCode, Intent data) {
        // A cancelled result or one without data does nothing, so selectedAttachment stays set.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isPermissionGranted = data.getBooleanExtra("IS_PERMISSION_GRANTED", false);

            if (isPermissionGranted) {
                downloadSelectedAttachment();
            } else {
                showPermissionRationale();
            }
        }
    }

    private void readArguments(Bundle extras) {
        if (extras != null) {
            // Without extras, ticketDisplayId stays null and showInsert stays false, which hides
            // the insert bar later.
            ticketDisplayId = extras.getString(EXTRA_KEY_TICKET_DISPLAY_ID);
            showInsert = extras.getBoolean(EXTRA_KEY_SHOW_INSERT, false);
        }
        // the content is handed over through a shared holder and cleared once read
        contentData = PreviewContentHolder.getInstance().getContent();
        PreviewContentHolder.getInstance().setContent(null);
    }

    private void setupWebView() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // These settings are applied after WebViewUtils.configure, so for the same options they
        // override whatever it set.
        wvDescription.setBackgroundColor(Color.TRANSPARENT);
        WebViewUtils.configure(wvDescription);
        WebSettings webSettings = wvDescription.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);
        // The client calls into presenter, which is safe here because onCreate only runs
        // setupWebView after injection.
        wvDescription.setWebViewClient(webViewClient);
    }

    private void selectAttachment(Attachment2 attachment2) {
        // The selection is kept so the download can go ahead when the permission activity returns.
        selectedAttachment = attachment2;
        requestStoragePermission();
    }

    private void renderContent(SolutionDetailViewModel item) {
        if (getSupportActionBar() != null) {
            // A null title becomes an empty one.
            getSupportActionBar().setTitle(item.getTitle() != null ? item.getTitle() : "");
        }

        // Loads the HTML built from a string resource, an empty string, the text direction of the
        // current locale and the description, with no base URL and no history URL.
        wvDescription.loadDataWithBaseURL(null, ViewUtils.buildHtml(
                getString(2131886165),
                "",
                LocaleUtils.directionOf(TalneRoApp.from(this).getCurrentLocale()),
                item.getDescriptionHtml()
        ), "text/html", "utf-8", null);

        // The attachment area appears only when at least one list has items. For example, no files
        // and two cloud items make it visible with two views.
        boolean hasAttachments = item.getAttachments() != null && item.getAttachments().size() > 0;
        boolean hasCloudAttachments = item.getCloudAttachments() != null && item.getCloudAttachments().size() > 0;

        if (hasAttachments || hasCloudAttachments) {
            vgAttachmentContainer.setVisibility(View.VISIBLE);
            if (item.getAttachments() != null) {
                for (Attachment2 attachment : item.getAttachments()) {
                    View attachmentView = new FSAttachmentView(this, attachment.getName(), attachment.getSize());
                    // Each listener captures its own attachment, so a click downloads the file
                    // that was tapped.
                    attachmentView.setOnClickListener((view -> onAttachmentClicked(attachment, view)));
                    vgAttachmentsHolder.addView(attachmentView);
                }
            }
            if (item.getCloudAttachments() != null) {
                for (CloudAttachmentItemViewModel cloudAttachment : item.getCloudAttachments()) {
                    // Cloud items show their provider where file items show their size.
                    View cloudAttachmentView = new FSAttachmentView(this, cloudAttachment.getName(), cloudAttachment.getProvider());
                    cloudAttachmentView.setOnClickListener((view -> onRemoteAttachmentClicked(cloudAttachment, view)));
                    vgAttachmentsHolder.addView(cloudAttachmentView);
                }
            }
        }
    }

    private void onAttachmentClicked(Attachment2 parensAttachment, View view) {
        ViewEventTracker.onViewClick(view);
        selectAttachment(parensAttachment);
    }

    private void onRemoteAttachmentClicked(CloudAttachmentItemViewModel cloudAttachmentItemViewModel, View view) {
        ViewEventTracker.onViewClick(view);
        presenter.openCloudAttachment(cloudAttachmentItemViewModel);
    }

    private void openSettings() {
        SystemUtils.openAppSettings(this);
    }

    private void navigateBack() {
        // The home or up item behaves like the system back action.
        super.onBackPressed();
    }

    private void showPermissionRationale() {
        // Shown after a denial, with an action that opens the app's settings page.
        new SnackbarBuilder(vgRoot, getString(2131886129))
                .setAction(getString(2131886665).toUpperCase(), () -> {
                    openSettings();
                })
                .build()
                .show();
    }

    private void downloadSelectedAttachment() {
        // With nothing selected, the call does nothing.
        if (selectedAttachment != null) {
            presenter.downloadAttachment(selectedAttachment);
        }
    }

    private void resetAttachments() {
        // Runs before attachView, so content shown by the presenter is added to an empty holder.
        vgAttachmentContainer.setVisibility(View.GONE);
        vgAttachmentsHolder.removeAllViews();
    }

    private boolean ensureContentLoaded() {
        boolean hasContent = contentData != null;
        // Returning false makes onCreate skip injection and setup, which leaves presenter null;
        // onDestroy checks for that.
        if (!hasContent) {
            finish();
        }
        return hasContent;
    }

    private void requestStoragePermission() {
        // storage permission is only requested below Android 11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            downloadSelectedAttachment();
        } else {
            // The result comes back in onActivityResult under INTENT_KEY_REQUEST_PERMISSION.
            startActivityForResult(RequestUserPermissionActivity.createIntent(this, Manifest.permission.WRITE_EXTERNAL_STORAGE), INTENT_KEY_REQUEST_PERMISSION);
        }
    }

    private void onInsertRequested() {
        presenter.onInsertMenuClicked();
    }

    @OnClick(R.id.btn_insert_response)
    void onCannedResponseAddClicked() {
        // The presenter replies through returnCannedResponse, which ends this screen.
        presenter.addContent(contentData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492950);
        unbinder = ButterKnife.bind(this);
        readArguments(getIntent().getExtras());
        if (ensureContentLoaded()) {
            // The third argument is the inverse of showInsert.
            TalneRoApp.from(this).getUserComponent().previewContentComponentFactory()
                    .create(contentData, ticketDisplayId, !showInsert)
                    .inject(this);
            setupWebView();
            resetAttachments();
            presenter.attachView(this);
            // The insert bar is visible only when showInsert is true and the ticket id is
            // non-empty. For example, true with "" hides it.
            if (!showInsert || ticketDisplayId == null || ticketDisplayId.isEmpty()) {
                rlInsert.setVisibility(View.GONE);
            } else {
                rlInsert.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when clipboard data exists. Returning true still shows the
        // menu, which may then be empty.
        if (contentData.getClipBoardData() != null) {
            getMenuInflater().inflate(2131623959, menu);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        // presenter stays null when ensureContentLoaded finished the activity early.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean result = true;
        if (itemId == android.R.id.home) {
            navigateBack();
        } else if (itemId == R.id.menu_item_insert) {
            onInsertRequested();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration is paired with unregisterReceiver in onStop, so each visible period
        // registers exactly once.
        ContextCompat.registerReceiver(this, downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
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
    public void onStop() {
        super.onStop();
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public void showCannedResponseProgress() {
        // Both progress callbacks show the same non-cancellable message dialog.
        showMessageDialog(null, getString(2131886142), false);
    }

    @Override
    public void showAttachmentProgress() {
        showMessageDialog(null, getString(2131886142), false);
    }

    @Override
    public void copyToClipboard(String text) {
        SystemUtils.copyToClipboard(this, text);
    }

    @Override
    public void returnCannedResponse(String content, List attachments) {
        // The launching intent is reused as the result, so its original extras travel back along
        // with the content and attachments.
        Intent intent = getIntent();
        intent.putExtra(EXTRA_KEY_CANNED_RESPONSE_CONTENT, content);
        intent.putParcelableArrayListExtra(EXTRA_KEY_CANNED_RESPONSE_ATTACHMENT, (ArrayList) attachments);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void hideCannedResponseProgress() {
        dismissMessageDialog();
    }

    @Override
    public void showSnackbar(String message) {
        new SnackbarBuilder(vgRoot, message)
                .build()
                .show();
    }

    @Override
    public void openUrl(String url) {
        SystemUtils.openUrl(this, url);
    }

    @Override
    public void openDownload(long downloadId) {
        SystemUtils.openDownload(this, downloadId);
    }

    @Override
    public void downloadFile(String fileName, String url) {
        // The file name is passed twice, once as the target name and once as the last argument,
        // together with a string resource.
        IntentHelper.INSTANCE.downloadFile(this, url, fileName, getString(2131886139), fileName);
    }

    @Override
    public void showContent(SolutionDetailViewModel solutionDetail) {
        renderContent(solutionDetail);
    }

    @Override
    public void hideAttachmentProgress() {
        dismissMessageDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes go to the superclass.
        switch (requestCode) {
            case INTENT_KEY_REQUEST_PERMISSION:
                handlePermissionResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The returned intent itself carries no content. The holder keeps whatever the most recent
     * createIntent call stored, and that is what the next launch shows.
     */
    public static Intent createIntent(Context context, SolutionDetailViewModel solutionDetailViewModel) {
        Intent activityIntent = new Intent(context, PreviewContentActivity.class);
        PreviewContentHolder.getInstance().setContent(solutionDetailViewModel);
        return activityIntent;
    }

    /**
     * Adds the ticket id and the insert flag that readArguments reads back.
     */
    public static Intent createIntentWithOptions(Context context, SolutionDetailViewModel solutionDetailViewModel, String ticketDisplayId, boolean show) {
        Intent intent = createIntent(context, solutionDetailViewModel);
        intent.putExtra(EXTRA_KEY_TICKET_DISPLAY_ID, ticketDisplayId);
        intent.putExtra(EXTRA_KEY_SHOW_INSERT, show);
        return intent;
    }
}
