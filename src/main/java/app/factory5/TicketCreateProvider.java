/*
 * Builds an ESMView by resolving thirty-nine stored sources and passing their values, in a fixed
 * order, to TrackedFragment.TicketCreateFactory.provideEsmView. The constructor and create only
 * store the sources; nothing is resolved until get() runs, and each get() calls every source once,
 * in field order, before the single call to provide. provide is static, so the same construction
 * can run with values already in hand, and it rejects a null result through
 * checkNotNullFromProvides. Because several parameters share a type (four List, three String,
 * three flags), the position of each argument, not its type, decides where a value lands.
 */
package app.factory5;

import app.analytics2.AnalyticsTracker;
import app.args.UserItem;
import app.template.mapper.TemplateListMapper;
import app.ticket.mapper.AgentGroupMapper;
import app.ticket.mapper.TicketFormFieldMapper;
import app.ticket.mapper.TicketFormFieldsMapper;
import app.ticket.mapper.TicketFormMapper;
import app.ticket.mapper.TicketFormMapper2;
import app.ticket.reply.ResponseArgsMapper;
import app.ui.ESMView;
import asset.model.AssetListItemViewModel;
import ticket.helpers.BrValidationDiffBuilder;

import android.content.Context;

import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import talnero.features.supportportal.domain.usecase.ticket.EditRequesterTicketUseCase;
import talnero.features.supportportal.domain.usecase.ticket.GetRequesterCreateTicketFormUseCase;
import talnero.features.ticket.data.model.TicketType;
import talnero.features.ticket.domain.usecase.detail.TicketDetailsAgentUseCase;
import talnero.features.ticket.domain.usecase.form.GetTicketCreateFormAgentUseCase;
import talnero.features.ticket.domain.usecase.formtemplate.GetTicketTemplatesUseCase;
import talnero.features.ticket.domain.usecase.formtemplate.TicketTemplateDetailsWithFromFieldsUseCase;
import talnero.features.ticket.domain.usecase.properties.CreateTicketPropertiesUseCase;
import talnero.features.ticket.domain.usecase.properties.TicketEditPropertiesUseCase;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.common.business.domain.usecase.GetAgentCurrentAccountPortalUseCase;

