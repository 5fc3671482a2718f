/*
 * Abstract presenter for a requester-portal ticket form that reacts to field edits and loads
 * responder agents. Edits pass through onFormFieldValueChanged: a change to the email field fills
 * the department_id field, either by setting its texts or by calling the onDepartmentSelected
 * hook, which subclasses override. loadAgentsForGroup asks the ticket interactor for a group's
 * agents, maps each to an Option, puts a default option first and pushes the list to the view's
 * responder field. The form and loader methods check for an attached view first and do nothing
 * while it is null.
 */
package app.requester;

import account.ModuleType2;
import account.Option;

import android.content.Context;

import app.args.UserItem;
import app.form.FormFieldViewModel;
import app.form.MultiAutoCompleteSetFieldViewModel;
import app.form.MultiSelectFieldViewModel;
import app.form.RequesterFieldViewModel;
import app.form.TextFieldViewModel;
import app.form.fields.FormPresentationUtil;
import app.presenter.Schedulers;
import app.text.StringUtils;
import app.ticket.mapper.AgentGroupMapper;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import detail.TicketDetailView;

import talnero.features.supportportal.data.model.ticket.AgentForGroup;
import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;

import java.util.List;

/**
 * Presenter for the requester portal form. Every view attached here is cast to
 * TicketDetailView, so it must be one.
 */
public abstract class RequesterPortalPresenter extends BaseTicketFormPresenter {

    protected List items;
    private AgentGroupMapper agentMapper;

    protected RequesterPortalPresenter(UserInteractor userInteractor, Context applicationContext, TicketType ticketType, TicketInteractor ticketInteractor, boolean isCreatedWithChatSource, UserItem tenantInfo, AgentGroupMapper agentMapper) {
        // The portal is fixed to REQUESTER_PORTAL here, so subclasses cannot pass another portal
        // to the base class.
        super(userInteractor, applicationContext, Portal.REQUESTER_PORTAL, ticketType, ticketInteractor, isCreatedWithChatSource, tenantInfo);
        this.agentMapper = agentMapper;
    }

    /**
     * Ends the loading state started in loadAgentsForGroup; the throwable is not inspected.
     */
    private void handleError(Throwable throwable) {
        if (this.view != null) {
            ((TicketDetailView) this.view).hideSecondaryLoader();
        }
    }

    /**
     * Receives the mapped list with the default option at index 0 and passes it to the responder
     * field, with null as the second argument.
     */
    private void handleSuccess(List<Option> agents) {
        if (this.view != null) {
            ((TicketDetailView) this.view).hideSecondaryLoader();
            ((TicketDetailView) this.view).updateResponderField(agents, null);
        }
    }

    @Override
    public void onFormFieldValueChanged(FormFieldViewModel data) {
        if (this.view != null) {
            // Field-specific handling runs before the base class sees the change. The base call is
            // skipped entirely while no view is attached.
            if ("status".equals(data.getName())) {
                updateStatus(data.getValue());
            } else if ("email".equals(data.getName())) {
                handleEmailField(data);
            }
            super.onFormFieldValueChanged(data);
        }
    }

