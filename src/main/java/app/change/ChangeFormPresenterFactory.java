/*
 * Dagger factory that assembles a change form presenter from thirty dependencies. The constructor,
 * or create, stores one javax.inject.Provider per dependency. get() calls each provider once,
 * casts or unboxes its value and forwards all thirty in a fixed order to provide. provide passes
 * them to ChangeFormFactory.INSTANCE.createPresenter, rejects a null result and returns it typed
 * as LoginNavigationView. Besides services, the inputs include plain values: the change id, an
 * editable flag and three display strings, which is where positions matter most.
 */
package app.change;

import app.analytics2.AnalyticsTracker;
import app.args.UserItem;
import app.assignee2.AgentOptionsBuilder;
import app.change.mapper.ChangePlanningFieldsMapper;
import app.change.mapper.ChangeCreateFormUiMapper;
import app.change.mapper.ChangeEditFormUiMapper;
import app.change.mapper.ChangeRequestMapper;
import app.change.mapper.ChangeRequestMapper2;
import app.change2.ChangeFieldStateBuilder;
import app.formtemplate.converter.AccessibleFormTemplatesConverter;
import app.login.contract.LoginNavigationView;

import asset.model.AssetListItemViewModel;

import change.ChangePlanningViewModel;

import interactor.ChangeInteractor3;

import android.content.Context;

import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.features.change.domain.usecase.ChangeCreateFormFieldsUseCase;
import talnero.features.change.domain.usecase.ChangeEditFormFieldsUseCase;
import talnero.features.change.domain.usecase.ChangeTemplateDetailWithFormFieldsUseCase;
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase;
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase;

public final class ChangeFormPresenterFactory implements dagger.internal.Factory {
    /**
     * All thirty fields share the type javax.inject.Provider, so the compiler cannot tell them apart. The order
     * of the fields, the constructor parameters, the create parameters and the provide parameters
     * must stay identical, because moving one input shifts every later one. Adding a thirty-first
     * input means a new field, a constructor parameter with its assignment, a create parameter, a
     * provide parameter and a get() line, all at the same position.
     */
    private final javax.inject.Provider userInteractorProvider;

    /**
     * Position 2, cast to Context; the only platform type among the thirty.
     */
    private final javax.inject.Provider contextProvider;

    /**
     * Position 3, cast to ChangeInteractor. changeInteractor3Provider at position 23 is cast to
     * the different type ChangeInteractor3, so mixing them up fails with ClassCastException in
     * get().
     */
    private final javax.inject.Provider changeInteractorProvider;

    private final javax.inject.Provider commonInteractorProvider;

    /**
     * Position 5, cast to FormTemplateInteractor.
     */
    private final javax.inject.Provider formTemplateInteractorProvider;

    private final javax.inject.Provider analyticsTrackerProvider;

    /**
     * Position 7. get() casts its value to ChangePlanningFieldsMapper, and provide receives it
     * under the same name, attachmentScopeProvider. A provider of any other type fails that cast.
     */
    private final javax.inject.Provider attachmentScopeProvider;

    /**
     * Position 8, cast to AccessibleFormTemplatesConverter and passed on as formTemplateConverter.
     */
    private final javax.inject.Provider formTemplateConverterProvider;

    /**
     * Position 9, the first of four String inputs. changeId, title, subtitle and label all pass
     * the same String cast, so swapping any two of them compiles and runs but hands the presenter
     * the wrong text.
     */
    private final javax.inject.Provider changeIdProvider;

    /**
     * Position 10. Its value must be a non-null Boolean, because get() unboxes it with
     * booleanValue() and a null throws NullPointerException.
     */
    private final javax.inject.Provider isEditableProvider;

    /**
     * Positions 11 to 13 (title, subtitle, label) are adjacent Strings and must stay in this order
     * in every parameter list.
     */
    private final javax.inject.Provider titleProvider;

    private final javax.inject.Provider subtitleProvider;

    private final javax.inject.Provider labelProvider;

    /**
     * Positions 14 to 17 are view models, an approval status and a UserItem passed through
     * unchanged; each cast in get() checks only its own type.
     */
    private final javax.inject.Provider changePlanningViewModelProvider;

