/*
 * Chooses between the create-change and edit-change presenters from isCreate, and returns either
 * one typed as LoginNavigationView. The caller supplies the union of both presenters'
 * dependencies, and each branch forwards only the arguments its presenter takes. The edit branch
 * also requires several nullable values to be present.
 */
package app.change

import android.content.Context
import app.analytics2.AnalyticsTracker
import app.args.UserItem
import app.assignee2.AgentOptionsBuilder
import app.change.create.ChangeEditPresenter
import app.change.create.CreateChangePresenter
import app.change.mapper.ChangePlanningFieldsMapper
import app.change.mapper.ChangeCreateFormUiMapper
import app.change.mapper.ChangeEditFormUiMapper
import app.change.mapper.ChangeRequestMapper
import app.change.mapper.ChangeRequestMapper2
import app.change2.ChangeFieldStateBuilder
import app.formtemplate.converter.AccessibleFormTemplatesConverter
import app.login.contract.LoginNavigationView
import asset.model.AssetListItemViewModel
import change.ChangePlanningViewModel
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.formtemplate.interactor.FormTemplateInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.presentation.approval.util.ApprovalUiStatus
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava
import interactor.ChangeInteractor3 as ChangeFlutterInteractor
import talnero.features.change.domain.usecase.ChangeCreateFormFieldsUseCase
import talnero.features.change.domain.usecase.ChangeEditFormFieldsUseCase
import talnero.features.change.domain.usecase.ChangeTemplateDetailWithFormFieldsUseCase
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.common.business.domain.usecase.UploadMultipleAttachmentUseCase

/**
 * A stateless object, so createPresenter can be called directly without creating an instance.
 */
object ChangeFormFactory {

    /**
     * Eleven arguments are shared by both branches; the others matter to one branch only. For
     * example, formTemplateInteractor, configItemModel and createChangeDomainMapper are used only
     * for create, and fsCommonInteractor, changeId, status and editChangeDomainMapper only for
     * edit.
     */
    fun createPresenter(
        userInteractor: UserInteractor,
        context: Context,
        changeInteractor: ChangeInteractor,
        fsCommonInteractor: FSCommonInteractor,
        formTemplateInteractor: FormTemplateInteractor,
        analytics: AnalyticsTracker,
        changePlanningFieldConverter: ChangePlanningFieldsMapper,
        accessibleTemplatesConverter: AccessibleFormTemplatesConverter,
        changeId: String?,
        isCreate: Boolean,
        changeDisplayId: String?,
        status: String?,
        stage: String?,
        changePlanningModel: ChangePlanningViewModel?,
        approvalUiStatus: ApprovalUiStatus?,
        configItemModel: AssetListItemViewModel?,
        currentUser: UserItem?,
        formatDateUseCase: FormatDateUseCaseJava,
        agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
        changeCreateEditUtils: AgentOptionsBuilder,
        changeCreateFormMapper: ChangeCreateFormUiMapper,
        changeCreateFormFieldsUseCase: ChangeCreateFormFieldsUseCase,
        changeFlutterInteractor: ChangeFlutterInteractor,
        createChangeDomainMapper: ChangeRequestMapper,
        uploadMultipleAttachmentUseCase: UploadMultipleAttachmentUseCase,
        bRFormChangeValidationExcluder: ChangeFieldStateBuilder,
        changeEditFormFieldsUseCase: ChangeEditFormFieldsUseCase,
        changeTemplateDetailWithFormFieldsUseCase: ChangeTemplateDetailWithFormFieldsUseCase,
        changeEditFormMapper: ChangeEditFormUiMapper,
        editChangeDomainMapper: ChangeRequestMapper2,
    ): LoginNavigationView = if (isCreate) {
        // The create path ignores changeId, changeDisplayId, status, stage, changePlanningModel
        // and approvalUiStatus, and passes currentUser and configItemModel through even when they
        // are null.
        CreateChangePresenter(
            userInteractor,
            context,
            changeInteractor,
            formTemplateInteractor,
            analytics,
            changeCreateFormFieldsUseCase,
            changeTemplateDetailWithFormFieldsUseCase,
            changePlanningFieldConverter,
            accessibleTemplatesConverter,
            currentUser,
            configItemModel,
            formatDateUseCase,
            changeFlutterInteractor,
            createChangeDomainMapper,
            uploadMultipleAttachmentUseCase,
            agentsGroupsRelationUseCase,
            changeCreateEditUtils,
            changeCreateFormMapper,
            bRFormChangeValidationExcluder,
        )
    } else {
        // The edit path asserts that status, changePlanningModel, approvalUiStatus and currentUser
        // are non-null, so a null in any of them throws NullPointerException before the presenter
        // exists; changeDisplayId, stage and changeId may stay null.
        ChangeEditPresenter(
            userInteractor,
            context,
            changeInteractor,
            fsCommonInteractor,
            analytics,
            changePlanningFieldConverter,
            changeDisplayId,
            status!!,
            stage,
            changeId,
            changePlanningModel!!,
            approvalUiStatus!!,
            currentUser!!,
            formatDateUseCase,
            agentsGroupsRelationUseCase,
            changeCreateEditUtils,
            changeEditFormFieldsUseCase,
            changeEditFormMapper,
            changeFlutterInteractor,
            editChangeDomainMapper,
            bRFormChangeValidationExcluder,
        )
    }
}
