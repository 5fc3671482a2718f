/*
 * Hosts one fragment that either creates a ticket or edits an existing one, and passes that
 * fragment's outcome back to the caller as an activity result. The static factories build the
 * launch intent: scalar values travel as extras, while the ticket properties are placed in the
 * AssetDataCache singleton for restoreState to collect and clear. onCreate reads the extras,
 * finishes when edit mode has no properties, sets up the toolbar and adds the fragment only on
 * first creation. Across configuration changes the properties survive as the retained
 * non-configuration instance.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import asset.model.AssetListItemViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base2.BaseActivity;

import com.talnero.helpdesk.R;

import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.ticket.lib.data.model.Ticket2;

import navigation.NavigationArgs;

import app.template.TemplateRenderer;

import assets.AssetDataCache;
import assets.TicketPropertiesHolder;

import freddy.responsesuggester.TicketCreateEditFragment;

import app.args.UserItem;

import java.util.ArrayList;
import java.util.List;

public class TicketCreateEditActivity extends BaseActivity implements TicketCreateEditFragment.TicketCreateEditFragmentListener {

    private static final String KEY_ARGS = "KEY_ARGS";
    private static final String EXTRA_KEY_PORTAL = "EXTRA_KEY_PORTAL";
    private static final String EXTRA_KEY_TICKET_TYPE = "EXTRA_KEY_TICKET_TYPE";
    private static final String EXTRA_KEY_SUBJECT = "EXTRA_KEY_SUBJECT";
    private static final String EXTRA_KEY_TAGS = "EXTRA_KEY_TAGS";
    private static final String EXTRA_KEY_STATUS_TO_BE_UPDATED = "EXTRA_KEY_STATUS_TO_BE_UPDATED";
    private static final String EXTRA_KEY_APPROVAL_STATUS = "EXTRA_KEY_APPROVAL_STATUS";
    private static final String EXTRA_KEY_TICKET_EDIT_FIELD_PROPERTIES = "EXTRA_KEY_TICKET_EDIT_FIELD_PROPERTIES";
    private static final String EXTRA_KEY_IS_TICKET_EDITED_SUCCESSFULLY = "EXTRA_KEY_IS_TICKET_EDITED_SUCCESSFULLY";
    private static final String EXTRA_KEY_IS_TICKET_CREATED_SUCCESSFULLY = "EXTRA_KEY_IS_TICKET_CREATED_SUCCESSFULLY";
    private static final String EXTRA_KEY_DISPLAY_ID = "EXTRA_KEY_DISPLAY_ID";
    private static final String EXTRA_KEY_IS_GET_UPDATED_TICKET_PROPERTIES_WITHOUT_MAKING_API_CALL = "EXTRA_KEY_IS_GET_UPDATED_TICKET_PROPERTIES_WITHOUT_MAKING_API_CALL";
    private static final String EXTRA_KEY_NOTIFICATION_ACTION = "notificationAction";
    private static final String EXTRA_KEY_ADDITIONAL_ACTIONS = "EXTRA_KEY_ADDITIONAL_ACTIONS";
    private static final String EXTRA_KEY_TICKET_WORKSPACE_ID = "EXTRA_KEY_TICKET_WORKSPACE_ID";
    private static final String EXTRA_KEY_IS_CONVERSATION_EMPTY = "EXTRA_KEY_IS_CONVERSATION_EMPTY";
    private static final String KEY_ASSET_TO_ASSOCIATE = "key_asset_to_associate";
    /**
     * Set by restoreState; true when the intent has no extras at all, otherwise taken from the
     * NavigationArgs found under KEY_ARGS or from its fallback. It chooses the create or edit
     * fragment factory, the toolbar title and whether finishIfInvalid applies.
     */
    private boolean isNewTicket;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.vg_Root)
    ViewGroup vgRoot;

    private Unbinder unbinder;

    private Portal portal;
    private TicketType ticketType;
    private UserItem requester;
    private String subject;
    private List tags;
    /**
     * Holds the properties taken from the shared cache or from the retained instance.
     * onRetainCustomNonConfigurationInstance hands this same object back so a recreated screen can
     * find it.
     */
    private TicketPropertiesHolder draftFields;
    private String statusToBeUpdated;
    private boolean shouldGetUpdatedProperties;
    private String approvalStatus;
    private String displayId;
    private String notificationAction;
    private List additionalActions;
    /**
     * Never null once restoreState has run, because Bundle.getLong yields 0 when the extra is
     * absent.
     */
    private Long workspaceId;
    private boolean isConversationEmpty;
    private AssetListItemViewModel assetToAssociate;

    /**
     * Builds the same intent as createIntent, but also carries isConversationEmpty and puts
     * draftFields in the first slot of the holder rather than the second. The holder is written to
     * the singleton as soon as the intent is built, so it stays there until the next restoreState
     * reads and clears it.
     */
    public static Intent createIntentWithConversationEmpty(
        Context context,
        String displayId,
        Portal portal,
        TicketType ticketType,
        UserItem requester,
        String subject,
        List tags,
        List draftFields,
        String statusToBeUpdated,
        boolean shouldGetUpdatedProperties,
        String approvalStatus,
        List additionalActions,
        String notificationAction,
        Long workspaceId,
        boolean isConversationEmpty
    ) {
        Intent intent = new Intent(context, TicketCreateEditActivity.class);
        NavigationArgs args = new NavigationArgs(requester, false);
        intent.putExtra(KEY_ARGS, args);
        intent.putExtra(EXTRA_KEY_DISPLAY_ID, displayId);
        // portal must be non-null because name() is called on it; restoreState turns the name back
        // into the enum with Portal.valueOf.
        intent.putExtra(EXTRA_KEY_PORTAL, portal.name());
        intent.putExtra(EXTRA_KEY_TICKET_TYPE, ticketType);
        intent.putExtra(EXTRA_KEY_SUBJECT, subject);
        intent.putExtra(EXTRA_KEY_TICKET_WORKSPACE_ID, workspaceId);
        intent.putExtra(EXTRA_KEY_IS_CONVERSATION_EMPTY, isConversationEmpty);
        // tags and additionalActions must be ArrayList instances, otherwise the cast throws
        // ClassCastException.
        intent.putParcelableArrayListExtra(EXTRA_KEY_TAGS, (ArrayList) tags);
        // Ticket properties are handed over through the shared holder, not the intent
        TicketPropertiesHolder ticketPropertiesHolder = new TicketPropertiesHolder(draftFields, null);
        AssetDataCache.getInstance().setTicketPropertiesHolder(ticketPropertiesHolder);
        intent.putExtra(EXTRA_KEY_STATUS_TO_BE_UPDATED, statusToBeUpdated);
        intent.putExtra(EXTRA_KEY_IS_GET_UPDATED_TICKET_PROPERTIES_WITHOUT_MAKING_API_CALL, shouldGetUpdatedProperties);
        intent.putExtra(EXTRA_KEY_APPROVAL_STATUS, approvalStatus);
        intent.putParcelableArrayListExtra(EXTRA_KEY_ADDITIONAL_ACTIONS, (ArrayList) additionalActions);
        intent.putExtra(EXTRA_KEY_NOTIFICATION_ACTION, notificationAction);
        return intent;
    }

    public static Intent createIntent(
        Context context,
        String displayId,
        Portal portal,
        TicketType ticketType,
        UserItem requester,
        String subject,
        List tags,
        List draftFields,
        String statusToBeUpdated,
        boolean shouldGetUpdatedProperties,
        String approvalStatus,
        List additionalActions,
        String notificationAction,
        Long workspaceId
    ) {
        Intent intent = new Intent(context, TicketCreateEditActivity.class);
        NavigationArgs args = new NavigationArgs(requester, false);
        intent.putExtra(KEY_ARGS, args);
        intent.putExtra(EXTRA_KEY_DISPLAY_ID, displayId);
        intent.putExtra(EXTRA_KEY_PORTAL, portal.name());
        intent.putExtra(EXTRA_KEY_TICKET_TYPE, ticketType);
        intent.putExtra(EXTRA_KEY_SUBJECT, subject);
        intent.putParcelableArrayListExtra(EXTRA_KEY_TAGS, (ArrayList) tags);
        // Unlike the conversation-empty variant, draftFields goes into the second slot of the
        // holder and the first is null.
        TicketPropertiesHolder ticketPropertiesHolder = new TicketPropertiesHolder(null, draftFields);
        AssetDataCache.getInstance().setTicketPropertiesHolder(ticketPropertiesHolder);
        intent.putExtra(EXTRA_KEY_STATUS_TO_BE_UPDATED, statusToBeUpdated);
        intent.putExtra(EXTRA_KEY_IS_GET_UPDATED_TICKET_PROPERTIES_WITHOUT_MAKING_API_CALL, shouldGetUpdatedProperties);
        intent.putExtra(EXTRA_KEY_APPROVAL_STATUS, approvalStatus);
        intent.putParcelableArrayListExtra(EXTRA_KEY_ADDITIONAL_ACTIONS, (ArrayList) additionalActions);
        intent.putExtra(EXTRA_KEY_NOTIFICATION_ACTION, notificationAction);
        intent.putExtra(EXTRA_KEY_TICKET_WORKSPACE_ID, workspaceId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        // Null until ButterKnife.bind runs in onCreate, so callers must not ask for the root view
        // before that point.
        return this.vgRoot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A recreated screen puts its retained properties back in the shared holder first, because
        // the edit fragment that super.onCreate restores reads them from there.
        Object retained = getLastCustomNonConfigurationInstance();
        if (retained instanceof TicketPropertiesHolder) {
            AssetDataCache.getInstance().setTicketPropertiesHolder((TicketPropertiesHolder) retained);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_create_edit);
        // Must follow setContentView, since the generated binding looks the views up in the
        // inflated layout and throws if either one is missing.
        unbinder = ButterKnife.bind(this);
        // getExtras() is null when the intent carries no extras; restoreState treats that as
        // create mode.
        restoreState(getIntent().getExtras());
        // finish() does not end onCreate, so the toolbar setup and fragment creation below still
        // run for a screen that is closing.
        finishIfInvalid();
        setupToolbar();
        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would put two fragments in the container.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // restoreState has already cleared the shared cache, so returning the holder here is how
        // its properties survive a rotation; the next onCreate puts it back before the fragment is
        // restored.
        return draftFields;
    }

    /**
     * Create mode only needs requester, plus the asset when one was supplied. Edit mode passes
     * every field that restoreState read.
     */
    private void addFragment() {
        TicketCreateEditFragment fragment = null;
        if (isNewTicket) {
            if (assetToAssociate != null) {
                fragment = TicketCreateEditFragment.newCreateInstanceWithAsset(requester, assetToAssociate);
            } else {
                fragment = TicketCreateEditFragment.newCreateInstance(requester);
            }
        } else {
            fragment = TicketCreateEditFragment.newInstance(
                displayId,
                portal,
                ticketType,
                requester,
                subject,
                tags,
                draftFields,
                statusToBeUpdated,
                shouldGetUpdatedProperties,
                approvalStatus,
                additionalActions,
                notificationAction,
                workspaceId,
                isConversationEmpty);
        }
        FragmentTransaction ftx = getSupportFragmentManager().beginTransaction();
        int containerResourceId = R.id.container_fragment_ticket_create_edit_fragment_container;
        // Uses add rather than replace, which is why onCreate calls this only when there is no
        // saved state.
        ftx.add(containerResourceId, fragment);
        ftx.commit();
    }

    private void finishIfInvalid() {
        // Edit mode needs properties to show. For example, an edit launch whose holder was already
        // taken by an earlier screen reads null here and closes; create mode never closes at this
        // point.
        if (!isNewTicket && (draftFields == null || draftFields.isEmpty())) {
            finish();
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    /**
     * The properties are returned under the field-properties key and must be an ArrayList for the
     * cast.
     */
    @Override
    public void onTicketPropertiesUpdated(List properties) {
        Intent intent = new Intent();
        // The caller gets RESULT_OK with the list and no success flag, unlike the two callbacks
        // below.
        intent.putParcelableArrayListExtra(EXTRA_KEY_TICKET_EDIT_FIELD_PROPERTIES, (ArrayList) properties);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTicketCreated() {
        Intent intent = new Intent();
        // A plain boolean flag, read by the caller under this key; no ticket data is returned.
        intent.putExtra(EXTRA_KEY_IS_TICKET_CREATED_SUCCESSFULLY, true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTicketReceived(Ticket2 omniTicket) {
        Intent intent = new Intent();
        // The received ticket is not passed on; only the edited flag is returned.
        intent.putExtra(EXTRA_KEY_IS_TICKET_EDITED_SUCCESSFULLY, true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the fragment, which decides whether to close, so unsaved edits
        // are not dropped by the system default.
        handleBackNavigation();
    }

    private void restoreState(Bundle args) {
        if (args == null) {
            isNewTicket = true;
            return;
        }
        NavigationArgs navigationArgs = args.getParcelable(KEY_ARGS);
        // Falls back to a NavigationArgs with a null user and true as its second argument;
        // isNewTicket is then read from whichever instance is used.
        if (navigationArgs == null) {
            navigationArgs = new NavigationArgs(null, true);
        }

        isNewTicket = navigationArgs.isNewTicket();
        displayId = args.getString(EXTRA_KEY_DISPLAY_ID);
        String portalName = args.getString(EXTRA_KEY_PORTAL, null);
        // Portal.valueOf throws IllegalArgumentException for a name that matches no constant.
        portal = portalName != null ? Portal.valueOf(portalName) : null;
        ticketType = (TicketType) args.getSerializable(EXTRA_KEY_TICKET_TYPE);
        requester = navigationArgs.getUserItem();
        subject = args.getString(EXTRA_KEY_SUBJECT);
        tags = args.getStringArrayList(EXTRA_KEY_TAGS);
        // The holder is read once and cleared right away so its properties cannot reach a later
        // launch of this screen. A recreated screen takes them back from its retained instance.
        Object retained = getLastCustomNonConfigurationInstance();
        if (retained instanceof TicketPropertiesHolder) {
            draftFields = (TicketPropertiesHolder) retained;
        } else {
            draftFields = AssetDataCache.getInstance().getTicketPropertiesHolder();
            AssetDataCache.getInstance().setTicketPropertiesHolder(null);
        }
        statusToBeUpdated = args.getString(EXTRA_KEY_STATUS_TO_BE_UPDATED);
        shouldGetUpdatedProperties = args.getBoolean(EXTRA_KEY_IS_GET_UPDATED_TICKET_PROPERTIES_WITHOUT_MAKING_API_CALL);
        approvalStatus = args.getString(EXTRA_KEY_APPROVAL_STATUS);
        additionalActions = args.getParcelableArrayList(EXTRA_KEY_ADDITIONAL_ACTIONS);
        // Replaced with an empty list so that the edit fragment always gets a non-null list of
        // actions.
        if (additionalActions == null) {
            additionalActions = new ArrayList();
        }
        notificationAction = args.getString(EXTRA_KEY_NOTIFICATION_ACTION);
        // The static factories do not put this extra, so it stays null unless the launching intent
        // carries it.
        assetToAssociate = args.getParcelable(KEY_ASSET_TO_ASSOCIATE);
        workspaceId = args.getLong(EXTRA_KEY_TICKET_WORKSPACE_ID);
        // Defaults to false when the extra is absent, which is the case for intents from
        // createIntent.
        isConversationEmpty = args.getBoolean(EXTRA_KEY_IS_CONVERSATION_EMPTY, false);
    }

    private void setupToolbar() {
        // The cross icon stands for close; pressing it arrives as android.R.id.home in
        // onOptionsItemSelected.
        toolbar.setNavigationIcon(R.drawable.cross);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            String newName = TemplateRenderer.INSTANCE
                .render(isNewTicket ? getString(R.string.ticket_create) : getString(R.string.ticket_edit));
            actionBar.setTitle(newName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void handleBackNavigation() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment_ticket_create_edit_fragment_container);
        // Falls back to the default back behaviour only when the container holds no
        // TicketCreateEditFragment.
        if (fragment != null && fragment instanceof TicketCreateEditFragment) {
            ((TicketCreateEditFragment) fragment).onNavigateUp();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed = false;
        int id = item.getItemId();
        // Treats the toolbar cross the same way as the system back button. Any other item returns
        // false without calling super.
        if (id == android.R.id.home) {
            handleBackNavigation();
            isConsumed = true;
        }
        return isConsumed;
    }
}
