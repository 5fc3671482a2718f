/*
 * Shows one task's details and lets the user edit it, delete it or pick it up, acting as the view
 * that a TaskDetailPresenter drives. onCreate reads the module, module display id and task id from
 * the launch intent. It builds an injection component from them to get the presenter, hides the
 * content, attaches itself and asks the presenter to load. The presenter answers through showTask,
 * clearTaskDetails, confirmDelete, openEditTask and finishWithResult. bindTask fills the views and
 * sets canEdit, canDelete and hasAccess, which onPrepareOptionsMenu reads once the menu is
 * invalidated. The edit screen's result returns through onActivityResult to the presenter.
 */
package com.talnero.helpdesk.ui.user.task.activity;

import account.ModuleType2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base2.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ui.card.SnackbarBuilder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.talnero.helpdesk.ui.user.change.activity.ChangeDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketDetailActivity;
import com.talnero.helpdesk.ui.user.ticket.customviews.AgentDetailView;

import app.task.fields.TaskFieldAdapter;

import talnero.libraries.user.data.model.account.Workspace;

import java.util.ArrayList;

import task.list.model.TaskDetailsFieldsViewModel;

import app.user.navigation.SystemUtils;
import app.user.navigation.ViewUtils;

import app.task.form.TaskDetailPresenter;

import app.sync.SyncProgressView;

import app.template.TemplateRenderer;

import ui.tracking.ViewEventTracker;

import app.text.StringUtils;

public class TaskDetailActivity extends BaseActivity implements SyncProgressView {

    /**
     * Launch intent keys; createIntent writes them and readExtras reads them, so both must use
     * these same constants.
     */
    private static final String EXTRA_KEY_MODULE = "EXTRA_KEY_MODULE";
    private static final String EXTRA_KEY_MODULE_DISPLAY_ID = "EXTRA_KEY_MODULE_DISPLAY_ID";
    private static final String EXTRA_KEY_TASK_ID = "EXTRA_KEY_TASK_ID";

    /**
     * Keys of the result intent that finishWithResult hands back to the launching screen.
     */
    private static final String EXTRA_KEY_IS_TASK_UPDATED = "EXTRA_KEY_IS_TASK_UPDATED";
    private static final String EXTRA_KEY_MESSAGE = "EXTRA_KEY_MESSAGE";

    private static final String EXTRA_KEY_CREATED_BY = "EXTRA_KEY_CREATED_BY";
    private static final String EXTRA_KEY_CREATED_AT = "EXTRA_KEY_CREATED_AT";
    private static final String EXTRA_KEY_MODULE_IS_CLOSED = "EXTRA_KEY_MODULE_IS_CLOSED";

    /**
     * Flag read from the edit screen's result data in handleEditResult; when it is absent the
     * value is false.
     */
    private static final String EXTRA_KEY_IS_CREATE_OR_EDIT_TASK_SUCCESS = "EXTRA_KEY_IS_CREATE_OR_EDIT_TASK_SUCCESS";

