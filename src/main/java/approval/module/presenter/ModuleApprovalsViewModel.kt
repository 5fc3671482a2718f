/*
 * Builds the module approvals screen model by passing every dependency unchanged to
 * ModuleApprovalPresenter. It adds only three callback overrides, each with an empty body. All
 * loading and update behaviour therefore comes from the parent. This class changes only what
 * happens when those three hooks fire.
 */
package approval.module.presenter

import android.content.Context
import app.analytics2.AnalyticsTracker
import app.user.bootstrap.GetBootstrapAccountUseCase
import approval.model.ApprovalRemarkViewModel
import approval.ui2.ApprovalItemMapper
import account.ModuleType2
import com.talnero.helpdesk.domain.approval.interactor.ApprovalsInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava
import talnero.libraries.approval.lib.domain.GetModuleApprovalsUseCase
import talnero.libraries.approval.lib.domain.UpdateApprovalUseCase
import approvallib.TelveVoRepository as PgApprovalRepository

class ModuleApprovalsViewModel(context: Context, userInteractor: UserInteractor, interactor: ApprovalsInteractor, updateApprovalUseCase: UpdateApprovalUseCase, analytics: AnalyticsTracker, module: ModuleType2, moduleId: String, requestId: String?, canEdit: Boolean, approvalLibFlutterInteractor: PgApprovalRepository, formatDateUseCase: FormatDateUseCaseJava, getModuleApprovalsUseCase: GetModuleApprovalsUseCase, moduleApprovalsUiMapper: ApprovalItemMapper, getBootStrapAccountUseCase: GetBootstrapAccountUseCase) : ModuleApprovalPresenter(context, userInteractor, interactor, updateApprovalUseCase, analytics, module, moduleId, requestId, canEdit, approvalLibFlutterInteractor, formatDateUseCase, getModuleApprovalsUseCase, moduleApprovalsUiMapper, getBootStrapAccountUseCase) {
    /**
     * An empty body means data changes cause no extra work at this level.
     */
    override fun onDataChanged() {}
    /**
     * Translate clicks on a remark are accepted and ignored, so the approval id, index and remark
     * model passed in are unused here.
     */
    override fun onRemarkTranslateClicked(approvalId: String, remarkIndex: Int, remarkVM: ApprovalRemarkViewModel) {}
    /**
     * Completion of a refresh triggers nothing further in this subclass.
     */
    override fun onRefreshComplete() {}
}
