package com.talnero.helpdesk.app.di;

import app.approval.injector.RequestCabSelectionInjector;
import app.approval.injector.RequestTicketApprovalInjector;
import app.converters.RequesterInfoMapper;
import app.fragment2.ApprovalFragmentBinder;
import app.fragment2.CabSelectionFragmentBinder;
import app.pigeon.CommonFlutterApi;
import app.telvevo.TelveVoRepositoryImpl;
import approval.module.presenter.ApprovalStagePresenterFactory;
import approval.module.presenter.ServiceRequestApprovalPresenterFactory;
import approval.ui2.ApprovalUseCase;
import approval4.FlutterApprovalApi;
import approvallib.TelveVoRepository;
import commonlib.CommonLibFlutterInteractor;
import flutter.bridge2.PgCommonFlutterBridge;
import kotlinx.coroutines.Dispatchers;

/**
 * The approval screens' components (approval request, CAB selection), built from the bindings of
 * {@link DaggerAppComponent}; the approval calls go to the Flutter approval library.
 */
final class ApprovalComponents {
    private final DaggerAppComponent graph;

    ApprovalComponents(DaggerAppComponent graph) {
        this.graph = graph;
    }

    TelveVoRepository telveVoRepository() {
        return new TelveVoRepositoryImpl(new FlutterApprovalApi(
                graph.dataFlutterEngine().getDartExecutor().getBinaryMessenger(), ""), Dispatchers.getMain().getImmediate());
    }

    CommonLibFlutterInteractor commonLibFlutterInteractor() {
        return new PgCommonFlutterBridge(new CommonFlutterApi(
                graph.dataFlutterEngine().getDartExecutor().getBinaryMessenger(), ""), Dispatchers.getMain().getImmediate());
    }

    RequestTicketApprovalInjector.RequestTicketApprovalBuilder requestTicketApprovalBuilder() {
        return (id, stageInfo) -> fragment -> {
            ApprovalFragmentBinder.injectApprovalData(fragment, ServiceRequestApprovalPresenterFactory.createPresenter(
                    graph.context(), graph.userInteractorProvider.get(), id, stageInfo, telveVoRepository(),
                    commonLibFlutterInteractor(), new RequesterInfoMapper(graph.dispatcher(), graph.context())));
            ApprovalFragmentBinder.injectApprovalConfig(fragment, graph.eventBus());
        };
    }

    RequestCabSelectionInjector.RequestCabSelectionBuilder requestCabSelectionBuilder() {
        return (requestId, stageInfo) -> fragment -> CabSelectionFragmentBinder.injectSelection(fragment,
                ApprovalStagePresenterFactory.create(graph.userInteractorProvider.get(), requestId, stageInfo,
                        telveVoRepository(), new ApprovalUseCase(graph.dispatcher())));
    }
}