    /**
     * Request code for the edit screen; onActivityResult sends only this code to handleEditResult
     * and passes every other code to the superclass.
     */
    private static final int REQUEST_CODE_TASK_CREATED_OR_EDITED = 1001;

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.vg_content_container)
    ViewGroup vgContentContainer;

    @BindView(R.id.tv_module_display_id)
    TextView tvModuleDisplayId;

    @BindView(R.id.tv_archived_label)
    TextView tvArchivedLabel;

    @BindView(R.id.vg_workspace_holder)
    ViewGroup workspaceHolderView;

    @BindView(R.id.uav_workspace)
    UserAvatarView workspaceAvatarView;

    @BindView(R.id.tv_workspace)
    TextView workspaceTv;

    @BindView(R.id.iv_dot)
    ImageView ivDot;

    @BindView(R.id.tv_task_id)
    TextView taskIdTv;

    @BindView(R.id.tv_user_created_at_detail)
    TextView tvUserCreatedAtDetail;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.adv_owner_detail)
    AgentDetailView advOwnerDetail;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.rv_task_field_items)
    FSRecyclerView rvTaskFieldItems;

    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    /**
     * Assigned by injection in onCreate before attachView; it is package-visible so the binder can
     * set it.
     */
    TaskDetailPresenter presenter;
    private Unbinder unbinder;

    /**
     * Null until showTask binds a task and again after hideTaskDetails, so onOwnerDetailClicked
     * does nothing in those periods.
     */
    private TaskDetailsFieldsViewModel task = null;
    private ModuleType2 module;
    private String moduleDisplayId;
    private String taskId;
    private String createdBy;
    private String createdAt;

    /**
     * Computed in bindTask and read by onPrepareOptionsMenu and by the owner view's visibility
     * rules.
     */
    private boolean canEdit;
    private boolean canDelete;
    /**
     * Set only from the closed extra; it changes menu and owner visibility only when the module is
     * TICKETS.
     */
    private boolean moduleClosed = false;
    private boolean hasAccess = false;

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean overridden = false;
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                SystemUtils.openUrl(TaskDetailActivity.this, url);
                overridden = true;
            }
            return overridden;
        }
    };

    /**
     * Stores the task and derives hasAccess, canEdit and canDelete before touching the owner view,
     * because that view's visibility depends on these flags.
     */
    private void bindTask(TaskDetailsFieldsViewModel taskDetailsFieldsViewModel) {
        task = taskDetailsFieldsViewModel;
        hasAccess = presenter.canManageTask();

        setupTaskFields(task);

        // Archived tasks are read-only, so both actions turn off whatever isEditable says;
        // otherwise editing follows isEditable, and deletion is allowed unless the task is already
        // deleted.
        if (task.isArchived()) {
            canEdit = false;
            canDelete = false;
        } else {
            canEdit = task.isEditable();
            canDelete = !task.isDeleted();
        }

        vgContentContainer.setVisibility(View.VISIBLE);
        // The live and the archived ticket type both use the ticket template, and any other type
        // uses the problem-or-change one; the taskable display id fills the format placeholder.
        String linkTo = task.getTaskableType().equals("Helpdesk::Ticket") || task.getTaskableType().equals("Helpdesk::ArchivedDB::Ticket")
                ? String.format(TemplateRenderer.INSTANCE.render(getString(R.string.linked_to_ticket)), task.getTaskableDisplayId())
                : String.format(TemplateRenderer.INSTANCE.render(getString(R.string.linked_to_problem_or_change)), task.getTaskableDisplayId());
        ViewEventTracker.setTextValue(tvModuleDisplayId, linkTo);

        // Only made visible here; for a task that is not archived the label keeps whatever
        // visibility it had.
        if (task.isArchived()) {
            tvArchivedLabel.setVisibility(View.VISIBLE);
        }

        ViewEventTracker.setTextValue(taskIdTv, task.getHumanDisplayId());
        bindWorkspace(presenter.getWorkspace(task.getWorkSpaceId()));
        ViewEventTracker.setTextValue(tvTitle, task.getTitle());

        String ownerName = null;
        String ownerUrl = null;
        String ownerId = null;
        // An owner counts as assigned only when the agent, its name and its id are all present; a
        // missing name or id falls through to the unassigned branch.
        if (task.getAgent() != null && task.getAgent().getName() != null && task.getAgent().getId() != null) {
            ownerName = task.getAgent().getName();
            ownerUrl = task.getAgent().getAvatarUrl();
            ownerId = task.getAgent().getId();

            advOwnerDetail.setVisibility(View.VISIBLE);
            advOwnerDetail.setAgent(ownerUrl, ownerName, ownerId);
        } else {
            // Unassigned: the owner view shows a no-one label and stays visible only if the user
            // could act on it, and for tickets a closed ticket also hides it. Example: a ticket
            // with canEdit and hasAccess true but moduleClosed true gives GONE.
            ownerName = getString(R.string.no_one);
            if (module == ModuleType2.TICKETS) {
                advOwnerDetail.setVisibility((!canEdit || moduleClosed || !hasAccess) ? View.GONE : View.VISIBLE);
            } else {
                advOwnerDetail.setVisibility((!canEdit || !hasAccess) ? View.GONE : View.VISIBLE);
            }
        }

        // Runs after both branches; in the unassigned case it passes the no-one label with a null
        // url and id.
        advOwnerDetail.setAgent(ownerUrl, ownerName, ownerId);

        ViewEventTracker.setTextValue(tvStatus, task.getStatus());
        // Makes the framework call onPrepareOptionsMenu again, so edit and delete reflect the
        // flags just set.
        supportInvalidateOptionsMenu();
    }

    /**
     * Hides the content and the spinner and drops the bound task; onCreate calls it before
     * loading, and clearTaskDetails calls it for the presenter.
     */
    private void hideTaskDetails() {
        vgContentContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
        task = null;

        supportInvalidateOptionsMenu();
    }

    /**
     * Confirmation dialog: the upper-cased positive button calls onDeleteConfirmed, and the cancel
     * button has no listener.
     */
    private void showDeleteDialog() {
        showAlertDialog(getString(R.string.label_delete_task),
                getString(R.string.confirm_task_delete_question),
                getString(2131886821).toUpperCase(),
                this::onDeleteConfirmed,
                getString(R.string.action_cancel).toUpperCase(),
                null, true);
    }

    /**
     * Records the click with the tracker before asking the presenter to delete.
     */
    private void onDeleteConfirmed(View view) {
        ViewEventTracker.onViewClick(view);

        presenter.deleteTask();
    }

    /**
     * Sets a new layout manager on every bind, but replaces the adapter only when field items
     * exist; a null list leaves any earlier adapter in place.
     */
    private void setupTaskFields(TaskDetailsFieldsViewModel taskDetailsFieldsViewModel) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTaskFieldItems.setLayoutManager(layoutManager);

        if (taskDetailsFieldsViewModel.getTaskFieldItemsModel() != null) {
            TaskFieldAdapter taskFieldAdapter = new TaskFieldAdapter(this, new ArrayList<>());

            taskFieldAdapter.setItems(taskDetailsFieldsViewModel.getTaskFieldItemsModel());
            rvTaskFieldItems.setAdapter(taskFieldAdapter);
            taskFieldAdapter.notifyDataSetChanged();
        }
    }

    private void onEditClicked() {
        presenter.editTask();
    }

    private void onDeleteClicked() {
        presenter.onDeleteClicked();
    }

    private void onBackClicked() {
        presenter.onNavigateBack();
    }

    /**
     * A null workspace hides both the holder and the separator dot. Otherwise both show, but the
     * name and avatar are filled only when the id and name are both non-empty.
     */
    private void bindWorkspace(Workspace workspace) {
        if (workspace == null) {
            workspaceHolderView.setVisibility(View.GONE);
            ivDot.setVisibility(View.GONE);
            return;
        }

        workspaceHolderView.setVisibility(View.VISIBLE);
        ivDot.setVisibility(View.VISIBLE);

        if (StringUtils.isNotEmpty(workspace.getId()) && StringUtils.isNotEmpty(workspace.getName())) {
            ViewEventTracker.setTextValue(workspaceTv, workspace.getName());
            workspaceAvatarView.loadLargeAvatar(workspace.getLogo(), workspace.getName(), workspace.getId());
        }
    }

    /**
     * The module, module display id and task id are all needed to build the injection component;
     * if any is missing the activity finishes.
     */
    private void checkArguments() {
        if (module == null || moduleDisplayId == null || taskId == null) {
            finish();
        }
    }

    /**
     * The module is stored as a Parcelable so readExtras can read it with getParcelable; no closed
     * flag is written, so moduleClosed reads as false.
     */
    public static Intent createIntent(Context context, ModuleType2 module, String moduleDisplayId, String taskId, String createdBy, String createdAt) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(EXTRA_KEY_MODULE, (Parcelable) module);
        intent.putExtra(EXTRA_KEY_MODULE_DISPLAY_ID, moduleDisplayId);
        intent.putExtra(EXTRA_KEY_TASK_ID, taskId);
        intent.putExtra(EXTRA_KEY_CREATED_BY, createdBy);
        intent.putExtra(EXTRA_KEY_CREATED_AT, createdAt);
        return intent;
    }

    /**
     * Same intent as createIntent plus the closed flag, which for tickets hides edit, delete and
     * the unassigned owner view.
     */
    public static Intent createIntentWithClosed(Context context, ModuleType2 module,
                                                String moduleDisplayId, String taskId,
                                                String createdBy, String createdAt, boolean isClosed) {
        Intent intent = createIntent(context, module, moduleDisplayId, taskId, createdBy, createdAt);
        intent.putExtra(EXTRA_KEY_MODULE_IS_CLOSED, isClosed);

        return intent;
    }

    private void loadTask() {
        presenter.loadTask();
    }

    /**
     * Only RESULT_OK with data reaches the presenter; a cancelled edit or a result with no data is
     * ignored.
     */
    private void handleEditResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            boolean isTaskEdited = data.getBooleanExtra(EXTRA_KEY_IS_CREATE_OR_EDIT_TASK_SUCCESS, false);
            presenter.onTaskEdited(isTaskEdited);
        }
    }

    /**
     * Null extras leave every field at its default, which checkArguments then treats as missing.
     */
    private void readExtras(Bundle extras) {
        if (extras != null) {
            module = extras.getParcelable(EXTRA_KEY_MODULE);
            moduleDisplayId = extras.getString(EXTRA_KEY_MODULE_DISPLAY_ID);
            taskId = extras.getString(EXTRA_KEY_TASK_ID);

            createdAt = extras.getString(EXTRA_KEY_CREATED_AT);
            moduleClosed = extras.getBoolean(EXTRA_KEY_MODULE_IS_CLOSED);
            createdBy = extras.getString(EXTRA_KEY_CREATED_BY);
        }
    }

    /**
     * Must run after readExtras, since the created-by line is built from createdBy and createdAt.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.label_task));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Who created the task and when
        ViewEventTracker.setTextValue(tvUserCreatedAtDetail, ViewUtils.highlightText(TaskDetailActivity.this, createdBy, createdAt));
    }

    @Override
    public void openChangeDetail(String changeId, String message) {
        startActivity(ChangeDetailActivity.createIntent(TaskDetailActivity.this, changeId));
    }

    @Override
    public void clearTaskDetails() {
        hideTaskDetails();
    }

    @Override
    public void showTask(TaskDetailsFieldsViewModel taskDetailsFieldsViewModel) {
        bindTask(taskDetailsFieldsViewModel);
    }

    @Override
    public void showLoading() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressStart() {
        showProgressDialog();
    }

    /**
     * Shows the general error text in a non-cancelable-flagged message dialog with no title.
     */
    @Override
    public void showProgressCancel() {
        showMessageDialog(null, getString(R.string.error_general), false);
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
    public void confirmDelete() {
        showDeleteDialog();
    }

    @Override
    public void showError(String error) {
        // Errors appear as a snackbar anchored to the root view.
        new SnackbarBuilder(vgRoot, error).build().show();
    }

    @Override
    public void hideProgress() {
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void openEditTask(ModuleType2 moduleType2,
                                   String moduleDisplayId,
                                   String taskId, String workspaceId) {
        // The edit screen is started for a result so its outcome comes back through
        // onActivityResult with this request code.
        startActivityForResult(TaskCreateEditActivity.editIntent(TaskDetailActivity.this, moduleType2, moduleDisplayId, taskId, workspaceId), REQUEST_CODE_TASK_CREATED_OR_EDITED);
    }

    @Override
    public void finishWithResult(boolean taskUpdated, String taskMessage) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_IS_TASK_UPDATED, taskUpdated);
        intent.putExtra(EXTRA_KEY_MESSAGE, taskMessage);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the ticket detail screen for the given ticket.
     */
    @Override
    public void openTicketDetail(String ticketId) {
        startActivity(TicketDetailActivity.createIntent(this, ticketId, null));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_TASK_CREATED_OR_EDITED) {
            handleEditResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        onBackClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        unbinder = ButterKnife.bind(this);
        readExtras(getIntent().getExtras());
        checkArguments();

        // The component is built from the three ids read above, and inject sets presenter, which
        // attachView and loadTask below need.
        TalneRoApp.from(this)
                .getAppComponent()
                .taskDetailComponentFactory()
                .create(module, moduleDisplayId, taskId)
                .inject(this);

        setupToolbar();

        // Content stays hidden until the presenter delivers a task through showTask.
        hideTaskDetails();
        presenter.attachView(this);
        loadTask();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the presenter is disposed.
        unbinder.unbind();
        presenter.dispose();
        super.onDestroy();
    }

    @OnClick(2131297140)
    public void onModuleLinkedToClicked() {
        presenter.openLinkedModule();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only home, edit and delete are handled; any other item returns false so the framework
        // can pass it on.
        boolean handled = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackClicked();
                break;
            case R.id.menu_action_edit:
                onEditClicked();
                break;
            case R.id.menu_action_delete:
                onDeleteClicked();
                break;
            default:
                handled = false;
        }

        return handled;
    }

    @OnClick(R.id.adv_owner_detail)
    public void onOwnerDetailClicked() {
        // Pick-up runs only when a task is bound and either no agent is set or the agent has an
        // id.
        if (task != null && (task.getAgent() == null || (task.getAgent() != null && StringUtils.hasValue(task.getAgent().getId())))) {
            presenter.pickupTask();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // For tickets, a closed ticket hides both actions even with permission; other modules
        // check only the flag and access. Example: a ticket with canDelete and hasAccess true and
        // moduleClosed true hides delete.
        if (module == ModuleType2.TICKETS) {
            menu.findItem(R.id.menu_action_edit).setVisible(canEdit && !moduleClosed && hasAccess);
            menu.findItem(R.id.menu_action_delete).setVisible(canDelete && !moduleClosed && hasAccess);
        } else {
            menu.findItem(R.id.menu_action_edit).setVisible(canEdit && hasAccess);
            menu.findItem(R.id.menu_action_delete).setVisible(canDelete && hasAccess);
        }

        return true;
    }
}
