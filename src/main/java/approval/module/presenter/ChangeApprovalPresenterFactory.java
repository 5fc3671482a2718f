package approval.module.presenter;

import al.a_2;

import android.content.Context;

import approval.model.CabMemberItemViewModel;

import com.talnero.helpdesk.domain.approval.interactor.ApprovalsInteractor;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import approvallib.TelveVoRepository;

import pd.c_2;

/**
 * Each get() resolves every provider and builds a new presenter, so presenters are never shared
 * between calls.
 */
public final class ChangeApprovalPresenterFactory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 interactorProvider;

  private final a_2 approvalsInteractorProvider;

  private final a_2 changeIdProvider;

  private final a_2 departmentIdProvider;

  private final a_2 stageInfoProvider;

  private final a_2 changesServiceProvider;

  private final a_2 cabMemberMapperProvider;

  /**
   * Providers are only stored here and are not invoked until get() runs.
   */
  public ChangeApprovalPresenterFactory(a_2 contextProvider,
      a_2 interactorProvider, a_2 approvalsInteractorProvider,
      a_2 changeIdProvider, a_2 departmentIdProvider,
      a_2 stageInfoProvider, a_2 changesServiceProvider,
      a_2 cabMemberMapperProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.approvalsInteractorProvider = approvalsInteractorProvider;
    this.changeIdProvider = changeIdProvider;
    this.departmentIdProvider = departmentIdProvider;
    this.stageInfoProvider = stageInfoProvider;
    this.changesServiceProvider = changesServiceProvider;
    this.cabMemberMapperProvider = cabMemberMapperProvider;
  }

  @Override
  public ChangeApprovalPresenter get() {
    // The provider order must match the constructor parameter order. A provider of the wrong type
    // fails here with ClassCastException.
    return createPresenter((Context) contextProvider.get(), (UserInteractor) interactorProvider.get(), (ApprovalsInteractor) approvalsInteractorProvider.get(), (String) changeIdProvider.get(), (String) departmentIdProvider.get(), (RequestApprovalStageInfo) stageInfoProvider.get(), (TelveVoRepository) changesServiceProvider.get(), (CabMemberItemViewModel) cabMemberMapperProvider.get());
  }

  public static ChangeApprovalPresenterFactory create(a_2 contextProvider,
      a_2 interactorProvider, a_2 approvalsInteractorProvider,
      a_2 changeIdProvider, a_2 departmentIdProvider,
      a_2 stageInfoProvider, a_2 changesServiceProvider,
      a_2 cabMemberMapperProvider) {
    return new ChangeApprovalPresenterFactory(contextProvider, interactorProvider, approvalsInteractorProvider, changeIdProvider, departmentIdProvider, stageInfoProvider, changesServiceProvider, cabMemberMapperProvider);
  }

  /**
   * get() routes through this method, so direct and provider-based construction always build the
   * presenter the same way.
   */
  public static ChangeApprovalPresenter createPresenter(Context context,
      UserInteractor userInteractor, ApprovalsInteractor approvalsInteractor, String changeId,
      String departmentId, RequestApprovalStageInfo requestInfo,
      TelveVoRepository changesService, CabMemberItemViewModel cabMapper) {
    return new ChangeApprovalPresenter(context, userInteractor, approvalsInteractor, changeId, departmentId, requestInfo, changesService, cabMapper);
  }
}
