/*
 * Supplies AttachmentPresenter instances for Dagger: it holds one Provider per constructor
 * argument, and each get pulls a value from every provider and builds a new presenter through
 * provide.
 */
package attachment.presentation;

import attachment.mapping.ItemMapper;

import javax.inject.Provider;

import android.content.Context;

import app.analytics2.AnalyticsTracker;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import dagger.internal.Factory;

public final class AttachmentPresenterFactory implements Factory<AttachmentPresenter> {
    private final Provider<Context> contextProvider;
    /**
     * configProvider supplies the AnalyticsTracker and useCaseProvider the ItemMapper; the
     * providers are stored and not read until get.
     */
    private final Provider<AnalyticsTracker> configProvider;
    private final Provider<UserInteractor> interactorProvider;
    private final Provider<ItemMapper> useCaseProvider;

    public AttachmentPresenterFactory(Provider<Context> provider, Provider<AnalyticsTracker> provider2, Provider<UserInteractor> interactorProvider, Provider<ItemMapper> itemMapper) {
        this.contextProvider = provider;
        this.configProvider = provider2;
        this.interactorProvider = interactorProvider;
        this.useCaseProvider = itemMapper;
    }

    public static AttachmentPresenterFactory create(Provider<Context> provider, Provider<AnalyticsTracker> provider2, Provider<UserInteractor> interactorProvider, Provider<ItemMapper> itemMapper) {
        return new AttachmentPresenterFactory(provider, provider2, interactorProvider, itemMapper);
    }

    /**
     * Static, so a presenter can be built from plain values without providers; every call returns
     * a new presenter, which starts its configuration load at once.
     */
    public static AttachmentPresenter provide(Context context2, AnalyticsTracker analyticsTracker, UserInteractor userInteractor, ItemMapper attachmentSourceMapper) {
        return new AttachmentPresenter(context2, analyticsTracker, userInteractor, attachmentSourceMapper);
    }

    @Override
    public AttachmentPresenter get() {
        // The providers are read in the presenter's constructor argument order.
        return provide((Context) this.contextProvider.get(), (AnalyticsTracker) this.configProvider.get(), (UserInteractor) this.interactorProvider.get(), (ItemMapper) this.useCaseProvider.get());
    }
}
