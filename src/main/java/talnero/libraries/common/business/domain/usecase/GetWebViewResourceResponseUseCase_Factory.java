/*
 * Dagger factory for GetWebViewResourceResponseUseCase, built from three Providers: a
 * CoroutineDispatcher, a CommonBusinessRepository and a WebViewPrivateInlineRequestChecker. Each
 * get() reads all three, casts them and hands them to newInstance, which returns a new use case on
 * every call.
 */
package talnero.libraries.common.business.domain.usecase;

import javax.inject.Provider;

import talnero.libraries.common.business.data.repository.CommonBusinessRepository;
import talnero.libraries.common.business.domain.util.WebViewPrivateInlineRequestChecker;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

public final class GetWebViewResourceResponseUseCase_Factory implements Factory {
    private final Provider commonBusinessRepositoryProvider;
    private final Provider dispatcherProvider;
    private final Provider webViewPrivateInlineRequestCheckerProvider;

    /**
     * The arguments map in order to dispatcher, repository and checker, which differs from the
     * order in which the fields are declared. Because the providers are raw, a wrong order is not
     * rejected here and only fails with ClassCastException when get() casts the values.
     */
    public GetWebViewResourceResponseUseCase_Factory(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        this.dispatcherProvider = dependencyProvider;
        this.commonBusinessRepositoryProvider = dependencyProvider2;
        this.webViewPrivateInlineRequestCheckerProvider = dependencyProvider3;
    }

    public static GetWebViewResourceResponseUseCase_Factory create(Provider dependencyProvider, Provider dependencyProvider2, Provider dependencyProvider3) {
        return new GetWebViewResourceResponseUseCase_Factory(dependencyProvider, dependencyProvider2, dependencyProvider3);
    }

    public static GetWebViewResourceResponseUseCase newInstance(CoroutineDispatcher dispatcher, CommonBusinessRepository commonBusinessRepository, WebViewPrivateInlineRequestChecker webViewPrivateInlineRequestChecker) {
        return new GetWebViewResourceResponseUseCase(dispatcher, commonBusinessRepository, webViewPrivateInlineRequestChecker);
    }

    @Override
    public GetWebViewResourceResponseUseCase get() {
        return newInstance((CoroutineDispatcher) this.dispatcherProvider.get(), (CommonBusinessRepository) this.commonBusinessRepositoryProvider.get(), (WebViewPrivateInlineRequestChecker) this.webViewPrivateInlineRequestCheckerProvider.get());
    }
}
