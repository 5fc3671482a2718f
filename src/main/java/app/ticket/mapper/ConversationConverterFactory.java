/*
 * Builds TicketListItemConverter instances for dependency injection. Each call to get takes a
 * context, a portal, a date-format use case, a WorkspacePresentationUtil and an FsPirateLanguage
 * from five providers. It passes them, in that order, to the converter's constructor through
 * newInstance.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import app.formfield.WorkspacePresentationUtil;

import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.libraries.common.business.data.model.Portal;

import dagger.internal.Factory;

import language.FsPirateLanguage;

public final class ConversationConverterFactory implements Factory<TicketListItemConverter> {
    /**
     * The providers are raw, so get casts each value. The cast type follows the provider's
     * position, not the field name, so settingsProvider must yield a WorkspacePresentationUtil and
     * portalProvider2 an FsPirateLanguage.
     */
    private final Provider contextProvider;
    private final Provider portalProvider;
    private final Provider formatDateUseCaseProvider;
    private final Provider settingsProvider;
    private final Provider portalProvider2;

    public ConversationConverterFactory(Provider contextProvider, Provider portalProvider, Provider formatDateUseCaseProvider, Provider settingsProvider, Provider portalProvider2) {
        this.contextProvider = contextProvider;
        this.portalProvider = portalProvider;
        this.formatDateUseCaseProvider = formatDateUseCaseProvider;
        this.settingsProvider = settingsProvider;
        this.portalProvider2 = portalProvider2;
    }

    public static ConversationConverterFactory create(Provider contextProvider, Provider portalProvider, Provider formatDateUseCaseProvider, Provider settingsProvider, Provider portalProvider2) {
        return new ConversationConverterFactory(contextProvider, portalProvider, formatDateUseCaseProvider, settingsProvider, portalProvider2);
    }

    /**
     * Builds the converter directly from dependencies that are already resolved, with no providers
     * involved; get delegates here.
     */
    public static TicketListItemConverter newInstance(Context context, Portal portal, FormatDateUseCaseJava formatDateUseCaseJava, WorkspacePresentationUtil workspacePresentationUtil, FsPirateLanguage portalProvider) {
        return new TicketListItemConverter(context, portal, formatDateUseCaseJava, workspacePresentationUtil, portalProvider);
    }

    @Override
    public TicketListItemConverter get() {
        // Nothing is cached, so every call builds a new converter.
        return newInstance((Context) this.contextProvider.get(), (Portal) this.portalProvider.get(), (FormatDateUseCaseJava) this.formatDateUseCaseProvider.get(), (WorkspacePresentationUtil) this.settingsProvider.get(), (FsPirateLanguage) this.portalProvider2.get());
    }
}
