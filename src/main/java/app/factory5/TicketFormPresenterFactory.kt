/*
 * Builds the presenter behind the ticket form screen as an ESMView. The choice rests on whether
 * the ticket is new and on the resolved portal. The caller's portal is used when given; otherwise
 * the user's default portal from the ticket interactor is used. Each branch forwards only the
 * collaborators its own presenter takes, so on any call many of the arguments go unused.
 */
package app.factory5

import app.ticket.mapper.TicketFormFieldsMapper
import app.ticket.mapper.AgentGroupMapper
import app.ticket.mapper.TicketFormMapper
import app.ticket.mapper.TicketFormFieldMapper
import app.ticket.mapper.TicketFormMapper2

import app.requester.EditRequesterTicketPresenter
import app.requester.IncidentCreatePresenter
import app.requester.NewTicketPresenter
import app.requester.TicketEditPresenter

import android.content.Context

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor

import talnero.features.supportportal.domain.usecase.ticket.EditRequesterTicketUseCase
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterCreateTicketFormUseCase
import talnero.features.ticket.data.model.TicketType
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentUseCase
import talnero.features.ticket.domain.usecase.form.GetTicketCreateFormAgentUseCase
import talnero.features.ticket.domain.usecase.formtemplate.GetTicketTemplatesUseCase
import talnero.features.ticket.domain.usecase.formtemplate.TicketTemplateDetailsWithFromFieldsUseCase
import talnero.features.ticket.domain.usecase.properties.CreateTicketPropertiesUseCase
import talnero.features.ticket.domain.usecase.properties.TicketEditPropertiesUseCase
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.common.business.domain.usecase.GetAgentCurrentAccountPortalUseCase

import app.analytics2.AnalyticsTracker
import app.template.mapper.TemplateListMapper
import app.args.UserItem
import app.ui.ESMView
import asset.model.AssetListItemViewModel
import app.ticket.reply.ResponseArgsMapper
import ticket.helpers.BrValidationDiffBuilder

/**
 * A stateless singleton, so every call builds a fresh presenter from its arguments alone.
 */