    // Fills the department field from the requester chosen in the email field.
    private void handleEmailField(FormFieldViewModel data) {
        if (view == null) return;

        // The type of the department_id field picks the path. A text field gets its texts set
        // directly. A multi-autocomplete set field goes through onDepartmentSelected. A missing
        // field or any other type is left alone.
        FormFieldViewModel nextEntry = ((TicketDetailView) RequesterPortalPresenter.this.view).getFormField("department_id");
        String email = null;
        String departmentId = null;
        if ((nextEntry != null) && (nextEntry instanceof TextFieldViewModel)) {
            TextFieldViewModel selectedEntry = (TextFieldViewModel) nextEntry;

            if (data instanceof RequesterFieldViewModel) {

                MultiSelectFieldViewModel departmentList = (RequesterFieldViewModel) data;
                // Only the first selected value is used. With no values, email and departmentId
                // stay null, so both texts of the field are set to null.
                if ((departmentList.getValues() != null) && (departmentList.getValues().size() >= 1)) {
                    UserItem department = (UserItem) departmentList.getValues().get(0);
                    email = department.getEmail();
                    departmentId = department.getId();
                }
            } else {
                // A plain field supplies only an email, so the secondary text is set to null.
                email = data.getValue();
            }
            selectedEntry.setSecondaryText(departmentId);
            selectedEntry.setPrimaryText(email);
            ((TicketDetailView) RequesterPortalPresenter.this.view).onFormFieldUpdated(selectedEntry.getName(), selectedEntry);
        } else {
            if ((nextEntry != null) && (nextEntry instanceof MultiAutoCompleteSetFieldViewModel)) {
                if (data instanceof RequesterFieldViewModel) {
                    MultiSelectFieldViewModel departmentList = (RequesterFieldViewModel) data;

                    if ((departmentList.getValues() != null) && (departmentList.getValues().size() >= 1)) {
                        UserItem department = (UserItem) departmentList.getValues().get(0);
                        email = department.getEmail();
                        departmentId = department.getId();
                    }
                    // Called even when nothing is selected, in which case the hook receives two
                    // nulls.
                    onDepartmentSelected(departmentId, email);
                } else {
                    email = data.getValue();
                    // Typed text reaches the hook only when StringUtils accepts it as an email.
                    // Otherwise the field's selected values are set to null.
                    if (StringUtils.isValidEmail(email))
                        onDepartmentSelected(null, email);
                    else
                        ((MultiAutoCompleteSetFieldViewModel) nextEntry).setSelectedValues(null);
                }
            }
        }
    }

    /**
     * Hook with an empty body that subclasses override to react to a requester chosen through the
     * email field. Either argument may be null.
     */
    protected void onDepartmentSelected(String selectedDepartmentId, String requesterEmail) {
    }

    private void updateStatus(String newTicketId) {
        if (this.view != null) {
            this.ticketId = newTicketId;
        }
    }

    protected void setAgents(List agents) {
        this.items = agents;
    }

    /**
     * Shows the secondary loader, converts both ids to Long and subscribes; handleSuccess or
     * handleError hides the loader again. A null groupId or a null workspace id is passed on as
     * null. A non-numeric string makes Long.parseLong throw NumberFormatException before any
     * request is made.
     */
    protected void loadAgentsForGroup(String groupId, String emailId) {
        if (view != null) {
            ((TicketDetailView) this.view).showSecondaryLoader();

            Long groupIdNumeric = null;
            Long workspaceIdNumeric = null;

            if (groupId != null) {
                groupIdNumeric = Long.parseLong(groupId);
            }

            // The workspace id is resolved from emailId for the TICKETS module.
            String workspaceId = userInteractor.getWorkspaceIdToCallBackendAPIs(emailId, false, ModuleType2.TICKETS);

            if (workspaceId != null) {
                workspaceIdNumeric = Long.parseLong(workspaceId);
            }

            // The pipeline emits the response list, splits it into single agents, maps each one
            // asynchronously to an Option, collects them back into one list, then prepends the
            // default option. flatMapSingle does not keep source order, so toList gathers the
            // options in the order they finish, which can differ from the server's order.
            io.reactivex.disposables.Disposable d1 = (ticketInteractor.getRequesterAgentForGroup(groupIdNumeric, workspaceIdNumeric))
                    .toObservable().flatMapIterable(list -> asIterable((List<AgentForGroup>) list))
                    .flatMapSingle(agent -> agentMapper.mapAsync((AgentForGroup) agent))
                    .toList().map(agents -> prependDefaultOption((List<Option>) agents))
                    .compose(Schedulers.completableSchedulers())
                    .subscribe(agents -> handleSuccess((List<Option>) agents), error -> handleError((Throwable) error));

            // Registering the subscription in the inherited disposables lets it be disposed
            // together with the rest.
            disposables.add(d1);
        }
    }

    /**
     * Returns the same list typed as Iterable, so flatMapIterable can emit its elements one by
     * one.
     */
    private static Iterable asIterable(List<AgentForGroup> agentForGroupList) {
        return agentForGroupList;
    }

    /**
     * Inserts at index 0 of the given list, changing it in place: agents [A, B] become [default,
     * A, B].
     */
    private static List prependDefaultOption(List<Option> agents) {
        agents.add(0, FormPresentationUtil.defaultOption());
        return agents;
    }
}
