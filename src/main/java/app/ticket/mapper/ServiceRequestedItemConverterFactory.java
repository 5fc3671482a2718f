/*
 * Dependency-injection factory for ServiceRequestedItemConverter. Each call to get takes a
 * context, a user interactor, a date-format use case and a RequesterFormMapper from four raw
 * providers, casts them, and builds a new converter through newInstance.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import dagger.internal.Factory;

public final class ServiceRequestedItemConverterFactory implements Factory<ServiceRequestedItemConverter> {
    /**
     * The providers are raw, so each value's type is fixed only by the cast in get; a provider
     * that yields another type fails there with a ClassCastException.
     */
    private final Provider contextProvider;
    private final Provider userInteractorProvider;
    private final Provider formatDateUseCaseProvider;
    private final Provider fieldMapperProvider;

    public ServiceRequestedItemConverterFactory(Provider contextProvider, Provider userInteractorProvider, Provider formatDateUseCaseProvider, Provider fieldMapperProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
        this.fieldMapperProvider = fieldMapperProvider;
    }

    public static ServiceRequestedItemConverterFactory create(Provider contextProvider, Provider userInteractorProvider, Provider formatDateUseCaseProvider, Provider fieldMapperProvider) {
        return new ServiceRequestedItemConverterFactory(contextProvider, userInteractorProvider, formatDateUseCaseProvider, fieldMapperProvider);
    }

    /**
     * The converter reads the currency symbol from the user interactor inside its constructor, so
     * the interactor must be able to answer at the moment this runs.
     */
    public static ServiceRequestedItemConverter newInstance(Context context, UserInteractor userInteractor, FormatDateUseCaseJava formatDateUseCaseJava, RequesterFormMapper fieldsV2Mapper) {
        return new ServiceRequestedItemConverter(context, userInteractor, formatDateUseCaseJava, fieldsV2Mapper);
    }

    @Override
    public ServiceRequestedItemConverter get() {
        return newInstance((Context) this.contextProvider.get(), (UserInteractor) this.userInteractorProvider.get(), (FormatDateUseCaseJava) this.formatDateUseCaseProvider.get(), (RequesterFormMapper) this.fieldMapperProvider.get());
    }
}
