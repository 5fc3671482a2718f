package app.ticket.mapper;

import provider.DependencyProvider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import config.Config;

import talnero.features.ticket.domain.interactor.TicketFeatureInteractor;
import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import factory.Factory;

/**
 * Builds a new TicketNoteConverter on every get() and resolves all seven providers each time. The
 * converter holds whatever each provider hands out at that moment.
 */
public final class TicketNoteConverterFactory implements Factory<TicketNoteConverter> {
    private final DependencyProvider contextProvider;
    private final DependencyProvider userInteractorProvider;
    private final DependencyProvider formatDateUseCaseProvider;
    private final DependencyProvider userPrivilegeInteractorProvider;
    private final DependencyProvider commonInteractorProvider;
    private final DependencyProvider ticketFeatureInteractorProvider;
    private final DependencyProvider translationSettingsProvider;

    public TicketNoteConverterFactory(DependencyProvider contextProvider, DependencyProvider userInteractorProvider, DependencyProvider formatDateUseCaseProvider, DependencyProvider userPrivilegeInteractorProvider, DependencyProvider commonInteractorProvider, DependencyProvider ticketFeatureInteractorProvider, DependencyProvider translationSettingsProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
        this.userPrivilegeInteractorProvider = userPrivilegeInteractorProvider;
        this.commonInteractorProvider = commonInteractorProvider;
        this.ticketFeatureInteractorProvider = ticketFeatureInteractorProvider;
        this.translationSettingsProvider = translationSettingsProvider;
    }

    public static TicketNoteConverterFactory create(DependencyProvider contextProvider, DependencyProvider userInteractorProvider, DependencyProvider formatDateUseCaseProvider, DependencyProvider userPrivilegeInteractorProvider, DependencyProvider commonInteractorProvider, DependencyProvider ticketFeatureInteractorProvider, DependencyProvider translationSettingsProvider) {
        return new TicketNoteConverterFactory(contextProvider, userInteractorProvider, formatDateUseCaseProvider, userPrivilegeInteractorProvider, commonInteractorProvider, ticketFeatureInteractorProvider, translationSettingsProvider);
    }

    /**
     * Static so a caller with already resolved dependencies can build a converter without
     * providers.
     */
    public static TicketNoteConverter newInstance(Context context, UserInteractor userInteractorProvider, FormatDateUseCaseJava formatDateUseCaseJava, UserPrivilegeInteractor userPrivilegeInteractorProvider, CommonInteractor commonInteractorProvider, TicketFeatureInteractor ticketFeatureInteractorProvider, Config translationSettingsProvider) {
        return new TicketNoteConverter(context, userInteractorProvider, formatDateUseCaseJava, userPrivilegeInteractorProvider, commonInteractorProvider, ticketFeatureInteractorProvider, translationSettingsProvider);
    }

    @Override
    public TicketNoteConverter get() {
        // The casts follow the constructor's parameter order. ticketFeatureInteractorProvider
        // comes before translationSettingsProvider, matching the constructor's last two
        // parameters. A provider bound to another type throws ClassCastException here, not when
        // the factory is wired.
        return newInstance((Context) this.contextProvider.get(), (UserInteractor) this.userInteractorProvider.get(), (FormatDateUseCaseJava) this.formatDateUseCaseProvider.get(), (UserPrivilegeInteractor) this.userPrivilegeInteractorProvider.get(), (CommonInteractor) this.commonInteractorProvider.get(), (TicketFeatureInteractor) this.ticketFeatureInteractorProvider.get(), (Config) this.translationSettingsProvider.get());
    }
}