    private final javax.inject.Provider approvalUiStatusProvider;

    private final javax.inject.Provider assetListItemViewModelProvider;

    private final javax.inject.Provider userItemProvider;

    /**
     * Position 18, cast to FormatDateUseCaseJava.
     */
    private final javax.inject.Provider formatDateUseCaseProvider;

    /**
     * Position 19, cast to AgentsGroupsRelationUseCase; the agent options builder follows at 20.
     */
    private final javax.inject.Provider agentsGroupsRelationUseCaseProvider;

    private final javax.inject.Provider agentOptionsBuilderProvider;

    private final javax.inject.Provider changeCreateFormUiMapperProvider;

    /**
     * Position 22, cast to ChangeCreateFormFieldsUseCase, right after the create form UI mapper at
     * 21.
     */
    private final javax.inject.Provider changeCreateFormFieldsUseCaseProvider;

    private final javax.inject.Provider changeInteractor3Provider;

    /**
     * Position 24. changeRequestMapper2Provider at 30 is cast to the distinct type
     * ChangeRequestMapper2, so a swap of the two fails a cast rather than passing unnoticed.
     */
    private final javax.inject.Provider changeRequestMapperProvider;

    /**
     * Position 25, cast to UploadMultipleAttachmentUseCase; it follows changeRequestMapper at 24
     * and precedes changeFieldStateBuilder at 26.
     */
    private final javax.inject.Provider uploadMultipleAttachmentUseCaseProvider;

    private final javax.inject.Provider changeFieldStateBuilderProvider;

    /**
     * Position 27, cast to ChangeEditFormFieldsUseCase; the template detail use case follows at 28
     * and the edit form UI mapper at 29.
     */
    private final javax.inject.Provider changeEditFormFieldsUseCaseProvider;

    private final javax.inject.Provider changeTemplateDetailWithFormFieldsUseCaseProvider;

    private final javax.inject.Provider changeEditFormUiMapperProvider;

    /**
     * Position 30, the last input; anything added after it takes position 31 in each list.
     */
    private final javax.inject.Provider changeRequestMapper2Provider;

    /**
     * Only stores the providers. None is called until get(), so a failing provider shows up at
     * lookup time, not at construction.
     */
    public ChangeFormPresenterFactory(javax.inject.Provider userInteractorProvider, javax.inject.Provider contextProvider, javax.inject.Provider changeInteractorProvider, javax.inject.Provider commonInteractorProvider, javax.inject.Provider formTemplateInteractorProvider, javax.inject.Provider analyticsTrackerProvider, javax.inject.Provider attachmentScopeProvider, javax.inject.Provider formTemplateConverterProvider, javax.inject.Provider changeIdProvider, javax.inject.Provider isEditableProvider, javax.inject.Provider titleProvider, javax.inject.Provider subtitleProvider, javax.inject.Provider labelProvider, javax.inject.Provider changePlanningViewModelProvider, javax.inject.Provider approvalUiStatusProvider, javax.inject.Provider assetListItemViewModelProvider, javax.inject.Provider userItemProvider, javax.inject.Provider formatDateUseCaseProvider, javax.inject.Provider agentsGroupsRelationUseCaseProvider, javax.inject.Provider agentOptionsBuilderProvider, javax.inject.Provider changeCreateFormUiMapperProvider, javax.inject.Provider changeCreateFormFieldsUseCaseProvider, javax.inject.Provider changeInteractor3Provider, javax.inject.Provider changeRequestMapperProvider, javax.inject.Provider uploadMultipleAttachmentUseCaseProvider, javax.inject.Provider changeFieldStateBuilderProvider, javax.inject.Provider changeEditFormFieldsUseCaseProvider, javax.inject.Provider changeTemplateDetailWithFormFieldsUseCaseProvider, javax.inject.Provider changeEditFormUiMapperProvider, javax.inject.Provider changeRequestMapper2Provider) {
        this.userInteractorProvider = userInteractorProvider;
        this.contextProvider = contextProvider;
        this.changeInteractorProvider = changeInteractorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.formTemplateInteractorProvider = formTemplateInteractorProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.attachmentScopeProvider = attachmentScopeProvider;
        this.formTemplateConverterProvider = formTemplateConverterProvider;
        this.changeIdProvider = changeIdProvider;
        this.isEditableProvider = isEditableProvider;
        this.titleProvider = titleProvider;
        this.subtitleProvider = subtitleProvider;
        this.labelProvider = labelProvider;
        this.changePlanningViewModelProvider = changePlanningViewModelProvider;
        this.approvalUiStatusProvider = approvalUiStatusProvider;
        this.assetListItemViewModelProvider = assetListItemViewModelProvider;
        this.userItemProvider = userItemProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
        this.agentsGroupsRelationUseCaseProvider = agentsGroupsRelationUseCaseProvider;
        this.agentOptionsBuilderProvider = agentOptionsBuilderProvider;
        this.changeCreateFormUiMapperProvider = changeCreateFormUiMapperProvider;
        this.changeCreateFormFieldsUseCaseProvider = changeCreateFormFieldsUseCaseProvider;
        this.changeInteractor3Provider = changeInteractor3Provider;
        this.changeRequestMapperProvider = changeRequestMapperProvider;
        this.uploadMultipleAttachmentUseCaseProvider = uploadMultipleAttachmentUseCaseProvider;
        this.changeFieldStateBuilderProvider = changeFieldStateBuilderProvider;
        this.changeEditFormFieldsUseCaseProvider = changeEditFormFieldsUseCaseProvider;
        this.changeTemplateDetailWithFormFieldsUseCaseProvider = changeTemplateDetailWithFormFieldsUseCaseProvider;
        this.changeEditFormUiMapperProvider = changeEditFormUiMapperProvider;
        this.changeRequestMapper2Provider = changeRequestMapper2Provider;
    }

