/*
 * Dagger factory for ProfileSettingsMapper that holds untyped Providers for the Context, user
 * interactor and settings interactor. get() pulls a value from each provider, casts it, and passes
 * it to newInstance, so every call builds a new mapper. Because the mapper's constructor reads the
 * current user, the user is captured at the moment get() is called.
 */
package app.mapping5;

import android.content.Context;

import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProfileSettingsMapperFactory implements Factory {
    private final Provider contextProvider;
    private final Provider userInteractorProvider;
    private final Provider settingsInteractorProvider;

    public ProfileSettingsMapperFactory(Provider contextProvider, Provider userInteractorProvider,
            Provider settingsInteractorProvider) {
        this.contextProvider = contextProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
    }

    /**
     * Static entry point that only wraps the three providers. No provider is queried until get()
     * is called.
     */
    public static ProfileSettingsMapperFactory create(Provider contextProvider,
            Provider userInteractorProvider, Provider settingsInteractorProvider) {
        return new ProfileSettingsMapperFactory(contextProvider, userInteractorProvider, settingsInteractorProvider);
    }

    public static ProfileSettingsMapper newInstance(Context context, UserInteractor userInteractor,
            SettingsInteractor settingsInteractor) {
        return new ProfileSettingsMapper(context, userInteractor, settingsInteractor);
    }

    @Override
    public ProfileSettingsMapper get() {
        return newInstance((Context) contextProvider.get(), (UserInteractor) userInteractorProvider.get(),
                (SettingsInteractor) settingsInteractorProvider.get());
    }
}