import java.util.List;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketCreateProvider implements Factory {
    /**
     * Each field here is a raw javax.inject Provider; its element type is fixed only by the cast
     * applied to it in get(), so a source yielding an object the cast does not accept fails with
     * ClassCastException when get() runs, not when the factory is built.
     */
    private final Provider context;

    private final Provider fsCommonInteractor;

    private final Provider userInteractor;

    private final Provider ticketInteractor;

    private final Provider formTemplateInteractor;

    /**
     * Filled from the constructor's analyticsTracker parameter and resolved in get() as an
     * AnalyticsTracker; the field name does not match what it carries.
     */
    private final Provider formTemplateRepository;

    /**
     * Filled from the constructor's ticketFormMapper2 parameter and resolved as a
     * TicketFormMapper2, a different imported type from the TicketFormMapper held in
     * ticketFormMapper.
     */
    private final Provider formTemplateMapper;

    /**
     * Resolved as a Boolean but passed to provide's primitive boolean parameter, so the value is
     * unboxed and a null from this source throws a NullPointerException inside get();
     * isRequesterFlag and isAgentFlag stay boxed and can pass null through.
     */
    private final Provider hasAttachmentsFlag;

    /**
     * Resolved as a String and passed ninth; accountId, defaultSubject and groupId are all
     * Strings, so only their positions keep them apart.
     */
    private final Provider accountId;

    /**
     * Resolved as a Portal and passed tenth, right after accountId.
     */
    private final Provider portal;

    private final Provider ticketType;

    /**
     * Despite its name, resolved as a UserItem and passed as the twelfth argument of
     * provideEsmView.
     */
    private final Provider ticketCreateParams;

    /**
     * The four List sources (this one, requesterFieldsList, agentFieldsList and templatesList) are
     * cast to raw List, so their element types are not checked here; swapping two of them in get()
     * would still compile and hand each list to the wrong parameter.
     */
    private final Provider formFieldsList;

    private final Provider requesterFieldsList;

    private final Provider agentFieldsList;

    /**
     * Resolved as a String and passed sixteenth, between agentFieldsList and isRequesterFlag.
     */
    private final Provider defaultSubject;

    /**
     * Stays a boxed Boolean all the way through provide, so a null from this source reaches
     * provideEsmView unchanged, unlike hasAttachmentsFlag.
     */
    private final Provider isRequesterFlag;

    private final Provider isAgentFlag;

    /**
     * Resolved as a String and passed nineteenth, just after the two boxed flags.
     */
    private final Provider groupId;

    private final Provider templatesList;

    /**
     * Despite its name, resolved as an AssetListItemViewModel and passed as the twenty-first
     * argument.
     */
    private final Provider attachmentHelper;

    private final Provider editRequesterTicketUseCase;

    private final Provider getRequesterCreateTicketFormUseCase;

    private final Provider ticketFormFieldMapper;

    private final Provider ticketFormFieldsMapper;

    private final Provider agentGroupMapper;

    private final Provider ticketDetailsAgentUseCase;

    private final Provider getTicketTemplatesUseCase;

    private final Provider templateListMapper;

    private final Provider getTicketCreateFormAgentUseCase;

    private final Provider agentsGroupsRelationUseCase;

    /**
     * Resolved as TicketFormMapper and passed thirty-second; it is separate from the
     * TicketFormMapper2 held in formTemplateMapper.
     */
    private final Provider ticketFormMapper;

    /**
     * Resolved as TicketTemplateDetailsWithFromFieldsUseCase, the full type behind this shorter
     * field name.
     */
    private final Provider ticketTemplateDetailsUseCase;

    private final Provider ticketEditPropertiesUseCase;

    private final Provider createTicketPropertiesUseCase;

    private final Provider responseArgsMapper;

    /**
     * Resolved as a boxed Long and passed through without unboxing, so a null ticket id reaches
     * provideEsmView as null.
     */
    private final Provider ticketId;

    private final Provider brValidationDiffBuilder;

    /**
     * The last source resolved by get() and the last argument of provideEsmView.
     */
    private final Provider getAgentCurrentAccountPortalUseCase;

    /**
     * Parameters arrive in the same order as the fields and as the get() argument list; the sixth
     * and seventh are named analyticsTracker and ticketFormMapper2 here but are stored under other
     * field names.
     */
    public TicketCreateProvider(Provider context, Provider fsCommonInteractor,
            Provider userInteractor, Provider ticketInteractor,
            Provider formTemplateInteractor, Provider analyticsTracker,
            Provider ticketFormMapper2, Provider hasAttachmentsFlag,
            Provider accountId, Provider portal,
            Provider ticketType, Provider ticketCreateParams,
            Provider formFieldsList, Provider requesterFieldsList,
            Provider agentFieldsList, Provider defaultSubject,
            Provider isRequesterFlag, Provider isAgentFlag,
            Provider groupId, Provider templatesList,
            Provider attachmentHelper, Provider editRequesterTicketUseCase,
            Provider getRequesterCreateTicketFormUseCase,
            Provider ticketFormFieldMapper, Provider ticketFormFieldsMapper,
            Provider agentGroupMapper, Provider ticketDetailsAgentUseCase,
            Provider getTicketTemplatesUseCase, Provider templateListMapper,
            Provider getTicketCreateFormAgentUseCase,
            Provider agentsGroupsRelationUseCase, Provider ticketFormMapper,
            Provider ticketTemplateDetailsUseCase,
            Provider ticketEditPropertiesUseCase,
            Provider createTicketPropertiesUseCase,
            Provider responseArgsMapper, Provider ticketId,
            Provider brValidationDiffBuilder,
            Provider getAgentCurrentAccountPortalUseCase) {
        // Each parameter is stored as given, with no null check, so a null source fails only
        // later, with a NullPointerException when get() calls it.
        this.context = context;
        this.fsCommonInteractor = fsCommonInteractor;
        this.userInteractor = userInteractor;
        this.ticketInteractor = ticketInteractor;
        this.formTemplateInteractor = formTemplateInteractor;
        // The sixth parameter lands in formTemplateRepository and the seventh in
        // formTemplateMapper; get() reads them back as AnalyticsTracker and TicketFormMapper2, so
        // the pairing follows position, not name.
        this.formTemplateRepository = analyticsTracker;
        this.formTemplateMapper = ticketFormMapper2;
        this.hasAttachmentsFlag = hasAttachmentsFlag;
        this.accountId = accountId;
        this.portal = portal;
        this.ticketType = ticketType;
        this.ticketCreateParams = ticketCreateParams;
        this.formFieldsList = formFieldsList;
        this.requesterFieldsList = requesterFieldsList;
        this.agentFieldsList = agentFieldsList;
        this.defaultSubject = defaultSubject;
        this.isRequesterFlag = isRequesterFlag;
        this.isAgentFlag = isAgentFlag;
        this.groupId = groupId;
        this.templatesList = templatesList;
        this.attachmentHelper = attachmentHelper;
        this.editRequesterTicketUseCase = editRequesterTicketUseCase;
        this.getRequesterCreateTicketFormUseCase = getRequesterCreateTicketFormUseCase;
        this.ticketFormFieldMapper = ticketFormFieldMapper;
        this.ticketFormFieldsMapper = ticketFormFieldsMapper;
        this.agentGroupMapper = agentGroupMapper;
        this.ticketDetailsAgentUseCase = ticketDetailsAgentUseCase;
        this.getTicketTemplatesUseCase = getTicketTemplatesUseCase;
        this.templateListMapper = templateListMapper;
        this.getTicketCreateFormAgentUseCase = getTicketCreateFormAgentUseCase;
        this.agentsGroupsRelationUseCase = agentsGroupsRelationUseCase;
        this.ticketFormMapper = ticketFormMapper;
        this.ticketTemplateDetailsUseCase = ticketTemplateDetailsUseCase;
        this.ticketEditPropertiesUseCase = ticketEditPropertiesUseCase;
        this.createTicketPropertiesUseCase = createTicketPropertiesUseCase;
        this.responseArgsMapper = responseArgsMapper;
        this.ticketId = ticketId;
        this.brValidationDiffBuilder = brValidationDiffBuilder;
        this.getAgentCurrentAccountPortalUseCase = getAgentCurrentAccountPortalUseCase;
    }

    /**
     * create adds no logic: it forwards its thirty-nine sources unchanged, in constructor order,
     * so a parameter added here must be added at the same position in the constructor, the fields
     * and get().
     */
    public static TicketCreateProvider create(Provider context,
            Provider fsCommonInteractor, Provider userInteractor,
            Provider ticketInteractor, Provider formTemplateInteractor,
            Provider analyticsTracker, Provider ticketFormMapper2,
            Provider hasAttachmentsFlag, Provider accountId,
            Provider portal, Provider ticketType,
            Provider ticketCreateParams, Provider formFieldsList,
            Provider requesterFieldsList, Provider agentFieldsList,
            Provider defaultSubject, Provider isRequesterFlag,
            Provider isAgentFlag, Provider groupId,
            Provider templatesList, Provider attachmentHelper,
            Provider editRequesterTicketUseCase,
            Provider getRequesterCreateTicketFormUseCase,
            Provider ticketFormFieldMapper, Provider ticketFormFieldsMapper,
            Provider agentGroupMapper, Provider ticketDetailsAgentUseCase,
            Provider getTicketTemplatesUseCase, Provider templateListMapper,
            Provider getTicketCreateFormAgentUseCase,
            Provider agentsGroupsRelationUseCase, Provider ticketFormMapper,
            Provider ticketTemplateDetailsUseCase,
            Provider ticketEditPropertiesUseCase,
            Provider createTicketPropertiesUseCase,
            Provider responseArgsMapper, Provider ticketId,
            Provider brValidationDiffBuilder,
            Provider getAgentCurrentAccountPortalUseCase) {
        // Every parameter is a raw Provider, so swapping two of them still compiles and either
        // fails at a cast in get() or silently hands a value to the wrong parameter.
        return new TicketCreateProvider(context, fsCommonInteractor, userInteractor,
                ticketInteractor, formTemplateInteractor, analyticsTracker,
                ticketFormMapper2, hasAttachmentsFlag, accountId, portal, ticketType,
                ticketCreateParams, formFieldsList, requesterFieldsList, agentFieldsList,
                defaultSubject, isRequesterFlag, isAgentFlag, groupId, templatesList,
                attachmentHelper, editRequesterTicketUseCase, getRequesterCreateTicketFormUseCase,
                ticketFormFieldMapper, ticketFormFieldsMapper, agentGroupMapper,
                ticketDetailsAgentUseCase, getTicketTemplatesUseCase, templateListMapper,
                getTicketCreateFormAgentUseCase, agentsGroupsRelationUseCase, ticketFormMapper,
                ticketTemplateDetailsUseCase, ticketEditPropertiesUseCase,
                createTicketPropertiesUseCase, responseArgsMapper, ticketId,
                brValidationDiffBuilder, getAgentCurrentAccountPortalUseCase);
    }

    /**
     * Runs on values already resolved, so it needs no factory instance; it checks none of its
     * inputs, so null reference arguments reach provideEsmView unchanged, while
     * hasAttachmentsFlag, being primitive, cannot be null.
     */
    public static ESMView provide(Context context, FSCommonInteractor fsCommonInteractor,
            UserInteractor userInteractor, TicketInteractor ticketInteractor,
            FormTemplateInteractor formTemplateInteractor, AnalyticsTracker formTemplateRepository,
            TicketFormMapper2 formTemplateMapper, boolean hasAttachmentsFlag,
            String accountId, Portal portal, TicketType ticketType, UserItem ticketCreateParams,
            List formFieldsList, List requesterFieldsList,
            List agentFieldsList, String defaultSubject, Boolean isRequesterFlag,
            Boolean isAgentFlag, String groupId, List templatesList,
            AssetListItemViewModel attachmentHelper,
            EditRequesterTicketUseCase editRequesterTicketUseCase,
            GetRequesterCreateTicketFormUseCase getRequesterCreateTicketFormUseCase,
            TicketFormFieldMapper ticketFormFieldMapper,
            TicketFormFieldsMapper ticketFormFieldsMapper, AgentGroupMapper agentGroupMapper,
            TicketDetailsAgentUseCase ticketDetailsAgentUseCase,
            GetTicketTemplatesUseCase getTicketTemplatesUseCase,
            TemplateListMapper templateListMapper,
            GetTicketCreateFormAgentUseCase getTicketCreateFormAgentUseCase,
            AgentsGroupsRelationUseCase agentsGroupsRelationUseCase,
            TicketFormMapper ticketFormMapper,
            TicketTemplateDetailsWithFromFieldsUseCase ticketTemplateDetailsUseCase,
            TicketEditPropertiesUseCase ticketEditPropertiesUseCase,
            CreateTicketPropertiesUseCase createTicketPropertiesUseCase,
            ResponseArgsMapper responseArgsMapper, Long ticketId,
            BrValidationDiffBuilder brValidationDiffBuilder,
            GetAgentCurrentAccountPortalUseCase getAgentCurrentAccountPortalUseCase) {
        // The value returned by Preconditions.checkNotNullFromProvides is cast to ESMView. Arguments are forwarded in exactly the
        // order provide declares them.
        return (ESMView) Preconditions.checkNotNullFromProvides(TrackedFragment.TicketCreateFactory.provideEsmView(context, fsCommonInteractor, userInteractor, ticketInteractor, formTemplateInteractor, formTemplateRepository, formTemplateMapper, hasAttachmentsFlag, accountId, portal, ticketType, ticketCreateParams, formFieldsList, requesterFieldsList, agentFieldsList, defaultSubject, isRequesterFlag, isAgentFlag, groupId, templatesList, attachmentHelper, editRequesterTicketUseCase, getRequesterCreateTicketFormUseCase, ticketFormFieldMapper, ticketFormFieldsMapper, agentGroupMapper, ticketDetailsAgentUseCase, getTicketTemplatesUseCase, templateListMapper, getTicketCreateFormAgentUseCase, agentsGroupsRelationUseCase, ticketFormMapper, ticketTemplateDetailsUseCase, ticketEditPropertiesUseCase, createTicketPropertiesUseCase, responseArgsMapper, ticketId, brValidationDiffBuilder, getAgentCurrentAccountPortalUseCase));
    }

    @Override
    public ESMView get() {
        // Java evaluates these arguments left to right, so the sources are resolved in exactly
        // this order, and any source that throws stops get() before provide is reached.
        return provide(
                (Context) this.context.get(),
                (FSCommonInteractor) this.fsCommonInteractor.get(),
                (UserInteractor) this.userInteractor.get(),
                (TicketInteractor) this.ticketInteractor.get(),
                (FormTemplateInteractor) this.formTemplateInteractor.get(),
                (AnalyticsTracker) this.formTemplateRepository.get(),
                (TicketFormMapper2) this.formTemplateMapper.get(),
                (Boolean) this.hasAttachmentsFlag.get(),
                (String) this.accountId.get(),
                (Portal) this.portal.get(),
                (TicketType) this.ticketType.get(),
                (UserItem) this.ticketCreateParams.get(),
                (List) this.formFieldsList.get(),
                (List) this.requesterFieldsList.get(),
                (List) this.agentFieldsList.get(),
                (String) this.defaultSubject.get(),
                (Boolean) this.isRequesterFlag.get(),
                (Boolean) this.isAgentFlag.get(),
                (String) this.groupId.get(),
                (List) this.templatesList.get(),
                (AssetListItemViewModel) this.attachmentHelper.get(),
                (EditRequesterTicketUseCase) this.editRequesterTicketUseCase.get(),
                (GetRequesterCreateTicketFormUseCase) this.getRequesterCreateTicketFormUseCase.get(),
                (TicketFormFieldMapper) this.ticketFormFieldMapper.get(),
                (TicketFormFieldsMapper) this.ticketFormFieldsMapper.get(),
                (AgentGroupMapper) this.agentGroupMapper.get(),
                (TicketDetailsAgentUseCase) this.ticketDetailsAgentUseCase.get(),
                (GetTicketTemplatesUseCase) this.getTicketTemplatesUseCase.get(),
                (TemplateListMapper) this.templateListMapper.get(),
                (GetTicketCreateFormAgentUseCase) this.getTicketCreateFormAgentUseCase.get(),
                (AgentsGroupsRelationUseCase) this.agentsGroupsRelationUseCase.get(),
                (TicketFormMapper) this.ticketFormMapper.get(),
                (TicketTemplateDetailsWithFromFieldsUseCase) this.ticketTemplateDetailsUseCase.get(),
                (TicketEditPropertiesUseCase) this.ticketEditPropertiesUseCase.get(),
                (CreateTicketPropertiesUseCase) this.createTicketPropertiesUseCase.get(),
                (ResponseArgsMapper) this.responseArgsMapper.get(),
                (Long) this.ticketId.get(),
                (BrValidationDiffBuilder) this.brValidationDiffBuilder.get(),
                (GetAgentCurrentAccountPortalUseCase) this.getAgentCurrentAccountPortalUseCase.get()
        );
    }
}
