/*
 * Builds ChangeApprovalPresenter instances from eight raw Providers, one per constructor argument.
 * get() reads every provider afresh, casts each value to its parameter type and passes them
 * through createPresenter, so each call returns a new presenter. create builds the factory, and
 * createPresenter can be called directly with the values already in hand.
 */
package approval.module.presenter;

import javax.inject.Provider;

import android.content.Context;

import approval.model.CabMemberItemMapper;

import com.talnero.helpdesk.domain.approval.interactor.ApprovalsInteractor;
import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import approvallib.TelveVoRepository;

import dagger.internal.Factory;

public final class ChangeApprovalPresenterFactory implements Factory {
  private final Provider contextProvider;

  /**
   * Supplies the UserInteractor handed to the base presenter, not the ApprovalsInteractor.
   */
  private final Provider interactorProvider;

  private final Provider approvalsInteractorProvider;

  /**
   * changeIdProvider and departmentIdProvider both supply Strings, so swapping them still compiles
   * but passes the ids in the wrong places.
   */
  private final Provider changeIdProvider;

  private final Provider departmentIdProvider;

  private final Provider stageInfoProvider;

  private final Provider changesServiceProvider;

  private final Provider cabMemberMapperProvider;

  /**
   * Arguments follow the presenter constructor's order; the providers are only stored here and are
   * read on each get().
   */
  public ChangeApprovalPresenterFactory(Provider contextProvider,
      Provider interactorProvider, Provider approvalsInteractorProvider,
      Provider changeIdProvider, Provider departmentIdProvider,
      Provider stageInfoProvider, Provider changesServiceProvider,
      Provider cabMemberMapperProvider) {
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
    // Raw Providers leave these casts checked only at run time, so a provider that yields the
    // wrong type throws ClassCastException here.
    return createPresenter((Context) contextProvider.get(), (UserInteractor) interactorProvider.get(), (ApprovalsInteractor) approvalsInteractorProvider.get(), (String) changeIdProvider.get(), (String) departmentIdProvider.get(), (RequestApprovalStageInfo) stageInfoProvider.get(), (TelveVoRepository) changesServiceProvider.get(), (CabMemberItemMapper) cabMemberMapperProvider.get());
  }

  public static ChangeApprovalPresenterFactory create(Provider contextProvider,
      Provider interactorProvider, Provider approvalsInteractorProvider,
      Provider changeIdProvider, Provider departmentIdProvider,
      Provider stageInfoProvider, Provider changesServiceProvider,
      Provider cabMemberMapperProvider) {
    return new ChangeApprovalPresenterFactory(contextProvider, interactorProvider, approvalsInteractorProvider, changeIdProvider, departmentIdProvider, stageInfoProvider, changesServiceProvider, cabMemberMapperProvider);
  }

  public static ChangeApprovalPresenter createPresenter(Context context,
      UserInteractor userInteractor, ApprovalsInteractor approvalsInteractor, String changeId,
      String departmentId, RequestApprovalStageInfo requestInfo,
      TelveVoRepository changesService, CabMemberItemMapper cabMapper) {
    // Calls the constructor with no added work.
    return new ChangeApprovalPresenter(context, userInteractor, approvalsInteractor, changeId, departmentId, requestInfo, changesService, cabMapper);
  }
}