    /**
     * Same parameter order as the constructor, to which every argument is passed unchanged.
     */
    public static ChangeFormPresenterFactory create(javax.inject.Provider userInteractorProvider, javax.inject.Provider contextProvider, javax.inject.Provider changeInteractorProvider, javax.inject.Provider commonInteractorProvider, javax.inject.Provider formTemplateInteractorProvider, javax.inject.Provider analyticsTrackerProvider, javax.inject.Provider attachmentScopeProvider, javax.inject.Provider formTemplateConverterProvider, javax.inject.Provider changeIdProvider, javax.inject.Provider isEditableProvider, javax.inject.Provider titleProvider, javax.inject.Provider subtitleProvider, javax.inject.Provider labelProvider, javax.inject.Provider changePlanningViewModelProvider, javax.inject.Provider approvalUiStatusProvider, javax.inject.Provider assetListItemViewModelProvider, javax.inject.Provider userItemProvider, javax.inject.Provider formatDateUseCaseProvider, javax.inject.Provider agentsGroupsRelationUseCaseProvider, javax.inject.Provider agentOptionsBuilderProvider, javax.inject.Provider changeCreateFormUiMapperProvider, javax.inject.Provider changeCreateFormFieldsUseCaseProvider, javax.inject.Provider changeInteractor3Provider, javax.inject.Provider changeRequestMapperProvider, javax.inject.Provider uploadMultipleAttachmentUseCaseProvider, javax.inject.Provider changeFieldStateBuilderProvider, javax.inject.Provider changeEditFormFieldsUseCaseProvider, javax.inject.Provider changeTemplateDetailWithFormFieldsUseCaseProvider, javax.inject.Provider changeEditFormUiMapperProvider, javax.inject.Provider changeRequestMapper2Provider) {
        return new ChangeFormPresenterFactory(userInteractorProvider, contextProvider, changeInteractorProvider, commonInteractorProvider, formTemplateInteractorProvider, analyticsTrackerProvider, attachmentScopeProvider, formTemplateConverterProvider, changeIdProvider, isEditableProvider, titleProvider, subtitleProvider, labelProvider, changePlanningViewModelProvider, approvalUiStatusProvider, assetListItemViewModelProvider, userItemProvider, formatDateUseCaseProvider, agentsGroupsRelationUseCaseProvider, agentOptionsBuilderProvider, changeCreateFormUiMapperProvider, changeCreateFormFieldsUseCaseProvider, changeInteractor3Provider, changeRequestMapperProvider, uploadMultipleAttachmentUseCaseProvider, changeFieldStateBuilderProvider, changeEditFormFieldsUseCaseProvider, changeTemplateDetailWithFormFieldsUseCaseProvider, changeEditFormUiMapperProvider, changeRequestMapper2Provider);
    }

