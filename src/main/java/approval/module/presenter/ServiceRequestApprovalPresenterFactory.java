package approval.module.presenter;

import al.a_2;

import app.converters.RequesterInfoMapper;

import android.content.Context;

import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import approvallib.TelveVoRepository;
import commonlib.CommonLibFlutterInteractor;

import pd.c_2;

/**
 * Each get() resolves every provider and builds a new presenter, so two calls never share one.
 */
public final class ServiceRequestApprovalPresenterFactory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 interactorProvider;

  private final a_2 requestIdProvider;

  private final a_2 stageInfoProvider;

  private final a_2 approvalServiceProvider;

  private final a_2 requesterServiceProvider;

  private final a_2 requestMapperProvider;

  /**
   * Providers are only stored here; nothing is resolved until get().
   */
  public ServiceRequestApprovalPresenterFactory(a_2 contextProvider,
      a_2 interactorProvider, a_2 requestIdProvider,
      a_2 stageInfoProvider, a_2 approvalServiceProvider,
      a_2 requesterServiceProvider, a_2 requestMapperProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.requestIdProvider = requestIdProvider;
    this.stageInfoProvider = stageInfoProvider;
    this.approvalServiceProvider = approvalServiceProvider;
    this.requesterServiceProvider = requesterServiceProvider;
    this.requestMapperProvider = requestMapperProvider;
  }

  @Override
  public ServiceRequestApprovalPresenter get() {
    // Each provider must yield the type of its matching constructor parameter. A mismatch surfaces
    // here as ClassCastException, not when the factory is created.
    return createPresenter((Context) contextProvider.get(), (UserInteractor) interactorProvider.get(), (String) requestIdProvider.get(), (RequestApprovalStageInfo) stageInfoProvider.get(), (TelveVoRepository) approvalServiceProvider.get(), (CommonLibFlutterInteractor) requesterServiceProvider.get(), (RequesterInfoMapper) requestMapperProvider.get());
  }

  public static ServiceRequestApprovalPresenterFactory create(a_2 contextProvider,
      a_2 interactorProvider, a_2 requestIdProvider,
      a_2 stageInfoProvider, a_2 approvalServiceProvider,
      a_2 requesterServiceProvider, a_2 requestMapperProvider) {
    return new ServiceRequestApprovalPresenterFactory(contextProvider, interactorProvider, requestIdProvider, stageInfoProvider, approvalServiceProvider, requesterServiceProvider, requestMapperProvider);
  }

  /**
   * get() routes through this method, so building from plain values and building from providers
   * construct the presenter the same way.
   */
  public static ServiceRequestApprovalPresenter createPresenter(Context context,
      UserInteractor userInteractor, String requestId,
      RequestApprovalStageInfo requestInfo, TelveVoRepository approvalService,
      CommonLibFlutterInteractor commonService, RequesterInfoMapper requestMapper) {
    return new ServiceRequestApprovalPresenter(context, userInteractor, requestId, requestInfo, approvalService, commonService, requestMapper);
  }
}
