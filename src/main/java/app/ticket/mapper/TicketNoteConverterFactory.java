/*
 * Dependency-injection factory for TicketNoteConverter. Each call to get takes seven values from
 * raw providers, casts each to the type expected at its constructor position, and builds a new
 * converter through newInstance. Nothing is cached between calls.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import kotlinx.coroutines.flow.MutableStateFlow;

import talnero.features.ticket.domain.interactor.TicketFeatureInteractor;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import dagger.internal.Factory;

public final class TicketNoteConverterFactory implements Factory<TicketNoteConverter> {
    private final Provider contextProvider;
    private final Provider userInteractorProvider;
    private final Provider formatDateUseCaseProvider;
    private final Provider userPrivilegeInteractorProvider;
    private final Provider commonInteractorProvider;
    private final Provider ticketFeatureInteractorProvider;
    /**
     * Supplies the translation-settings flow. The converter stores the flow object and reads its
     * current value on every conversion, so changes to that flow reach converters already built.
     */
    private final Provider translationSettingsProvider;

    public TicketNoteConverterFactory(Provider contextProvider, Provider userInteractorProvider, Provider formatDateUseCaseProvider, Provider userPrivilegeInteractorProvider, Provider commonInteractorProvider, Provider ticketFeatureInteractorProvider, Provider translationSettingsProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
        this.userPrivilegeInteractorProvider = userPrivilegeInteractorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.ticketFeatureInteractorProvider = ticketFeatureInteractorProvider;
        this.translationSettingsProvider = translationSettingsProvider;
    }

    /**
     * Creates the factory without calling any provider; values are pulled only when get runs.
     */
    public static TicketNoteConverterFactory create(Provider contextProvider, Provider userInteractorProvider, Provider formatDateUseCaseProvider, Provider userPrivilegeInteractorProvider, Provider commonInteractorProvider, Provider ticketFeatureInteractorProvider, Provider translationSettingsProvider) {
        return new TicketNoteConverterFactory(contextProvider, userInteractorProvider, formatDateUseCaseProvider, userPrivilegeInteractorProvider, commonInteractorProvider, ticketFeatureInteractorProvider, translationSettingsProvider);
    }

    /**
     * ticketFeatureInteractorProvider comes before the flow, matching the constructor's order, and
     * the argument order here must stay aligned with that constructor.
     */
    public static TicketNoteConverter newInstance(Context context, UserInteractor userInteractorProvider, FormatDateUseCaseJava formatDateUseCaseJava, UserPrivilegeInteractor userPrivilegeInteractorProvider, CommonInteractor commonInteractorProvider, TicketFeatureInteractor ticketFeatureInteractorProvider, MutableStateFlow translationSettingsProvider) {
        return new TicketNoteConverter(context, userInteractorProvider, formatDateUseCaseJava, userPrivilegeInteractorProvider, commonInteractorProvider, ticketFeatureInteractorProvider, translationSettingsProvider);
    }

    @Override
    public TicketNoteConverter get() {
        // The providers are read in constructor order: context, user interactor, date-format use
        // case, privilege interactor, common interactor, ticket feature interactor, then the
        // settings flow. A provider with side effects therefore runs in that order.
        return newInstance((Context) this.contextProvider.get(), (UserInteractor) this.userInteractorProvider.get(), (FormatDateUseCaseJava) this.formatDateUseCaseProvider.get(), (UserPrivilegeInteractor) this.userPrivilegeInteractorProvider.get(), (CommonInteractor) this.commonInteractorProvider.get(), (TicketFeatureInteractor) this.ticketFeatureInteractorProvider.get(), (MutableStateFlow) this.translationSettingsProvider.get());
    }
}