    /**
     * Builds the presenter from already resolved values; the parameter named
     * attachmentScopeProvider is a ChangePlanningFieldsMapper. checkNotNullFromProvides throws
     * NullPointerException when createPresenter returns null, and the result is then cast to
     * LoginNavigationView.
     */
    public static LoginNavigationView provide(UserInteractor userInteractor, Context context, ChangeInteractor changeInteractor, FSCommonInteractor commonInteractor, FormTemplateInteractor formTemplateInteractor, AnalyticsTracker analyticsTracker, ChangePlanningFieldsMapper attachmentScopeProvider, AccessibleFormTemplatesConverter formTemplateConverter, String changeId, boolean isEditable, String title, String subtitle, String label, ChangePlanningViewModel changePlanningViewModel, ApprovalUiStatus approvalUiStatus, AssetListItemViewModel assetListItemViewModel, UserItem userItem, FormatDateUseCaseJava formatDateUseCase, AgentsGroupsRelationUseCase agentsGroupsRelationUseCase, AgentOptionsBuilder agentOptionsBuilder, ChangeCreateFormUiMapper changeCreateFormUiMapper, ChangeCreateFormFieldsUseCase changeCreateFormFieldsUseCase, ChangeInteractor3 changeInteractor3, ChangeRequestMapper changeRequestMapper, UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase, ChangeFieldStateBuilder changeFieldStateBuilder, ChangeEditFormFieldsUseCase changeEditFormFieldsUseCase, ChangeTemplateDetailWithFormFieldsUseCase changeTemplateDetailWithFormFieldsUseCase, ChangeEditFormUiMapper changeEditFormUiMapper, ChangeRequestMapper2 changeRequestMapper2) {
        return (LoginNavigationView)dagger.internal.Preconditions.checkNotNullFromProvides(ChangeFormFactory.INSTANCE.createPresenter(userInteractor, context, changeInteractor, commonInteractor, formTemplateInteractor, analyticsTracker, attachmentScopeProvider, formTemplateConverter, changeId, isEditable, title, subtitle, label, changePlanningViewModel, approvalUiStatus, assetListItemViewModel, userItem, formatDateUseCase, agentsGroupsRelationUseCase, agentOptionsBuilder, changeCreateFormUiMapper, changeCreateFormFieldsUseCase, changeInteractor3, changeRequestMapper, uploadMultipleAttachmentUseCase, changeFieldStateBuilder, changeEditFormFieldsUseCase, changeTemplateDetailWithFormFieldsUseCase, changeEditFormUiMapper, changeRequestMapper2));
    }

