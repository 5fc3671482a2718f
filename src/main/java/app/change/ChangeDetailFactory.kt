/*
 * Builds the change detail presenter from its collaborators and returns it typed as SsoLoginView.
 * Every argument is forwarded unchanged and in the same order. The one exception is changeId,
 * which must be non-null.
 */
package app.change

import android.content.Context
import app.analytics2.AnalyticsTracker
import app.change.create.ChangeDetailPresenter
import app.change.di.ChangeActionUseCase
import app.change.di.ChangeDetailMapper
import app.change.di.ChangeFieldMapper
import app.change.di.ChangeMapper
import app.change.di.ChangeStatusMapper
import app.change.di.ChangeWindowConverter
import app.login.contract.SsoLoginView
import com.talnero.helpdesk.domain.change.interactor.ChangeInteractor
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import interactor.ChangeInteractor3 as ChangeFlutterInteractor
import talnero.features.change.domain.usecase.ChangeDetailUseCase
import talnero.features.change.domain.usecase.ChangeFormFieldsUseCase
import talnero.libraries.approval.lib.domain.IsParallelApprovalEnabledUseCase
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase

/**
 * Declared abstract with only a companion object, so it serves as a holder for a static factory
 * function and cannot be instantiated directly.
 */
abstract class ChangeDetailFactory {
    companion object {
        /**
         * Callers may pass a nullable changeId, but a null one throws NullPointerException here
         * instead of reaching the presenter.
         */
        fun createDetailPresenter(
            userInteractor: UserInteractor,
            context: Context,
            commonInteractor: FSCommonInteractor,
            changeInteractor: ChangeInteractor,
            getWebViewResourceResponseUseCase: GetWebViewResourceResponseUseCase,
            analytics: AnalyticsTracker,
            changeDetailConverter: ChangeDetailMapper,
            changeEditFormFieldConverter: ChangeFieldMapper,
            clChangeStatusConverter: ChangeStatusMapper,
            changeActionModelConverter: ChangeActionUseCase,
            changeMaintenanceWindowConverter: ChangeWindowConverter,
            changeId: String?,
            changeDetailUseCase: ChangeDetailUseCase,
            changeDetailUiMapper: ChangeMapper,
            changeLibFlutterInteractor: ChangeFlutterInteractor,
            isParallelApprovalEnabledUseCase: IsParallelApprovalEnabledUseCase,
            changeFormFieldsUseCase: ChangeFormFieldsUseCase,
        ): SsoLoginView {
            // Arguments are positional, so any change to the order of ChangeDetailPresenter's
            // constructor parameters must be mirrored here; the declared return type hides the
            // concrete presenter class from callers.
            return ChangeDetailPresenter(
                userInteractor,
                context,
                commonInteractor,
                changeInteractor,
                getWebViewResourceResponseUseCase,
                analytics,
                changeDetailConverter,
                changeEditFormFieldConverter,
                clChangeStatusConverter,
                changeActionModelConverter,
                changeMaintenanceWindowConverter,
                changeId!!,
                changeDetailUseCase,
                changeDetailUiMapper,
                changeLibFlutterInteractor,
                isParallelApprovalEnabledUseCase,
                changeFormFieldsUseCase,
            )
        }
    }
}
