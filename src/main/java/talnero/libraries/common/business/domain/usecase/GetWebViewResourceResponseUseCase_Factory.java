package talnero.libraries.common.business.domain.usecase;

import al.a_2;

import talnero.libraries.common.business.data.repository.CommonBusinessRepository;
import talnero.libraries.common.business.domain.util.WebViewPrivateInlineRequestChecker;

import kotlinx.coroutines.CoroutineDispatcher;

import pd.c_2;

public final class GetWebViewResourceResponseUseCase_Factory implements c_2 {
    private final a_2 commonBusinessRepositoryProvider;
    private final a_2 dispatcherProvider;
    private final a_2 webViewPrivateInlineRequestCheckerProvider;

    /**
     * The arguments are dispatcher, repository, then the private inline request checker. create
     * forwards them in that order, so reordering either signature alone misassigns the providers.
     */
    public GetWebViewResourceResponseUseCase_Factory(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3) {
        this.dispatcherProvider = dependencyProvider;
        this.commonBusinessRepositoryProvider = dependencyProvider2;
        this.webViewPrivateInlineRequestCheckerProvider = dependencyProvider3;
    }

    public static GetWebViewResourceResponseUseCase_Factory create(a_2 dependencyProvider, a_2 dependencyProvider2, a_2 dependencyProvider3) {
        return new GetWebViewResourceResponseUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static GetWebViewResourceResponseUseCase newInstance(CoroutineDispatcher dispatcher, CommonBusinessRepository commonBusinessRepository, WebViewPrivateInlineRequestChecker webViewPrivateInlineRequestChecker) {
        return new GetWebViewResourceResponseUseCase(dispatcher, commonBusinessRepository, webViewPrivateInlineRequestChecker);
    }

    @Override
    public GetWebViewResourceResponseUseCase get() {
        // Returns a new use case on each call, fetching each dependency again. A mismatched
        // provider surfaces as ClassCastException only at this point.
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (CommonBusinessRepository) this.commonBusinessRepositoryProvider.get(), (WebViewPrivateInlineRequestChecker) this.webViewPrivateInlineRequestCheckerProvider.get());
    }
}
