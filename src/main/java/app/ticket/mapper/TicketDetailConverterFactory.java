/*
 * Dagger factory for TicketDetailConverter. It stores six providers: Context, TicketNoteConverter,
 * ServiceRequestedItemConverter, UserInteractor, FormatDateUseCaseJava and FsPirateLanguage. get()
 * resolves each one once per call, in constructor order, and hands them to the static provide,
 * which constructs a new converter. Two get() calls therefore never return the same converter
 * object. create only wraps the providers and resolves nothing.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import language.FsPirateLanguage;

import dagger.internal.Factory;

public final class TicketDetailConverterFactory implements Factory<TicketDetailConverter> {
    private final Provider<Context> contextProvider;
    private final Provider<TicketNoteConverter> helperProvider;
    private final Provider<ServiceRequestedItemConverter> itemMapperProvider;
    private final Provider<UserInteractor> interactorProvider;
    private final Provider<FormatDateUseCaseJava> dateFormatterProvider;
    private final Provider<FsPirateLanguage> stringResolverProvider;

    public TicketDetailConverterFactory(Provider<Context> contextProvider, Provider<TicketNoteConverter> helperProvider, Provider<ServiceRequestedItemConverter> itemMapperProvider, Provider<UserInteractor> interactorProvider, Provider<FormatDateUseCaseJava> dateFormatterProvider, Provider<FsPirateLanguage> stringResolverProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
        this.itemMapperProvider = itemMapperProvider;
        this.interactorProvider = interactorProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.stringResolverProvider = stringResolverProvider;
    }

    public static TicketDetailConverterFactory create(
            Provider<Context> contextProvider,
            Provider<TicketNoteConverter> helperProvider,
            Provider<ServiceRequestedItemConverter> itemMapperProvider,
            Provider<UserInteractor> interactorProvider,
            Provider<FormatDateUseCaseJava> dateFormatterProvider,
            Provider<FsPirateLanguage> stringResolverProvider
    ) {
        return new TicketDetailConverterFactory(contextProvider, helperProvider, itemMapperProvider, interactorProvider, dateFormatterProvider, stringResolverProvider);
    }

    /**
     * Usable without a factory instance when all six dependencies are already available. The
     * parameters pass straight through to the TicketDetailConverter constructor in the same order.
     */
    public static TicketDetailConverter provide(Context context, TicketNoteConverter helper, ServiceRequestedItemConverter itemMapper, UserInteractor interactor, FormatDateUseCaseJava dateFormatter,
                                                FsPirateLanguage stringResolver) {
        return new TicketDetailConverter(context, helper, itemMapper, interactor, dateFormatter, stringResolver);
    }

    @Override
    public TicketDetailConverter get() {
        // Every provider is queried on each call, so whether the note converter or the interactor
        // is shared between converters depends only on how their providers are scoped.
        return provide(contextProvider.get(), helperProvider.get(), itemMapperProvider.get(), interactorProvider.get(), dateFormatterProvider.get(), stringResolverProvider.get());
    }
}
