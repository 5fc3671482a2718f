/*
 * Dagger factory producing ContextMapConverter instances from a Context, a UserInteractor and a
 * Gson instance. The constructor and create only capture the three providers. get() resolves them
 * in that order on every call and passes them to provide, which builds a new converter each time.
 */
package app.ticket.mapper;

import javax.inject.Provider;

import android.content.Context;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.Gson;

import dagger.internal.Factory;

public final class TicketCommentsPresenterFactory implements Factory<ContextMapConverter> {
    private final Provider<Context> contextProvider;
    private final Provider<UserInteractor> interactorProvider;
    private final Provider<Gson> gsonProvider;

    public TicketCommentsPresenterFactory(
            Provider<Context> contextProvider,
            Provider<UserInteractor> interactorProvider,
            Provider<Gson> gsonProvider
    ) {
        this.contextProvider = contextProvider;
        this.interactorProvider = interactorProvider;
        this.gsonProvider = gsonProvider;
    }

    public static TicketCommentsPresenterFactory create(
            Provider<Context> contextProvider,
            Provider<UserInteractor> interactorProvider,
            Provider<Gson> gsonProvider
    ) {
        return new TicketCommentsPresenterFactory(
                contextProvider,
                interactorProvider,
                gsonProvider
        );
    }

    /**
     * Static and independent of the providers, so a caller that already has the three values can
     * build a converter without a factory. Its parameter order matches the ContextMapConverter
     * constructor.
     */
    public static ContextMapConverter provide(Context context, UserInteractor interactor, Gson gson) {
        return new ContextMapConverter(context, interactor, gson);
    }

    @Override
    public ContextMapConverter get() {
        return provide(
                contextProvider.get(),
                interactorProvider.get(),
                gsonProvider.get()
        );
    }
}
