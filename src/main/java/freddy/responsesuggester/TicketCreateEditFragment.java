/*
 * Shows a form for creating a ticket or editing one, and acts as the view of an injected presenter
 * that supplies field models, values and menu state. Arguments go into the fragment's Bundle,
 * except the edit draft, which is handed over through the shared AssetDataCache singleton.
 * onCreate reads the arguments back, checks them and injects the presenter. onCreateView builds
 * the bottom sheet, the attachment child fragment and the click handlers, then attaches the
 * presenter. Each field is rendered as a view keyed by field name, and its changes are forwarded
 * to the presenter; on submit, the current models and the attachments go back to it. Screens
 * opened for a result resubmit the form when they report success.
 */
package freddy.responsesuggester;

import app.action.model.FieldActionProvider;
import app.action.model.FormFieldFactory;

import app.list.scroll.OnItemClickListener;

import app.ui.binding.FormDetailBinding;

import detail.TicketDetailView;

import app.ui.ESMView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseFragment;

import app.form.FormFieldViewModel;
import app.form.TextFieldViewModel;
import app.form.MultiAutoCompleteFieldViewModel;
import app.form.FormSelectableListFieldViewModel;
import app.form.SingleDropDownFieldViewModel;
import app.form.MultiAutoCompleteTextFieldViewModel;
import app.form.RequesterFieldViewModel;
import app.form.TextFieldViewModel2;

import viewmodel.FormTicketCCFieldForRequesterViewModel;

import app.notifications.ItemRepository;

import app.args.UserItem;

import app.form.field2.FormAssociatedAssetFieldView;
import app.form.field2.FormDepartmentAutoCompleteFieldForRequesterView;
import app.form.field2.FormDepartmentAutoCompleteFieldView;
import app.form.field2.ChipSelectFieldView;
import app.form.field2.RequesterFieldView;

import app.user.navigation.ViewUtils;

import app.templates.AccessibleFormTemplatesConverter;
import app.templates.FormTemplateItemViewModel;

import ui.card.SnackbarBuilder;

import ui.tracking.ViewEventTracker;

import ticket.resolution2.TicketEditResolutionNotesArgs;

import ticket.attachment.AttachmentItem;
import ticket.attachment.Attachment2;
import ticket.attachment.AttachmentSource;

import asset.model.AssetListItemViewModel;

import account.ModuleType2;

import assets.AssetDataCache;
import assets.TicketPropertiesHolder;

import ccfield.FormCCFieldForRequesterView;
import ccfield.FormCCFieldView;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.ui.common.adapter.AdditionalActionAdapter;
import com.talnero.helpdesk.ui.common.attachment.fragment.FSAttachmentFragment;
import com.talnero.helpdesk.ui.common.form.fields.FormFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormDynamicFieldView;
import com.talnero.helpdesk.ui.common.form.fields.FormTextFieldView;
import com.talnero.helpdesk.ui.common.form.fields.OptionDropDownFormFieldView;
import com.talnero.helpdesk.ui.common.form.fields.WorkspaceOptionFieldView;
import com.talnero.helpdesk.ui.user.customer.activity.AddNewCustomerActivity;
import com.talnero.helpdesk.ui.user.formtemplate.fragment.FormTemplateChooserFragment;
import com.talnero.helpdesk.ui.user.formtemplate.fragment.FormTemplateWithWsChooserFragment;
import com.talnero.helpdesk.ui.user.task.activity.ModuleTaskListActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.RelatedTicketsActivity;
import com.talnero.helpdesk.ui.user.ticket.activity.TicketCreateEditActivity;
import com.talnero.helpdesk.ui.user.timeentry.activity.TimeLogsActivity;
import com.talnero.helpdesk.v2.ui.ticket.editresolutionnotes.view.activity.TicketEditResolutionNotesActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.color.MaterialColors;

import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.AdditionalAction;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.data.model.RelationMenuType;
import talnero.libraries.ticket.lib.data.model.Ticket2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * The presenter drives this fragment through the TicketDetailView methods, and the fragment
 * reports back through its own calls. It also serves as the value-change listener for every
 * rendered field, as the requester icon listener, as the attachment callback, as the click
 * listener of the additional-action list, and as the ItemRepository that field views query through
 * loadItems. The host must implement TicketCreateEditFragmentListener, because completion,
 * cancellation and property updates are reported to it.
 */