object TicketFormPresenterFactory {
    /**
     * Four outcomes: new on the agent portal, new elsewhere, edit on the agent portal and edit
     * elsewhere. Any portal value other than AGENT_PORTAL takes the requester path. Example:
     * portal null, default AGENT_PORTAL, isNewTicket false and isBulkTicketClose null gives
     * TicketEditPresenter with bulk close false. The agent edit presenter also receives tags, the
     * agent form mapper, the details and edit-properties use cases and the validation builder. The
     * requester edit presenter instead gets the requester edit use case and its two mappers. Both
     * edit presenters get workspaceId.
     */
    fun create(
        context : Context,
        commonInteractor : FSCommonInteractor,
        userInteractor : UserInteractor,
        ticketInteractor :TicketInteractor,
        formTemplateInteractor : FormTemplateInteractor,
        analytics : AnalyticsTracker,
        ticketEditAgentFormMapper: TicketFormMapper2,
                isNewTicket:Boolean,
                ticketId:String?,
                portal:Portal?,
                type:TicketType?,
                userItem: UserItem?,
                tags: List<Any>?,
                agentFormFields: List<talnero.features.ticket.data.model.TicketAgentFormField>?,
                requesterFormFields: List<Any>?,
                additionalActions: List<Any>?,
                statusToBeUpdated: String?,
                isBulkTicketClose:Boolean?,
                isUpdatedPropertiesWithoutApi:Boolean?,
                approvalStatus: String?,
                assetToAssociate: AssetListItemViewModel?,
                editRequesterTicketUseCase: EditRequesterTicketUseCase,
                getRequesterCreateTicketFormUseCase: GetRequesterCreateTicketFormUseCase,
                ticketCreateFormMapper: TicketFormFieldMapper,
                ticketEditFormMapper: TicketFormFieldsMapper,
                requesterAgentForGroupConverter: AgentGroupMapper,
                ticketDetailsAgentUseCase: TicketDetailsAgentUseCase,
                getTicketTemplatesUseCase: GetTicketTemplatesUseCase,
                formTemplatesMapper: TemplateListMapper,
                getTicketCreateFormAgentUseCase: GetTicketCreateFormAgentUseCase,
                agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
                ticketCreateAgentFormMapper: TicketFormMapper,
                ticketTemplateDetailsWithFromFieldsUseCase: TicketTemplateDetailsWithFromFieldsUseCase,
                editTicketPropertiesUseCase: TicketEditPropertiesUseCase,
                createTicketPropertiesUseCase: CreateTicketPropertiesUseCase,
                responsePresentationUtil: ResponseArgsMapper,
                workspaceId : Long?,
                bRFormTicketValidationExcluder: BrValidationDiffBuilder,
                getAgentCurrentAccountPortalUseCase : GetAgentCurrentAccountPortalUseCase
    ): ESMView {
            // Falls back to the user's default portal when none is given
            val selectedPortal = portal ?: ticketInteractor.defaultPortalForTheUser

         // Nullable arguments are only required on the edit branches. Both edit branches need
         // type, ticketId and additionalActions. The agent branch also needs agentFormFields, and the requester
         // branch needs requesterFormFields. New-ticket presenters take none of these.
         return   if(isNewTicket)
                // Equality against AGENT_PORTAL on the resolved portal, which is never null here
                // unless the interactor's default portal itself is null.
                if (selectedPortal == Portal.AGENT_PORTAL) {
                    // The agent create presenter gets the template, create-form, group-relation,
                    // create-properties, response-mapping and validation collaborators. It
                    // receives no ticketId, type, tags, form-field lists or workspaceId, so those
                    // may be null on this path.
                    NewTicketPresenter(context, userInteractor, ticketInteractor,getTicketTemplatesUseCase, formTemplateInteractor, analytics,formTemplatesMapper,
                        userItem,assetToAssociate,getTicketCreateFormAgentUseCase,agentsGroupsRelationUseCase,ticketCreateAgentFormMapper,ticketTemplateDetailsWithFromFieldsUseCase,
                        createTicketPropertiesUseCase,responsePresentationUtil,bRFormTicketValidationExcluder,getAgentCurrentAccountPortalUseCase)
                } else {
                    // The requester create presenter needs the least. Besides the shared
                    // interactors, analytics, user item and asset, it gets only the requester
                    // create-form use case, its field mapper and the agent-group mapper.
                    IncidentCreatePresenter(context, userInteractor, ticketInteractor, analytics, userItem,assetToAssociate,getRequesterCreateTicketFormUseCase,ticketCreateFormMapper,requesterAgentForGroupConverter)
                }
            else
                if (selectedPortal == Portal.AGENT_PORTAL) {
                            // Each `!!` throws a NullPointerException when the caller omits the
                            // value, so no presenter is built. A missing bulk-close or update-without-API flag
                            // counts as false.
                            TicketEditPresenter(
                                context, userInteractor, ticketInteractor, commonInteractor, ticketEditAgentFormMapper,
                                analytics,type!!, ticketId!!, agentFormFields!!, statusToBeUpdated, isBulkTicketClose?:false, isUpdatedPropertiesWithoutApi?:false, approvalStatus,userItem,tags,additionalActions!!,agentsGroupsRelationUseCase,ticketDetailsAgentUseCase,editTicketPropertiesUseCase,workspaceId,bRFormTicketValidationExcluder,getAgentCurrentAccountPortalUseCase)
                 }
                else

                    EditRequesterTicketPresenter(context, userInteractor, ticketInteractor,commonInteractor,analytics,type!!,ticketId!!, requesterFormFields!!, statusToBeUpdated, isBulkTicketClose?:false, isUpdatedPropertiesWithoutApi?:false, approvalStatus,userItem,additionalActions!!,editRequesterTicketUseCase,requesterAgentForGroupConverter,ticketEditFormMapper,workspaceId)
                }

    }
