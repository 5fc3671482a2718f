/*
 * Dagger-style factory that builds an AssetFormConverter from three providers. Each get() call
 * pulls a Gson instance, an interactor and an editable flag and constructs a new converter. create
 * and newInstance are the static entry points for wiring and for direct construction.
 */
package app.asset.converter;

import javax.inject.Provider;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.google.gson.Gson;

import dagger.internal.Factory;

public final class AssetFormConverterFactory implements Factory<AssetFormConverter> {

    private final Provider gsonProvider;
    private final Provider userInteractorProvider;
    private final Provider editableProvider;

    public AssetFormConverterFactory(
        Provider gsonProvider,
        Provider userInteractorProvider,
        Provider editableProvider
    ) {
        this.gsonProvider = gsonProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.editableProvider = editableProvider;
    }

    @Override
    public AssetFormConverter get() {
        // The providers are raw, so each value is cast; the Boolean is unboxed into a boolean
        // parameter, so a provider yielding null throws NullPointerException here.
        return newInstance(
            (Gson) gsonProvider.get(),
            (UserInteractor) userInteractorProvider.get(),
            (Boolean) editableProvider.get()
        );
    }

    public static AssetFormConverterFactory create(
        Provider gsonProvider,
        Provider userInteractorProvider,
        Provider editableProvider
    ) {
        return new AssetFormConverterFactory(
            gsonProvider,
            userInteractorProvider,
            editableProvider
        );
    }

    public static AssetFormConverter newInstance(
        Gson gson,
        UserInteractor userInteractor,
        boolean editable
    ) {
        return new AssetFormConverter(gson, userInteractor, editable);
    }
}
