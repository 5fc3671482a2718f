/*
 * Builds ServiceRequestApprovalPresenter instances from seven raw Providers, one per constructor
 * argument. get() reads every provider afresh, casts each value and passes them through
 * createPresenter, so each call returns a new presenter. create builds the factory, and
 * createPresenter can be called directly with the values already in hand.
 */
package approval.module.presenter;

import javax.inject.Provider;

import app.converters.RequesterInfoMapper;

import android.content.Context;

import com.talnero.helpdesk.domain.approval.model.RequestApprovalStageInfo;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import approvallib.TelveVoRepository;
import commonlib.CommonLibFlutterInteractor;

import dagger.internal.Factory;

public final class ServiceRequestApprovalPresenterFactory implements Factory {
  private final Provider contextProvider;

  /**
   * Supplies the UserInteractor for the base presenter.
   */
  private final Provider interactorProvider;

  /**
   * Supplies the service request id as a String; the presenter parses it as a long when
   * submitting.
   */
  private final Provider requestIdProvider;

  private final Provider stageInfoProvider;

  private final Provider approvalServiceProvider;

  /**
   * Supplies the CommonLibFlutterInteractor that the presenter uses for requester lookup.
   */
  private final Provider requesterServiceProvider;

  private final Provider requestMapperProvider;

  /**
   * Arguments follow the presenter constructor's order; the providers are stored and read only on
   * each get().
   */
  public ServiceRequestApprovalPresenterFactory(Provider contextProvider,
      Provider interactorProvider, Provider requestIdProvider,
      Provider stageInfoProvider, Provider approvalServiceProvider,
      Provider requesterServiceProvider, Provider requestMapperProvider) {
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
    // Raw Providers leave these casts checked only at run time, so a provider that yields the
    // wrong type throws ClassCastException here.
    return createPresenter((Context) contextProvider.get(), (UserInteractor) interactorProvider.get(), (String) requestIdProvider.get(), (RequestApprovalStageInfo) stageInfoProvider.get(), (TelveVoRepository) approvalServiceProvider.get(), (CommonLibFlutterInteractor) requesterServiceProvider.get(), (RequesterInfoMapper) requestMapperProvider.get());
  }

  public static ServiceRequestApprovalPresenterFactory create(Provider contextProvider,
      Provider interactorProvider, Provider requestIdProvider,
      Provider stageInfoProvider, Provider approvalServiceProvider,
      Provider requesterServiceProvider, Provider requestMapperProvider) {
    // Same as calling the constructor.
    return new ServiceRequestApprovalPresenterFactory(contextProvider, interactorProvider, requestIdProvider, stageInfoProvider, approvalServiceProvider, requesterServiceProvider, requestMapperProvider);
  }

  public static ServiceRequestApprovalPresenter createPresenter(Context context,
      UserInteractor userInteractor, String requestId,
      RequestApprovalStageInfo requestInfo, TelveVoRepository approvalService,
      CommonLibFlutterInteractor commonService, RequesterInfoMapper requestMapper) {
    return new ServiceRequestApprovalPresenter(context, userInteractor, requestId, requestInfo, approvalService, commonService, requestMapper);
  }
}