    @Override
    public LoginNavigationView get() {
        // Resolves providers one at a time in field order. An exception from any provider, or a
        // ClassCastException from a wrong type, ends get() before provide runs.
        UserInteractor userInteractor = (UserInteractor)this.userInteractorProvider.get();
        Context context = (Context)this.contextProvider.get();
        ChangeInteractor changeInteractor = (ChangeInteractor)this.changeInteractorProvider.get();
        FSCommonInteractor commonInteractor = (FSCommonInteractor)this.commonInteractorProvider.get();
        FormTemplateInteractor formTemplateInteractor = (FormTemplateInteractor)this.formTemplateInteractorProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.analyticsTrackerProvider.get();
        // The local shares the field's name and is already in scope in its own initializer, so the
        // this. qualifier is what makes this line read the field.
        ChangePlanningFieldsMapper attachmentScopeProvider = (ChangePlanningFieldsMapper)this.attachmentScopeProvider.get();
        AccessibleFormTemplatesConverter formTemplateConverter = (AccessibleFormTemplatesConverter)this.formTemplateConverterProvider.get();
        String changeId = (String)this.changeIdProvider.get();
        // Unboxing turns a null from this provider into an immediate NullPointerException. A
        // provider returning Boolean.FALSE, for example, gives isEditable false.
        boolean isEditable = ((Boolean)this.isEditableProvider.get()).booleanValue();
        // title, subtitle and label are read in that order and must reach provide in that order,
        // since any permutation still type-checks.
        String title = (String)this.titleProvider.get();
        String subtitle = (String)this.subtitleProvider.get();
        String label = (String)this.labelProvider.get();
        ChangePlanningViewModel changePlanningViewModel = (ChangePlanningViewModel)this.changePlanningViewModelProvider.get();
        ApprovalUiStatus approvalUiStatus = (ApprovalUiStatus)this.approvalUiStatusProvider.get();
        AssetListItemViewModel assetListItemViewModel = (AssetListItemViewModel)this.assetListItemViewModelProvider.get();
        UserItem userItem = (UserItem)this.userItemProvider.get();
        FormatDateUseCaseJava formatDateUseCase = (FormatDateUseCaseJava)this.formatDateUseCaseProvider.get();
        AgentsGroupsRelationUseCase agentsGroupsRelationUseCase = (AgentsGroupsRelationUseCase)this.agentsGroupsRelationUseCaseProvider.get();
        AgentOptionsBuilder agentOptionsBuilder = (AgentOptionsBuilder)this.agentOptionsBuilderProvider.get();
        ChangeCreateFormUiMapper changeCreateFormUiMapper = (ChangeCreateFormUiMapper)this.changeCreateFormUiMapperProvider.get();
        // Positions 21 to 23 are read together; a wrong order among them fails the casts, as all
        // three types differ.
        ChangeCreateFormFieldsUseCase changeCreateFormFieldsUseCase = (ChangeCreateFormFieldsUseCase)this.changeCreateFormFieldsUseCaseProvider.get();
        ChangeInteractor3 changeInteractor3 = (ChangeInteractor3)this.changeInteractor3Provider.get();
        ChangeRequestMapper changeRequestMapper = (ChangeRequestMapper)this.changeRequestMapperProvider.get();
        UploadMultipleAttachmentUseCase uploadMultipleAttachmentUseCase = (UploadMultipleAttachmentUseCase)this.uploadMultipleAttachmentUseCaseProvider.get();
        ChangeFieldStateBuilder changeFieldStateBuilder = (ChangeFieldStateBuilder)this.changeFieldStateBuilderProvider.get();
        ChangeEditFormFieldsUseCase changeEditFormFieldsUseCase = (ChangeEditFormFieldsUseCase)this.changeEditFormFieldsUseCaseProvider.get();
        ChangeTemplateDetailWithFormFieldsUseCase changeTemplateDetailWithFormFieldsUseCase = (ChangeTemplateDetailWithFormFieldsUseCase)this.changeTemplateDetailWithFormFieldsUseCaseProvider.get();
        ChangeEditFormUiMapper changeEditFormUiMapper = (ChangeEditFormUiMapper)this.changeEditFormUiMapperProvider.get();
        ChangeRequestMapper2 changeRequestMapper2 = (ChangeRequestMapper2)this.changeRequestMapper2Provider.get();
        // Argument order mirrors provide. Of the thirty, only the four Strings (positions 9, 11,
        // 12 and 13) could be reordered without a compile error.
        return provide(userInteractor, context, changeInteractor, commonInteractor, formTemplateInteractor, analyticsTracker, attachmentScopeProvider, formTemplateConverter, changeId, isEditable, title, subtitle, label, changePlanningViewModel, approvalUiStatus, assetListItemViewModel, userItem, formatDateUseCase, agentsGroupsRelationUseCase, agentOptionsBuilder, changeCreateFormUiMapper, changeCreateFormFieldsUseCase, changeInteractor3, changeRequestMapper, uploadMultipleAttachmentUseCase, changeFieldStateBuilder, changeEditFormFieldsUseCase, changeTemplateDetailWithFormFieldsUseCase, changeEditFormUiMapper, changeRequestMapper2);
    }
}
