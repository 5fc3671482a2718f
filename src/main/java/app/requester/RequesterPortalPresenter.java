package app.requester;

import agent.AgentItem;

import android.content.Context;

import base.RxSchedulers;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import formfield.FormField;
import formfield.LabelFormField;
import formfield.ListFormField;
import formfield.LookupFormField;
import formfield.UserSearchFormField;

import talnero.features.supportportal.data.model.ticket.AgentForGroup;
import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;

import java.util.List;

import mapper.AgentForGroupMapper;

import ticketview.RequesterTicketFormView;

import userinfo.UserInfo;

import validation.EmailValidator;

import workspace.WorkspaceModule;

/**
 * Presenter for the requester portal form. Every view attached here is cast to
 * RequesterTicketFormView, so it must be one.
 */
public abstract class RequesterPortalPresenter extends BaseTicketFormPresenter {

    /**
     * Raw list, set only through setAgents; its element type is not fixed here.
     */
    protected List items;
    private AgentForGroupMapper agentMapper;

    protected RequesterPortalPresenter(UserInteractor userInteractor, Context applicationContext, TicketType ticketType, TicketInteractor ticketInteractor, boolean isCreatedWithChatSource, UserInfo tenantInfo, AgentForGroupMapper agentMapper) {
        super(userInteractor, applicationContext, Portal.REQUESTER_PORTAL, ticketType, ticketInteractor, isCreatedWithChatSource, tenantInfo);
        this.agentMapper = agentMapper;
    }

    /**
     * Only hides the loading indicator. The error is dropped and no agents are shown.
     */
    private void handleError(Throwable throwable) {
        if (this.view != null) {
            ((RequesterTicketFormView) this.view).hideLoading();
        }
    }

    /**
     * The list arrives with the default option already at index 0.
     */
    private void handleSuccess(List<AgentItem> agents) {
        if (this.view != null) {
            ((RequesterTicketFormView) this.view).hideLoading();
            ((RequesterTicketFormView) this.view).showAgents(agents, null);
        }
    }

    /**
     * Field-specific handling runs before the base class sees the change. Nothing runs while no
     * view is attached.
     */
    @Override
    public void showDetails(FormField data) {
        if (this.view != null) {
            if ("status".equals(data.getName())) {
                // The status field's value is stored as ticketId.
                updateStatus(data.getValue());
            } else if ("email".equals(data.getName())) {
                handleEmailField(data);
            }
            super.showDetails(data);
        }
    }

    // Fills the department field from the requester chosen in the email field.
    private void handleEmailField(FormField data) {
        if (view == null) return;

        // The department field's type picks the path: a label is filled in place, while a lookup
        // is handed to onDepartmentSelected.
        FormField nextEntry = ((RequesterTicketFormView) RequesterPortalPresenter.this.view).findFormField("department_id");
        String email = null;
        String departmentId = null;
        if ((nextEntry != null) && (nextEntry instanceof LabelFormField)) {
            LabelFormField selectedEntry = (LabelFormField) nextEntry;

            // Only the first selected user is read. A null or empty list leaves both values null,
            // which blanks the label.
            if (data instanceof UserSearchFormField) {

                ListFormField departmentList = (UserSearchFormField) data;
                if ((departmentList.getValues() != null) && (departmentList.getValues().size() >= 1)) {
                    UserInfo department = (UserInfo) departmentList.getValues().get(0);
                    email = department.getEmail();
                    departmentId = department.getId();
                }
            } else {
                email = data.getValue();
            }
            selectedEntry.setSecondaryText(departmentId);
            selectedEntry.setPrimaryText(email);
            ((RequesterTicketFormView) RequesterPortalPresenter.this.view).updateFormField(selectedEntry.getName(), selectedEntry);
        } else {
            if ((nextEntry != null) && (nextEntry instanceof LookupFormField)) {
                if (data instanceof UserSearchFormField) {
                    ListFormField departmentList = (UserSearchFormField) data;

                    if ((departmentList.getValues() != null) && (departmentList.getValues().size() >= 1)) {
                        UserInfo department = (UserInfo) departmentList.getValues().get(0);
                        email = department.getEmail();
                        departmentId = department.getId();
                    }
                    // Called even when nothing is selected, with both arguments null.
                    onDepartmentSelected(departmentId, email);
                } else {
                    email = data.getValue();
                    // Typed text reaches onDepartmentSelected only if it is a valid email;
                    // otherwise the lookup selection is cleared.
                    if (EmailValidator.isValidEmail(email))
                        onDepartmentSelected(null, email);
                    else
                        ((LookupFormField) nextEntry).setSelection(null);
                }
            }
        }
    }

    /**
     * Empty hook; subclasses decide how a chosen requester affects the form.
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
     * A null groupId or workspace id is passed on as null. Non-numeric text makes Long.parseLong
     * throw NumberFormatException before any request is made.
     */
    protected void loadAgentsForGroup(String groupId, String emailId) {
        if (view != null) {
            ((RequesterTicketFormView) this.view).showLoading();

            Long groupIdNumeric = null;
            Long workspaceIdNumeric = null;

            if (groupId != null) {
                groupIdNumeric = Long.parseLong(groupId);
            }

            String workspaceId = userInteractor.getWorkspaceIdToCallBackendAPIs(emailId, false, WorkspaceModule.TICKETS);

            if (workspaceId != null) {
                workspaceIdNumeric = Long.parseLong(workspaceId);
            }

            // Each AgentForGroup goes through agentMapper.mapAsync. The collected list gets the
            // default option prepended before it reaches handleSuccess.
            io.reactivex.disposables.Disposable d1 = (ticketInteractor.getRequesterAgentForGroup(groupIdNumeric, workspaceIdNumeric))
                    .toObservable().flatMapIterable(RequesterPortalPresenter::asIterable)
                    .flatMapSingle(agentMapper::mapAsync)
                    .toList().map(RequesterPortalPresenter::prependDefaultOption)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(this::handleSuccess, this::handleError);

            disposables.add(d1);
        }
    }

    private static Iterable asIterable(List<AgentForGroup> agentForGroupList) {
        return agentForGroupList;
    }

    /**
     * Changes the given list in place, so it must be modifiable. The default entry always ends up
     * at index 0.
     */
    private static List prependDefaultOption(List<AgentItem> agents) {
        agents.add(0, AgentItem.createDefault());
        return agents;
    }
}