public class TicketCreateEditFragment extends BaseFragment implements TicketDetailView,
    FormFieldView.ValueChangeListener, RequesterFieldView.IconClickListener,
    FSAttachmentFragment.AttachmentCallbacks, OnItemClickListener, ItemRepository {

  /**
   * Extra keys
   */
  private static final String EXTRA_KEY_DISPLAY_ID = "EXTRA_KEY_DISPLAY_ID";
  /**
   * setCreateArguments and setEditArguments write these keys, and restoreArguments reads them
   * back, so a renamed key must change on both sides. The literal keys "notificationAction" and
   * "key_asset_to_associate" follow the same rule.
   */
  private static final String EXTRA_KEY_PORTAL = "EXTRA_KEY_PORTAL";
  private static final String EXTRA_KEY_TICKET_TYPE = "EXTRA_KEY_TICKET_TYPE";
  private static final String EXTRA_KEY_REQUESTER = "EXTRA_KEY_REQUESTER";
  private static final String EXTRA_KEY_SUBJECT = "EXTRA_KEY_SUBJECT";
  private static final String EXTRA_KEY_ADDITIONAL_ACTIONS = "EXTRA_KEY_ADDITIONAL_ACTIONS";
  private static final String EXTRA_KEY_TAGS = "EXTRA_KEY_TAGS";
  private static final String EXTRA_KEY_STATUS_TO_BE_UPDATED = "EXTRA_KEY_STATUS_TO_BE_UPDATED";
  private static final String EXTRA_KEY_IS_ACTION_BULK_TICKET_CLOSE =
      "EXTRA_KEY_IS_ACTION_BULK_TICKET_CLOSE";
  private static final String EXTRA_KEY_IS_GET_UPDATED_TICKET_PROPERTIES_WITHOUT_MAKING_API_CALL =
      "EXTRA_KEY_IS_GET_UPDATED_TICKET_PROPERTIES_WITHOUT_MAKING_API_CALL";
  private static final String EXTRA_KEY_IS_TICKET_CREATE = "EXTRA_KEY_IS_TICKET_CREATE";
  private static final String EXTRA_KEY_APPROVAL_STATUS = "EXTRA_KEY_APPROVAL_STATUS";
  /*End */

  /** Request codes **/
  private static final int ADD_NEW_CUSTOMER_REQUEST_CODE = 1001;
  /**
   * onActivityResult dispatches on these codes, so each must stay distinct. Any code not listed
   * here falls through to the superclass.
   */
  private static final int TASK_LIST_REQUEST_CODE = 1002;
  private static final int CHILD_TICKET_LIST_REQUEST_CODE = 1003;
  private static final int TIME_LOGS_REQUEST_CODE = 1004;
  private static final int RESOLUTION_NOTES_REQUEST_CODE = 1005;

  /**
   * Tags for child fragments. resetScreen and the two chooser methods look up an existing instance
   * by its tag and remove it before adding another, so at most one of each stays attached.
   */
  private static final String FRAGMENT_TAG_ATTACHMENT = "FRAGMENT_TAG_ATTACHMENT";
  private static final String FRAGMENT_TAG_TEMPLATE_CHOOSER = "FRAGMENT_TAG_TEMPLATE_CHOOSER";
  private static final String FRAGMENT_TAG_TEMPLATE_WITH_TEMPLATE_CHOOSER =
      "FRAGMENT_TAG_TEMPLATE_WITH_TEMPLATE_CHOOSER";

  /**
   * The workspace id is stored only when it is non-null. Bundle.getLong then returns 0 for create
   * instances and for edits without a workspace.
   */
  private static final String EXTRA_KEY_TICKET_WORKSPACE_ID = "EXTRA_KEY_TICKET_WORKSPACE_ID";
  private static final String EXTRA_KEY_IS_CONVERSATION_EMPTY = "EXTRA_KEY_IS_CONVERSATION_EMPTY";

  /**
   * onPrepareOptionsMenu reads these three flags. Each setter must be followed by
   * refreshOptionsMenu for the toolbar to change.
   */
  private boolean isEditMenuVisible;
  private boolean isSaveMenuEnabled;
  private boolean isProgressMenuVisible;

  private boolean isTicketCreate;
  private boolean isBulkTicketClose;
  /**
   * Set only after a WorkspaceOptionFieldView chooser has been opened, so focusWorkspaceField
   * opens it at most once for each fragment instance.
   */
  private boolean isWorkspaceFocused;
  private boolean isUpdatedPropertiesWithoutApi;

  private String displayId;
  private String statusToBeUpdated;
  private String approvalStatus;

  private UserItem requester;
  private String subject;
  private List tags;

  /**
   * Not part of the Bundle: restoreArguments takes it from AssetDataCache. In edit mode,
   * checkArgsPresent requires it to be non-null and non-empty.
   */
  private TicketPropertiesHolder draft;
  private TicketCreateEditFragmentListener listener;
  private BottomSheetBehavior bottomSheetBehavior;
  /**
   * Maps field name to the rendered FormFieldView, in presenter order (LinkedHashMap). It is null
   * before the first render and after clearForm; the helpers that check for null treat that state
   * as "no fields".
   */
  private Map formFieldViews;
  private FSAttachmentFragment attachmentFragment;
  private AdditionalActionAdapter additionalActionsAdapter;
  /**
   * When non-empty, renderFormFields focuses the field or fields that match it, through
   * focusNotificationField.
   */
  private String notificationAction;

  /**
   * Starts empty rather than null, and restoreArguments keeps it non-null, because
   * setupRecyclerView and addAttachmentFragment use it without a null check.
   */
  private List<AdditionalAction> additionalActions = new ArrayList<>();

  @Inject UserInteractor userInteractor;
  @Inject ESMView presenter;

  private Portal portal;

  private Long workspaceId;
  private FormDetailBinding binding;
  private TicketType ticketType;
  private boolean isConversationEmpty;
  /**
   * Only newCreateInstanceWithAsset sets this. It is passed unchanged into the injected component.
   */
  private AssetListItemViewModel assetToAssociate;

  /**
   * Edit entry point for a single ticket: the same as newInstanceWithFlags with isBulkTicketClose
   * set to false.
   */
  public static TicketCreateEditFragment newInstance(String displayId,
      Portal portal,
      TicketType ticketType,
      UserItem requester,
      String subject,
      List tags,
      TicketPropertiesHolder draft,
      String statusToBeUpdated,
      boolean isUpdatedPropertiesWithoutApi,
      String approvalStatus,
      List<AdditionalAction> additionalActions,
      String notificationAction,
      Long workspaceId,
      boolean isConversationEmpty) {
    return newInstanceWithFlags(
        displayId,
        portal,
        ticketType,
        requester,
        subject,
        tags,
        draft,
        statusToBeUpdated,
        false,
        isUpdatedPropertiesWithoutApi,
        approvalStatus,
        additionalActions,
        notificationAction,
        workspaceId,
        isConversationEmpty);
  }

  /**
   * Full edit factory. setEditArguments stores the draft in AssetDataCache as a side effect, so
   * the fragment built here must reach onCreate before another edit instance is built; otherwise
   * the later draft replaces this one.
   */
  public static TicketCreateEditFragment newInstanceWithFlags(String displayId,
      Portal portal,
      TicketType ticketType,
      UserItem requester,
      String subject,
      List tags,
      TicketPropertiesHolder draft,
      String statusToBeUpdated,
      boolean isBulkTicketClose,
      boolean isUpdatedPropertiesWithoutApi,
      String approvalStatus,
      List<AdditionalAction> additionalActions,
      String notificationAction,
      Long workspaceId,
      boolean isConversationEmpty) {
    TicketCreateEditFragment fragment = new TicketCreateEditFragment();
    fragment.setEditArguments(
        displayId,
        portal,
        ticketType,
        requester,
        subject,
        tags,
        draft,
        statusToBeUpdated,
        isBulkTicketClose,
        isUpdatedPropertiesWithoutApi,
        approvalStatus,
        additionalActions,
        notificationAction,
        workspaceId,
        isConversationEmpty);
    return fragment;
  }

  /**
   * Create-mode factory. Only the create flag and the requester are stored, and checkArgsPresent
   * does not need displayId, portal or draft in this mode.
   */
  public static TicketCreateEditFragment newCreateInstance(UserItem requester) {
    TicketCreateEditFragment fragment = new TicketCreateEditFragment();
    fragment.setCreateArguments(requester);
    return fragment;
  }

  /**
   * Create-mode factory that also stores an asset. restoreArguments reads it into
   * assetToAssociate, which is passed on at injection.
   */
  public static TicketCreateEditFragment newCreateInstanceWithAsset(UserItem requester, AssetListItemViewModel assetViewModel) {
    TicketCreateEditFragment fragment = new TicketCreateEditFragment();
    fragment.setCreateArgumentsWithAsset(requester, assetViewModel);
    return fragment;
  }

  /**
   * Passes the requester returned by AddNewCustomerActivity to the presenter. A cancelled result,
   * or one without data, is ignored.
   */
  private void onRequesterResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      if (data != null) {
        UserItem viewModel =
            data.getParcelableExtra(AddNewCustomerActivity.userItemViewModelKey);
        presenter.onNewRequesterAdded(viewModel);
      }
    }
  }

  /**
   * The extra defaults to true, so an OK result without the flag still resubmits. For example,
   * data without "EXTRA_KEY_IS_TIME_ENTRY_PRESENT" gives true, and onSubmit runs with the current
   * field models and attachments.
   */
  private void onTimeEntryResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      boolean isTimeEntryPresent =
          data.getBooleanExtra("EXTRA_KEY_IS_TIME_ENTRY_PRESENT", true);
      if (isTimeEntryPresent) {
        presenter.onSubmit(collectFormFieldModels(), attachmentFragment.getAttachments());
      }
    }
  }

  /**
   * Resubmits only when the child-ticket screen reports, or by default implies, that all child
   * tickets are closed. An explicit false leaves the form open unsubmitted.
   */
  private void onChildTicketsResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      boolean isAllChildTicketsClosed =
          data.getBooleanExtra("EXTRA_KEY_IS_ALL_CHILD_TICKET_CLOSED", true);
      if (isAllChildTicketsClosed) {
        presenter.onSubmit(collectFormFieldModels(), attachmentFragment.getAttachments());
      }
    }
  }

  /**
   * Stores the returned notes in the presenter before resubmitting, so that the submit sees them.
   * A missing notes extra skips both steps.
   */
  private void onResolutionNotesResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      String resolutionNotes =
          data.getStringExtra("EXTRA_KEY_RESOLUTION_NOTES");
      if (resolutionNotes != null) {
        presenter.setResolutionNotes(resolutionNotes);
        presenter.onSubmit(collectFormFieldModels(), attachmentFragment.getAttachments());
      }
    }
  }

  /**
   * Like the child-ticket handler: a missing "EXTRA_KEY_IS_ALL_TASKS_CLEAR" counts as true and
   * triggers onSubmit.
   */
  private void onTaskListResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      boolean isAllTaskCleared =
          data.getBooleanExtra("EXTRA_KEY_IS_ALL_TASKS_CLEAR", true);
      if (isAllTaskCleared) {
        presenter.onSubmit(collectFormFieldModels(), attachmentFragment.getAttachments());
      }
    }
  }

  /**
   * Builds the additional-actions list and the bottom sheet that holds it. It must run before
   * resetScreen, toggleBottomSheet or expandBottomSheet, which all use bottomSheetBehavior.
   */
  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    binding.headerInclude.recyclerView.setLayoutManager(layoutManager);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(getContext(), layoutManager.getOrientation());
    binding.headerInclude.recyclerView.addItemDecoration(dividerItemDecoration);
    additionalActionsAdapter = new AdditionalActionAdapter(new ArrayList<>());
    binding.headerInclude.recyclerView.setAdapter(additionalActionsAdapter);
    // Taps on the list reach onItemClick, which resolves the AdditionalAction by position and
    // hands it to the presenter.
    additionalActionsAdapter.setOnItemClickListener(this::onItemClick);
    additionalActionsAdapter.clearItems();
    additionalActionsAdapter.addItems(additionalActions);
    // The behavior is attached to contentLayout, which must be a child of a CoordinatorLayout with
    // a bottom-sheet behavior, or BottomSheetBehavior.from throws.
    bottomSheetBehavior = BottomSheetBehavior.from(binding.headerInclude.contentLayout);
    bottomSheetBehavior.setBottomSheetCallback(
        new BottomSheetBehavior.BottomSheetCallback() {
          @Override
          public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // The arrow shows up while collapsed and down in every other state, including
            // expanded, dragging and hidden.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
              binding.headerInclude.avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_up));
            } else {
              binding.headerInclude.avatarImage.setImageDrawable(
                  getResources().getDrawable(R.drawable.ic_arrow_down));
            }
          }

          @Override
          public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // After any drag the sheet stops being hideable, so the user cannot swipe it away once
            // it has moved.
            bottomSheetBehavior.setHideable(false);
          }
        });
  }

  /**
   * Reads arguments back into fields. It must run before checkArgsPresent and before injection,
   * because both depend on the values set here.
   */
  private void restoreArguments(Bundle args) {
    if (args != null) {
      isTicketCreate = args.getBoolean(EXTRA_KEY_IS_TICKET_CREATE);
      displayId = args.getString(EXTRA_KEY_DISPLAY_ID);
      String portalType = args.getString(EXTRA_KEY_PORTAL, null);
      // Portal.valueOf throws IllegalArgumentException for a name that is not a Portal constant. A
      // missing key leaves portal null.
      portal = portalType != null ? Portal.valueOf(portalType) : null;
      ticketType = (TicketType) args.getSerializable(EXTRA_KEY_TICKET_TYPE);
      requester = args.getParcelable(EXTRA_KEY_REQUESTER);
      subject = args.getString(EXTRA_KEY_SUBJECT);
      tags = args.getStringArrayList(EXTRA_KEY_TAGS);
      // Takes the pending draft out of the shared cache and clears the slot. A later restore, for
      // example after recreation, therefore sees null, and in edit mode checkArgsPresent then
      // cancels.
      draft = AssetDataCache.getInstance().getTicketPropertiesHolder();
      AssetDataCache.getInstance().setTicketPropertiesHolder(null);
      statusToBeUpdated = args.getString(EXTRA_KEY_STATUS_TO_BE_UPDATED);
      isBulkTicketClose = args.getBoolean(EXTRA_KEY_IS_ACTION_BULK_TICKET_CLOSE, false);
      isUpdatedPropertiesWithoutApi = args.getBoolean(
          EXTRA_KEY_IS_GET_UPDATED_TICKET_PROPERTIES_WITHOUT_MAKING_API_CALL);
      approvalStatus = args.getString(EXTRA_KEY_APPROVAL_STATUS);
      List<AdditionalAction> actions =
          args.getParcelableArrayList(EXTRA_KEY_ADDITIONAL_ACTIONS);
      // A null list becomes empty, which keeps the isEmpty checks in addAttachmentFragment safe.
      additionalActions = actions != null ? actions : new ArrayList<>();
      notificationAction = args.getString("notificationAction", null);

      assetToAssociate = args.getParcelable("key_asset_to_associate");

      // Yields 0 when the key was never written, which is always the case for create arguments.
      workspaceId = args.getLong(EXTRA_KEY_TICKET_WORKSPACE_ID);
      isConversationEmpty = args.getBoolean(EXTRA_KEY_IS_CONVERSATION_EMPTY, false);
    }
  }

  /**
   * Only the create flag and the requester go in. The other fields stay at their defaults after
   * restore.
   */
  private void setCreateArguments(UserItem requester) {
    Bundle args = new Bundle();
    args.putBoolean(EXTRA_KEY_IS_TICKET_CREATE, true);
    args.putParcelable(EXTRA_KEY_REQUESTER, requester);
    setArguments(args);
  }

  private void setCreateArgumentsWithAsset(UserItem requester, AssetListItemViewModel asset) {
    Bundle args = new Bundle();
    args.putBoolean(EXTRA_KEY_IS_TICKET_CREATE, true);
    args.putParcelable(EXTRA_KEY_REQUESTER, requester);
    args.putParcelable("key_asset_to_associate", asset);
    setArguments(args);
  }

  /**
   * Writes all edit inputs into the Bundle, except the draft, which goes to AssetDataCache,
   * probably because the holder is not parcelable here. Restore reads it back from the cache.
   */
  private void setEditArguments(String displayId,
      Portal portal,
      TicketType ticketType,
      UserItem requester,
      String subject,
      List tags,
      TicketPropertiesHolder draft,
      String statusToBeUpdated,
      boolean isBulkTicketClose,
      boolean isUpdatedPropertiesWithoutApi,
      String approvalStatus,
      List<AdditionalAction> additionalActions,
      String notificationAction,
      Long workspaceId,
      boolean isConversationEmpty) {
    Bundle args = new Bundle();
    args.putBoolean(EXTRA_KEY_IS_TICKET_CREATE, false);
    args.putString(EXTRA_KEY_DISPLAY_ID, displayId);
    args.putString(EXTRA_KEY_PORTAL, portal.name());
    args.putSerializable(EXTRA_KEY_TICKET_TYPE, ticketType);
    args.putParcelable(EXTRA_KEY_REQUESTER, requester);
    args.putString(EXTRA_KEY_SUBJECT, subject);
    args.putParcelableArrayList(EXTRA_KEY_TAGS, (ArrayList<? extends Parcelable>) tags);

    // Replaces any draft still pending in the singleton. restoreArguments takes it and clears the
    // slot to null.
    AssetDataCache.getInstance().setTicketPropertiesHolder(draft);
    args.putString(EXTRA_KEY_STATUS_TO_BE_UPDATED, statusToBeUpdated);
    args.putBoolean(EXTRA_KEY_IS_ACTION_BULK_TICKET_CLOSE, isBulkTicketClose);
    args.putBoolean(
        EXTRA_KEY_IS_GET_UPDATED_TICKET_PROPERTIES_WITHOUT_MAKING_API_CALL,
        isUpdatedPropertiesWithoutApi);
    args.putString(EXTRA_KEY_APPROVAL_STATUS, approvalStatus);
    args.putParcelableArrayList(
        EXTRA_KEY_ADDITIONAL_ACTIONS, (ArrayList<? extends Parcelable>) additionalActions);
    args.putString("notificationAction", notificationAction);
    if (workspaceId != null) {
      args.putLong(EXTRA_KEY_TICKET_WORKSPACE_ID, workspaceId);
    }
    args.putBoolean(EXTRA_KEY_IS_CONVERSATION_EMPTY, isConversationEmpty);
    setArguments(args);
  }

  /**
   * Drops the field map before removing the views, so later collectFormFieldModels calls return
   * null until the presenter renders again. It also empties the attachment list, scrolls to the
   * top and hides the form.
   */
  private void clearForm() {
    formFieldViews = null;
    binding.secondLayout.removeAllViews();
    attachmentFragment.resetAttachments();
    binding.scrollView.scrollTo(0, 0);
    binding.scrollView.setVisibility(View.GONE);
  }

  /**
   * Returns the live model of the named field, or null when nothing has been rendered or the name
   * is unknown.
   */
  private FormFieldViewModel getFormFieldModel2(String fieldName) {
    if (formFieldViews != null && formFieldViews.containsKey(fieldName)) {
      FormFieldView view = (FormFieldView) formFieldViews.get(fieldName);
      return view.getFormFieldModel();
    }

    return null;
  }

  /**
   * Builds a new LinkedHashMap from field name to each view's current model, in render order. It
   * returns null, not an empty map, when no fields are rendered, and the presenter receives that
   * null through onSubmit and getFormFieldModels.
   */
  private Map collectFormFieldModels() {
    Map models = null;

    if (formFieldViews != null) {
      models = new LinkedHashMap<>();

      for (Map.Entry<String, FormFieldView> entry : (Set<Map.Entry<String, FormFieldView>>) formFieldViews.entrySet()) {
        String key = entry.getKey();
        FormFieldView fieldView = (FormFieldView) entry.getValue();
        if (key != null && fieldView != null) {
          models.put(key, fieldView.getFormFieldModel());
        }
      }
    }

    return models;
  }

  /**
   * Puts the screen into its initial state: loaders, form, footer, bottom bar and sheet hidden;
   * save hidden but enabled; progress item hidden. It needs bottomSheetBehavior, so
   * setupRecyclerView must come first.
   */
  private void resetScreen() {
    binding.progressBar.setVisibility(View.GONE);
    binding.scrollView.setVisibility(View.GONE);
    binding.secondLayout.removeAllViews();
    binding.footerLayout.setVisibility(View.GONE);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    binding.frameLayout.setVisibility(View.GONE);
    isEditMenuVisible = false;
    isSaveMenuEnabled = true;
    isProgressMenuVisible = false;
    refreshOptionsMenu();
    // Removes any attachment fragment still registered under the tag, such as one restored by the
    // child FragmentManager. This transaction is queued before the add in addAttachmentFragment,
    // so only the new instance remains.
    FragmentManager manager = getChildFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    Fragment fragment = manager.findFragmentByTag(FRAGMENT_TAG_ATTACHMENT);
    if (fragment != null) {
      transaction.remove(fragment);
    }
    transaction.commitAllowingStateLoss();
  }

  /**
   * Invalidating the menu makes the activity call onPrepareOptionsMenu again, which reapplies the
   * flags. It does nothing while the fragment is detached.
   */
  private void refreshOptionsMenu() {
    if (getActivity() != null) {
      getActivity().invalidateOptionsMenu();
    }
  }

  private void onRequesterIconClicked() {
    presenter.hideOptions();
  }

  private void onCancelRequested() {
    presenter.hideLoading();
  }

  /**
   * Each element must be an Attachment2, or the cast in the loop throws ClassCastException.
   */
  private void addAttachments(List attachments) {
    for (Attachment2 attachment : (List<Attachment2>) attachments) {
      attachmentFragment.addItem(attachment);
    }
  }

  /**
   * The form is made visible even when fields is null. In that case the existing map and views
   * stay untouched.
   */
  private void renderFormFields(Map fields) {
    binding.scrollView.setVisibility(View.VISIBLE);
    if (fields != null) {
      formFieldViews = new LinkedHashMap<>();

      // Entries with a null key or a null model are skipped. So are models for which
      // createFormFieldView returns null, such as an "email" field of another model type; those
      // fields are then absent from the map and from submitted models.
      for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
        if (entry.getKey() != null && entry.getValue() != null) {
          String key = (String) entry.getKey();
          FormFieldView view = createFormFieldView((FormFieldViewModel) entry.getValue());
          if (view != null) {
            // Hidden fields still get a view and a map entry, only set to GONE, so their models
            // are still collected and sent on submit.
            if (((FormFieldViewModel) entry.getValue()).isHidden()) {
              view.setVisibility(View.GONE);
            }
            view.setOnFormFieldValueChangeListener(this);
            formFieldViews.put(key, view);
          }
        }
      }

      // Views are attached in a second pass, in map order. The notification focus below uses
      // view.getParent(), which is only non-null once the view has been added.
      for (FormFieldView fieldView : (Collection<FormFieldView>) formFieldViews.values()) {
        binding.secondLayout.addView(fieldView);
      }

      if (!TextUtils.isEmpty(notificationAction)) {
        focusNotificationField();
      }
    }
  }

  /**
   * Removes the error from every rendered field, so the next validation starts with no errors
   * shown.
   */
  private void clearFieldErrors() {
    if (formFieldViews != null) {
      for (FormFieldView view : (Collection<FormFieldView>) formFieldViews.values()) {
        if (view != null) {
          view.setError(null);
        }
      }
    }
  }

  /**
   * Shows the error on the named field and scrolls it into view. When the presenter reports
   * several errors, the scroll position follows the last one.
   */
  private void setFieldError(String fieldName, String error) {
    if (formFieldViews != null && formFieldViews.containsKey(fieldName)) {
      FormFieldView view = (FormFieldView) formFieldViews.get(fieldName);
      if (view != null) {
        view.setError(error);
        ViewUtils.scrollToView(binding.scrollView, view);
      }
    }
  }

  /**
   * Used when actions are present or loaded, so the list becomes visible without a tap.
   */
  private void expandBottomSheet() {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  /**
   * Any chooser already attached under the tag is removed in the same transaction. The selected
   * template goes back to the presenter through onTemplateSelected.
   */
  private void showTemplateChooser(ModuleType2 moduleType,
      AccessibleFormTemplatesConverter formTemplates) {
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Fragment existingFragment =
        fragmentManager.findFragmentByTag(FRAGMENT_TAG_TEMPLATE_CHOOSER);
    if (existingFragment != null) {
      transaction.remove(existingFragment);
    }
    transaction.add(FormTemplateChooserFragment.newInstance(moduleType,
        formTemplates, b -> onTemplateSelected(b)),
        FRAGMENT_TAG_TEMPLATE_CHOOSER);
    transaction.commitAllowingStateLoss();
  }

  /**
   * Same replace-then-add pattern as showTemplateChooser, under its own tag, so both choosers can
   * be tracked separately.
   */
  private void showTemplateWithWsChooser(ModuleType2 moduleType,
      AccessibleFormTemplatesConverter formTemplates) {
    FragmentManager fragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Fragment existingFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_TEMPLATE_WITH_TEMPLATE_CHOOSER);
    if (existingFragment != null) {
      transaction.remove(existingFragment);
    }
    transaction.add(FormTemplateWithWsChooserFragment.newInstance(moduleType, formTemplates,
            b -> onTemplateSelected(b)),
            FRAGMENT_TAG_TEMPLATE_WITH_TEMPLATE_CHOOSER);
    transaction.commitAllowingStateLoss();
  }

  /**
   * The discard button calls onDiscardConfirmed. The other button is passed a null handler.
   */
  private void showDiscardDialog() {
    showAlertDialog(getString(R.string.save_draft),
        getString(R.string.phone_screen_save_draft_or_cancel_draft_prompt_message),
        getString(R.string.action_discard).toUpperCase(),
        view -> onDiscardConfirmed(view),
        getString(2131886789).toUpperCase(),
        null,
        false);
  }

  /**
   * Same texts and layout as the discard dialog. Only the confirm handler differs:
   * onCancelConfirmed.
   */
  private void showCancelDialog() {
    showAlertDialog(getString(R.string.save_draft),
        getString(R.string.phone_screen_save_draft_or_cancel_draft_prompt_message),
        getString(R.string.action_discard).toUpperCase(),
        view -> onCancelConfirmed(view),
        getString(2131886789).toUpperCase(),
        null,
        false);
  }

  /**
   * Rebinds only the fields that appear both among the rendered views and in values. Rendered
   * fields with no entry, or with a null entry, keep their current model.
   */
  private void updateFormValues(Map values) {
    if (formFieldViews != null) {

      for (Map.Entry entry : (Set<Map.Entry>) formFieldViews.entrySet()) {
        String key = (String) entry.getKey();
        FormFieldView value = (FormFieldView) entry.getValue();
        if (key != null && value != null) {

          FormFieldViewModel model = (FormFieldViewModel) values.get(key);
          if (model != null) {

            value.bindModel(model);
          }
        }
      }
    }
  }

  /**
   * Precondition: the responder_id view holds a SingleDropDownFieldViewModel, or the cast throws.
   * The model is changed in place, and then rebound so the view shows the new options and the
   * selected text.
   */
  private void updateResponderValue(List items, String text) {
    if (formFieldViews != null && formFieldViews.containsKey("responder_id")) {
      FormFieldView view = (FormFieldView) formFieldViews.get("responder_id");
      if (view != null) {

        if (view.getFormFieldModel() != null) {
          SingleDropDownFieldViewModel model =
              (SingleDropDownFieldViewModel) view.getFormFieldModel();
          model.setOptions(items);
          model.setValue(text);
          view.bindModel(model);
        }
      }
    }
  }

  /**
   * Unlike renderFormFields, this also makes a field visible again when the new model is not
   * hidden, so the presenter can toggle fields both ways.
   */
  private void setFormField(final String fieldName, FormFieldViewModel model) {
    if (formFieldViews != null && formFieldViews.containsKey(fieldName)) {
      FormFieldView view = (FormFieldView) formFieldViews.get(fieldName);
      view.bindModel(model);
      if (model.isHidden()) {
        view.setVisibility(View.GONE);
      } else {
        view.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Replaces the email field's values with a one-element list holding the new requester.
   * Precondition: the model is a RequesterFieldViewModel, or the cast throws.
   */
  private void setRequesterEmail(UserItem requester) {
    if (formFieldViews != null && formFieldViews.containsKey("email")) {
      FormFieldView view = (FormFieldView) formFieldViews.get("email");
      if (view != null) {
        if (view.getFormFieldModel() != null) {

          RequesterFieldViewModel model = (RequesterFieldViewModel) view.getFormFieldModel();
          List<UserItem> values = new ArrayList<>();
          values.add(requester);
          model.setValues(values);
          view.bindModel(model);
        }
      }
    }
  }

  /**
   * Each click handler records the tap with ViewEventTracker before acting.
   */
  private void onFabClicked(View view) {
    ViewEventTracker.onViewClick(view);
    onSelectTemplateClicked();
  }

  private void onBottomBarClicked(View view) {
    ViewEventTracker.onViewClick(view);
    onSubmitClicked();
  }

  private void onBottomSheetToggleClicked(View view) {
    ViewEventTracker.onViewClick(view);
    toggleBottomSheet();
  }

  /**
   * Confirming discard only asks the presenter to show loading. Any further step depends on the
   * presenter.
   */
  private void onDiscardConfirmed(View view) {
    ViewEventTracker.onViewClick(view);
    presenter.showLoading();
  }

  private void onCancelConfirmed(View view) {
    ViewEventTracker.onViewClick(view);
    presenter.showLoading();
  }

  /**
   * Any state other than collapsed, including expanded, hidden or settling, moves to collapsed.
   * Only collapsed moves to expanded.
   */
  private void toggleBottomSheet() {
    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    } else {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
  }

  private void onSubmitClicked() {
    submitForm();
  }

  private void onSelectTemplateClicked() {
    presenter.onSelectTemplateClicked();
  }

  private void onTemplateSelected(FormTemplateItemViewModel model) {
    presenter.onTemplateSelected(model);
  }

  /**
   * Must run before presenter.attachView, because clearForm, submitForm and the result handlers
   * use attachmentFragment without a null check. The sheet opens right away when the arguments
   * carried actions.
   */
  private void addAttachmentFragment() {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    attachmentFragment = FSAttachmentFragment.newInstance(this);
    transaction.add(R.id.container, attachmentFragment, FRAGMENT_TAG_ATTACHMENT);
    transaction.commitAllowingStateLoss();

    if (!additionalActions.isEmpty()) {
      expandBottomSheet();
    }
  }

  /**
   * Uses substring matching: a field is focused when its name occurs anywhere in
   * notificationAction, and then its chooser opens if it is a drop-down. If no name matches and
   * the action equals "assignTo", the responder_id field is focused instead. Each matching field
   * is processed in map order.
   */
  private void focusNotificationField() {
    for (Map.Entry entry : (Set<Map.Entry>) formFieldViews.entrySet()) {
      FormFieldView view = (FormFieldView) entry.getValue();
      if (notificationAction.contains(view.getFormFieldModel().getName())) {
        view.getParent().requestChildFocus(view, view);
        if (view instanceof OptionDropDownFormFieldView) {
          ((OptionDropDownFormFieldView) view).openChooser();
        }
      } else if (notificationAction.equals("assignTo")) {
        if (((String) entry.getKey()).equals("responder_id")) {
          view.getParent().requestChildFocus(view, view);
          if (view instanceof OptionDropDownFormFieldView) {
            ((OptionDropDownFormFieldView) view).openChooser();
          }
        }
      }
    }
  }

  /**
   * Hides the keyboard and clears focus inside the field container, then sends the current models
   * and attachments to the presenter. The models are null if no fields are rendered.
   */
  private void submitForm() {
    ViewUtils.hideKeyboard(getActivity());
    if (binding.secondLayout != null) {
      binding.secondLayout.clearFocus();
    }
    presenter.onSubmit(collectFormFieldModels(), attachmentFragment.getAttachments());
  }

  /**
   * Replaces the title only in create mode when the presenter reports ESM enabled. It requires the
   * host to be a TicketCreateEditActivity with an action bar; otherwise the title is left
   * unchanged.
   */
  private void updateTitle() {
    if (isAdded()
        && getActivity() != null
        && getActivity() instanceof TicketCreateEditActivity) {
      if (((TicketCreateEditActivity) getActivity()).getSupportActionBar() != null) {
        if (isTicketCreate && presenter.isESMEnabled()) {
          ((TicketCreateEditActivity) getActivity()).getSupportActionBar()
              .setTitle(getString(R.string.ticket_type_incident));
        }
      }
    }
  }

  /**
   * The floating button opens templates, the bottom bar (frameLayout) submits, and the sheet
   * header toggles the sheet.
   */
  private void bindClickListeners() {
    binding.actionButton.setOnClickListener(view -> onFabClicked(view));
    binding.frameLayout.setOnClickListener(view -> onBottomBarClicked(view));
    binding.headerInclude.containerLayout.setOnClickListener(view -> onBottomSheetToggleClicked(view));
  }

  /**
   * The action_save menu item opens the attachment options. Submitting goes through the bottom bar
   * instead.
   */
  private void onSaveMenuClicked() {
    attachmentFragment.openAttachmentOptions();
  }

  /**
   * Edit mode needs displayId, portal and a non-empty draft. If any is missing, the host is told
   * to cancel and injection in onCreate is skipped. Create mode always passes.
   */
  private boolean checkArgsPresent() {
    if (!isTicketCreate) {
      if (this.displayId == null || this.portal == null || this.draft == null || this.draft.isEmpty()) {
        listener.onCancel();
        return false;
      }
    }

    return true;
  }

  /**
   * Picks the field view by name first, then by model type, then by dom type, before falling back
   * to FormFieldFactory. The order matters: a department_id with a model of another type falls
   * through to the later branches. A config_item_ids field yields null while no activity is
   * attached, and that field is then skipped.
   */
  private FormFieldView createFormFieldView(FormFieldViewModel model) {
    FormFieldView view = null;
    if ("email".equals(model.getName())) {
      if (model instanceof RequesterFieldViewModel) {
        view = new RequesterFieldView(getContext(), model, "ticket", this, portal);
      } else if (model instanceof TextFieldViewModel2) {
        view = new FormTextFieldView(getContext(), model, "ticket");
      }
    } else if ("cc_emails".equals(model.getName())) {
      if (model instanceof FormTicketCCFieldForRequesterViewModel) {
        view = new FormCCFieldForRequesterView(getContext(), model, "ticket", portal);
      } else if (model instanceof MultiAutoCompleteFieldViewModel) {
        view = new FormCCFieldView(getContext(), model, "ticket");
      } else if (model instanceof TextFieldViewModel2) {
        view = new FormTextFieldView(getContext(), model, "ticket");
      }
    } else if ("config_item_ids".equals(model.getName())) {
      if (getActivity() != null)
        view =
            new FormAssociatedAssetFieldView(getActivity(), model,
                "ticket");
    } else if ("department_id".equals(model.getName())
        && model instanceof TextFieldViewModel) {
      view = new FormDepartmentAutoCompleteFieldForRequesterView(getContext(), model,
          "ticket");
    } else if ("department_id".equals(model.getName())
        && model instanceof MultiAutoCompleteTextFieldViewModel) {
      view = new FormDepartmentAutoCompleteFieldView(getContext(),
          model, "ticket");
    } else if (model instanceof FormSelectableListFieldViewModel) {
      view =
          new ChipSelectFieldView(getContext(), (FormSelectableListFieldViewModel) model,
              "ticket", this);
    } else if ("DYNAMIC_FIELD".equals(model.getDomType())) {
      view =
          new FormDynamicFieldView(getContext(), model, "ticket", getChildFragmentManager());
    } else {
      view = FormFieldFactory.create(getContext(), getChildFragmentManager(), model, "ticket", this);
    }

    return view;
  }

  /**
   * Opens the task list for this ticket with the pending status and flags. onTaskListResult
   * resubmits when all tasks are reported clear.
   */
  @Override
  public void openModuleTaskList(boolean isActionBulkTicketClose,
      boolean isPropertiesUpdatedWithoutApi, String statusToBeUpdated) {
    startActivityForResult(
        ModuleTaskListActivity.newIntent(getContext(), ModuleType2.TICKETS, displayId,
            statusToBeUpdated, isPropertiesUpdatedWithoutApi, isActionBulkTicketClose),
        TASK_LIST_REQUEST_CODE);
  }

  @Override
  public void openAddCustomer() {
    startActivityForResult(AddNewCustomerActivity.createIntent(getContext()),
        ADD_NEW_CUSTOMER_REQUEST_CODE);
  }

  @Override
  public void onDiscardRequested() {
    showDiscardDialog();
  }

  /**
   * Views are rendered before the presenter is notified, so follow-up calls such as getFormField
   * or focusWorkspaceField can find them.
   */
  @Override
  public void onFormFieldsLoaded(Map fields) {
    renderFormFields(fields);
    presenter.onFormFieldsShown();
  }

  /**
   * The list is always cleared first. An empty result leaves it empty and does not expand the
   * sheet.
   */
  @Override
  public void onAdditionalActionsLoaded(List actions) {
    additionalActionsAdapter.clearItems();
    if (!actions.isEmpty()) {
      additionalActionsAdapter.addItems(actions);
      expandBottomSheet();
    }
  }

  @Override
  public void onValueChanged(FormFieldViewModel model) {
    presenter.onFormFieldValueChanged(model);
  }

  @Override
  public void updateResponderField(List items, String text) {
    updateResponderValue(items, text);
  }

  /**
   * Only the enabled state changes. Visibility stays under onEditMenuShown and onEditMenuHidden.
   */
  @Override
  public void onSaveDisabled() {
    isSaveMenuEnabled = false;
    refreshOptionsMenu();
  }

  /**
   * The position indexes the adapter's current items, which onAdditionalActionsLoaded may have
   * replaced.
   */
  @Override
  public void onItemClick(RecyclerView parent, View view, int position) {
    if (additionalActionsAdapter != null) {
      presenter.onAdditionalActionSelected((AdditionalAction) additionalActionsAdapter.getItem(position));
    }
  }

  @Override
  public void onIconClick() {
    onRequesterIconClicked();
  }

  @Override
  public String getWorkspaceId() {
    return presenter.getTitle();
  }

  @Override
  public void showBottomBar() {
    binding.frameLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onSaveEnabled() {
    isSaveMenuEnabled = true;
    refreshOptionsMenu();
  }

  @Override
  public void onRequesterChanged(UserItem requester) {
    setRequesterEmail(requester);
  }

  @Override
  public void hideBottomBar() {
    binding.frameLayout.setVisibility(View.GONE);
  }

  @Override
  public void openTemplateChooser(ModuleType2 moduleType,
      AccessibleFormTemplatesConverter formTemplates) {
    showTemplateChooser(moduleType, formTemplates);
  }

  @Override
  public Map getFormFieldModels() {
    return collectFormFieldModels();
  }

  @Override
  public void onFormFieldUpdated(String fieldName, FormFieldViewModel model) {
    setFormField(fieldName, model);
  }

  @Override
  public void onEditMenuHidden() {
    isEditMenuVisible = false;
    refreshOptionsMenu();
  }

  /**
   * Precondition: fields have been rendered, since formFieldViews is read without a null check. An
   * unknown name returns an empty list.
   */
  @Override
  public List loadItems(String fieldName) {
    FormFieldView view = (FormFieldView) formFieldViews.get(fieldName);
    if (view != null) {
      return view.getFormFieldModel().toDomainModels();
    }

    return Collections.emptyList();
  }

  @Override
  public void onRetryRequested() {
    dismissMessageDialog();
  }

  /**
   * Passes the updated properties straight to the host listener.
   */
  @Override
  public void onTicketPropertiesUpdated(List properties) {
    listener.onTicketPropertiesUpdated(properties);
  }

  /**
   * Focuses every workspace_id field. The chooser opens, and the flag is set, only if the view is
   * a WorkspaceOptionFieldView, so a field of another type may be focused again on later calls.
   */
  @Override
  public void focusWorkspaceField() {
    if (!isWorkspaceFocused) {
      for (FormFieldView view : (Collection<FormFieldView>) formFieldViews.values()) {
        if ("workspace_id".equals(view.getFormFieldModel().getName())) {
          view.getParent().requestChildFocus(view, view);
          if (view instanceof WorkspaceOptionFieldView) {
            isWorkspaceFocused = true;
            ((WorkspaceOptionFieldView) view).openChooser();
          }
        }
      }
    }
  }

  @Override
  public void onCreateCompleted() {
    listener.onTicketCreated();
  }

  /**
   * The snackbar is anchored on the root of the binding, so it needs a created view.
   */
  @Override
  public void showError(String error) {
    new SnackbarBuilder(binding.getRoot(), error).build().show();
  }

  @Override
  public void onNoAttachments() {}

  @Override
  public void onTicketUpdated(Ticket2 ticket) {
    listener.onTicketReceived(ticket);
  }

  @Override
  public void showErrorDialog() {
    showMessageDialog(null, getString(R.string.error_fetching_ticket_details), false);
  }

  @Override
  protected int getLayoutResId() {
    return 2131296791;
  }

  @Override
  public void openTemplateWithWsChooser(ModuleType2 moduleType, AccessibleFormTemplatesConverter formTemplates) {
    showTemplateWithWsChooser(moduleType, formTemplates);
  }

  @Override
  public void onFormValuesLoaded(Map values) {
    if (values != null) {
      updateFormValues(values);
    }
  }

  @Override
  protected View getContentView() {
    return binding.getRoot();
  }

  @Override
  public void showMainLoader() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void clearFormFieldErrors() {
    clearFieldErrors();
  }

  @Override
  public void hideSecondaryLoader() {
    binding.footerLayout.setVisibility(View.GONE);
  }

  /**
   * The parameter displayId hides the field of the same name. Long.parseLong throws
   * NumberFormatException if it is not a decimal number. workspaceId comes from the arguments, so
   * for a Bundle without it, it is 0.
   */
  @Override
  public void openResolutionNotes(String displayId, String resolutionNotes) {
    final TicketEditResolutionNotesArgs ticketEditResolutionNotesArgs =
        new TicketEditResolutionNotesArgs(Long.parseLong(displayId), workspaceId,
            resolutionNotes, isConversationEmpty);
    startActivityForResult(
        TicketEditResolutionNotesActivity.Companion.createIntent(getContext(), ticketEditResolutionNotesArgs),
        RESOLUTION_NOTES_REQUEST_CODE);
  }

  @Override
  public void showMessage(String message) {
    ViewEventTracker.setTextValue(binding.actionButton, message);
  }

  @Override
  public void showFieldError(String fieldName, String error) {
    setFieldError(fieldName, error);
  }

  @Override
  public void showSecondaryLoader() {
    binding.footerLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onTicketCreateCancelled() {
    listener.onCancel();
  }

  @Override
  public void showCancelPrompt() {
    showCancelDialog();
  }

  @Override
  public void openTimeLogs() {
    startActivityForResult(
        TimeLogsActivity.createIntent(getContext(), ModuleType2.TICKETS, displayId),
        TIME_LOGS_REQUEST_CODE);
  }

  @Override
  public void onFormCleared() {
    clearForm();
  }

  @Override
  public FormFieldViewModel getFormField(String fieldName) {
    return getFormFieldModel2(fieldName);
  }

  /**
   * Only the first item is checked. When it is an AttachmentSource, the form scrolls to
   * firstLayout 500 ms later, through a Handler on the calling thread's looper.
   */
  @Override
  public void onAttachmentsChanged(List errors) {
    if (errors.size() > 0) {
      AttachmentItem attachment = (AttachmentItem) errors.get(0);
      if (attachment instanceof AttachmentSource) {
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            ViewUtils.scrollToView(binding.scrollView, binding.firstLayout);
          }
        }, 500);
      }
    }
  }

  /**
   * The fragment's own displayId and the parameter displayId go to the intent as separate
   * arguments. onChildTicketsResult resubmits when all children are reported closed.
   */
  @Override
  public void openChildTickets(String displayId, FieldActionProvider.ActionFieldProperty actionFieldProperty) {
    startActivityForResult(RelatedTicketsActivity.createIntent(getContext(), this.displayId, "Child Tickets", displayId, actionFieldProperty, false, RelationMenuType.CHILD),
            CHILD_TICKET_LIST_REQUEST_CODE);
  }

  /**
   * The up button only asks the presenter to hide loading. The fragment does not close itself
   * here.
   */
  public void onNavigateUp() {
    onCancelRequested();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs once the activity exists, so the action bar and the injected presenter can be read.
    updateTitle();
  }

  /**
   * Each known code is routed to its handler, and any other code goes to the superclass.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case ADD_NEW_CUSTOMER_REQUEST_CODE:
        onRequesterResult(resultCode, data);
        break;
      case TASK_LIST_REQUEST_CODE:
        onTaskListResult(resultCode, data);
        break;
      case CHILD_TICKET_LIST_REQUEST_CODE:
        onChildTicketsResult(resultCode, data);
        break;
      case TIME_LOGS_REQUEST_CODE:
        onTimeEntryResult(resultCode, data);
        break;
      case RESOLUTION_NOTES_REQUEST_CODE:
        onResolutionNotesResult(resultCode, data);
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // onAttach runs before onCreate, so listener is set before checkArgsPresent may call onCancel.
    // A host without the interface fails right away with ClassCastException.
    if (context instanceof TicketCreateEditFragmentListener) {
      listener = (TicketCreateEditFragmentListener) context;
    } else {
      throw new ClassCastException(
          "To use this fragment Activity should implement TicketCreateEditFragmentListener interface");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
    setHasOptionsMenu(true);
    // The fields must be filled here, before the check and before injection.
    restoreArguments(getArguments());

    if (checkArgsPresent()) {

      List ticketProperties = null;
      List ticketFormFieldValues = null;

      // The draft is split into its property list and its form field values. In create mode both
      // stay null.
      if (draft != null) {
        ticketProperties = draft.getTicketProperties();
        ticketFormFieldValues = draft.getTicketFormFields();
      }

      // Builds the component from the restored state and injects userInteractor and presenter into
      // this fragment. When checkArgsPresent fails, this is skipped and both stay null.
      TalneRoApp.getAppComponent(requireContext())
          .getUserComponent().getTicketCreateEditComponentFactory().create(isTicketCreate, displayId, portal, ticketType, requester,
          subject, tags, ticketProperties, ticketFormFieldValues, statusToBeUpdated, isBulkTicketClose,
          isUpdatedPropertiesWithoutApi, approvalStatus, additionalActions, assetToAssociate,
          workspaceId)
          .inject(this);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.ticket_form, menu);

    // The progress item gets a custom action view whose spinner is tinted with colorOnSurface in
    // SRC_IN mode, so it matches the toolbar text. It stays hidden until isProgressMenuVisible is
    // set.
    MenuItem progress = menu.findItem(R.id.action_progress);
    ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.progress_menu, null);
    ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.action_progress);
    progressBar.getIndeterminateDrawable()
        .setColorFilter(
            MaterialColors.getColor(progressBar, R.attr.colorOnSurface),
            PorterDuff.Mode.SRC_IN);
    progress.setActionView(view);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // The calls below depend on their order: the sheet is built before resetScreen uses it; the
    // attachment fragment is added before the presenter is attached and may call clearForm or
    // submit.
    binding = FormDetailBinding.inflate(inflater, container, false);
    setupRecyclerView();
    resetScreen();
    bindClickListeners();
    addAttachmentFragment();
    presenter.attachView(this);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached before the view is destroyed, so no callback reaches the binding
    // after that.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home and save are consumed here. Other items return false so that other handlers can process
    // them.
    switch (item.getItemId()) {
      case android.R.id.home:
        onNavigateUp();
        return true;
      case R.id.action_save:
        onSaveMenuClicked();
        return true;
      default:
        return false;
    }
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Applies the flags set by resetScreen and the presenter callbacks. It runs after each
    // refreshOptionsMenu.
    menu.findItem(R.id.action_save).setVisible(isEditMenuVisible);
    menu.findItem(R.id.action_save).setEnabled(isSaveMenuEnabled);
    menu.findItem(R.id.action_progress).setVisible(isProgressMenuVisible);
  }

  /**
   * Forwards the picked attachments to the attachment fragment one by one.
   */
  @Override
  public void onAttachmentsSelected(List attachments) {
    addAttachments(attachments);
  }

  @Override
  public void onEditMenuShown() {
    isEditMenuVisible = true;
    refreshOptionsMenu();
  }

  /**
   * The host activity implements these, and onAttach enforces that. They report a received ticket,
   * a completed create, a cancel (including invalid edit arguments) and updated ticket properties.
   */
  public interface TicketCreateEditFragmentListener {

    void onTicketReceived(Ticket2 ticket);

    void onTicketCreated();

    void onCancel();

    void onTicketPropertiesUpdated(List properties);

  }

}
